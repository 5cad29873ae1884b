/*
 * Static string helpers that turn line breaks inside text blocks into blanks before further
 * parsing. One joins the text between two markers; the other two join paragraphs or sections of
 * bulletins through regex matches rebuilt with appendReplacement and appendTail.
 */
package com.evsavio.android.aeroweather.parser.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParserHelper {

    public static String removeNewlinesBeetween(String input, String start, String end) {

        // Uses the first occurrence of each marker. The end must come after the start marker
        // itself, else the empty string is returned. E.g. "A[x\ny]B" with "[" and "]" gives "A[\nx
        // y\n]B".
        int positionStart = input.indexOf(start);
        int positionEnd = input.indexOf(end);

        if (positionStart != -1)
            positionStart += start.length();

        if (positionStart != -1 && positionEnd != -1 && positionStart < positionEnd) {
            String strStart = input.substring(0, positionStart);
            String strEnd = input.substring(positionEnd);

            String strMid = input.substring(positionStart, positionEnd);
            strMid = strMid.replaceAll("\\r?\\n", " ");

            return strStart + '\n' + strMid + '\n' + strEnd;
        } else
            return "";
    }

    // replace newlines to blanks in new paragraphs
    public static String removeNewlinesInBlocksDE(String input) {

        // Matches a blank line, then lazily the text up to the next blank line; group 1 keeps the
        // opening pair so it can be written back.
        Pattern pattern = Pattern.compile("(\n\n)([\\s\\S]*?)\n\n");
        Matcher matcher = pattern.matcher(input);

        StringBuffer result = new StringBuffer();

        while (matcher.find()) {
            String paragraph = matcher.group(1);
            String value = matcher.group(2);
            // Blocks opening with the upper wind heading keep their line breaks; others become one
            // line with a leading blank dropped.
            String new_line = !value.startsWith("Höhenwind und -temperatur:\n") ? value.replaceAll("\\r?\\n", " ").replaceAll("(?m)^[ ]", "")
                    : matcher.group(2);
            // quoteReplacement keeps any $ or \ in the text literal instead of treating them as
            // group references.
            matcher.appendReplacement(result, Matcher.quoteReplacement(paragraph + new_line + "\n\n"));
        }

        matcher.appendTail(result);

        return result.toString();
    }

    // replace newlines to blanks in new paragraphs
    public static String removeNewlinesInBlocksUS(String input) {

        // Joins a section body up to "&&" with blanks, so ".AVIATION...\nVFR\nlater\n&&" gives
        // ".AVIATION...\nVFR later\n&&".
        Pattern pattern = Pattern.compile("(?m)^\\.([^\n]*?\\.\\.\\.)([\\s\\S]*?)&&");
        Matcher matcher = pattern.matcher(input);

        StringBuffer result = new StringBuffer();

        while (matcher.find()) {
            // The body is trimmed after joining, so blanks left at its ends from the removed
            // breaks disappear before the closing "&&".
            matcher.appendReplacement(result, Matcher.quoteReplacement("." + matcher.group(1) + "\n" + matcher.group(2).replaceAll("\\r?\\n", " ").trim() + "\n&&"));
        }

        matcher.appendTail(result);

        return result.toString();
    }

}

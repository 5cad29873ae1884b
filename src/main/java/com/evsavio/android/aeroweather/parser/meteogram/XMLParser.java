package com.evsavio.android.aeroweather.parser.meteogram;

import android.content.res.AssetManager;
import android.util.Log;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Reads the XML of the web services' responses and of the assets.
 */
public class XMLParser {

    private static final String TAG = "XMLParser";

    /**
     * True when a station element of the XML asset holds the code, e.g. the stations with
     * meteogram guidance in "mos-availability.xml". An unreadable asset lists none.
     */
    public static boolean isInList(AssetManager assets, String assetFileName, String icao) {
        try (InputStream in = assets.open(assetFileName)) {
            NodeList stations = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(in).getElementsByTagName("station");
            for (int i = 0; i < stations.getLength(); i++) {
                if (stations.item(i).getTextContent().trim().equalsIgnoreCase(icao)) {
                    return true;
                }
            }
        } catch (IOException | ParserConfigurationException | SAXException e) {
            Log.e(TAG, "Cannot read " + assetFileName, e);
        }
        return false;
    }

    public static Document parse(String xml) throws IOException, SAXException, ParserConfigurationException {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
    }

    /**
     * The text of each child element by its name, e.g. {"icao_id": "EDDF", ...}.
     */
    public static Map<String, String> fields(Node node) {
        Map<String, String> fields = new HashMap<>();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
                fields.put(children.item(i).getNodeName(), children.item(i).getTextContent());
            }
        }
        return fields;
    }
}

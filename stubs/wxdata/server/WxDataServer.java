/*
 * STAND-IN: a small local replacement for the app's weather web services (the host
 * https://api.wxdata.example), which can't be reached here. It answers every path the app calls, in
 * the format the app's parsers read, from plain report files in a data folder, and returns only
 * what it holds for the stations a request names. It checks no key, signature or X-Date.
 *
 * Start:  java stubs/wxdata/server/WxDataServer.java [data folder] [port]
 *         (defaults: stubs/wxdata/sample and 8080); a test calls WxDataServer.start(folder, 0).
 * Point the app at it with the setting "webservice_base_url" = the printed base URL.
 *
 * Data folder (read on every request, so files may change while it runs; '#' starts a comment):
 *   metar.txt   METAR/SPECI reports, one a line (an indented line continues the report above)
 *   taf.txt     TAF reports, the same way
 *   notam.txt   ICAO NOTAMs (or SNOWTAMs), separated by blank lines; the n-th one has the id n;
 *               a NOTAMC or NOTAMR ends the NOTAM it names
 *   atis.txt    D-ATIS messages, one a line, e.g. "KJFK ARR INFO B 1251Z. ..."
 *   areaforecast/areas.txt   one area a line: AREA COUNTRY LANGUAGE STATION...
 *   areaforecast/AREA.txt    the area's forecast text, starting with its WMO heading
 *   webcams.txt webcams, one a line: id;title;latitude;longitude;image file in webcams/
 *   meteogram/STATION.TYPE.txt  meteogram text, TYPE one of MOSMIX, NBH, NBS, Forecast
 */
package wxdata.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WxDataServer {

    private static final String PROVIDER = "Local replacement server";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final DateTimeFormatter WEBCAM_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    private static final Pattern TIME_GROUP = Pattern.compile("^(\\d{2})(\\d{2})(\\d{2})Z$");
    private static final Pattern VALID_GROUP = Pattern.compile("^(\\d{2})(\\d{2})/(\\d{2})(\\d{2})$");
    private static final Pattern ATIS_HEADER = Pattern.compile(
            "^([A-Z0-9]{4})\\s+(?:(ARR/DEP|ARR|DEP)\\s+)?(?:ATIS\\s+)?(?:INFO\\s+)?([A-Z])\\s+(\\d{2})(\\d{2})Z?\\b");
    private static final Pattern NOTAM_ITEM = Pattern.compile("(?:^|\\s)([QABCDEFG])\\)\\s*");
    private static final Pattern WMO_HEADING = Pattern.compile("^[A-Z]{4}\\d{2}\\s+[A-Z]{4}\\s+(\\d{2})(\\d{2})(\\d{2})");
    private static final Pattern US_SECTION = Pattern.compile("(?ms)^\\.([A-Z][^\\n]*?)\\.\\.\\.(.*?)^&&");

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final File mData;
    private final List<String> mRequests = Collections.synchronizedList(new ArrayList<>());
    private boolean mLog;

    private WxDataServer(File data, int port) throws IOException {
        mData = data;
        // Unlike the remote weather services the app normally calls, this server listens on the
        // loopback address only, so only programs on the same machine can reach it.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        context("/api/data/v1/data.php", handler(q -> xml(metars(q) + tafs(q))));
        context("/api/metar/v1/metar.php", handler(q -> xml(metars(q))));
        context("/api/taf/v1/taf.php", handler(q -> xml(tafs(q))));
        context("/api/notam/v1/notam.php", handler(q -> xml(notams(q))));
        context("/api/datis/v1/datis.php", handler(q -> xml(atis(q))));
        context("/api/areaForecast/v2/areaforecast.php", handler(q -> xml(areaForecasts(q))));
        context("/api/meteogram/v1/meteogram.php", handler(q -> xml(meteograms(q))));
        context("/api/webcam/v1/webcam.php", this::webcams);
        context("/api/webcam/v1/image/", this::webcamImage);
    }

    /** Every request is logged: its path and query, in the order they came. */
    private void context(String path, HttpHandler handler) {
        mServer.createContext(path, exchange -> {
            String request = exchange.getRequestURI().toString();
            mRequests.add(request);
            if (mLog) System.out.println(exchange.getRequestMethod() + " " + request);
            handler.handle(exchange);
        });
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static WxDataServer start(File dataFolder, int port) throws IOException {
        WxDataServer server = new WxDataServer(dataFolder, port);
        server.mServer.start();
        return server;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** The value for the app's "webservice_base_url" setting. */
    public String getBaseUrl() {
        // The base URL is plain HTTP on the loopback address, whereas the service this server
        // replaces is reached over HTTPS.
        return "http://127.0.0.1:" + getPort();
    }

    /** The requests received so far, each as path and query. */
    public List<String> getRequests() {
        return new ArrayList<>(mRequests);
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        File data = new File(args.length > 0 ? args[0] : "stubs/wxdata/sample");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        WxDataServer server = start(data, port);
        server.mLog = true;
        System.out.println("Serving " + data.getAbsolutePath() + " at " + server.getBaseUrl());
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private interface Answer {
        String body(Map<String, String> query) throws IOException;
    }

    private HttpHandler handler(Answer answer) {
        return exchange -> {
            try {
                String body = answer.body(query(exchange));
                send(exchange, 200, "text/xml; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                fail(exchange, e);
            }
        };
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void fail(HttpExchange exchange, Exception e) throws IOException {
        send(exchange, 500, "text/plain; charset=UTF-8",
                ("Cannot read the reports: " + e).getBytes(StandardCharsets.UTF_8));
    }

    /** The station codes a request names, upper case, without empty tokens or repeats. */
    private static Set<String> stations(Map<String, String> query) {
        Set<String> stations = new LinkedHashSet<>();
        for (String token : query.getOrDefault("station", "").split(",")) {
            if (!token.trim().isEmpty()) stations.add(token.trim().toUpperCase(Locale.ROOT));
        }
        return stations;
    }

    // ---------------------------------------------------------------------------------------------
    // METAR and TAF

    private static final class Report {
        String station;
        String type;
        String raw;
        LocalDateTime time;
        LocalDateTime validFrom;
        LocalDateTime validTo;
    }

    private List<Report> reports(String file, boolean taf) throws IOException {
        List<Report> reports = new ArrayList<>();
        LocalDateTime now = now();
        for (String text : records(new File(mData, file))) {
            String[] tokens = text.split("\\s+");
            Report report = new Report();
            report.type = taf ? "TAF" : "METAR";
            int i = 0;
            for (; i < tokens.length; i++) {
                String t = tokens[i];
                if (t.equals("METAR") || t.equals("SPECI") || t.equals("TAF")) {
                    report.type = t;
                } else if (!t.equals("COR") && !t.equals("AMD")) {
                    break;
                }
            }
            if (i >= tokens.length) continue;
            report.station = tokens[i];
            for (int j = i + 1; j < tokens.length && report.time == null; j++) {
                Matcher m = TIME_GROUP.matcher(tokens[j]);
                if (m.matches()) {
                    report.time = dayTime(now, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
                    Matcher v = j + 1 < tokens.length ? VALID_GROUP.matcher(tokens[j + 1]) : null;
                    if (taf && v != null && v.matches()) {
                        report.validFrom = dayAfter(report.time, Integer.parseInt(v.group(1)), Integer.parseInt(v.group(2)));
                        report.validTo = dayAfter(report.time, Integer.parseInt(v.group(3)), Integer.parseInt(v.group(4)));
                    }
                }
            }
            if (report.time == null) continue;
            // A METAR's raw text starts with its station; a TAF keeps its "TAF" words.
            report.raw = taf ? text : text.substring(text.indexOf(report.station));
            reports.add(report);
        }
        reports.sort(Comparator.comparing((Report r) -> r.time).reversed());
        return reports;
    }

    private String metars(Map<String, String> query) throws IOException {
        int history = 0;
        try {
            history = Integer.parseInt(query.getOrDefault("history", "0"));
        } catch (NumberFormatException ignored) {
        }
        List<Report> reports = reports("metar.txt", false);
        StringBuilder sb = new StringBuilder("<metars>");
        for (String station : stations(query)) {
            StringBuilder items = new StringBuilder();
            LocalDateTime newest = null;
            for (Report r : reports) {
                if (!r.station.equals(station)) continue;
                if (newest == null) newest = r.time;
                else if (r.time.isBefore(newest.minusHours(history)) || history == 0) break;
                items.append("<metar>").append(tag("observation_date_utc", DATE.format(r.time)))
                        .append(tag("type", r.type)).append(tag("raw_text", r.raw))
                        .append(tag("data_provider_name", PROVIDER)).append("</metar>");
            }
            if (newest != null) {
                sb.append("<station>").append(tag("icao_id", station)).append(items).append("</station>");
            }
        }
        return sb.append("</metars>").toString();
    }

    private String tafs(Map<String, String> query) throws IOException {
        List<Report> reports = reports("taf.txt", true);
        StringBuilder sb = new StringBuilder("<tafs>");
        for (String station : stations(query)) {
            for (Report r : reports) {
                if (!r.station.equals(station)) continue;
                sb.append("<taf>").append(tag("icao_id", station))
                        .append(tag("issue_date_utc", DATE.format(r.time)))
                        .append(tag("valid_time_from_utc", r.validFrom == null ? "" : DATE.format(r.validFrom)))
                        .append(tag("valid_time_to_utc", r.validTo == null ? "" : DATE.format(r.validTo)))
                        .append(tag("type", "TAF")).append(tag("raw_text", r.raw))
                        .append(tag("data_provider_name", PROVIDER)).append("</taf>");
                break; // the newest TAF only
            }
        }
        return sb.append("</tafs>").toString();
    }

    // ---------------------------------------------------------------------------------------------
    // NOTAM: station=<CODE><last id the app holds>,...

    private String notams(Map<String, String> query) throws IOException {
        List<String> blocks = blocks(new File(mData, "notam.txt"));
        // A NOTAMC cancels, a NOTAMR replaces the NOTAM it names: that one is no longer current.
        Set<String> ended = new HashSet<>();
        for (String block : blocks) {
            String[] head = notamItems(block).get('N').replace("(", "").split("\\s+");
            if (head.length > 2 && head[1].matches("NOTAM[RC]")) ended.add(head[2]);
            if (head.length > 1 && head[1].equals("NOTAMC")) ended.add(head[0]);
        }
        StringBuilder sb = new StringBuilder("<notams>");
        for (String token : stations(query)) {
            String code = token.replaceAll("\\d+$", "");
            if (code.length() < 4) code = token.substring(0, Math.min(4, token.length()));
            long lastId = token.length() > code.length() ? Long.parseLong(token.substring(code.length())) : 0;
            StringBuilder items = new StringBuilder();
            StringBuilder validIds = new StringBuilder();
            int maxId = 0;
            for (int i = 0; i < blocks.size(); i++) {
                Map<Character, String> item = notamItems(blocks.get(i));
                if (!code.equals(item.get('A').split("\\s+")[0])) continue;
                if (ended.contains(item.get('N').replace("(", "").split("\\s+")[0])) continue;
                int id = i + 1;
                maxId = id;
                validIds.append(validIds.length() > 0 ? "," : "").append(id);
                if (id > lastId) items.append(notam(id, blocks.get(i), item));
            }
            sb.append("<station>").append(tag("icao_id", code)).append(tag("last_id", String.valueOf(maxId)))
                    .append(tag("valid_ids", validIds.toString())).append(items).append("</station>");
        }
        return sb.append("</notams>").toString();
    }

    /** The items Q) to G) of a NOTAM, and its first line under the key 'N'. */
    private static Map<Character, String> notamItems(String block) {
        Map<Character, String> items = new HashMap<>();
        items.put('N', block.split("\n")[0].trim());
        items.put('A', "");
        Matcher m = NOTAM_ITEM.matcher(block);
        int start = -1;
        char key = 0;
        while (m.find()) {
            if (start >= 0) items.put(key, block.substring(start, m.start()).trim());
            key = m.group(1).charAt(0);
            start = m.end();
        }
        if (start >= 0) items.put(key, block.substring(start).replaceAll("\\)\\s*$", "").trim());
        return items;
    }

    /** One NOTAM; its report is the E) item, or, where it has none (a SNOWTAM), its body below the heading. */
    private String notam(int id, String text, Map<Character, String> item) {
        String[] head = item.get('N').replace("(", "").split("\\s+");
        boolean snowtam = text.contains("(SNOWTAM");
        String location = item.get('A').split("\\s+")[0];
        String q = item.getOrDefault('Q', "").replace(" ", "");
        String[] qFields = q.split("/");
        String b = item.getOrDefault('B', "");
        if (b.matches("\\d{8}")) b = String.format(Locale.US, "%02d", now().getYear() % 100) + b; // MMddHHmm
        String c = snowtam ? "" : item.getOrDefault('C', "");
        String e = item.getOrDefault('E', "");
        boolean replaces = head.length > 2 && head[1].matches("NOTAM[RC]");
        return "<notam>" + tag("id", String.valueOf(id)) + tag("notam_id", head[0])
                + tag("unique_notam_id", location + "-" + head[0]) + tag("notam_part", "1") + tag("total_parts", "1")
                + tag("source_id", "I") + tag("account_id", snowtam ? "SNOWTAM" : location)
                + tag("xoveraccountid", replaces ? location : "") + tag("xovernotamid", replaces ? head[2] : "")
                + tag("notam_qcode", qFields.length > 1 ? qFields[1] : "") + tag("notam_a", location)
                + tag("notam_b", b) + tag("notam_c", c) + tag("notam_d", item.getOrDefault('D', ""))
                + tag("notam_e", e) + tag("notam_f", item.getOrDefault('F', "")) + tag("notam_g", item.getOrDefault('G', ""))
                + tag("notam_report", e.isEmpty() ? text.substring(text.indexOf('\n') + 1).trim() : e) + tag("notam_text", text) + tag("data_provider_name", PROVIDER) + "</notam>";
    }

    // ---------------------------------------------------------------------------------------------
    // ATIS

    private String atis(Map<String, String> query) throws IOException {
        Set<String> stations = stations(query);
        Map<String, String[]> newest = new LinkedHashMap<>(); // station + type -> {type, info, time, header, raw}
        Map<String, LocalDateTime> times = new HashMap<>();
        LocalDateTime now = now();
        for (String text : records(new File(mData, "atis.txt"))) {
            Matcher m = ATIS_HEADER.matcher(text);
            if (!m.find() || !stations.contains(m.group(1))) continue;
            String type = m.group(2) == null ? "atis" : m.group(2).toLowerCase(Locale.ROOT).replace('/', '_');
            LocalDateTime time = now.withHour(Integer.parseInt(m.group(4))).withMinute(Integer.parseInt(m.group(5))).withSecond(0).withNano(0);
            if (time.isAfter(now)) time = time.minusDays(1);
            String key = m.group(1) + " " + type;
            if (times.containsKey(key) && !time.isAfter(times.get(key))) continue;
            times.put(key, time);
            newest.put(key, new String[]{m.group(1), type, m.group(3), DATE.format(time), m.group().trim(), text});
        }
        StringBuilder sb = new StringBuilder("<atis>");
        for (String[] a : newest.values()) {
            sb.append("<item>").append(tag("icao_id", a[0])).append(tag("atis_type", a[1])).append(tag("info", a[2]))
                    .append(tag("atis_time", a[3])).append(tag("data_header", a[4])).append(tag("raw_text", a[5]))
                    .append(tag("record_created", DATE.format(now))).append(tag("data_provider_name", PROVIDER))
                    .append("</item>");
        }
        return sb.append("</atis>").toString();
    }

    // ---------------------------------------------------------------------------------------------
    // Area forecasts

    private String areaForecasts(Map<String, String> query) throws IOException {
        Set<String> stations = stations(query);
        File folder = new File(mData, "areaforecast");
        StringBuilder sb = new StringBuilder("<areaforecasts>");
        for (String line : records(new File(folder, "areas.txt"))) {
            String[] f = line.split("\\s+");
            for (int i = 3; i < f.length; i++) {
                if (!stations.contains(f[i])) continue;
                String text = new String(Files.readAllBytes(new File(folder, f[0] + ".txt").toPath()), StandardCharsets.UTF_8)
                        .replace("\r\n", "\n");
                String[] lines = text.split("\n");
                Matcher m = WMO_HEADING.matcher(lines[0]);
                LocalDateTime issued = m.find()
                        ? dayTime(now(), Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)))
                        : now();
                String title = "";
                for (int j = 1; j < lines.length && title.isEmpty(); j++) {
                    if (lines[j].matches(".*[a-zäöü].*")) title = lines[j].trim();
                }
                Map<String, String> sections = sections(text, f[1]);
                sb.append("<item>").append(tag("icao_id", f[0])).append(tag("area_name", f[0]))
                        .append(tag("icao_station", f[i])).append(tag("icao_station_id", f[i]))
                        .append(tag("country_code", f[1])).append(tag("language_code", f[2]))
                        .append(tag("issue_date", DATE.format(issued))).append(tag("title", title))
                        .append(tag("synopsis", sections.getOrDefault("synopsis", "")))
                        .append(tag("shortterm", sections.getOrDefault("shortterm", "")))
                        .append(tag("aviation", sections.getOrDefault("aviation", "")))
                        .append(tag("raw_text", text)).append(tag("record_created", DATE.format(now())))
                        .append(tag("data_provider_name", PROVIDER)).append("</item>");
            }
        }
        return sb.append("</areaforecasts>").toString();
    }

    /**
     * US discussions hold ".NAME..." sections closed by "&&"; other texts hold paragraphs headed
     * "Wetterlage:", "Vorhersage:" and "Flugwetter:".
     */
    private static Map<String, String> sections(String text, String country) {
        Map<String, String> sections = new HashMap<>();
        if (country.equals("US")) {
            Matcher m = US_SECTION.matcher(text);
            while (m.find()) {
                String name = m.group(1);
                String key = name.startsWith("SYNOPSIS") ? "synopsis"
                        : name.startsWith("NEAR TERM") || name.startsWith("SHORT TERM") ? "shortterm"
                        : name.startsWith("AVIATION") ? "aviation" : null;
                if (key != null) sections.putIfAbsent(key, m.group(2).trim().replaceAll("\\s*\\n\\s*", " "));
            }
        } else {
            for (String paragraph : text.split("\\n\\s*\\n")) {
                String p = paragraph.trim();
                String key = p.startsWith("Wetterlage:") ? "synopsis" : p.startsWith("Vorhersage:") ? "shortterm"
                        : p.startsWith("Flugwetter:") ? "aviation" : null;
                if (key != null) sections.putIfAbsent(key, p.substring(p.indexOf(':') + 1).trim().replaceAll("\\s*\\n\\s*", " "));
            }
        }
        return sections;
    }

    // ---------------------------------------------------------------------------------------------
    // Webcams: lat, lon, radius (km)

    private void webcams(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = query(exchange);
            double lat = Double.parseDouble(query.getOrDefault("lat", "0"));
            double lon = Double.parseDouble(query.getOrDefault("lon", "0"));
            double radius = Double.parseDouble(query.getOrDefault("radius", "100"));
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/api/webcam/v1/image/";
            StringBuilder sb = new StringBuilder("{\"webcams\":[");
            int n = 0;
            for (String line : records(new File(mData, "webcams.txt"))) {
                String[] f = line.split(";");
                double wLat = Double.parseDouble(f[2].trim());
                double wLon = Double.parseDouble(f[3].trim());
                if (distanceKm(lat, lon, wLat, wLon) > radius) continue;
                File image = new File(new File(mData, "webcams"), f[4].trim());
                String updated = WEBCAM_DATE.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(image.lastModified()), ZoneOffset.UTC));
                String url = base + f[4].trim();
                sb.append(n++ > 0 ? "," : "").append("{\"webcamId\":").append(Integer.parseInt(f[0].trim()))
                        .append(",\"title\":").append(json(f[1].trim()))
                        .append(",\"lastUpdatedOn\":").append(json(updated))
                        .append(",\"images\":{\"current\":{\"preview\":").append(json(url)).append(",\"icon\":").append(json(url))
                        .append("}},\"location\":{\"latitude\":").append(wLat).append(",\"longitude\":").append(wLon).append("}}");
            }
            send(exchange, 200, "application/json; charset=UTF-8", sb.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            fail(exchange, e);
        }
    }

    private void webcamImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/webcam/v1/image/".length());
        File image = new File(new File(mData, "webcams"), name);
        if (name.contains("/") || name.contains("..") || !image.isFile()) {
            send(exchange, 404, "text/plain; charset=UTF-8", new byte[0]);
            return;
        }
        send(exchange, 200, name.toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg",
                Files.readAllBytes(image.toPath()));
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------------------------------------
    // Meteograms: every meteogram/<STATION>.<TYPE>.txt of the stations named

    private String meteograms(Map<String, String> query) throws IOException {
        StringBuilder sb = new StringBuilder("<meteograms>");
        File[] files = new File(mData, "meteogram").listFiles();
        for (String station : stations(query)) {
            for (File file : files == null ? new File[0] : files) {
                String[] name = file.getName().split("\\.");
                if (name.length != 3 || !name[0].equals(station)) continue;
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                String cycle = DATE.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(file.lastModified()), ZoneOffset.UTC));
                sb.append("<meteogram>").append(tag("icao_id", station)).append(tag("product_type", name[1]))
                        .append(tag("cycle_date", cycle)).append(tag("created_date", cycle))
                        .append(tag("data_provider_name", PROVIDER)).append(tag("raw_text", text)).append("</meteogram>");
            }
        }
        return sb.append("</meteograms>").toString();
    }

    // ---------------------------------------------------------------------------------------------
    // Files, dates and output

    /** The records of a file: lines, with indented lines joined to the one above. A missing file holds none. */
    private static List<String> records(File file) throws IOException {
        List<String> records = new ArrayList<>();
        if (!file.exists()) return records;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            if (Character.isWhitespace(line.charAt(0)) && !records.isEmpty()) {
                records.set(records.size() - 1, records.get(records.size() - 1) + " " + line.trim());
            } else {
                records.add(line.trim());
            }
        }
        return records;
    }

    /** Blocks of lines separated by blank lines, comments left out. */
    private static List<String> blocks(File file) throws IOException {
        List<String> blocks = new ArrayList<>();
        if (!file.exists()) return blocks;
        StringBuilder block = new StringBuilder();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().startsWith("#")) continue;
            if (line.trim().isEmpty()) {
                if (block.length() > 0) blocks.add(block.toString());
                block.setLength(0);
            } else {
                block.append(block.length() > 0 ? "\n" : "").append(line.trim());
            }
        }
        if (block.length() > 0) blocks.add(block.toString());
        return blocks;
    }

    private static LocalDateTime now() {
        return LocalDateTime.now(ZoneOffset.UTC).withNano(0);
    }

    /** The latest time not more than a day after now with this day of month, hour and minute. */
    private static LocalDateTime dayTime(LocalDateTime now, int day, int hour, int minute) {
        LocalDateTime month = now.withDayOfMonth(1).withHour(0).withMinute(0).withSecond(0).withNano(0);
        for (int back = 0; back < 3; back++) {
            LocalDateTime m = month.minusMonths(back);
            if (day > m.toLocalDate().lengthOfMonth()) continue;
            LocalDateTime t = m.withDayOfMonth(day).plusHours(hour).plusMinutes(minute);
            if (!t.isAfter(now.plusDays(1))) return t;
        }
        return now;
    }

    /** The first time at or after start with this day of month and hour (hour 24 is the next midnight). */
    private static LocalDateTime dayAfter(LocalDateTime start, int day, int hour) {
        LocalDateTime t = start.withHour(0).withMinute(0).withSecond(0);
        for (int i = 0; i < 62; i++, t = t.plusDays(1)) {
            if (t.getDayOfMonth() == day) return t.plusHours(hour);
        }
        return start;
    }

    private static String xml(String content) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + content + "</response>";
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + escape(value) + "</" + name + ">";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String json(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}

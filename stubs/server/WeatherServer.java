// Stand-in for the app's weather backend (the servlets under /statellite/..., document PDFs, radar
// and satellite pictures, web pages), which cannot be had. It answers every request the app makes
// from a data folder; no reply is written into this code.
//
//   java stubs/server/WeatherServer.java <data dir> <port>      (binds 127.0.0.1; port 0 = a free port)
//   tests: HttpServer s = WeatherServer.start(dataDir, 0); ... s.getAddress().getPort(); s.stop(0);
//
// Data folder (files are read on every request, so a test may copy the folder and alter it):
//   station/<stationid>.json  {"<servlet>": reply, ...} for the by-station servlets (STATION below)
//   region/<Region>.json      {"<servlet>": reply, ...} for GetNewAQIDataServlet, Get24HoursAQIDataServlet
//   tables/<servlet>.json     the reply of a plain table servlet (TABLES below)
//   stations.json             [station, ...]: GetNearWeatherStation answers the one nearest to lng/lat
//                             (by its "longitude"/"latitude"), with "result":200 added
//   docs.json                 [record, ...]: each class-type servlet (DOCS below) answers
//                             {"result":[records whose "classtype" equals the classtype parameter]};
//                             the GetNew* ones keep only records marked "current":true
//   cities.json               {"<areaid>": {"c":{..},"f":{..}}, ...}: GetOtherCity3DaysDataServlet?areaid=
//                             answers the bare entry, .../getCitys?areaids=a/b/c {"datalist":[..]} in that order
//   pictures.json             {"windowMinutes":n, "radar":[..], "nanjing":[..], "fy":[..]}; a picture is
//                             {"url":..} with "time":"yyyyMMddHHmm" (absolute) or "minutesAgo":m (its time
//                             is now - m minutes, to the minute). The picture servlets keep the pictures with
//                             fromdate <= time <= todate, oldest first; the default-date servlets answer
//                             {"enddate": newest picture's time, "startdate": enddate - windowMinutes}
//   users.json                {"users":[{"telNo","password","des","profService":[{name,icon}]}], "wrong": msg}
//   comment.json              {"ok": msg, "empty": msg}; app/comment/save (tel, email, des) appends to
//                             feedback.jsonl and answers {"result":200,"des":ok}, or 500 with "empty"
//   www/...                   any other path: the file of that name (percent-decoded, trailing spaces
//                             dropped; "x" also finds "x.html", a folder its index.html); else a JSON 404
// In every JSON reply "{host}" becomes http://<the request's Host header>, so URLs inside records
// point at this server. Times are the server's local time, as the app formats them. A missing key or
// record gets HTTP 404 with {"result":[],"des":why}. Written at the Java 8 language level, since the
// test build compiles it with -source 1.8.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class WeatherServer {
    static final Set<String> STATION = set("GetSceneDataByStationID", "GetHis24HSceneData", "Get24HForestData",
            "Get3HoursForDataServlet", "Get12HoursForDataServlet", "Get5DaysDataServlet", "getTodayWeatherForServlet");
    static final Set<String> REGION = set("GetNewAQIDataServlet", "Get24HoursAQIDataServlet");
    static final Set<String> DOCS = set("GetWarningServlet", "GetNewWarningServlet", "GetImportWeatherServlet",
            "GetNewImportWeatherServlet", "GetEnvWeatherDocListServlet", "GetClimateAffectDocListServlet",
            "GetForestDocListServlet", "GetForestDayReportServlet", "GetAgriculturalListServlet",
            "GetAgriculturalDocListServlet", "GetWeeksDocListServlet", "GetMonthsDocListServlet", "GetSeasonDocListServlet");
    static final Set<String> TABLES = set("GetSystemSet", "GetSunDataServlet", "Get3DaysDataServlet",
            "Get10DaysDataServlet", "GetLifeWeatherDataServlet", "app/getAirPollutionIndex");
    static final Map<String, Object> PICTURES = obj("GetRadorPictureServlet", "radar", "GetNanjRadorPictureServlet", "nanjing",
            "GetFYPictureServlet", "fy", "GetRadorDefaultDate", "radar", "GetFYDefaultDate", "fy");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    static final Map<String, Object> TYPES = obj("pdf", "application/pdf", "png", "image/png", "jpg", "image/jpeg",
            "gif", "image/gif", "html", "text/html; charset=UTF-8", "json", "application/json; charset=UTF-8",
            "txt", "text/plain; charset=UTF-8", "css", "text/css", "js", "application/javascript");

    static final class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/server/WeatherServer.java <data dir> <port>");
            System.exit(2);
        }
        HttpServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("WeatherServer (stand-in) on http://127.0.0.1:" + server.getAddress().getPort() + " serving " + args[0]);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) over the given data folder. */
    public static HttpServer start(Path dataDir, int port) throws IOException {
        Path data = dataDir.toAbsolutePath().normalize();
        if (!Files.isDirectory(data)) throw new IOException("no data folder: " + data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> handle(data, ex));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "weather-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    static void handle(Path data, HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            String host = "http://" + (hostHeader != null ? hostHeader : "127.0.0.1:" + ex.getLocalAddress().getPort());
            Reply r;
            try {
                r = path.startsWith("/statellite/") ? servlet(data, path.substring("/statellite/".length()), params(ex)) : null;
                if (r == null && file(data, path, ex)) return;
                if (r == null) r = missing("not found: " + path);
            } catch (Exception e) {
                r = new Reply(500, obj("result", 500, "des", "server error: " + e));
            }
            send(ex, r.code, (String) TYPES.get("json"), Json.write(r.body).replace("{host}", host).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Answers a servlet from the data, or null when the name is no servlet (then a file is served). */
    static Reply servlet(Path data, String name, Map<String, String> p) throws IOException {
        if (STATION.contains(name)) return keyed(data, "station", p.get("stationid"), name);
        if (REGION.contains(name)) return keyed(data, "region", p.get("Region"), name);
        if (DOCS.contains(name)) return docs(data, name, p.get("classtype"));
        if (TABLES.contains(name)) return found(read(data, "tables/" + name.replace("app/", "") + ".json"), "no table " + name);
        if (PICTURES.containsKey(name)) return pictures(data, (String) PICTURES.get(name), name.endsWith("DefaultDate"), p);
        switch (name) {
            case "GetNearWeatherStation": return nearest(data, p.get("lng"), p.get("lat"));
            case "GetOtherCity3DaysDataServlet": return city(data, p.get("areaid"));
            case "GetOtherCity3DaysDataServlet/getCitys": return cities(data, p.get("areaids"));
            case "getAppAuthentication": return login(data, p.get("telNo"), p.get("password"));
            case "app/comment/save": return comment(data, p);
            default: return null;
        }
    }

    static Reply keyed(Path data, String dir, String key, String name) throws IOException {
        if (key == null || !key.matches("[\\w-]+")) return missing("bad or missing key for " + name);
        return found(map(read(data, dir + "/" + key + ".json")).get(name), "no " + name + " data for " + key);
    }

    static Reply docs(Path data, String name, String classtype) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Object o : list(read(data, "docs.json"))) {
            Map<?, ?> rec = (Map<?, ?>) o;
            if (String.valueOf(rec.get("classtype")).equals(classtype)
                    && (!name.startsWith("GetNew") || Boolean.TRUE.equals(rec.get("current")))) out.add(rec);
        }
        return new Reply(200, obj("result", out));
    }

    static Reply nearest(Path data, String lng, String lat) throws IOException {
        double x, y;
        try {
            x = Double.parseDouble(lng);
            y = Double.parseDouble(lat);
        } catch (RuntimeException e) {
            return new Reply(400, obj("result", 400, "des", "lng and lat must be numbers"));
        }
        Map<String, Object> best = null;
        double bestD = Double.MAX_VALUE;
        for (Object o : list(read(data, "stations.json"))) {
            Map<String, Object> s = map(o);
            double dx = (Double.parseDouble(String.valueOf(s.get("longitude"))) - x) * Math.cos(Math.toRadians(y));
            double dy = Double.parseDouble(String.valueOf(s.get("latitude"))) - y;
            if (dx * dx + dy * dy < bestD) {
                bestD = dx * dx + dy * dy;
                best = s;
            }
        }
        if (best == null) return missing("no stations");
        Map<String, Object> out = obj("result", 200);
        out.putAll(best);
        return new Reply(200, out);
    }

    static Reply city(Path data, String areaid) throws IOException {
        return found(map(read(data, "cities.json")).get(String.valueOf(areaid)), "no city " + areaid);
    }

    static Reply cities(Path data, String areaids) throws IOException {
        Map<String, Object> all = map(read(data, "cities.json"));
        List<Object> out = new ArrayList<>();
        for (String id : areaids == null ? new String[0] : areaids.split("/")) {
            if (all.containsKey(id.trim())) out.add(all.get(id.trim()));
        }
        return new Reply(200, obj("datalist", out));
    }

    static Reply pictures(Path data, String kind, boolean window, Map<String, String> p) throws IOException {
        Map<String, Object> all = map(read(data, "pictures.json"));
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        List<Map<String, Object>> pics = new ArrayList<>();
        for (Object o : list(all.get(kind))) {
            Map<String, Object> pic = new LinkedHashMap<>(map(o));
            Object ago = pic.remove("minutesAgo");
            LocalDateTime t = ago != null ? now.minusMinutes(((Number) ago).longValue())
                    : LocalDateTime.parse(String.valueOf(pic.get("time")), MINUTE);
            pic.put("time", t.format(MINUTE));
            pics.add(pic);
        }
        pics.sort(Comparator.comparing(m -> (String) m.get("time")));
        if (window) {
            if (pics.isEmpty()) return missing("no " + kind + " pictures");
            LocalDateTime end = LocalDateTime.parse((String) pics.get(pics.size() - 1).get("time"), MINUTE);
            long minutes = all.get("windowMinutes") instanceof Number ? ((Number) all.get("windowMinutes")).longValue() : 120;
            return new Reply(200, obj("startdate", end.minusMinutes(minutes).format(MINUTE), "enddate", end.format(MINUTE)));
        }
        String from = p.getOrDefault("fromdate", "000000000000"), to = p.getOrDefault("todate", "999999999999");
        if (!from.matches("\\d{12}") || !to.matches("\\d{12}")) {
            return new Reply(400, obj("result", new ArrayList<>(), "des", "fromdate and todate must be yyyyMMddHHmm"));
        }
        pics.removeIf(m -> ((String) m.get("time")).compareTo(from) < 0 || ((String) m.get("time")).compareTo(to) > 0);
        return new Reply(200, obj("result", pics));
    }

    static Reply login(Path data, String telNo, String password) throws IOException {
        Map<String, Object> all = map(read(data, "users.json"));
        for (Object o : list(all.get("users"))) {
            Map<String, Object> u = map(o);
            if (telNo != null && telNo.equals(u.get("telNo")) && password != null && password.equals(u.get("password"))) {
                return new Reply(200, obj("result", "200", "des", u.get("des"), "profService", u.get("profService")));
            }
        }
        return new Reply(200, obj("result", "404", "des", all.get("wrong")));
    }

    static synchronized Reply comment(Path data, Map<String, String> p) throws IOException {
        Map<String, Object> msg = map(read(data, "comment.json"));
        String tel = p.get("tel"), email = p.get("email"), des = p.get("des");
        if (blank(tel) || blank(email) || blank(des)) return new Reply(200, obj("result", 500, "des", msg.get("empty")));
        String line = Json.write(obj("time", LocalDateTime.now().withNano(0).toString(), "tel", tel, "email", email, "des", des));
        Files.write(data.resolve("feedback.jsonl"), (line + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return new Reply(200, obj("result", 200, "des", msg.get("ok")));
    }

    /** Sends the file under www/ for this path; false if there is none. */
    static boolean file(Path data, String path, HttpExchange ex) throws IOException {
        Path www = data.resolve("www");
        Path f = www.resolve(path.replaceAll("^/+|\\s+$", "")).normalize();
        if (!f.startsWith(www)) return false;
        if (Files.isDirectory(f)) f = f.resolve("index.html");
        if (!Files.isRegularFile(f)) f = f.resolveSibling(f.getFileName() + ".html");
        if (!Files.isRegularFile(f)) return false;
        String name = f.getFileName().toString();
        Object type = TYPES.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        send(ex, 200, type != null ? (String) type : "application/octet-stream", Files.readAllBytes(f));
        return true;
    }

    static Reply found(Object reply, String why) {
        return reply != null ? new Reply(200, reply) : missing(why);
    }

    static Reply missing(String why) {
        return new Reply(404, obj("result", new ArrayList<>(), "des", why));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters, plus form fields of a request body; unknown or malformed pairs are ignored. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) in.write(buf, 0, n);
        String body = new String(in.toByteArray(), StandardCharsets.UTF_8);
        for (String s : new String[] {ex.getRequestURI().getRawQuery(), body}) {
            if (s == null) continue;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                try {
                    p.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IllegalArgumentException ignored) {
                    // a malformed %-escape: not a parameter the servlets read
                }
            }
        }
        return p;
    }

    static Object read(Path data, String rel) throws IOException {
        Path f = data.resolve(rel);
        return Files.isRegularFile(f) ? Json.parse(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)) : null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<String, Object>();
    }

    static List<?> list(Object o) {
        return o instanceof List ? (List<?>) o : new ArrayList<Object>();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static Set<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A small JSON reader (objects keep their key order; integers become Long, other numbers Double) and writer. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            if (j.skip() < text.length()) throw j.error();
            return v;
        }

        private Object value() {
            char c = skip() < s.length() ? s.charAt(i) : 0;
            if (c == '{' || c == '[') {
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                char close = c == '{' ? '}' : ']';
                i++;
                if (skip() < s.length() && s.charAt(i) == close) {
                    i++;
                } else {
                    do {
                        if (c == '[') {
                            l.add(value());
                        } else {
                            skip();
                            String k = string();
                            skip();
                            expect(':');
                            m.put(k, value());
                        }
                        skip();
                        if (i >= s.length() || (s.charAt(i) != ',' && s.charAt(i) != close)) throw error();
                    } while (s.charAt(i++) == ',');
                }
                return c == '{' ? m : l;
            }
            if (c == '"') return string();
            for (String w : new String[] {"true", "false", "null"}) {
                if (s.startsWith(w, i)) {
                    i += w.length();
                    return w.equals("null") ? null : Boolean.valueOf(w);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw error();
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') {
                    b.append(c);
                } else if ((c = s.charAt(i++)) == 'u') {
                    b.append((char) Integer.parseInt(s.substring(i, i += 4), 16));
                } else {
                    int k = "btnfr".indexOf(c);
                    b.append(k >= 0 ? "\b\t\n\f\r".charAt(k) : c);
                }
            }
            return b.toString();
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw error();
            i++;
        }

        private int skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
            return i;
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("bad JSON at offset " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v instanceof Map || v instanceof List) {
                boolean isMap = v instanceof Map;
                b.append(isMap ? '{' : '[');
                int n = 0;
                for (Object o : isMap ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                    if (n++ > 0) b.append(',');
                    if (isMap) {
                        write(String.valueOf(((Map.Entry<?, ?>) o).getKey()), b);
                        b.append(':');
                        o = ((Map.Entry<?, ?>) o).getValue();
                    }
                    write(o, b);
                }
                b.append(isMap ? '}' : ']');
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v); // numbers, booleans, null
            }
        }
    }
}

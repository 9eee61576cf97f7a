/*
 * Stand-in for the app's POS backend server (which can't be had): a plain JDK HTTP server with Gson,
 * its data kept in memory (Store), loaded at start from stubs/server/seed.json.
 * Routing: exact path match per method; handlers return an Object (JSON via Gson), a byte[] (PDF) or a Reply.
 */
package posserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class PosServer {

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    public static final class Reply {
        public final int status;
        public final Object body;
        /** Content type of a byte[] body; null means application/pdf. */
        public final String type;

        public Reply(int status, Object body) {
            this(status, body, null);
        }

        public Reply(int status, Object body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static final class Req {
        public String method, path, body;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> form = new LinkedHashMap<>();
        public Map<String, String> headers = new HashMap<>();

        /** Query or form field, null if absent. */
        public String q(String key) {
            String v = query.get(key);
            return v != null ? v : form.get(key);
        }

        public int qi(String key, int def) {
            String v = q(key);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(v.trim());
                } catch (NumberFormatException e2) {
                    return def;
                }
            }
        }

        /** The address the client used to reach this server, e.g. "http://127.0.0.1:8080/". */
        public String baseUrl() {
            String host = headers.get("host");
            return "http://" + (host != null ? host : "127.0.0.1") + "/";
        }

        public <T> T body(Class<T> c) {
            return GSON.fromJson(body == null || body.isEmpty() ? "{}" : body, c);
        }

        public JsonObject json() {
            if (body == null || body.trim().isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    public static volatile Store current;

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private PosServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    public static PosServer start(int port) throws IOException {
        Store store = new Store();
        current = store;
        Store.current = store;
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PosServer s = new PosServer(http, store);
        RestaurantRoutes.register(s, store);
        OfficeRoutes.register(s, store);
        ReportRoutes.register(s, store);
        http.createContext("/", s::serve);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "pos-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String method, String path, Handler h) {
        String key = method.toUpperCase() + " " + normalize(path);
        if (routes.containsKey(key)) throw new IllegalStateException("route registered twice: " + key);
        routes.put(key, h);
    }

    private static String normalize(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        while (p.contains("//")) p = p.replace("//", "/");
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = normalize(ex.getRequestURI().getRawPath() == null ? "/"
                    : URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8"));
            parse(ex.getRequestURI().getRawQuery(), r.query);
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet())
                if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            r.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String ct = r.headers.getOrDefault("content-type", "");
            if (ct.startsWith("application/x-www-form-urlencoded")) parse(r.body, r.form);
            else if (ct.startsWith("multipart/form-data")) parseMultipart(r.body, ct, r.form);
            Handler h = routes.get(r.method + " " + r.path);
            if (h == null) {
                send(ex, 404, "application/json", bytes("{\"message\":\"Not found: " + r.method + " " + r.path + "\"}"));
                return;
            }
            Object out = h.handle(r);
            int status = 200;
            String type = null;
            if (out instanceof Reply) {
                status = ((Reply) out).status;
                type = ((Reply) out).type;
                out = ((Reply) out).body;
            }
            if (out instanceof byte[]) send(ex, status, type != null ? type : "application/pdf", (byte[]) out);
            else if (out instanceof String && ((String) out).startsWith("%PDF")) send(ex, status, "application/pdf", bytes((String) out));
            else send(ex, status, "application/json; charset=utf-8", bytes(out == null ? "null" : GSON.toJson(out)));
        } catch (Throwable t) {
            t.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("message", String.valueOf(t));
            send(ex, 500, "application/json", bytes(o.toString()));
        }
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static void parse(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** Text parts of a multipart/form-data body (Retrofit @Part / @PartMap with plain values). */
    private static void parseMultipart(String body, String ct, Map<String, String> into) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = "--" + ct.substring(bi + 9).replace("\"", "").trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) continue;
            String head = part.substring(0, he);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            String v = part.substring(he + 4);
            if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
            into.put(m.group(1), v);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        PosServer s = start(port);
        System.out.println("POS stand-in server on http://127.0.0.1:" + s.port() + "/");
    }
}

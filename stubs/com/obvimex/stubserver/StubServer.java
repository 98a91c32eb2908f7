package com.obvimex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in backend: one HTTPS and one HTTP listener on loopback that answer the app's hosts
 * (the run points them at 127.0.0.1 with a JVM hosts file). Each request goes, by its Host header,
 * to the handler of that host; every answer is computed from the data files and the in-memory
 * state held by {@link Store}.
 *
 * Usage: java -cp target/classes:gson.jar com.obvimex.stubserver.StubServer [keystore.p12 [dataDir]]
 * System properties: stub.keystore (target/stub-server.p12), stub.keystorePassword (changeit),
 * stub.data (stubs/server-data), stub.host (127.0.0.1), stub.httpsPort (443), stub.httpPort (80).
 */
public final class StubServer {

    /** One parsed request. */
    static final class Req {
        final String method;
        final String host;
        final String path;
        final String rawQuery;
        final Map<String, String> query;
        final Map<String, String> headers;
        final byte[] body;

        Req(String method, String host, String path, String rawQuery, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.rawQuery = rawQuery;
            this.query = parseForm(rawQuery);
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.US));
        }

        String param(String name) {
            return query.get(name);
        }

        /** The body as JSON; an empty body reads as an empty object. */
        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = new JsonParser().parse(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /** The body as a form (application/x-www-form-urlencoded). */
        Map<String, String> form() {
            return parseForm(new String(body, StandardCharsets.UTF_8));
        }

        /** A cookie sent with the request, or null. */
        String cookie(String name) {
            String cookies = header("Cookie");
            if (cookies == null) {
                return null;
            }
            for (String part : cookies.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                    return decode(part.substring(eq + 1).trim());
                }
            }
            return null;
        }
    }

    /** One answer. */
    static final class Resp {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Resp json(int status, JsonElement element) {
            return new Resp(status, "application/json; charset=utf-8", GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
        }

        static Resp json(JsonElement element) {
            return json(200, element);
        }

        /** The error body that the app's error handler reads (ErrorResponse / ApiError). */
        static Resp error(int status, String code, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("status_code", status);
            error.addProperty("code", code);
            error.addProperty("message", message);
            JsonObject body = new JsonObject();
            body.add("error", error);
            return json(status, body);
        }

        static Resp text(int status, String contentType, String text) {
            return new Resp(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        static Resp bytes(String contentType, byte[] bytes) {
            return new Resp(200, contentType, bytes);
        }

        /**
         * An answer with no body, which Retrofit reads as null for Void calls: a 200 with
         * Content-Length 0 (a 204 carries no length, and Retrofit then converts the empty body and
         * fails while logging the null).
         */
        static Resp empty() {
            return new Resp(200, null, null);
        }

        static Resp notFound(Req req) {
            return error(404, "NOT_FOUND", "No route for " + req.method + " " + req.host + req.path);
        }
    }

    interface Handler {
        Resp handle(Req req) throws Exception;
    }

    static final Gson GSON = new Gson();

    private final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();

    StubServer(Store store) {
        this.store = store;
        ApiHandler api = new ApiHandler(store);
        WebHandler web = new WebHandler(store, api);
        MediaHandler media = new MediaHandler(store);
        handlers.put("www.app.example", web);
        handlers.put("www.streamco.example", web);
        handlers.put("www.videosite.example", web);
        handlers.put("videosite.example", web);
        handlers.put("www.streaming.example", web);
        handlers.put("beacons.cdn.example", web);
        handlers.put("metrics-debug.example", web);
        handlers.put("images.media-app.example", media);
        handlers.put("images0.cdn.example", media);
        handlers.put("video.app.example", media);
        handlers.put("upload.app.example", media);
        handlers.put("ads.app.example", new AdHandler(store));
    }

    void serve(HttpExchange exchange) {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.toLowerCase(Locale.US).replaceFirst(":\\d+$", "");
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) {
                    headers.put(e.getKey().toLowerCase(Locale.US), e.getValue().get(0));
                }
            }
            byte[] body = readAll(exchange.getRequestBody());
            Req req = new Req(exchange.getRequestMethod().toUpperCase(Locale.US), host,
                    exchange.getRequestURI().getRawPath(), exchange.getRequestURI().getRawQuery(), headers, body);
            Handler handler = handlers.get(host);
            Resp resp;
            try {
                synchronized (store) {
                    resp = handler == null ? Resp.error(421, "UNKNOWN_HOST", "Not served: " + host) : handler.handle(req);
                }
            } catch (Exception e) {
                e.printStackTrace();
                resp = Resp.error(500, "SERVER_ERROR", String.valueOf(e));
            }
            log(req, resp);
            for (Map.Entry<String, String> h : resp.headers.entrySet()) {
                exchange.getResponseHeaders().add(h.getKey(), h.getValue());
            }
            if (resp.contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", resp.contentType);
            }
            if (resp.body == null || "HEAD".equals(req.method)) {
                exchange.sendResponseHeaders(resp.status, -1);
            } else {
                exchange.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(resp.body);
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private static void log(Req req, Resp resp) {
        System.out.println(resp.status + " " + req.method + " " + req.host + req.path
                + (req.rawQuery != null ? "?" + req.rawQuery : ""));
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Parses name=value pairs joined by '&' (first value of a name wins). */
    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!map.containsKey(name)) {
                map.put(name, value);
            }
        }
        return map;
    }

    public static void main(String[] args) throws Exception {
        String keystore = args.length > 0 ? args[0] : System.getProperty("stub.keystore", "target/stub-server.p12");
        String dataDir = args.length > 1 ? args[1] : System.getProperty("stub.data", "stubs/server-data");
        char[] password = System.getProperty("stub.keystorePassword", "changeit").toCharArray();
        String bind = System.getProperty("stub.host", "127.0.0.1");
        int httpsPort = Integer.parseInt(System.getProperty("stub.httpsPort", "443"));
        int httpPort = Integer.parseInt(System.getProperty("stub.httpPort", "80"));

        final StubServer server = new StubServer(new Store(new File(dataDir)));
        HttpHandler handler = new HttpHandler() {
            @Override public void handle(HttpExchange exchange) {
                server.serve(exchange);
            }
        };

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(bind, httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", handler);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();

        HttpServer http = HttpServer.create(new InetSocketAddress(bind, httpPort), 50);
        http.createContext("/", handler);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        System.out.println("Stand-in server on https://" + bind + ":" + httpsPort + " and http://" + bind + ":" + httpPort
                + " (data " + new File(dataDir).getAbsolutePath() + ")");
    }
}

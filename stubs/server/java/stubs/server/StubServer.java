/*
 * Stand-in for the app's API servers, which can't be had here: the static weather JSON host
 * (/static-api/..., base URL sakura_static_base_url), the rain-cloud radar frame list (gouu_base_url,
 * /api/entries-long.json), the push topic server (fcm_base_url, see PushTopics), the membership ID
 * API (tenkijp_id_base_url, see Membership), the tracking server (prop_base_url, POST
 * /api/v1/tracks), the partner edition's reward API (tenkijp_sugotoku_base_url, see SugotokuRewards),
 * its contract check (docomo_sugotoku_base_url, /cs/auth/..., which always refuses) and the reverse
 * geocoder (location_api_base_url, /geoapi/V1/reverseGeoCoder), the membership ID's identity
 * server that MSAL signs in to (see Identity) and RevenueCat's backend (/v1/, see RevenueCat).
 *
 * GET requests for other paths are answered from the data files under stubs/server/data (the path,
 * with ".json" added when it has no extension); "${base}" in a file becomes this server's address.
 * data/seed holds what the state starts from (members, reward campaign, geocoder points) and is not
 * served; the state that writes change lives in memory from start() to stop().
 *
 * Start in-process with StubServer.start() / StubServer.stop(), or from the command line:
 *   java -cp <classes> stubs.server.StubServer [port]
 * System properties: stubs.server.port (default 8089), stubs.server.data (default stubs/server/data).
 * Tests read the tracking payloads it kept with tracks().
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int DEFAULT_PORT = 8089;

    private static StubServer running;

    final Path data;
    final String base;
    private final HttpServer http;
    private final PushTopics push = new PushTopics();
    private final Membership members;
    private final Identity identity;
    private final SugotokuRewards sugotoku;
    private final RevenueCat revenueCat;
    private final List<Object> tracks = new ArrayList<>();
    private final List<Map<String, Object>> geoPoints;

    private StubServer(int port, Path data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        members = new Membership(this);
        identity = new Identity(this, members);
        sugotoku = new SugotokuRewards(this);
        revenueCat = new RevenueCat(this);
        geoPoints = listOf(readData("seed/geo-points.json"));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts the server on the port of stubs.server.port (8089 by default), once. */
    public static synchronized StubServer start() {
        return start(Integer.getInteger("stubs.server.port", DEFAULT_PORT));
    }

    public static synchronized StubServer start(int port) {
        if (running != null) return running;
        try {
            running = new StubServer(port, Paths.get(System.getProperty("stubs.server.data", "stubs/server/data")));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server can't start on port " + port, e);
        }
        running.http.start();
        return running;
    }

    /** Stops the server; its state (registrations, checks, deletions) goes with it. */
    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        ((java.util.concurrent.ExecutorService) running.http.getExecutor()).shutdownNow();
        running = null;
    }

    public static void main(String[] args) {
        StubServer s = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        System.out.println("stand-in API server on " + s.base + "/ serving " + s.data.toAbsolutePath());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The tracking payloads posted since start(), oldest first. */
    public List<Object> tracks() {
        synchronized (tracks) {
            return new ArrayList<>(tracks);
        }
    }

    String readData(String relative) throws IOException {
        Path p = data.resolve(relative).normalize();
        if (!p.startsWith(data.normalize()) || !Files.isRegularFile(p)) return null;
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8).replace("${base}", base);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> listOf(String json) {
        return json == null ? new ArrayList<>() : (List<Map<String, Object>>) Json.parse(json);
    }

    private void handle(HttpExchange ex) throws IOException {
        Call call = new Call(ex);
        try {
            String path = call.path;
            if (path.equals("/geoapi/V1/reverseGeoCoder")) {
                reverseGeocode(call);
            } else if (path.startsWith("/api/inapp/push/")) {
                push.handle(call);
            } else if (path.equals("/api/v1/tracks") && call.method.equals("POST")) {
                track(call);
            } else if (path.startsWith("/api/v1/sugotoku/")) {
                sugotoku.handle(call);
            } else if (path.startsWith("/cs/auth/")) {
                // the partner edition's contract check (docomo_sugotoku_base_url): always refused
                call.reply(403, error("no contract"));
            } else if (!members.handle(call) && !identity.handle(call) && !revenueCat.handle(call)) {
                staticFile(call);
            }
        } catch (IllegalArgumentException e) {
            call.reply(400, error(e.getMessage()));
        } catch (RuntimeException e) {
            call.reply(500, error(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", true);
        m.put("reason", message);
        return m;
    }

    private void staticFile(Call call) throws IOException {
        if (!call.method.equals("GET")) {
            call.reply(405, error("method not allowed"));
            return;
        }
        String rel = call.path.substring(1);
        String name = rel.substring(rel.lastIndexOf('/') + 1);
        String text = rel.startsWith("seed/") ? null : readData(name.contains(".") ? rel : rel + ".json");
        if (text == null) call.reply(404, error("not found: " + call.path));
        else call.replyText(200, text);
    }

    /** The nearest point of the data set to lat/lon, as its city code and name. */
    private void reverseGeocode(Call call) throws IOException {
        double lat = Double.parseDouble(call.param("lat"));
        double lon = Double.parseDouble(call.param("lon"));
        Map<String, Object> best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Map<String, Object> p : geoPoints) {
            double dLat = ((Number) p.get("lat")).doubleValue() - lat;
            double dLon = (((Number) p.get("lon")).doubleValue() - lon) * Math.cos(Math.toRadians(lat));
            double d = dLat * dLat + dLon * dLon;
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        if (best == null) {
            call.reply(404, error("no point"));
            return;
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("jiscode", best.get("jiscode"));
        r.put("name", best.get("name"));
        call.reply(200, r);
    }

    /** Keeps each tracking payload; the app reads back only the result. */
    private void track(Call call) throws IOException {
        Map<String, Object> body = Json.object(call.body());
        synchronized (tracks) {
            tracks.add(body);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("cause", "");
        r.put("result", 1);
        call.reply(200, r);
    }

    /** One request: its method, path, decoded query, headers and body, and the way to answer. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        private final HttpExchange ex;

        Call(HttpExchange ex) {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null && !q.isEmpty()) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String param(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> params(String name) {
            List<String> v = query.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String body() throws IOException {
            try (InputStream in = ex.getRequestBody()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        void redirect(String location) throws IOException {
            ex.getResponseHeaders().set("Location", location);
            ex.sendResponseHeaders(302, -1);
        }

        void reply(int status, Object json) throws IOException {
            replyText(status, Json.write(json));
        }

        void replyText(int status, String text) throws IOException {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }
    }
}

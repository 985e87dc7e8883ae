/*
 * Stands in for SoundCloud's v2 web API (https://api-v2.soundcloud.com): a small working server on
 * 127.0.0.1 answering GET /search/tracks and GET /charts from a catalog file, a JSON array of tracks in
 * SoundCloud's shape without "uri" (id, title, artwork_url, duration in ms, likes_count, genre,
 * created_at as "yyyy/MM/dd HH:mm:ss +0000", user {username}). The catalog is read anew on each request.
 * Each track served gets "uri": <address>/tracks/<id>; an artwork_url starting with "/" gets <address>
 * in front (such paths answer 404, so nothing leaves 127.0.0.1). A chart genre "soundcloud:genres:<slug>"
 * takes the tracks whose genre, lower-cased and stripped to letters and digits, equals the slug
 * ("Dance & EDM" is danceedm); all-music and all-audio take every track. client_id is ignored.
 */
package soundcloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SoundCloudServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final File catalog;

    private SoundCloudServer(HttpServer server, File catalog) {
        this.server = server;
        this.catalog = catalog;
    }

    public static SoundCloudServer start(int port, File catalog) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final SoundCloudServer s = new SoundCloudServer(http, catalog);
        http.createContext("/", new HttpHandler() {
            @Override public void handle(HttpExchange exchange) throws IOException {
                s.handle(exchange);
            }
        });
        http.start();
        return s;
    }

    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            boolean get = "GET".equals(exchange.getRequestMethod());
            if (get && "/search/tracks".equals(path)) {
                // No offset parameter is read, so every request pages from the first matching
                // track, unlike SoundCloud's API, which accepts an offset.
                body = page(search(tracks(), q.containsKey("q") ? q.get("q") : ""), limit(q), false);
            } else if (get && "/charts".equals(path)) {
                body = page(chart(tracks(), q.get("kind"), q.get("genre")), limit(q), true);
            } else {
                status = 404;
                body = "{\"error\":\"not found\"}";
            }
        } catch (Exception e) {
            status = 500;
            body = GSON.toJson(Collections.singletonMap("error", String.valueOf(e)));
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<String, String>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    private static int limit(Map<String, String> q) {
        String l = q.get("limit");
        return l == null || l.isEmpty() ? Integer.MAX_VALUE : Math.max(0, Integer.parseInt(l.trim()));
    }

    private List<JsonObject> tracks() throws IOException {
        Reader r = new InputStreamReader(new FileInputStream(catalog), "UTF-8");
        try {
            JsonArray array = new JsonParser().parse(r).getAsJsonArray();
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (JsonElement e : array) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("uri", getAddress() + "/tracks/" + str(t, "id"));
                String art = str(t, "artwork_url");
                if (art.startsWith("/")) t.addProperty("artwork_url", getAddress() + art);
                list.add(t);
            }
            return list;
        } finally {
            r.close();
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    private static List<JsonObject> search(List<JsonObject> all, String q) {
        String needle = lower(q);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject t : all) {
            JsonElement user = t.get("user");
            String name = user != null && user.isJsonObject() ? str(user.getAsJsonObject(), "username") : "";
            if (lower(str(t, "title")).contains(needle) || lower(name).contains(needle)
                    || lower(str(t, "genre")).contains(needle)) {
                found.add(t);
            }
        }
        return found;
    }

    private static List<JsonObject> chart(List<JsonObject> all, String kind, String genre) {
        String slug = genre == null ? "" : genre.substring(genre.lastIndexOf(':') + 1);
        boolean every = "all-music".equals(slug) || "all-audio".equals(slug);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject t : all) {
            if (every || lower(str(t, "genre")).replaceAll("[^a-z0-9]", "").equals(lower(slug))) found.add(t);
        }
        final boolean top = "top".equals(kind);
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override public int compare(JsonObject a, JsonObject b) {
                if (top) return Long.compare(likes(b), likes(a));
                return str(b, "created_at").compareTo(str(a, "created_at"));
            }
        });
        return found;
    }

    private static long likes(JsonObject t) {
        String s = str(t, "likes_count");
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }

    private static String page(List<JsonObject> tracks, int limit, boolean wrap) {
        JsonArray collection = new JsonArray();
        for (JsonObject t : tracks.subList(0, Math.min(limit, tracks.size()))) {
            if (wrap) {
                JsonObject item = new JsonObject();
                // Each chart entry holds only the track, while SoundCloud's chart entries also
                // carry a score beside it.
                item.add("track", t);
                collection.add(item);
            } else {
                collection.add(t);
            }
        }
        JsonObject result = new JsonObject();
        result.add("collection", collection);
        // The value is always null, so a client never gets a second page, while SoundCloud's API
        // sends a link to the next page when more results remain.
        result.add("next_href", null);
        return GSON.toJson(result);
    }
}

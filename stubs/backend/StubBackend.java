/*
 * Each request goes through handle, which first builds a fresh copy of the catalogue with prepare
 * and then dispatches on the path. In that copy {base} is replaced, links are completed and genre
 * names and season and episode counts are filled in. Calls under /iptv/api/ go to api, whose lists
 * ok cuts into pages of PAGE_SIZE and result wraps in a status, msg and datas envelope. withBase
 * builds new objects and arrays, so the loaded catalogue is only read, even by requests running at
 * once on the cached thread pool.
 */
package stubs.backend;

// A stand-in for the app's IPTV backend, the Dordelor video API, XVid pages and M3U playlist hosts,
// used for local runs and tests. Every answer is computed from the data file
// /stubs/backend/catalogue.json (a classpath resource) and the request: "{base}" in any string of
// the data becomes "http://" + the request's Host header. Links in the data file list only the
// fields that differ from the defaults in LINK_DEFAULTS; links marked isNeedDecrypt hold plain URLs
// and are encoded when served.
//
//   /iptv/api/app | home | genres | videos | series | seasons | episodes | link/decrypt
//   /api/source/{id}   Dordelor video API        /xvid/{id}   XVid page (HTML)
//   /m3u/{name}.m3u    M3U playlist              /media/*, /img/*   a few bytes
//   /remote-config     Firebase Remote Config values (the data file's "remoteConfig" object)

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class StubBackend {
    static final int PAGE_SIZE = 10;
    static final String SIGN_SALT = "YOUR_SIGN_SALT";
    static final String JSON = "application/json; charset=utf-8";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final JsonObject LINK_DEFAULTS = JsonParser.parseString("{\"title\":\"\",\"lan\":\"\",\"linkPlay\":\"\","
            + "\"linkDownload\":\"\",\"referer\":\"\",\"userAgent\":\"\",\"isStopDownload\":false,"
            + "\"isStopChromecast\":false,\"isCopyright\":false,\"drmLicense\":\"\",\"drmType\":\"\","
            + "\"isNeedDecrypt\":false,\"isXVidUri\":false}").getAsJsonObject();
    // A 1x1 transparent PNG, so image loaders can decode what /img/* serves.
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject catalogue;

    private StubBackend(HttpServer server, ExecutorService executor, JsonObject catalogue) {
        this.server = server;
        this.executor = executor;
        this.catalogue = catalogue;
    }

    public static StubBackend start(int port) {
        JsonObject catalogue;
        try (InputStream in = StubBackend.class.getResourceAsStream("/stubs/backend/catalogue.json")) {
            if (in == null) throw new IllegalStateException("/stubs/backend/catalogue.json is not on the classpath");
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool();
            StubBackend stub = new StubBackend(server, executor, catalogue);
            server.createContext("/", stub::handle);
            server.setExecutor(executor);
            server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubBackend stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub backend on " + stub.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + port();
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonObject cat = prepare("http://" + host);
            if (path.startsWith("/iptv/api/")) {
                JsonObject answer = api(path.substring("/iptv/api/".length()), q, cat, host);
                if (answer == null) send(ex, 404, "text/plain", "Not found");
                else send(ex, 200, JSON, GSON.toJson(answer));
            } else if (path.startsWith("/api/source/")) {
                JsonElement files = cat.getAsJsonObject("dordelor").get(path.substring("/api/source/".length()));
                JsonObject answer = new JsonObject();
                answer.addProperty("success", files != null);
                answer.add("data", files != null ? files : new JsonArray());
                send(ex, 200, JSON, GSON.toJson(answer));
            } else if (path.startsWith("/xvid/") && cat.getAsJsonObject("xvid").has(path.substring(6))) {
                JsonObject config = cat.getAsJsonObject("xvid").getAsJsonObject(path.substring(6));
                String title = config.get("title").getAsString().replace("&", "&amp;").replace("<", "&lt;");
                send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html>\n<html><head><title>" + title
                        + "</title></head>\n<body><h1>" + title + "</h1>\n<script>\nvar config = "
                        + GSON.toJson(config) + ";\n</script>\n</body></html>\n");
            } else if (path.startsWith("/m3u/") && path.endsWith(".m3u")
                    && cat.getAsJsonObject("playlists").has(path.substring(5, path.length() - 4))) {
                StringBuilder text = new StringBuilder("#EXTM3U\n");
                for (JsonElement e : cat.getAsJsonObject("playlists").getAsJsonArray(path.substring(5, path.length() - 4))) {
                    JsonObject c = e.getAsJsonObject();
                    text.append("#EXTINF:-1 tvg-logo=\"").append(str(c, "logo")).append("\" group-title=\"")
                            .append(str(c, "group")).append("\",").append(str(c, "name")).append('\n')
                            .append(str(c, "url")).append('\n');
                }
                send(ex, 200, "audio/x-mpegurl", text.toString());
            } else if (path.equals("/remote-config")) {
                send(ex, 200, JSON, GSON.toJson(cat.getAsJsonObject("remoteConfig")));
            } else if (path.matches("/(media|img)/.+")) {
                media(ex, path);
            } else {
                send(ex, 404, "text/plain", "Not found");
            }
        } catch (IllegalArgumentException e) {
            send(ex, 400, "text/plain", "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "Stub error: " + e);
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String name, Map<String, String> q, JsonObject cat, String host) {
        switch (name) {
            case "app": {
                String pkg = q.getOrDefault("package_name", "");
                JsonObject bundle = cat.getAsJsonObject("bundles").getAsJsonObject(pkg);
                if (bundle == null) return result(404, "Package not found", new JsonArray());
                if (!md5(host + pkg + SIGN_SALT).equals(q.get("hash"))) return result(403, "Invalid signature", new JsonArray());
                bundle.addProperty("uri", host);
                return ok(List.of(bundle), 1);
            }
            case "home": {
                JsonObject home = new JsonObject();
                home.add("genres", cat.get("genres"));
                home.add("editorChoices", filter(cat, "videos", v -> has(v, "topics", "editor")));
                home.add("featuredMovies", filter(cat, "videos", v -> has(v, "topics", "featured")));
                home.add("newestMovies", filter(cat, "videos", v -> has(v, "topics", "new")));
                home.add("series", cat.get("series"));
                return ok(List.of(home), 1);
            }
            case "genres":
                return ok(cat.getAsJsonArray("genres").asList(), page(q));
            case "videos": {
                String genre = param(q, "genre_id"), topic = param(q, "topic"), keyword = param(q, "keyword");
                return ok(filter(cat, "videos", v -> (genre == null || has(v, "genreIds", genre))
                        && (topic == null || has(v, "topics", topic)) && nameHas(v, keyword)).asList(), page(q));
            }
            case "series": {
                String keyword = param(q, "keyword");
                return ok(filter(cat, "series", s -> nameHas(s, keyword)).asList(), page(q));
            }
            case "seasons":
                return ok(filter(cat, "seasons", s -> str(s, "seriesId").equals(q.get("series_id"))).asList(), page(q));
            case "episodes":
                return ok(filter(cat, "episodes", e -> str(e, "seasonId").equals(q.get("season_id"))).asList(), page(q));
            case "link/decrypt": {
                String play = decode(q.getOrDefault("play", "")), download = decode(q.getOrDefault("download", ""));
                if (play == null || download == null) return result(400, "Link cannot be decrypted", new JsonArray());
                JsonObject link = new JsonObject();
                link.addProperty("linkPlay", play);
                link.addProperty("linkDownload", download);
                return ok(List.of(link), 1);
            }
            default:
                return null;
        }
    }

    /** The catalogue as served for one base URL: {base} replaced, links completed and encoded, counts filled in. */
    private JsonObject prepare(String base) {
        JsonObject cat = withBase(catalogue, base).getAsJsonObject();
        Map<String, String> genreNames = new HashMap<>();
        for (JsonElement g : cat.getAsJsonArray("genres")) genreNames.put(str(g, "id"), str(g, "name"));
        for (JsonElement e : cat.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            List<String> names = new ArrayList<>();
            for (JsonElement id : v.getAsJsonArray("genreIds")) names.add(genreNames.get(id.getAsString()));
            v.addProperty("genres", String.join(",", names));
            completeLinks(v);
        }
        for (JsonElement e : cat.getAsJsonArray("episodes")) completeLinks(e.getAsJsonObject());
        for (JsonElement s : cat.getAsJsonArray("series")) {
            s.getAsJsonObject().addProperty("numSeason", filter(cat, "seasons", x -> str(x, "seriesId").equals(str(s, "id"))).size());
        }
        for (JsonElement s : cat.getAsJsonArray("seasons")) {
            s.getAsJsonObject().addProperty("numEpisode", filter(cat, "episodes", x -> str(x, "seasonId").equals(str(s, "id"))).size());
        }
        return cat;
    }

    private static void completeLinks(JsonObject owner) {
        JsonArray links = new JsonArray();
        for (JsonElement e : owner.getAsJsonArray("links")) {
            JsonObject link = LINK_DEFAULTS.deepCopy();
            e.getAsJsonObject().entrySet().forEach(f -> link.add(f.getKey(), f.getValue()));
            if (link.get("isNeedDecrypt").getAsBoolean()) {
                link.addProperty("linkPlay", encode(str(link, "linkPlay")));
                link.addProperty("linkDownload", encode(str(link, "linkDownload")));
            }
            links.add(link);
        }
        owner.add("links", links);
    }

    static JsonElement withBase(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(f -> o.add(f.getKey(), withBase(f.getValue(), base)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(withBase(x, base)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return new JsonPrimitive(e.getAsString().replace("{base}", base));
        return e;
    }

    /** Reverses the string, then Base64 URL-safe without padding of its UTF-8 bytes. */
    static String encode(String plain) {
        String reversed = new StringBuilder(plain).reverse().toString();
        return Base64.getUrlEncoder().withoutPadding().encodeToString(reversed.getBytes(StandardCharsets.UTF_8));
    }

    /** The inverse of encode: "" for "", null when it cannot be decoded or is not an http(s) URL. */
    static String decode(String encoded) {
        if (encoded.isEmpty()) return "";
        try {
            String plain = new StringBuilder(new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8)).reverse().toString();
            return plain.startsWith("http") ? plain : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject result(int status, String msg, JsonArray datas) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        r.add("datas", datas);
        return r;
    }

    /** An OK envelope holding the given 1-based page of items; a page past the end is empty. */
    private static JsonObject ok(List<? extends JsonElement> items, int page) {
        JsonArray datas = new JsonArray();
        long from = (long) (page - 1) * PAGE_SIZE;
        for (long i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) datas.add(items.get((int) i));
        return result(200, "OK", datas);
    }

    private static JsonArray filter(JsonObject cat, String list, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray(list)) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    private static boolean has(JsonObject o, String list, String value) {
        JsonArray a = o.getAsJsonArray(list);
        if (a != null) for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static boolean nameHas(JsonObject o, String keyword) {
        return keyword == null || str(o, "name").toLowerCase().contains(keyword.toLowerCase());
    }

    private static String str(JsonElement o, String field) {
        JsonElement e = o.getAsJsonObject().get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A query parameter, or null when it is missing or empty. */
    private static String param(Map<String, String> q, String name) {
        String v = q.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    private static int page(Map<String, String> q) {
        try {
            return Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            q.putIfAbsent(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void media(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        switch (ext) {
            case "png", "jpg", "jpeg" -> send(ex, 200, "image/png", PNG);
            case "m3u8" -> send(ex, 200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-ENDLIST\n");
            case "mp4" -> send(ex, 200, "video/mp4", ("stub video " + name).getBytes(StandardCharsets.UTF_8));
            default -> send(ex, 200, "application/octet-stream", ("stub " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type.startsWith("text/plain") ? "text/plain; charset=utf-8" : type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

// Stand-in for the app's REST API server: answers every ApiService path under /api/, the score
// POST and the ranking pages, all computed from one JSON data file (see stubs/sample-data.json).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The stub server: REST API on 127.0.0.1:47180 and the score feed (ScoreFeed) on 127.0.0.1:47181.
 * Data file: footerUrl, footerRed, series[], matches[] (with state "live", "upcoming" or
 * "result", and their players, batting, bowling, odds and stats lists) and
 * rankings.{type}.{category}[].
 */
public final class StubServer {
    public static final int PORT = 47180;
    private static HttpServer http;
    private static volatile JsonObject data;

    private StubServer() {
    }

    /**
     * Runs the stub on the data file args[0] until killed.
     */
    public static void main(String[] args) throws InterruptedException {
        start(args[0]);
        System.out.println("Stub REST on http://127.0.0.1:" + PORT + "/api/, socket.io on port " + ScoreFeed.PORT);
        Thread.currentThread().join();
    }

    /**
     * Loads the data file and starts both servers, restarting them if already running.
     */
    public static synchronized void start(String dataFile) {
        stop();
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", StubServer::handle);
        // The feed first, so a score POSTed as soon as the API answers can be broadcast.
        ScoreFeed.start();
        http.start();

    }

    /**
     * Stops both servers and frees their ports.
     */
    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        ScoreFeed.stop();
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            if (path.equals("/api/score") && ex.getRequestMethod().equals("POST")) {
                body = score(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                JsonElement reply = api(path.substring(5), query(ex.getRequestURI().getRawQuery()));
                body = reply == null ? null : reply.toString();
            } else {
                type = "text/html; charset=utf-8";
                body = path.startsWith("/ranking/") ? ranking(path.split("/")) : null;
            }
            if (body == null) {
                code = 404;
                body = "";
            }
        } catch (RuntimeException e) {
            code = 400;
            body = "" + e;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The reply to GET /api/{name}, or null for an unknown name.
     */
    private static JsonElement api(String name, Map<String, String> q) {
        String seriesId = q.get("seriesid");
        JsonObject match = match(q.get("MatchId"));
        switch (name) {
            case "matches":
                return list(m -> true, StubServer::matchItem);
            case "upcomingMatches":
                JsonArray upcoming = list(m -> state(m, "upcoming"), m -> pick(m, "matchTitle=title", "teamA", "teamB", "matchDate=date"));
                JsonObject reply = new JsonObject();
                // status is false when no match is upcoming.
                reply.addProperty("status", upcoming.size() > 0);
                reply.add("data", upcoming);
                return reply;


            case "upcoming":
                return list(m -> str(m, "seriesId").equals(seriesId) && !state(m, "result"), StubServer::info);
            case "seriesPoints":
                return list(m -> str(m, "seriesId").equals(seriesId), StubServer::info);
            case "results":
                JsonArray all = list(m -> state(m, "result"), m -> pick(m, "matchId", "matchT", "match=title", "teamA", "teamB", "result"));
                int start = Integer.parseInt(q.getOrDefault("start", "1"));
                int end = Math.min(Integer.parseInt(q.getOrDefault("end", "" + all.size())), all.size());
                JsonArray page = new JsonArray();
                for (int i = Math.max(start, 1); i <= end; i++) {
                    page.add(all.get(i - 1));
                }
                return wrap("data", page, null);
            case "series":
                return data.get("series");
            case "matchList":
                return list(m -> true, m -> pick(m, "matchTitle=title", "matchDate=date", "venue"));
            case "matchInfo":
                return list(m -> m == match, StubServer::info);
            case "playerScores":
                return wrap("data", of(match, "players"), true);
            case "batting":
                return wrap("data", of(match, "batting"), null);
            case "bowling":
                return wrap("data", of(match, "bowling"), null);
            case "odds":
                return wrap("innings", of(match, "odds"), null);
            case "stats":
                return wrap("matchStats", of(match, "stats"), true);
            default:
                return null;
        }
    }

    /**
     * Applies a ScoreUpdate JSON to its match and broadcasts the match's whole score as it now
     * stands; null for an unknown match.
     */
    private static String score(String body) {
        JsonObject update = JsonParser.parseString(body).getAsJsonObject();
        JsonObject m = match(str(update, "matchId"));
        if (m == null) {
            return null;
        }
        for (String key : new String[] {"score1", "score2", "overs1", "status"}) {
            if (update.has(key)) {
                m.add(key, update.get(key));
            }
        }
        String whole = pick(m, "matchId", "score1", "score2", "overs1", "status").toString();
        ScoreFeed.broadcast(whole);
        return whole;
    }

    /**
     * The HTML page for /ranking/{type}/{category}, or null if the data has no such ranking.
     */
    private static String ranking(String[] parts) {
        JsonObject types = data.getAsJsonObject("rankings");
        if (parts.length != 4 || !types.has(parts[2]) || !types.getAsJsonObject(parts[2]).has(parts[3])) {
            return null;
        }
        StringBuilder html = new StringBuilder("<html><body><h3>" + parts[2] + " ranking: " + parts[3]
                + "</h3><table><tr><th>Rank</th><th>Name</th><th>Rating</th></tr>");
        for (JsonElement e : types.getAsJsonObject(parts[2]).getAsJsonArray(parts[3])) {
            JsonObject r = e.getAsJsonObject();
            html.append("<tr><td>").append(str(r, "rank")).append("</td><td>").append(str(r, "name"))
                    .append("</td><td>").append(str(r, "rating")).append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    /**
     * A live list item (MatchItem): the match's own statusJson if it has one, else code "1" while
     * live and "0" otherwise.
     */
    private static JsonObject matchItem(JsonObject m) {
        JsonObject item = pick(m, "matchId", "seriesId", "teamA", "teamB", "teamALogo", "teamBLogo", "score1", "score2", "overs1", "status", "statusJson");
        if (!item.has("statusJson")) {
            item.addProperty("statusJson", "{\"status\":{\"code\":\"" + (state(m, "live") ? "1" : "0") + "\"}}");
        }
        item.add("footerUrl", data.get("footerUrl"));
        item.add("footerRed", data.get("footerRed"));
        return item;
    }

    /**
     * A MatchInfo / UpcomingMatch.
     */
    private static JsonObject info(JsonObject m) {
        return pick(m, "teamA", "teamB", "teamALogo", "teamBLogo", "matchTitle=title", "matchDate=date", "venue");
    }

    /**
     * Copies the named fields; "out=in" renames field in to out.
     */
    private static JsonObject pick(JsonObject m, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            String[] names = key.split("=");
            if (m.has(names[names.length - 1])) {
                o.add(names[0], m.get(names[names.length - 1]));
            }
        }
        return o;
    }

    private static JsonArray list(Predicate<JsonObject> filter, Function<JsonObject, JsonObject> shape) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("matches")) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(shape.apply(e.getAsJsonObject()));
            }
        }
        return out;
    }

    private static JsonObject match(String matchId) {
        for (JsonElement e : data.getAsJsonArray("matches")) {
            if (str(e.getAsJsonObject(), "matchId").equals(matchId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The match's list of that name; empty for an unknown match.
     */
    private static JsonArray of(JsonObject m, String name) {
        return m != null && m.has(name) ? m.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject wrap(String name, JsonArray list, Boolean success) {
        JsonObject o = new JsonObject();
        if (success != null) {
            o.addProperty("success", success);
        }
        o.add(name, list);
        return o;
    }

    private static boolean state(JsonObject m, String state) {
        return str(m, "state").equals(state);
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }
}

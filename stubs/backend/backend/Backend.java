// Stand-in for the app's REST backend (ApiConstants.BASE_URL), which can't be had here: a small working server
// on a local port, written from the app's callers. It loads seed.json (beside this file) and keeps what the app
// sends in memory for as long as it runs. seed.json holds the masjids and users, and names the parts that
// hold each area's data per masjid (seed-<area>.json). Start: see README; tests start it with Backend.start(0).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend
{
    static final int PER_PAGE = 10;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One request: its method, path parameters, query and form fields, and the signed-in user if any. */
    static class Req
    {
        String method;
        String path;
        Matcher params;
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        JsonElement json;
        JsonObject user;
        String token;
        int masjidId;

        String field(String name)
        {
            return fields.get(name);
        }

        int intParam(int group)
        {
            return Integer.parseInt(params.group(group));
        }
    }

    /** A reply: HTTP status and JSON body. */
    static class Res
    {
        final int status;
        final byte[] body;
        final String type;

        Res(int status, JsonElement body)
        {
            this(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json");
        }

        Res(int status, byte[] body, String type)
        {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private record Route(String method, Pattern pattern, boolean signedIn, Function<Req, Res> handler)
    {
    }

    private final List<Route> routes = new ArrayList<>();
    final JsonObject seed;
    /** Masjids by id, each with its settings and imams. */
    final Map<Integer, JsonObject> masjids = new LinkedHashMap<>();
    /** Users by id; passwords and tokens are kept beside them, never sent. */
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, String> passwords = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** What the app sends, by kind: questions, service-requests, sehr-iftar-requests, ... */
    final Map<String, JsonArray> kept = new HashMap<>();
    final Map<Integer, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;
    private HttpServer server;

    public Backend(JsonObject seed)
    {
        this.seed = seed;
        for (JsonElement m : seed.getAsJsonArray("masjids"))
        {
            masjids.put(m.getAsJsonObject().get("id").getAsInt(), m.getAsJsonObject());
        }
        for (JsonElement u : seed.getAsJsonArray("users"))
        {
            JsonObject user = u.getAsJsonObject().deepCopy();
            passwords.put(user.get("id").getAsInt(), user.remove("password").getAsString());
            users.put(user.get("id").getAsInt(), user);
        }
        Routes.register(this);
    }

    /** Loads the shipped seed and starts on the given port (0 takes a free one), on this machine only. */
    public static Backend start(int port) throws IOException
    {
        JsonObject seed = load("seed.json");
        // each area's data lies in a part of its own: its masjids' collections join seed.data
        for (JsonElement part : seed.getAsJsonArray("parts"))
        {
            for (Map.Entry<String, JsonElement> masjid : load(part.getAsString()).getAsJsonObject("data").entrySet())
            {
                if (!seed.getAsJsonObject("data").has(masjid.getKey()))
                {
                    seed.getAsJsonObject("data").add(masjid.getKey(), new JsonObject());
                }
                for (Map.Entry<String, JsonElement> kind : masjid.getValue().getAsJsonObject().entrySet())
                {
                    seed.getAsJsonObject("data").getAsJsonObject(masjid.getKey()).add(kind.getKey(), kind.getValue());
                }
            }
        }
        Backend backend = new Backend(seed);
        backend.listen(port);
        return backend;
    }

    private static JsonObject load(String name) throws IOException
    {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/" + name))
        {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException
    {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + backend.baseUrl());
    }

    void listen(int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app takes through its ica.base.url setting. */
    public String baseUrl()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop()
    {
        server.stop(0);
    }

    void route(String method, String pattern, boolean signedIn, Function<Req, Res> handler)
    {
        routes.add(new Route(method, Pattern.compile(pattern), signedIn, handler));
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        Res res;
        try
        {
            res = dispatch(exchange);
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
            res = error(500, e.toString());
        }
        exchange.getResponseHeaders().set("Content-Type", res.type);
        exchange.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(res.body);
        }
    }

    private synchronized Res dispatch(HttpExchange exchange) throws IOException
    {
        String raw = exchange.getRequestURI().getRawPath();
        if (!raw.startsWith("/api/"))
        {
            return error(404, "Not found.");
        }
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        req.path = URLDecoder.decode(raw.substring("/api/".length()), StandardCharsets.UTF_8);
        parseForm(exchange.getRequestURI().getRawQuery(), req.fields);
        readBody(exchange, req);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ") && tokens.containsKey(auth.substring(7)))
        {
            req.token = auth.substring(7);
            req.user = users.get(tokens.get(req.token));
        }
        String header = exchange.getRequestHeaders().getFirst("masjidId");
        req.masjidId = header != null && header.matches("\\d+") ? Integer.parseInt(header) : 0;
        if (req.user != null && !req.user.get("masjid_id").isJsonNull())
        {
            req.masjidId = req.user.get("masjid_id").getAsInt();
        }
        boolean pathFound = false;
        for (Route route : routes)
        {
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches())
            {
                continue;
            }
            pathFound = true;
            if (!route.method.equals(req.method))
            {
                continue;
            }
            if (route.signedIn && req.user == null)
            {
                return error(401, "Unauthenticated.");
            }
            req.params = m;
            return route.handler.apply(req);
        }
        return error(pathFound ? 405 : 404, pathFound ? "Method not allowed." : "Not found.");
    }

    private static void parseForm(String raw, Map<String, String> into)
    {
        if (raw == null || raw.isEmpty())
        {
            return;
        }
        for (String pair : raw.split("&"))
        {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void readBody(HttpExchange exchange, Req req) throws IOException
    {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null)
        {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded"))
        {
            parseForm(new String(body, StandardCharsets.UTF_8), req.fields);
        }
        else if (type.startsWith("application/json"))
        {
            req.json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        }
        else if (type.startsWith("multipart/"))
        {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        }
    }

    /** Splits a multipart body at its boundary: parts with a filename go to files, the others to fields. */
    private static void parseMultipart(byte[] body, String boundary, Req req)
    {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> starts = new ArrayList<>();
        for (int i = 0; i + mark.length <= body.length; i++)
        {
            int j = 0;
            while (j < mark.length && body[i + j] == mark[j])
            {
                j++;
            }
            if (j == mark.length)
            {
                starts.add(i);
                i += mark.length - 1;
            }
        }
        for (int k = 0; k + 1 < starts.size(); k++)
        {
            int from = starts.get(k) + mark.length + 2;
            int to = starts.get(k + 1) - 2;
            String part = new String(body, from, Math.max(0, to - from), StandardCharsets.ISO_8859_1);
            int split = part.indexOf("\r\n\r\n");
            if (split < 0)
            {
                continue;
            }
            String headers = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find())
            {
                continue;
            }
            byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename="))
            {
                req.files.put(name.group(1), content);
            }
            else
            {
                req.fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- replies and shared helpers used by Routes ----

    static Res ok(JsonElement success)
    {
        JsonObject body = new JsonObject();
        body.add("success", success == null ? JsonNull.INSTANCE : success);
        return new Res(200, body);
    }

    static Res message(String text)
    {
        JsonObject m = new JsonObject();
        m.addProperty("message", text);
        return ok(m);
    }

    static Res error(int status, String text)
    {
        JsonObject body = new JsonObject();
        body.addProperty("error", text);
        return new Res(status, body);
    }

    /** {"error":{"field":["text"]}}, the validation shape the app reads for username, email and secret_token. */
    static Res fieldError(String field, String text)
    {
        JsonArray list = new JsonArray();
        list.add(text);
        JsonObject fields = new JsonObject();
        fields.add(field, list);
        JsonObject body = new JsonObject();
        body.add("error", fields);
        return new Res(422, body);
    }

    synchronized int newId()
    {
        return nextId++;
    }

    static String now()
    {
        return LocalDateTime.now().format(STAMP);
    }

    /** The seeded collection of the masjid the request is for (an empty one if none is seeded). */
    JsonArray data(Req req, String kind)
    {
        JsonObject all = seed.getAsJsonObject("data").getAsJsonObject(String.valueOf(req.masjidId));
        if (all == null || !all.has(kind))
        {
            return new JsonArray();
        }
        return all.getAsJsonArray(kind);
    }

    JsonObject dataObject(Req req, String kind)
    {
        JsonObject all = seed.getAsJsonObject("data").getAsJsonObject(String.valueOf(req.masjidId));
        return all == null || !all.has(kind) ? null : all.getAsJsonObject(kind);
    }

    /** What the app has sent of one kind. */
    JsonArray kept(String kind)
    {
        return kept.computeIfAbsent(kind, k -> new JsonArray());
    }

    static JsonObject find(JsonArray list, String key, int value)
    {
        for (JsonElement e : list)
        {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsInt() == value)
            {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    String issueToken(JsonObject user)
    {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    /** The user as the app stores it, with its masjid when it has one. */
    JsonObject userData(JsonObject user)
    {
        JsonObject data = user.deepCopy();
        JsonElement masjidId = user.get("masjid_id");
        data.add("masjid", masjidId.isJsonNull() || !masjids.containsKey(masjidId.getAsInt())
                ? JsonNull.INSTANCE : masjids.get(masjidId.getAsInt()));
        return data;
    }

    JsonObject byEmail(String email)
    {
        for (JsonObject user : users.values())
        {
            if (email != null && !user.get("email").isJsonNull() && user.get("email").getAsString().equalsIgnoreCase(email))
            {
                return user;
            }
        }
        return null;
    }

    /** The user kept for an email (null if none), for a look at what sign-up and sign-in left on the server. */
    public synchronized JsonObject user(String email)
    {
        JsonObject user = byEmail(email);
        return user == null ? null : userData(user);
    }

    /** The days of a month in the current year, for data seeded once per month. */
    static List<LocalDate> daysOf(int month)
    {
        YearMonth ym = YearMonth.of(LocalDate.now().getYear(), month);
        List<LocalDate> days = new ArrayList<>();
        for (int d = 1; d <= ym.lengthOfMonth(); d++)
        {
            days.add(ym.atDay(d));
        }
        return days;
    }

}

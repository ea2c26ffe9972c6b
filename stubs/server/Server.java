/*
 * Stand-in for the app's REST backend (network/AppReq on http://api.example, network/AventonReq on
 * http://help.example), which can't be had here. A small in-memory HTTP server on 127.0.0.1, built on the
 * JDK's com.sun.net.httpserver and Gson. It answers the endpoints that the app's jobs call with the
 * {code, msg, data} envelope that network/AppResponseBodyConverter reads; the JSON field names are those
 * of the app's beans. Users, bikes, rides, offline records, faults, posts, comments, likes, notices,
 * messages, feedback, points and uploaded files are kept in memory and computed from the requests it got.
 * Catalogue data (bike models, model configurations, units, faults, help docs, FAQ, stores, medals, point
 * rules, versions, bike-computer models) comes from stubs/server/catalogue.json.
 *
 * In-process: Server s = Server.start(0); s.baseUrl() ... s.stop();  Alone: java server.Server 8080
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Server {

    /** Failure codes of the envelope. The app shows its string error_<code>; 3001/3002 log it out. */
    public static final Map<Integer, String> MESSAGES = new LinkedHashMap<>();

    static {
        MESSAGES.put(400, "Bad request");
        MESSAGES.put(404, "Not found");
        MESSAGES.put(500, "Server error, try again later");
        MESSAGES.put(1001, "Wrong e-mail or password");
        MESSAGES.put(1002, "This e-mail is already registered");
        MESSAGES.put(1003, "This e-mail is not registered");
        MESSAGES.put(1004, "The old password is wrong");
        MESSAGES.put(1005, "Please enter a valid e-mail");
        MESSAGES.put(1006, "The password needs at least 6 characters");
        MESSAGES.put(1101, "This QR code is not a known bike");
        MESSAGES.put(1102, "This bike is already paired");
        MESSAGES.put(1103, "Unknown bike model");
        MESSAGES.put(1104, "This bike is not in your list");
        MESSAGES.put(1201, "Unknown fault code");
        MESSAGES.put(1401, "You can only delete your own posts and comments");
        MESSAGES.put(1402, "No file was uploaded");
        MESSAGES.put(3001, "Please log in");
        MESSAGES.put(3002, "Your login has expired, please log in again");
        MESSAGES.put(50029, "Please add some text or a photo");
        MESSAGES.put(50032, "This ride is too short to be saved");
    }

    /** An e-mail the server would have sent: type "register" or "forget-password". */
    public static final class Mail {
        public final String type, to;

        Mail(String type, String to) {
            this.type = type;
            this.to = to;
        }
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code) {
            super(MESSAGES.get(code));
            this.code = code;
        }
    }

    private static final int NONE = 0, OPTIONAL = 1, REQUIRED = 2;

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        String method;
        String[] parts;
        int auth, literals;
        Handler handler;
    }

    private static final class Req {
        final Map<String, String> path = new HashMap<>(), query = new HashMap<>();
        JsonElement json;
        String contentType;
        byte[] raw = new byte[0];
        User user;

        String q(String k) {
            return query.get(k);
        }

        String p(String k) {
            return path.get(k);
        }

        JsonObject body() {
            if (json == null || !json.isJsonObject()) throw new ApiError(400);
            return json.getAsJsonObject();
        }

        String b(String k) {
            return str(body(), k);
        }
    }

    private static final class User {
        String id, email, password, nickName, birthday, phone, country, city, registerTime;
        String headImg = "", backImg = "";
        int gender;
        final List<JsonObject> msgs = new ArrayList<>(), notices = new ArrayList<>(), points = new ArrayList<>();
        final Set<String> earned = new HashSet<>();
    }

    private static final class Bike {
        String id, qrcode, mac, modelId, carName, defaultImg, ownerId, bindTime;
        final Set<String> white = new LinkedHashSet<>();
    }

    private static final class Post {
        String id, userId, content, imgs, lat, lng, address, createTime;
        int readNum;
        final Set<String> likes = new HashSet<>();
    }

    private static final class Comment {
        String id, postId, userId, content, parentId, toId, createTime;
        final Set<String> likes = new HashSet<>();
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private String base;
    private JsonObject catalogue;
    private int ids;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Bike> bikes = new LinkedHashMap<>();
    private final Map<String, JsonObject> realTime = new HashMap<>();
    private final List<JsonObject> faults = new ArrayList<>(), rides = new ArrayList<>(), offline = new ArrayList<>(),
            feedbacks = new ArrayList<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final List<Mail> mails = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    // ---------------------------------------------------------------- lifecycle and test accessors

    public static Server start(int port) throws IOException {
        return start(port, Paths.get("stubs/server/catalogue.json"));
    }

    public static Server start(int port, Path cataloguePath) throws IOException {
        Server s = new Server();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(cataloguePath), StandardCharsets.UTF_8).replace("{base}", s.base);
        s.catalogue = JsonParser.parseString(text).getAsJsonObject();
        if (s.catalogue.has("files")) {
            for (Map.Entry<String, JsonElement> e : s.catalogue.getAsJsonObject("files").entrySet()) {
                s.files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
        s.routes();
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on " + s.baseUrl() + " (set -Daventon.server=" + s.baseUrl() + ")");
    }

    public String baseUrl() {
        return base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The catalogue as loaded ({base} resolved); tests may change it, e.g. the versions list. */
    public synchronized JsonObject catalogue() {
        return catalogue;
    }

    /** Sends one request through the same code path as HTTP; path may carry a query. Returns the envelope. */
    public JsonObject call(String token, String method, String path, String json) {
        int q = path.indexOf('?');
        return dispatch(method, q < 0 ? path : path.substring(0, q), q < 0 ? null : path.substring(q + 1), token,
                "application/json", json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8));
    }

    /** Registers an account as the register screen does; returns the user id. */
    public synchronized String register(String email, String password) {
        call(null, "POST", "/user/send-register-email", gson.toJson(obj("email", email, "password", password, "gender", 1)));
        User u = userByEmail(email);
        return u == null ? null : u.id;
    }

    /** Logs in as the login screen does; returns the token, or null when the password is wrong. */
    public String login(String email, String password) {
        JsonObject env = call(null, "POST", "/user/login", gson.toJson(obj("email", email, "password", password)));
        return env.get("code").getAsInt() == 200 ? env.getAsJsonObject("data").get("token").getAsString() : null;
    }

    /** While set, every HTTP request is answered 503 with no body, as a backend that is down. */
    public volatile boolean down;

    /** Forgets every login token, so the app's next request is answered 3002. */
    public synchronized void dropTokens() {
        tokens.clear();
    }

    public synchronized List<Mail> mails() {
        return new ArrayList<>(mails);
    }

    /** "METHOD /path" of every request received, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized String pushToken(String email) {
        User u = userByEmail(email);
        return u == null ? null : pushTokens.get(u.id);
    }

    // ---------------------------------------------------------------- HTTP and dispatch

    private void exchange(HttpExchange ex) throws IOException {
        try {
            if (down) {
                ex.sendResponseHeaders(503, -1);
                return;
            }
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody()), out;
            String type = "application/json; charset=utf-8";
            if (method.equals("GET") && path.startsWith("/files/")) {
                String name = decodePath(path.substring(7));
                synchronized (this) {
                    requests.add(method + " " + path);
                    out = files.get(name);
                }
                if (out == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                        : "application/octet-stream";
            } else {
                out = gson.toJson(dispatch(method, path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("token"),
                        ex.getRequestHeaders().getFirst("Content-Type"), body)).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject dispatch(String method, String rawPath, String rawQuery, String token, String contentType, byte[] body) {
        requests.add(method + " " + rawPath);
        try {
            Req r = new Req();
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) r.query.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            List<String> segs = new ArrayList<>();
            for (String s : rawPath.split("/")) if (!s.isEmpty()) segs.add(decodePath(s));
            Route route = null;
            for (Route c : routes) {
                if (!c.method.equals(method) || c.parts.length != segs.size() || (route != null && route.literals >= c.literals)) continue;
                boolean ok = true;
                for (int i = 0; i < c.parts.length && ok; i++) ok = c.parts[i].startsWith("{") || c.parts[i].equals(segs.get(i));
                if (ok) route = c;
            }
            if (route == null) throw new ApiError(404);
            for (int i = 0; i < route.parts.length; i++) {
                if (route.parts[i].startsWith("{")) r.path.put(route.parts[i].substring(1, route.parts[i].length() - 1), segs.get(i));
            }
            if (route.auth != NONE && token != null && !token.isEmpty()) {
                r.user = users.get(tokens.get(token));
                if (r.user == null) throw new ApiError(3002);
            }
            if (route.auth == REQUIRED && r.user == null) throw new ApiError(3001);
            r.contentType = contentType == null ? "" : contentType;
            r.raw = body;
            if (body.length > 0 && !r.contentType.contains("multipart")) {
                try {
                    r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    throw new ApiError(400);
                }
            }
            Object data = route.handler.handle(r);
            return env(200, "success", data == null ? new JsonPrimitive("")
                    : data instanceof JsonElement ? (JsonElement) data : new JsonPrimitive(data.toString()));
        } catch (ApiError e) {
            return env(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return env(500, MESSAGES.get(500), null);
        }
    }

    private static JsonObject env(int code, String msg, JsonElement data) {
        JsonObject o = obj("code", code, "msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private void on(String method, String path, int auth, Handler h) {
        Route r = new Route();
        r.method = method;
        r.parts = path.substring(1).split("/");
        for (String p : r.parts) if (!p.startsWith("{")) r.literals++;
        r.auth = auth;
        r.handler = h;
        routes.add(r);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // account
        on("POST", "/user/login", NONE, r -> {
            User u = userByEmail(r.b("email"));
            if (u == null || !u.password.equals(r.b("password"))) throw new ApiError(1001);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u.id);
            return obj("token", token);
        });
        on("POST", "/user/send-register-email", NONE, r -> {
            String email = r.b("email"), password = r.b("password");
            checkEmail(email);
            checkPassword(password);
            User u = userByEmail(email);
            if (u != null && !u.password.equals(password)) throw new ApiError(1002);
            if (u == null) {
                u = new User();
                u.id = id();
                u.email = email.trim();
                u.password = password;
                u.nickName = u.email.substring(0, u.email.indexOf('@'));
                u.birthday = r.b("birthday");
                u.city = r.b("city");
                u.country = r.b("country");
                u.gender = (int) num(r.b("gender"));
                u.registerTime = now();
                for (JsonElement m : cat("messages")) {
                    JsonObject msg = m.getAsJsonObject().deepCopy();
                    msg.addProperty("id", id());
                    msg.addProperty("createTime", now());
                    msg.addProperty("readStatus", "0");
                    u.msgs.add(msg);
                }
                users.put(u.id, u);
                earn(u, "register");
            }
            mails.add(new Mail("register", u.email));
            return "";
        });
        on("GET", "/user/send-forget-password-email/{email}", NONE, r -> {
            checkEmail(r.p("email"));
            User u = userByEmail(r.p("email"));
            if (u == null) throw new ApiError(1003);
            mails.add(new Mail("forget-password", u.email));
            return "";
        });
        on("GET", "/user", REQUIRED, r -> userJson(r.user));
        on("PUT", "/user", REQUIRED, r -> {
            JsonObject b = r.body();
            User u = r.user;
            if (b.has("nickName")) u.nickName = str(b, "nickName");
            if (b.has("birthday")) u.birthday = str(b, "birthday");
            if (b.has("phone")) u.phone = str(b, "phone");
            if (b.has("country")) u.country = str(b, "country");
            if (b.has("city")) u.city = str(b, "city");
            if (b.has("headImg")) u.headImg = str(b, "headImg");
            if (b.has("backImg")) u.backImg = str(b, "backImg");
            if (b.has("gender") && !str(b, "gender").isEmpty()) u.gender = (int) num(str(b, "gender"));
            return "";
        });
        on("PUT", "/user/password/old", REQUIRED, r -> {
            if (!r.user.password.equals(r.b("oldPassword"))) throw new ApiError(1004);
            checkPassword(r.b("password"));
            r.user.password = r.b("password");
            return "";
        });
        on("POST", "/push/google/token", REQUIRED, r -> {
            pushTokens.put(r.user.id, r.b("token"));
            return "";
        });

        // catalogue
        on("GET", "/sys/version", NONE, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (!empty(r.q("type")) && !r.q("type").equals(str(v, "type"))) continue;
                if (!empty(r.q("computerModel")) && !r.q("computerModel").equalsIgnoreCase(str(v, "mdCode"))) continue;
                out.add(v);
            }
            return out;
        });
        on("GET", "/computer/bind/list", NONE, r -> cat("watches"));
        on("GET", "/bike/model/info/list", NONE, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat("models")) {
                JsonObject m = e.getAsJsonObject();
                out.add(obj("brandName", str(m, "brandName"), "code", str(m, "code"), "modelName", str(m, "modelName")));
            }
            return out;
        });
        on("GET", "/model/conf", NONE, r -> {
            JsonObject m = model(r.q("modelId"));
            return m != null && m.has("conf") ? m.get("conf") : new JsonArray();
        });
        on("GET", "/bike/exception", NONE, r -> {
            JsonObject f = fault(r.q("code"), r.q("modelId"));
            if (f == null) throw new ApiError(1201);
            return obj("modelId", r.q("modelId"), "code", str(f, "code"), "name", str(f, "name"), "desc", str(f, "desc"), "solve", str(f, "solve"));
        });
        on("GET", "/doc/help/list", NONE, r -> {
            List<JsonElement> docs = new ArrayList<>();
            for (JsonElement e : cat("helpDocs")) {
                if (empty(r.q("customerId")) || r.q("customerId").equals(str(e.getAsJsonObject(), "customerId"))) docs.add(e);
            }
            return page(docs, r);
        });
        on("GET", "/faq/list", NONE, r -> {
            JsonArray data = cat("faq");
            return obj("meta", obj("current", 1, "limit", data.size(), "total_pages", 1, "total_count", data.size()), "data", data);
        });
        on("GET", "/store/list", NONE, r -> {
            boolean here = !empty(r.q("latitude")) && !empty(r.q("longitude"));
            double radius = num(r.q("radius"));
            String key = empty(r.q("key")) ? null : r.q("key").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : cat("stores")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                double d = here ? distance(num(r.q("latitude")), num(r.q("longitude")), num(str(s, "latitude")), num(str(s, "longitude"))) : 0;
                if (radius > 0 && d > radius) continue;
                if (key != null && !(str(s, "name") + " " + str(s, "address")).toLowerCase().contains(key)) continue;
                s.addProperty("distance", fmt(d));
                found.add(s);
            }
            final boolean byScore = "2".equals(r.q("sort"));
            Collections.sort(found, (a, b) -> byScore ? Double.compare(num(str(b, "score")), num(str(a, "score")))
                    : Double.compare(num(str(a, "distance")), num(str(b, "distance"))));
            return page(new ArrayList<JsonElement>(found), r);
        });
        on("GET", "/medal/list", REQUIRED, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat("medals")) {
                JsonObject m = e.getAsJsonObject();
                if (progress(r, str(m, "rule")) >= num(str(m, "min"))) out.add(m);
            }
            return out;
        });
        on("GET", "/acc/point/rule/list", REQUIRED, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat("pointRules")) {
                JsonObject p = e.getAsJsonObject();
                out.add(obj("id", p.get("id").getAsInt(), "title", str(p, "title"), "value", p.get("value").getAsInt(),
                        "icon", str(p, "icon"), "enabled", p.get("enabled").getAsInt(), "have", r.user.earned.contains(str(p, "id")) ? 1 : 0));
            }
            return out;
        });
        on("GET", "/acc/point/active/list", REQUIRED, r -> array(r.user.points));

        // uploads
        on("POST", "/oss/upload", REQUIRED, r -> {
            List<JsonElement> up = upload(r);
            return up.get(0);
        });
        on("POST", "/oss/batch-upload", REQUIRED, r -> array(upload(r)));

        // bikes
        on("GET", "/bike/user/list", REQUIRED, r -> {
            JsonArray out = new JsonArray();
            for (Bike b : userBikes(r.user)) out.add(bikeJson(b, r.user));
            return out;
        });
        on("POST", "/bike/verify/qrcode", REQUIRED, r -> {
            Bike b = bikeByQr(r.b("qrcode"));
            if (b.ownerId != null) throw new ApiError(1102);
            return b.qrcode;
        });
        on("POST", "/bike/bind", REQUIRED, r -> bind(bikeByQr(r.b("qrcode")), r.user, r.b("carName")));
        on("POST", "/bike/bluetooth/bind", REQUIRED, r -> {
            JsonObject m = null;
            for (JsonElement e : cat("models")) if (e.getAsJsonObject().get("code").getAsString().equals(r.b("modelCode"))) m = e.getAsJsonObject();
            if (m == null || empty(r.b("bt"))) throw new ApiError(1103);
            Bike b = bikeByMac(r.b("bt"));
            if (b == null) {
                b = newBike(null, r.b("bt").toUpperCase(), str(m, "id"));
            }
            return bind(b, r.user, r.b("carName"));
        });
        on("POST", "/bike/add/bluetooth/white", REQUIRED, r -> {
            Bike b = bikeByQr(r.b("qrcode"));
            if (userBikes(r.user).contains(b)) throw new ApiError(1102);
            b.white.add(r.user.id);
            return b.id;
        });
        on("POST", "/bike/info", REQUIRED, r -> {
            myBike(r, r.b("id")).carName = r.b("carName");
            return "";
        });
        on("POST", "/bike/img", REQUIRED, r -> {
            myBike(r, r.b("id")).defaultImg = r.b("url");
            return r.b("url");
        });
        on("DELETE", "/bike/bind/{id}", REQUIRED, r -> {
            Bike b = myBike(r, r.p("id"));
            if (r.user.id.equals(b.ownerId)) {
                b.ownerId = null;
                b.carName = null;
                b.defaultImg = null;
            }
            b.white.remove(r.user.id);
            return String.valueOf(userBikes(r.user).size());
        });
        on("POST", "/bike/real/time", REQUIRED, r -> {
            realTime.put(r.b("bikeId"), r.body());
            return "";
        });
        on("GET", "/bike/real/time/{bikeId}", REQUIRED, r -> {
            JsonObject t = realTime.get(r.p("bikeId"));
            return t != null ? t : obj("userId", r.user.id, "bikeId", r.p("bikeId"), "sumTime", "0", "sumMileage", "0", "sumCalorie", "0",
                    "maxSpeed", "0", "avgSeep", "0", "sumCarbonEmission", "0");
        });

        // faults reported by the bikes
        on("POST", "/bike/exception", REQUIRED, r -> {
            faults.add(0, obj("id", id(), "userId", r.user.id, "bikeId", r.b("bikeId"), "code", r.b("code"), "createTime", now(), "read", "0"));
            return "";
        });
        on("GET", "/bike/list", REQUIRED, r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject f : mine(faults, r.user)) {
                Bike b = bikes.get(str(f, "bikeId"));
                out.add(obj("id", str(f, "id"), "code", str(f, "code"), "createTime", str(f, "createTime"), "read", str(f, "read"),
                        "carName", b == null ? null : b.carName));
            }
            return page(out, r);
        });
        on("GET", "/bike/{id}", REQUIRED, r -> {
            JsonObject f = find(mine(faults, r.user), r.p("id"));
            f.addProperty("read", "1");
            Bike b = bikes.get(str(f, "bikeId"));
            JsonObject c = fault(str(f, "code"), b == null ? null : b.modelId);
            return obj("read", "1", "code", str(f, "code"), "name", c == null ? null : str(c, "name"),
                    "desc", c == null ? null : str(c, "desc"), "solve", c == null ? null : str(c, "solve"));
        });
        on("GET", "/bike/exception/clear", REQUIRED, r -> {
            faults.removeAll(mine(faults, r.user));
            return "";
        });
        on("DELETE", "/bike/exception/del/{id}", REQUIRED, r -> {
            faults.remove(find(mine(faults, r.user), r.p("id")));
            return "";
        });

        // rides recorded with GPS
        on("POST", "/bike/track", REQUIRED, r -> {
            JsonObject t = r.body().deepCopy();
            if (num(str(t, "mileage")) <= 0) throw new ApiError(50032);
            t.addProperty("id", id());
            t.addProperty("userId", r.user.id);
            t.addProperty("createTime", now());
            rides.add(0, t);
            earn(r.user, "track");
            return str(t, "id");
        });
        on("GET", "/bike/track", REQUIRED, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : mine(rides, r.user)) {
                Calendar c = local(rideTime(t), r);
                if (!month(c).equals(r.q("date"))) continue;
                out.add(obj("id", str(t, "id"), "date", String.valueOf(c.get(Calendar.DAY_OF_MONTH)), "mileage", str(t, "mileage"),
                        "ridingTime", str(t, "ridingTime"), "startTime", String.valueOf(rideTime(t)), "calorie", (float) num(str(t, "calorie")),
                        "pointImg", str(t, "pointImg"), "createTime", str(t, "createTime"), "pointList", t.get("pointList")));
            }
            return out;
        });
        on("DELETE", "/bike/track/{id}", REQUIRED, r -> {
            rides.remove(find(mine(rides, r.user), r.p("id")));
            return "";
        });
        on("GET", "/bike/track/detail/{id}", REQUIRED, r -> {
            JsonObject t = find(rides, r.p("id"));
            User u = users.get(str(t, "userId"));
            JsonObject d = obj("createTime", str(t, "createTime"), "nickName", u.nickName, "headName", u.headImg, "pointList", t.get("pointList"));
            for (String k : new String[]{"altitudeHeight", "altitudeUp", "avgSpeed", "calorie", "carbonEmission", "economyTree", "maxSpeed", "mileage", "ridingTime"}) {
                d.addProperty(k, empty(str(t, k)) ? "0" : str(t, k));
            }
            return d;
        });

        // offline records stored by the bike, one list per day
        on("POST", "/bike/track/not", REQUIRED, r -> {
            for (JsonElement day : r.json.getAsJsonArray()) {
                for (JsonElement e : day.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("userId", r.user.id);
                    o.addProperty("createTime", now());
                    o.addProperty("dateMs", ms(str(o, "ridingDate")));
                    offline.add(o);
                }
            }
            return "";
        });
        on("GET", "/bike/track/not", REQUIRED, r -> {
            Map<Long, double[]> days = new LinkedHashMap<>();
            for (JsonObject o : mine(offline, r.user)) {
                long day = o.get("dateMs").getAsLong();
                if (!month(local(day, r)).equals(r.q("date"))) continue;
                double[] sum = days.get(day);
                if (sum == null) days.put(day, sum = new double[3]);
                sum[0] += num(str(o, "mileage"));
                sum[1] += num(str(o, "ridingTime"));
                sum[2] += num(str(o, "calorie"));
            }
            List<Long> keys = new ArrayList<>(days.keySet());
            Collections.sort(keys, Collections.reverseOrder());
            JsonArray out = new JsonArray();
            for (Long day : keys) {
                double[] s = days.get(day);
                out.add(obj("date", String.valueOf(day), "mileage", fmt(s[0]), "ridingTime", (int) s[1], "calorie", (float) s[2],
                        "createTime", String.valueOf(day)));
            }
            return out;
        });
        on("GET", "/bike/track/not/detail", REQUIRED, r -> {
            Map<Integer, JsonObject> hours = new HashMap<>();
            for (JsonObject o : mine(offline, r.user)) {
                if (o.get("dateMs").getAsLong() != ms(r.q("date"))) continue;
                int hour = (int) num(str(o, "timePeriod"));
                JsonObject h = hours.get(hour);
                if (h == null) {
                    hours.put(hour, o.deepCopy());
                    continue;
                }
                for (String k : new String[]{"mileage", "ridingTime", "calorie", "carbonEmission", "economyTree"}) {
                    h.addProperty(k, fmt(num(str(h, k)) + num(str(o, k))));
                }
                h.addProperty("maxSpeed", fmt(Math.max(num(str(h, "maxSpeed")), num(str(o, "maxSpeed")))));
            }
            List<Integer> keys = new ArrayList<>(hours.keySet());
            Collections.sort(keys);
            JsonArray out = new JsonArray();
            for (Integer k : keys) {
                JsonObject h = hours.get(k);
                out.add(obj("bikeId", str(h, "bikeId"), "ridingDate", str(h, "ridingDate"), "timePeriod", String.valueOf(k),
                        "mileage", str(h, "mileage"), "ridingTime", str(h, "ridingTime"), "calorie", str(h, "calorie"),
                        "maxSpeed", str(h, "maxSpeed"), "avgSpeed", str(h, "avgSpeed"), "carbonEmission", str(h, "carbonEmission"),
                        "economyTree", str(h, "economyTree"), "createTime", str(h, "createTime")));
            }
            return out;
        });
        on("DELETE", "/bike/track/not", REQUIRED, r -> {
            for (JsonObject o : mine(offline, r.user)) if (o.get("dateMs").getAsLong() == ms(r.q("date"))) offline.remove(o);
            return "";
        });

        // totals and ranking; offline mileage is in tenths of a km and GPS mileage in km, as the app reads them
        on("GET", "/bike/record/{id}", REQUIRED, r -> {
            double mileage = 0, time = 0, calorie = 0, tree = 0, carbon = 0;
            for (JsonObject t : mine(rides, r.user)) {
                mileage += num(str(t, "mileage")) * 10;
                time += seconds(str(t, "ridingTime"));
                calorie += num(str(t, "calorie"));
                tree += num(str(t, "economyTree"));
                carbon += num(str(t, "carbonEmission"));
            }
            for (JsonObject o : mine(offline, r.user)) {
                mileage += num(str(o, "mileage"));
                time += num(str(o, "ridingTime"));
                calorie += num(str(o, "calorie"));
                tree += num(str(o, "economyTree"));
                carbon += num(str(o, "carbonEmission"));
            }
            return obj("sumMileage", fmt(mileage), "sumRidingTime", fmt(time), "sumCalorie", fmt(calorie), "sumEconomyTree", fmt(tree),
                    "sumCarbonEmission", fmt(carbon));
        });
        on("GET", "/bike/rank", REQUIRED, r -> rank(r, false));
        on("GET", "/bike/rank/go", REQUIRED, r -> rank(r, true));

        // system messages and red dots
        on("GET", "/msg/list", REQUIRED, r -> page(new ArrayList<JsonElement>(r.user.msgs), r));
        on("GET", "/msg/hot", REQUIRED, r -> {
            int bikeErr = 0, msg = 0, notice = 0;
            for (JsonObject f : mine(faults, r.user)) if ("0".equals(str(f, "read"))) bikeErr++;
            for (JsonObject m : r.user.msgs) if ("0".equals(str(m, "readStatus"))) msg++;
            for (JsonObject n : r.user.notices) if (!n.get("read").getAsBoolean()) notice++;
            return obj("bikeErrNum", String.valueOf(bikeErr), "userMsgNum", String.valueOf(msg), "discoverNum", String.valueOf(notice),
                    "notTrackDone", "0");
        });
        on("GET", "/msg/hot/clear", REQUIRED, r -> {
            if (empty(r.q("type")) || "4".equals(r.q("type"))) {
                for (JsonObject m : r.user.msgs) if (empty(r.q("id")) || r.q("id").equals(str(m, "id"))) m.addProperty("readStatus", "1");
            }
            return "";
        });
        on("GET", "/msg/clear", REQUIRED, r -> {
            for (JsonObject m : r.user.msgs) m.addProperty("readStatus", "1");
            return "";
        });
        on("DELETE", "/msg/{id}", REQUIRED, r -> {
            r.user.msgs.remove(find(r.user.msgs, r.p("id")));
            return "";
        });

        // community
        on("GET", "/posted/list", OPTIONAL, r -> {
            List<JsonElement> out = new ArrayList<>();
            for (Post p : posts) if (empty(r.q("userId")) || r.q("userId").equals(p.userId)) out.add(postJson(p, r.user));
            return page(out, r);
        });
        on("POST", "/posted", REQUIRED, r -> {
            Post p = new Post();
            p.content = r.b("content") == null ? "" : r.b("content");
            p.imgs = r.b("imgs") == null ? "" : r.b("imgs");
            if (p.content.trim().isEmpty() && p.imgs.trim().isEmpty()) throw new ApiError(50029);
            p.id = id();
            p.userId = r.user.id;
            p.lat = r.b("latitude");
            p.lng = r.b("longitude");
            p.address = r.b("locationAddress");
            p.createTime = now();
            posts.add(0, p);
            earn(r.user, "posted");
            return p.id;
        });
        on("GET", "/posted/{postedId}", OPTIONAL, r -> postJson(post(r.p("postedId")), r.user));
        on("DELETE", "/posted/{id}", REQUIRED, r -> {
            Post p = post(r.p("id"));
            if (!p.userId.equals(r.user.id)) throw new ApiError(1401);
            posts.remove(p);
            for (Iterator<Comment> it = comments.iterator(); it.hasNext(); ) if (it.next().postId.equals(p.id)) it.remove();
            for (User u : users.values()) {
                for (Iterator<JsonObject> it = u.notices.iterator(); it.hasNext(); ) if (p.id.equals(str(it.next(), "postedId"))) it.remove();
            }
            return "";
        });
        on("GET", "/posted/like/{id}", REQUIRED, r -> {
            Post p = post(r.p("id"));
            if (!p.likes.remove(r.user.id)) {
                p.likes.add(r.user.id);
                notice(p.userId, r.user, 3, p, null, null);
            }
            return String.valueOf(p.likes.size());
        });
        on("GET", "/posted/read/num/{id}", OPTIONAL, r -> {
            Post p = post(r.p("id"));
            return obj("id", p.id, "readNum", String.valueOf(p.readNum), "remarkNum", String.valueOf(commentsOf(p).size()));
        });
        on("GET", "/posted/comment/list", OPTIONAL, r -> {
            Post p = post(r.q("id"));
            if (num(r.q("p")) <= 1) p.readNum++;
            List<JsonElement> out = new ArrayList<>();
            List<Comment> all = commentsOf(p);
            for (int i = all.size() - 1; i >= 0; i--) {
                Comment c = all.get(i);
                if (c.parentId != null) continue;
                JsonArray refs = new JsonArray();
                for (Comment x : all) if (c.id.equals(x.parentId)) refs.add(commentJson(x, null));
                JsonObject o = commentJson(c, r.user);
                o.addProperty("postedId", p.id);
                o.addProperty("remarkRefNum", String.valueOf(refs.size()));
                o.add("remarkRefList", refs);
                out.add(o);
            }
            return page(out, r);
        });
        on("GET", "/posted/comment/ref/list", OPTIONAL, r -> {
            Comment top = comment(r.q("id"));
            List<JsonElement> out = new ArrayList<>();
            for (Comment x : comments) if (top.id.equals(x.parentId)) out.add(commentJson(x, r.user));
            return page(out, r);
        });
        on("POST", "/posted/comment", REQUIRED, r -> {
            Post p = post(r.b("postedId"));
            if (empty(r.b("content"))) throw new ApiError(400);
            Comment c = new Comment();
            c.id = id();
            c.postId = p.id;
            c.userId = r.user.id;
            c.content = r.b("content");
            c.createTime = now();
            if (empty(r.b("remarkId"))) {
                notice(p.userId, r.user, 1, p, c.content, null);
            } else {
                Comment parent = comment(r.b("remarkId"));
                Comment to = empty(r.b("toRemarkId")) ? parent : comment(r.b("toRemarkId"));
                c.parentId = parent.parentId != null ? parent.parentId : parent.id;
                c.toId = to.id;
                notice(to.userId, r.user, 2, p, c.content, to.content);
            }
            comments.add(c);
            return obj("content", c.content, "postedId", c.postId, "remarkId", c.parentId, "toRemarkId", c.toId);
        });
        on("GET", "/posted/comment/like/{id}", REQUIRED, r -> {
            Comment c = comment(r.p("id"));
            if (!c.likes.remove(r.user.id)) {
                c.likes.add(r.user.id);
                notice(c.userId, r.user, 4, post(c.postId), null, c.content);
            }
            return String.valueOf(c.likes.size());
        });
        on("DELETE", "/posted/comment/{id}", REQUIRED, r -> {
            Comment c = comment(r.p("id"));
            if (!c.userId.equals(r.user.id)) throw new ApiError(1401);
            for (Iterator<Comment> it = comments.iterator(); it.hasNext(); ) {
                Comment x = it.next();
                if (x == c || c.id.equals(x.parentId)) it.remove();
            }
            return "";
        });
        on("GET", "/posted/notice", OPTIONAL, r -> {
            int unread = 0;
            String head = null;
            if (r.user != null) {
                for (JsonObject n : r.user.notices) {
                    if (n.get("read").getAsBoolean()) continue;
                    if (unread++ == 0) head = str(n, "headName");
                }
            }
            return obj("noticeNum", String.valueOf(unread), "headImg", head);
        });
        on("GET", "/posted/notice/list", REQUIRED, r -> {
            JsonObject page = page(new ArrayList<JsonElement>(r.user.notices), r);
            for (JsonElement n : page.getAsJsonArray("list")) n.getAsJsonObject().addProperty("read", true);
            return page;
        });
        on("GET", "/posted/notice/clear", REQUIRED, r -> {
            r.user.notices.clear();
            return "";
        });

        // feedback
        on("POST", "/feedback", REQUIRED, r -> {
            JsonObject f = obj("id", id(), "userId", r.user.id, "title", r.b("title"), "desc", r.b("desc"), "type", r.b("type"),
                    "imgs", r.b("imgs"), "msgType", "1", "senderType", "1", "createTime", now(), "msgList", new JsonArray());
            feedbacks.add(0, f);
            earn(r.user, "feedback");
            return str(f, "id");
        });
        on("GET", "/feedback/list", REQUIRED, r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject f : mine(feedbacks, r.user)) {
                out.add(obj("id", str(f, "id"), "title", str(f, "title"), "desc", str(f, "desc"), "type", str(f, "type"),
                        "msgType", str(f, "msgType"), "createTime", str(f, "createTime")));
            }
            return page(out, r);
        });
        on("GET", "/feedback/{id}", REQUIRED, r -> {
            JsonObject d = find(mine(feedbacks, r.user), r.p("id")).deepCopy();
            d.addProperty("email", r.user.email);
            d.addProperty("nickName", r.user.nickName);
            return d;
        });
        on("POST", "/feedback/msg", REQUIRED, r -> {
            JsonObject f = find(mine(feedbacks, r.user), r.b("feedbackId"));
            JsonObject m = obj("msg", r.b("msg"), "msgType", empty(r.b("msgType")) ? "1" : r.b("msgType"), "createTime", now(), "senderType", "1");
            f.getAsJsonArray("msgList").add(m);
            return obj("feedbackId", str(f, "id"), "msg", str(m, "msg"), "msgType", str(m, "msgType"), "createTime", str(m, "createTime"));
        });
    }

    // ---------------------------------------------------------------- state helpers

    private String id() {
        return String.valueOf(++ids);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    private User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private static void checkEmail(String email) {
        if (email == null || !email.trim().matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new ApiError(1005);
    }

    private static void checkPassword(String password) {
        if (password == null || password.trim().length() < 6) throw new ApiError(1006);
    }

    private JsonObject userJson(User u) {
        return obj("id", u.id, "nickName", u.nickName, "email", u.email, "birthday", u.birthday, "phone", u.phone, "country", u.country,
                "city", u.city, "gender", u.gender, "headImg", u.headImg, "backImg", u.backImg, "status", "1", "registerTime", u.registerTime,
                "lastActiveTime", now());
    }

    /** Grants the points of each enabled catalogue rule for this event, once per user. */
    private void earn(User u, String event) {
        for (JsonElement e : cat("pointRules")) {
            JsonObject p = e.getAsJsonObject();
            if (!event.equals(str(p, "event")) || p.get("enabled").getAsInt() != 1 || !u.earned.add(str(p, "id"))) continue;
            u.points.add(0, obj("createdAt", now(), "state", str(p, "state"), "title", str(p, "title"), "value", str(p, "value")));
        }
    }

    /**
     * What a medal's rule counts for the user: GPS rides, km ridden (the bike's own records too, as bike/record sums them),
     * GPS rides started before 7 am (in the request's time zone; medal/list sends none, so UTC) or posts published.
     */
    private double progress(Req r, String rule) {
        double n = 0;
        for (JsonObject t : mine(rides, r.user)) {
            if (rule.equals("km")) n += num(str(t, "mileage"));
            else if (rule.equals("rides") || rule.equals("early") && local(rideTime(t), r).get(Calendar.HOUR_OF_DAY) < 7) n++;
        }
        for (JsonObject o : mine(offline, r.user)) if (rule.equals("km")) n += num(str(o, "mileage")) / 10;
        for (Post p : posts) if (rule.equals("posts") && p.userId.equals(r.user.id)) n++;
        return n;
    }

    private JsonArray cat(String key) {
        return catalogue.has(key) ? catalogue.getAsJsonArray(key) : new JsonArray();
    }

    private JsonObject model(String id) {
        for (JsonElement e : cat("models")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The fault text for a code, the model's own entry first. */
    private JsonObject fault(String code, String modelId) {
        JsonObject any = null;
        for (JsonElement e : cat("faults")) {
            JsonObject f = e.getAsJsonObject();
            if (!str(f, "code").equalsIgnoreCase(String.valueOf(code))) continue;
            if (!f.has("modelId")) any = any == null ? f : any;
            else if (str(f, "modelId").equals(modelId)) return f;
        }
        return any;
    }

    private Bike newBike(String qrcode, String mac, String modelId) {
        Bike b = new Bike();
        b.id = id();
        b.qrcode = qrcode;
        b.mac = mac;
        b.modelId = modelId;
        bikes.put(b.id, b);
        return b;
    }

    /** A bike made by the catalogue's units, found by its QR code. */
    private Bike bikeByQr(String qrcode) {
        for (Bike b : bikes.values()) if (b.qrcode != null && b.qrcode.equals(qrcode)) return b;
        for (JsonElement e : cat("units")) {
            JsonObject u = e.getAsJsonObject();
            if (!str(u, "qrcode").equals(qrcode)) continue;
            JsonObject m = null;
            for (JsonElement x : cat("models")) if (str(x.getAsJsonObject(), "code").equals(str(u, "modelCode"))) m = x.getAsJsonObject();
            Bike b = bikeByMac(str(u, "bluetooth"));
            if (b == null) return newBike(qrcode, str(u, "bluetooth"), m == null ? null : str(m, "id"));
            b.qrcode = qrcode;
            return b;
        }
        throw new ApiError(1101);
    }

    private Bike bikeByMac(String mac) {
        for (Bike b : bikes.values()) if (b.mac != null && b.mac.equalsIgnoreCase(mac)) return b;
        return null;
    }

    private String bind(Bike b, User u, String carName) {
        if (b.ownerId != null) throw new ApiError(1102);
        b.ownerId = u.id;
        b.white.remove(u.id);
        b.carName = carName;
        b.bindTime = now();
        earn(u, "bind");
        return b.id;
    }

    private List<Bike> userBikes(User u) {
        List<Bike> out = new ArrayList<>();
        for (Bike b : bikes.values()) if (u.id.equals(b.ownerId) || b.white.contains(u.id)) out.add(b);
        return out;
    }

    private Bike myBike(Req r, String id) {
        Bike b = bikes.get(id);
        if (b == null || !userBikes(r.user).contains(b)) throw new ApiError(1104);
        return b;
    }

    /** CarDeviceBean: the model's bike template with this bike's own values. */
    private JsonObject bikeJson(Bike b, User viewer) {
        JsonObject m = model(b.modelId);
        JsonObject o = m != null && m.has("bike") ? m.getAsJsonObject("bike").deepCopy() : new JsonObject();
        if (m != null) {
            o.addProperty("modelId", str(m, "id"));
            o.addProperty("modelName", str(m, "modelName"));
            o.addProperty("brandName", str(m, "brandName"));
            o.addProperty("customerId", str(m, "customerId"));
        }
        o.addProperty("id", b.id);
        o.addProperty("carName", b.carName);
        o.addProperty("bluetooth", b.mac);
        o.addProperty("qrcode", b.qrcode);
        o.addProperty("userId", viewer.id);
        o.addProperty("bindTime", b.bindTime);
        o.addProperty("status", "1");
        if (b.defaultImg != null && o.has("imgs")) {
            for (JsonElement e : o.getAsJsonArray("imgs")) {
                e.getAsJsonObject().addProperty("isDefault", b.defaultImg.equals(str(e.getAsJsonObject(), "url")));
            }
        }
        return o;
    }

    private static List<JsonObject> mine(List<JsonObject> all, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) if (u.id.equals(str(o, "userId"))) out.add(o);
        return out;
    }

    private static JsonObject find(List<JsonObject> all, String id) {
        for (JsonObject o : all) if (str(o, "id").equals(id)) return o;
        throw new ApiError(404);
    }

    private List<JsonElement> upload(Req r) {
        List<JsonElement> out = new ArrayList<>();
        for (Object[] part : fileParts(r)) {
            String fileName = (String) part[0];
            int dot = fileName.lastIndexOf('.');
            String suffix = dot < 0 ? ".jpg" : fileName.substring(dot);
            String name = "upload/" + id() + suffix;
            files.put(name, (byte[]) part[1]);
            out.add(obj("url", base + "files/" + name, "suffix", suffix));
        }
        if (out.isEmpty()) throw new ApiError(1402);
        return out;
    }

    private long rideTime(JsonObject t) {
        long start = ms(str(t, "startTime"));
        return start > 0 ? start : ms(str(t, "createTime"));
    }

    private JsonObject rank(Req r, boolean gps) {
        long offset = offset(r);
        Calendar c = local(System.currentTimeMillis(), r);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int sort = (int) num(r.q("sort"));
        if (sort == 2) c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        if (sort == 3) c.set(Calendar.DAY_OF_MONTH, 1);
        long from = sort >= 1 && sort <= 3 ? c.getTimeInMillis() - offset : Long.MIN_VALUE;
        final Map<String, Double> sum = new LinkedHashMap<>();
        for (JsonObject o : gps ? rides : offline) {
            long t = gps ? rideTime(o) : o.get("dateMs").getAsLong();
            if (t < from) continue;
            Double s = sum.get(str(o, "userId"));
            sum.put(str(o, "userId"), (s == null ? 0 : s) + num(str(o, "mileage")));
        }
        List<String> ranked = new ArrayList<>();
        for (Map.Entry<String, Double> e : sum.entrySet()) if (e.getValue() > 0) ranked.add(e.getKey());
        Collections.sort(ranked, (a, b) -> Double.compare(sum.get(b), sum.get(a)));
        List<JsonElement> list = new ArrayList<>();
        JsonObject me = null;
        for (int i = 0; i < ranked.size(); i++) {
            User u = users.get(ranked.get(i));
            list.add(obj("nickName", u.nickName, "headName", u.headImg, "mileage", fmt(sum.get(u.id))));
            if (u == r.user) {
                me = obj("nickName", u.nickName, "headName", u.headImg, "mileage", fmt(sum.get(u.id)), "up", "0", "rank", String.valueOf(i + 1));
            }
        }
        return obj("rankPage", page(list, r), "me", me);
    }

    private Post post(String id) {
        for (Post p : posts) if (p.id.equals(id)) return p;
        throw new ApiError(404);
    }

    private Comment comment(String id) {
        for (Comment c : comments) if (c.id.equals(id)) return c;
        throw new ApiError(404);
    }

    private List<Comment> commentsOf(Post p) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) if (c.postId.equals(p.id)) out.add(c);
        return out;
    }

    private JsonObject postJson(Post p, User viewer) {
        User a = users.get(p.userId);
        return obj("id", p.id, "userId", p.userId, "nickName", a.nickName, "headName", a.headImg, "backImg", a.backImg, "userType", "1",
                "content", p.content, "imgs", p.imgs, "latitude", p.lat, "longitude", p.lng, "locationAddress", p.address,
                "createTime", p.createTime, "likeNum", String.valueOf(p.likes.size()),
                "meLike", viewer != null && p.likes.contains(viewer.id) ? "1" : "0", "commentNum", String.valueOf(commentsOf(p).size()),
                "readNum", String.valueOf(p.readNum));
    }

    /** PostedComment, RemarkRef and CommentRef share these fields; viewer null leaves out likes and del. */
    private JsonObject commentJson(Comment c, User viewer) {
        User a = users.get(c.userId);
        JsonObject o = obj("id", c.id, "content", c.content, "createTime", c.createTime, "headImg", a.headImg, "nickName", a.nickName,
                "likeNum", String.valueOf(c.likes.size()), "meLike", viewer != null && c.likes.contains(viewer.id) ? "1" : "0",
                "del", viewer != null && viewer.id.equals(c.userId) ? "1" : "0");
        if (c.toId != null) {
            o.addProperty("toRemarkId", c.toId);
            for (Comment t : comments) {
                if (!t.id.equals(c.toId)) continue;
                o.addProperty("toContent", t.content);
                o.addProperty("toNickName", users.get(t.userId).nickName);
            }
        }
        return o;
    }

    /** A community notice to a post's or comment's author: 1 comment, 2 reply, 3 post like, 4 comment like. */
    private void notice(String toUserId, User from, int type, Post p, String content, String toContent) {
        User to = users.get(toUserId);
        if (to == null || to == from) return;
        to.notices.add(0, obj("type", String.valueOf(type), "postedId", p.id, "nickName", from.nickName, "headName", from.headImg,
                "toNickName", to.nickName, "content", content, "toContent", toContent, "imgs", p.imgs, "createTime", now(), "read", false));
    }

    // ---------------------------------------------------------------- small utilities

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) a.add(e);
        return a;
    }

    /** The AllResBean shape: pageNum, pageSize, pages and total as strings, plus list. */
    private static JsonObject page(List<JsonElement> all, Req r) {
        int p = Math.max(1, (int) num(r.q("p"))), l = empty(r.q("l")) ? 10 : Math.max(1, (int) num(r.q("l")));
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * l; i < Math.min(all.size(), p * l); i++) list.add(all.get(i));
        return obj("pageNum", String.valueOf(p), "pageSize", String.valueOf(l), "pages", String.valueOf(Math.max(1, (all.size() + l - 1) / l)),
                "total", String.valueOf(all.size()), "list", list);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static double num(String s) {
        try {
            return empty(s) ? 0 : Double.parseDouble(s.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(double d) {
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Epoch milliseconds; a value below 1e11 is taken as seconds (the bike's 4-byte dates). */
    private static long ms(String v) {
        long x = (long) num(v);
        return x > 0 && x < 100000000000L ? x * 1000 : x;
    }

    /** "hh:mm:ss" (DataUtils.stringForTime) or plain seconds. */
    private static double seconds(String t) {
        if (t == null || !t.contains(":")) return num(t);
        double s = 0;
        for (String part : t.split(":")) s = s * 60 + num(part);
        return s;
    }

    /** The app's "difference" query value: its time zone's offset from UTC in hours. */
    private static long offset(Req r) {
        return (long) (num(r.q("difference")) * 3600000L);
    }

    private static Calendar local(long ms, Req r) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(ms + offset(r));
        return c;
    }

    private static String month(Calendar c) {
        return String.format("%04d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private static String decodePath(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The file parts of a multipart/form-data body: {file name, bytes}. */
    private static List<Object[]> fileParts(Req r) {
        List<Object[]> out = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!bm.find()) return out;
        byte[] data = r.raw, delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2, next = indexOf(data, delim, start), headEnd = indexOf(data, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            Matcher fm = fileName.matcher(new String(data, start, headEnd - start, StandardCharsets.UTF_8));
            if (fm.find()) {
                byte[] content = new byte[Math.max(0, next - 2 - (headEnd + 4))];
                System.arraycopy(data, headEnd + 4, content, 0, content.length);
                out.add(new Object[]{fm.group(1), content});
            }
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}

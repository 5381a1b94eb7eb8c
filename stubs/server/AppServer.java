// Stands in for the app's server: HTTPS on 127.0.0.1:443 answering the route file, the host checks and the API by the rules under "api" in data.json.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;

import javax.imageio.ImageIO;
import javax.net.ssl.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class AppServer {
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<String> statistics = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    private JsonObject data;
    private JsonArray users;
    private int ids = 100;
    private HttpsServer server;

    static final class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    public synchronized void start() throws Exception {
        data = table(JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json")))).getAsJsonObject();
        Map<String, JsonElement> tags = new HashMap<>();
        data.getAsJsonArray("tags").forEach(g -> g.getAsJsonObject().getAsJsonArray("tag_list").forEach(t -> tags.put(s(t, "id"), t)));
        data.getAsJsonArray("movies").forEach(m -> m.getAsJsonObject().getAsJsonArray("tags").asList().replaceAll(t -> tags.get(t.getAsString())));
        users = data.getAsJsonArray("users");
        users.asList().replaceAll(u -> user(u.getAsJsonObject()));
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl()));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** TLS with the stand-in's key and certificate (server.p12). */
    public static SSLContext ssl() throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(KeyStore.getInstance(new File("stubs/server/server.p12"), "changeit".toCharArray()), "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    public String smsCode(String mobile) {
        return sms.get(mobile);
    }

    public List<String> statistics() {
        return statistics;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            ((ExecutorService) server.getExecutor()).shutdownNow();
            server = null;
        }
    }

    private static JsonElement table(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().asList().replaceAll(AppServer::table);
        if (!e.isJsonObject() || !e.getAsJsonObject().has("cols")) {
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(field -> field.setValue(table(field.getValue())));
            return e;
        }
        JsonArray cols = e.getAsJsonObject().getAsJsonArray("cols"), list = new JsonArray();
        for (JsonElement row : e.getAsJsonObject().getAsJsonArray("rows")) {
            JsonObject item = new JsonObject();
            for (int i = 0; i < cols.size(); i++) item.add(cols.get(i).getAsString(), row.getAsJsonArray().get(i));
            list.add(item);
        }
        return list;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), host = "https://" + ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        JsonObject api = data.getAsJsonObject("api"), reply = new JsonObject();
        try (ex) {
            if (path.equals("/text/json/momo4.txt")) {
                send(ex, 200, Base64.getEncoder().encode(("#" + Base64.getEncoder().encodeToString(data.get("routes").toString().getBytes(UTF_8)) + "##").getBytes()));
            } else if (path.endsWith("/health/check")) {
                send(ex, 200, (path.startsWith("/ai/") ? "{\"data\":true}" : "true").getBytes());
            } else if (uploads.containsKey(path)) {
                send(ex, 200, uploads.get(path));
            } else if (!api.has(path) && !path.startsWith("/api/")) {
                send(ex, 404, new byte[0]);
            } else {
                Map<String, String> form = form(ex, host);
                synchronized (this) {
                    JsonObject me = users.get(0).getAsJsonObject(), spec = api.has(path) ? api.getAsJsonObject(path) : new JsonObject();
                    for (JsonElement u : users) if (s(u, "token").equals(ex.getRequestHeaders().getFirst("token"))) me = u.getAsJsonObject();
                    try {
                        JsonElement answer = answer(path, spec, form, me);
                        reply.addProperty("code", 200);
                        reply.addProperty("msg", spec.has("m") ? s(spec, "m") : "ok");
                        reply.add("data", answer == null ? new JsonObject() : answer);
                    } catch (Refused refused) {
                        reply.addProperty("code", 400);
                        reply.addProperty("msg", refused.getMessage());
                        reply.add("data", null);
                    }
                }
                send(ex, 200, reply.toString().getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e).getBytes(UTF_8));
        }
    }

    private Map<String, String> form(HttpExchange ex, String host) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        Map<String, String> form = new HashMap<>(Map.of(":host", host));
        if (type.startsWith("multipart/")) {
            String file = "/upload/" + uploads.size() + ".jpg";
            uploads.put(file, body.substring(body.indexOf("\r\n\r\n") + 4, body.lastIndexOf("\r\n--")).getBytes(ISO_8859_1));
            form.put(body.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1"), host + file);
            body = "";
        }
        for (String field : (ex.getRequestURI().getRawQuery() + "&" + body).split("&")) {
            String[] kv = field.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", body.length > 0 && body[0] == '{' ? "application/json; charset=utf-8" : "text/plain");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private JsonElement answer(String path, JsonObject spec, Map<String, String> f, JsonObject me) {
        JsonElement r = run(path, spec, f, me);
        switch (path) {
            case "/api/member/index" -> {
                r = me.deepCopy();
                r.getAsJsonObject().remove("password");
            }
            case "/api/movie/play" -> front(me, "history", brief(r, "mid"));
            case "/api/movie/buy_movie", "/api/movie/exchangePlayFromTicket" -> front(me, "bought", brief(r, "id"));
            case "/api/movie/like_add" -> {
                JsonElement movie = find(data.getAsJsonArray("movies"), "id", f.get("movie_id"), "影片不存在");
                if (has(r.getAsJsonObject().get("list"), false, s(movie, "id"))) throw new Refused("该影片已收藏");
                r.getAsJsonObject().getAsJsonArray("list").add(brief(movie, "id"));
                r = null;
            }
            case "/api/folder/add" -> {
                if (f.getOrDefault("title", "").isBlank()) throw new Refused("请输入收藏夹名称");
                r = object("id", String.valueOf(++ids));
                r.getAsJsonObject().addProperty("title", f.get("title").trim());
                r.getAsJsonObject().add("list", new JsonArray());
                me.getAsJsonArray("folders").add(r);
            }
            case "/api/chess.baison/withdrawal" -> {
                JsonObject wallet = me.getAsJsonObject("wallet");
                if (!f.getOrDefault("amount", "").matches("\\d+(\\.\\d+)?")) throw new Refused("请输入正确的提现金额");
                BigDecimal amount = new BigDecimal(f.get("amount")), rest = wallet.get("amount").getAsBigDecimal().subtract(amount);
                if (amount.signum() <= 0 || rest.signum() < 0) throw new Refused("余额不足");
                wallet.addProperty("amount", rest.toPlainString());
                front(me, "records", JsonParser.parseString("{\"title\":\"提现\",\"money\":\"-" + amount + "\"}"));
                r = null;
            }
            case "/api/personal.BankCard/addCard" -> {
                JsonObject card = object("id", String.valueOf(++ids));
                for (String field : List.of("real_name", "bank_no", "bank_name", "bank_branch")) {
                    if (f.getOrDefault(field, "").isBlank()) throw new Refused("请填写完整的银行卡信息");
                    card.addProperty(field, f.get(field).trim());
                }
                me.getAsJsonArray("cards").add(card);
            }
            case "/api/app/statistics" -> statistics.add(f.get("data"));
            case "/api/line_pay/pay" -> r = object("url", f.get(":host") + "/pay/" + ++ids);
            case "/api/member/promote_param" -> r = object("url", f.get(":host") + "/invite/" + s(me, "userId"));
            case "/api/v2/ai/getToken" -> r = new JsonPrimitive("ai-" + s(me, "userId") + "-" + random.nextInt(1 << 30));
            case "/api/personal.mobile/getCaptchaImg" -> r = new JsonPrimitive(captcha());
            case "/api/app/send_sms_code" -> sms.put(mobile(f), String.format("%06d", random.nextInt(1000000)));
            case "/api/member_new/bind_mobile" -> me.addProperty("mobile", verified(f));
            case "/api/personal.mobile/getBoundMobileNo" -> r = object("mobile", s(me, "mobile"));
            case "/api/member/offsite_confirm" -> me.remove("is_offsite");
            case "/api/obinfo/update_password" -> {
                if (s(me, "password").isEmpty() || !s(me, "password").equals(f.get("old_password"))) throw new Refused("原密码错误");
                me.addProperty("password", newPassword(f));
            }
            case "/api/obinfo/forget_password" -> {
                JsonObject user = find(users, "mobile", mobile(f), "该手机号未注册").getAsJsonObject();
                String password = newPassword(f);
                verified(f);
                user.addProperty("password", password);
            }
            case "/api/member_new/login_mobile" -> {
                String mobile = verified(f);
                for (JsonElement u : users) if (s(u, "mobile").equals(mobile)) return auth(u);
                r = auth(newUser(object("mobile", mobile)));
            }
            case "/api/boyu/reg_account" -> {
                JsonObject account = object("account", f.getOrDefault("name", ""));
                account.addProperty("password", f.getOrDefault("password", ""));
                if (s(account, "account").isEmpty() || s(account, "password").isEmpty()) throw new Refused("账号和密码不能为空");
                if (!s(account, "password").equals(f.get("secondPassword"))) throw new Refused("两次输入密码不一致");
                if (users.asList().stream().anyMatch(u -> s(u, "account").equals(s(account, "account")))) throw new Refused("账号已存在");
                newUser(account);
            }
            default -> {
            }
        }
        return r;
    }

    private JsonElement run(String path, JsonObject spec, Map<String, String> f, JsonObject me) {
        if (spec.has("v")) return (me.has(s(spec, "v")) ? me : data).get(s(spec, "v"));
        String[] l = s(spec, "l").split("/"), sort = s(spec, "s").split(" "), once = s(spec, "1").split("=", 2), spend = s(spec, "-").split("=", 2), pay = spend[0].split("/");
        JsonArray all = l[0].isEmpty() ? new JsonArray() : (me.has(l[0]) ? me : data).getAsJsonArray(l[0]);
        if (l.length > 1) all = find(all, "id", f.get(l[1]), "内容不存在").getAsJsonObject().getAsJsonArray(l[2]);
        List<JsonElement> items = new ArrayList<>();
        next:
        for (JsonElement item : all) {
            for (String rule : s(spec, "f").split(" ")) {
                if (rule.isEmpty()) continue;
                String[] kv = (rule + "=" + rule).split("="), key = kv[0].split("\\?");
                if (key.length > 1 && !"1".equals(f.get(key[1]))) continue;
                String want = f.getOrDefault(key[0], "").trim();
                boolean any = want.isEmpty() || want.equals("0"), ok = any && !spec.has("d");
                for (String field : any ? new String[0] : kv[1].split("\\|")) {
                    boolean part = field.startsWith("~");
                    ok |= has(item.getAsJsonObject().get(field.substring(part ? 1 : 0)), part, part ? new String[]{want} : want.split(" *, *"));
                }
                if (!ok) continue next;
            }
            items.add(item);
        }
        for (int i = 1; i < sort.length; i++) {
            String[] kv = sort[i].split("=");
            if (!kv[0].equals(f.get(sort[0]))) continue;
            if (kv[1].startsWith("!")) items.removeIf(item -> !s(item, kv[1].substring(1)).equals("1"));
            else items.sort(Comparator.comparingDouble(item -> -item.getAsJsonObject().get(kv[1]).getAsDouble()));
        }
        if (spec.has("d") && items.isEmpty()) throw new Refused(s(spec, "d").isEmpty() ? "内容不存在" : s(spec, "d"));
        JsonObject item = spec.has("d") ? items.get(0).getAsJsonObject() : null;
        String done = path + ":" + f.getOrDefault(once[0], "");
        if (spec.has("1") && has(me.get("done"), false, done)) throw new Refused(once[1]);
        int cost = pay.length > 1 ? item.get(pay[1]).getAsInt() : 1;
        if (spec.has("-") && me.get(pay[0]).getAsInt() < cost) throw new Refused(spend[1]);
        if (spec.has("-")) me.addProperty(pay[0], me.get(pay[0]).getAsInt() - cost);
        if (spec.has("1")) me.getAsJsonArray("done").add(done);
        if (spec.has("t")) {
            String t = s(spec, "t"), c = s(spec, "c");
            boolean on = !s(item, t).equals("1");
            item.addProperty(t, on ? 1 : spec.has("o") ? spec.get("o").getAsInt() : 0);
            if (!c.isEmpty()) item.addProperty(c, item.get(c).getAsInt() + (on ? 1 : -1));
        }
        if (spec.has("r")) items.forEach(all::remove);
        if (spec.has("p")) return auth(item);
        if (spec.has("u")) {
            JsonObject set = new JsonObject();
            for (String field : s(spec, "u").split(" ")) set.addProperty(field, f.get(field));
            set.entrySet().forEach(e -> me.add(e.getKey(), e.getValue()));
            return set;
        }
        if (item != null || l[0].isEmpty() || spec.has("r")) return item;
        int row = Integer.parseInt(f.getOrDefault("row", "12")), page = Integer.parseInt(f.getOrDefault("page", "0"));
        JsonArray list = new JsonArray();
        items.stream().skip(Math.max(0, page - 1) * row).limit(page > 0 ? row : items.size()).forEach(list::add);
        return spec.has("a") ? list : object("list", list);
    }

    private static boolean has(JsonElement value, boolean part, String... wanted) {
        if (value == null || value.isJsonNull()) return false;
        if (value.isJsonObject()) return has(value.getAsJsonObject().get(part ? "title" : "id"), part, wanted);
        if (value.isJsonArray()) return value.getAsJsonArray().asList().stream().anyMatch(e -> has(e, part, wanted));
        return Arrays.stream(wanted).anyMatch(w -> part ? value.getAsString().contains(w) : value.getAsString().equals(w));
    }

    private static String s(JsonElement o, String key) {
        JsonElement e = o == null ? null : o.getAsJsonObject().get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static JsonElement find(JsonArray list, String key, String value, String missing) {
        for (JsonElement e : list) if (s(e, key).equals(value)) return e;
        throw new Refused(missing);
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : new JsonPrimitive((String) value));
        return o;
    }

    private static JsonObject brief(JsonElement movie, String id) {
        JsonObject o = object(id, movie.getAsJsonObject().get("id"));
        o.add("title", movie.getAsJsonObject().get("title"));
        return o;
    }

    private static void front(JsonObject me, String key, JsonElement row) {
        JsonArray list = new JsonArray();
        list.add(row);
        me.getAsJsonArray(key).remove(row);
        list.addAll(me.getAsJsonArray(key));
        me.add(key, list);
    }

    private JsonObject user(JsonObject fields) {
        JsonObject user = data.getAsJsonObject("user").deepCopy();
        fields.entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
        return user;
    }

    private JsonObject newUser(JsonObject fields) {
        String id = String.valueOf(1001 + users.size());
        fields.addProperty("userId", id);
        fields.addProperty("token", "user-" + id + "-" + random.nextInt(1 << 30));
        fields.addProperty("nick_name", "用户" + id);
        users.add(fields = user(fields));
        return fields;
    }

    private static JsonObject auth(JsonElement user) {
        JsonObject auth = object("userId", s(user, "userId"));
        auth.addProperty("token", s(user, "token"));
        return auth;
    }

    private static String mobile(Map<String, String> f) {
        if (!f.getOrDefault("mobile", "").matches("1\\d{10}")) throw new Refused("手机号格式不正确");
        return f.get("mobile");
    }

    private static String newPassword(Map<String, String> f) {
        String password = f.getOrDefault("new_password", "");
        if (password.isEmpty()) throw new Refused("密码不能为空");
        if (!password.equals(f.get("secondPassword"))) throw new Refused("两次输入密码不一致");
        return password;
    }

    private String verified(Map<String, String> f) {
        if (!f.getOrDefault("verify_code", "").trim().equals(sms.get(mobile(f)))) throw new Refused("验证码错误");
        sms.remove(f.get("mobile"));
        return f.get("mobile");
    }

    private String captcha() {
        BufferedImage image = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
        int[] colors = random.ints(50, 0, 0xFFFFFF).toArray();
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 120; y++) image.setRGB(x, y, colors[x / 24 * 5 + y / 24]);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}

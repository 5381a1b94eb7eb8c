// Stands in for the app's server: HTTPS on 127.0.0.1:443 answering the splash's route file, the host checks and the app's API from data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Tests and the start run it in-process: {@code start()} before, {@code stop()} after. The app
 * reaches it through the settings in stubs/server (hosts file and trust store), never through an
 * address in its code. Replies use the BaseEntity envelope {code, msg, data}; code 200 is success.
 * Follows, profile changes and accounts last for the server's lifetime.
 */
public final class AppServer {
    static final String DIR = "stubs/server/";
    static final int PAGE_SIZE = 12;
    /** The form key under which a handler finds the host name the request was sent to. */
    static final String HOST = ":host";

    interface Api {
        Object answer(Map<String, String> form, JsonObject user) throws Refused;
    }

    static final class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    private final Map<String, Api> api = new HashMap<>();
    private final Set<String> followedStars = ConcurrentHashMap.newKeySet();
    private final Set<String> followedProducts = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> usersByToken = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final List<String> statistics = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger orders = new java.util.concurrent.atomic.AtomicInteger();
    private final java.util.concurrent.atomic.AtomicInteger ids = new java.util.concurrent.atomic.AtomicInteger(100);
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private JsonObject data;
    private JsonObject guest;
    private HttpsServer server;
    private ExecutorService executor;

    public AppServer() {
        api.put("/api/app/getConfigV1", (f, u) -> data.get("config"));
        api.put("/api/app/ggs", (f, u) -> data.get("adverts"));
        api.put("/api/v2/messagePop/config", (f, u) -> data.get("popup"));
        api.put("/api/v2/memberAmount/into", (f, u) -> null);
        api.put("/api/home/nation_list", (f, u) -> list(filter("nations", n -> n.getAsJsonArray("types").contains(new JsonPrimitive(parseInt(f.get("type"), 1))))));
        api.put("/api/star/index", this::starList);
        api.put("/api/star/detail", (f, u) -> starDetail(star(f.get("star_id"))));
        api.put("/api/star/movie_list", this::starMovies);
        api.put("/api/star/follow", (f, u) -> toggle(followedStars, star(f.get("id")).get("id").getAsString()));
        api.put("/api/product/follow", (f, u) -> toggle(followedProducts, required(f, "id")));
        api.put("/api/tag/category", (f, u) -> list(data.getAsJsonArray("tags")));
        api.put("/api/app/hot_keywords", (f, u) -> keywords("hot_keywords", "title"));
        api.put("/api/member/search_keywords", (f, u) -> keywords("search_keywords", "keywords"));
        api.put("/api/member/clear_search_keywords", (f, u) -> {
            data.add("search_keywords", new JsonArray());
            return null;
        });
        api.put("/api/member/index", (f, u) -> profile(u));
        api.put("/api/member/view_times_v3", (f, u) -> object("view_times", u.get("view_times")));
        api.put("/api/member/update_sex", this::updateSex);
        api.put("/api/member/update_nick_name", this::updateNickName);
        api.put("/api/vip/index", (f, u) -> data.get("vip"));
        api.put("/api/member/promo_code", this::bindInviteCode);
        api.put("/api/personal.mobile/getCaptchaImg", (f, u) -> captcha());
        api.put("/api/app/send_sms_code", (f, u) -> {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(mobile(f), code);
            return new Message("验证码已发送");
        });
        api.put("/api/boyu/reg_account", (f, u) -> {
            register(f.get("name"), f.get("password"), f.get("secondPassword"));
            return new Message("注册成功");
        });
        api.put("/api/boyu/by_login", (f, u) -> auth(login(f.get("name"), f.get("password"))));
        api.put("/api/member_new/LoginNew", (f, u) -> auth(login(f.get("account"), f.get("password"))));
        api.put("/api/member/update_avatar", (f, u) -> {
            u.addProperty("avatar", "https://" + f.get(HOST) + "/upload/" + required(f, "avatar"));
            return object("avatar", u.get("avatar"));
        });
        api.put("/api/movie/index", (f, u) -> page(filter("movies", m -> matches(m, f, "category_id") && matches(m, f, "product_id")), f.get("page"), f.get("row")));
        api.put("/api/member/history", (f, u) -> page(movies(u, "watch_history"), f.get("page"), null));
        api.put("/api/member/history_del", (f, u) -> remove(u.getAsJsonArray("watch_history"), required(f, "ids")));
        api.put("/api/member/short_video_history", (f, u) -> page(byIds("short_videos", "video_id", u.getAsJsonArray("short_history")), f.get("page"), f.get("row")).get("list"));
        api.put("/api/member/offsite_confirm", (f, u) -> null);
        api.put("/api/app/statistics", (f, u) -> {
            statistics.add(required(f, "data"));
            return null;
        });
        api.put("/api/v2/ai/config", (f, u) -> data.get("ai"));
        api.put("/api/v2/ai/getToken", (f, u) -> "ai-" + u.get("userId").getAsString() + "-" + Integer.toHexString(random.nextInt()));
        api.put("/api/folder/index", (f, u) -> list(u.getAsJsonArray("folders")));
        api.put("/api/movie/like_add", (f, u) -> {
            JsonArray movies = folder(u, f.get("folder_id")).getAsJsonArray("movies");
            String movie = movie(f.get("movie_id")).get("id").getAsString();
            if (movies.contains(new JsonPrimitive(movie))) {
                throw new Refused("该影片已收藏");
            }
            movies.add(movie);
            return new Message("收藏成功");
        });
        api.put("/api/folder/del_movie", (f, u) -> remove(folder(u, f.get("id")).getAsJsonArray("movies"), required(f, "ids")));
        api.put("/api/chess.baison/amount", (f, u) -> object("amount", u.get("game_amount")));
        api.put("/api/personal.BankCard/getCards", (f, u) -> u.getAsJsonArray("bank_cards"));
        api.put("/api/personal.BankCard/deleteCard", (f, u) -> removeById(u.getAsJsonArray("bank_cards"), required(f, "id")));
        api.put("/api/folder/del", (f, u) -> removeById(u.getAsJsonArray("folders"), required(f, "id")));
        api.put("/api/signin/index", (f, u) -> signIn(u));
        api.put("/api/signin/sign", (f, u) -> {
            if (u.get("signed_today").getAsBoolean()) {
                throw new Refused("今日已签到");
            }
            u.addProperty("signed_today", true);
            u.addProperty("sign_in_days", u.get("sign_in_days").getAsInt() + 1);
            return signIn(u);
        });
        api.put("/api/recharge_gift/open_recharge_gift", (f, u) -> {
            String code = required(f, "code").trim().toUpperCase();
            JsonObject codes = data.getAsJsonObject("gift_codes");
            if (!codes.has(code)) {
                throw new Refused("兑换码无效");
            }
            if (!u.has("opened_gifts")) {
                u.add("opened_gifts", new JsonArray());
            }
            if (u.getAsJsonArray("opened_gifts").contains(new JsonPrimitive(code))) {
                throw new Refused("兑换码已使用");
            }
            u.getAsJsonArray("opened_gifts").add(code);
            return object("gift", codes.get(code));
        });
        api.put("/api/chess.baison/statements", (f, u) -> page(objects(u.getAsJsonArray("game_records")), f.get("page"), f.get("row")));
        api.put("/api/chess.baison/withdrawal", this::withdraw);
        api.put("/api/member/promote_param", (f, u) -> object("url", new JsonPrimitive("https://" + f.get(HOST) + "/invite/" + u.get("userId").getAsString())));
        api.put("/api/folder/add", (f, u) -> {
            String title = required(f, "title").trim();
            if (title.isEmpty()) {
                throw new Refused("请输入收藏夹名称");
            }
            JsonObject folder = object("id", new JsonPrimitive(String.valueOf(ids.incrementAndGet())));
            folder.addProperty("title", title);
            folder.add("movies", new JsonArray());
            u.getAsJsonArray("folders").add(folder);
            JsonObject added = folder.deepCopy();
            added.remove("movies");
            return added;
        });
        api.put("/api/folder/detail", (f, u) -> {
            JsonObject folder = folder(u, f.get("id"));
            JsonObject detail = object("title", folder.get("title"));
            detail.add("list", new Gson().toJsonTree(byIds("movies", "id", folder.getAsJsonArray("movies"))));
            return detail;
        });
        api.put("/api/member_new/bind_mobile", (f, u) -> {
            u.addProperty("mobile", verified(f));
            return new Message("绑定成功");
        });
        api.put("/api/member_new/login_mobile", (f, u) -> {
            String mobile = verified(f);
            for (JsonObject user : usersByToken.values()) {
                if (user.get("mobile").getAsString().equals(mobile)) {
                    return auth(user);
                }
            }
            JsonObject user = newUser("", "", "用户");
            user.addProperty("mobile", mobile);
            return auth(user);
        });
        api.put("/api/v2/whole_point_buy/List", (f, u) -> page(filter("seckill", i -> true), f.get("page")));
        api.put("/api/v2/whole_point_buy/detail", (f, u) -> item("seckill", f.get("id")));
        api.put("/api/v2/whole_point_buy/buy", (f, u) -> buy(u, "seckill:" + item("seckill", f.get("id")).get("id")));
        api.put("/api/v2/juhuasuan/list", (f, u) -> page(filter("juhuasuan", i -> true), f.get("page")));
        api.put("/api/v2/juhuasuan/detail", (f, u) -> item("juhuasuan", f.get("id")));
        api.put("/api/v2/juhuasuan/buy", (f, u) -> buy(u, "juhuasuan:" + item("juhuasuan", f.get("id")).get("id")));
        api.put("/api/line_pay/payprice", (f, u) -> {
            required(f, "payid");
            List<JsonObject> prices = new ArrayList<>();
            for (JsonElement money : data.getAsJsonArray("recharge_prices")) {
                prices.add(object("money", money));
            }
            return list(prices);
        });
        api.put("/api/movie/movie_search_v3", (f, u) -> {
            String word = required(f, "keywords").trim();
            boolean byTag = "1".equals(f.get("isTag"));
            return page(filter("movies", m -> byTag ? tagTitles(m).contains(word) : m.get("title").getAsString().contains(word)), f.get("page"), f.get("row"));
        });
        api.put("/api/movie/products_search_v3", (f, u) -> {
            String word = required(f, "keywords").trim();
            return page(filter("products", p -> p.get("title").getAsString().contains(word)), f.get("page"));
        });
        api.put("/api/member/notice", (f, u) -> page(filter("notices", n -> true), f.get("page")));
        api.put("/api/member/notice_show", (f, u) -> object("content", item("notices", f.get("id")).get("content")));
        api.put("/api/movie/play", (f, u) -> {
            JsonObject movie = movie(f.get("id"));
            JsonArray history = u.getAsJsonArray("watch_history");
            history.remove(movie.get("id"));
            JsonArray recent = new JsonArray();
            recent.add(movie.get("id"));
            recent.addAll(history);
            u.add("watch_history", recent);
            JsonObject detail = movie.deepCopy();
            detail.add("tags", new Gson().toJsonTree(tags(movie)));
            return detail;
        });
        api.put("/api/movie/buy_movie", (f, u) -> buy(u, "movie:" + movie(f.get("movie_id")).get("id").getAsString()));
        api.put("/api/movie/exchangePlayFromTicket", (f, u) -> {
            String movie = "movie:" + movie(f.get("movie_id")).get("id").getAsString();
            if (u.get("tickets").getAsInt() < 1) {
                throw new Refused("观影券不足");
            }
            Object bought = buy(u, movie);
            u.addProperty("tickets", u.get("tickets").getAsInt() - 1);
            return bought;
        });
        api.put("/api/movie/comment", (f, u) -> {
            String movie = movie(f.get("id")).get("id").getAsString();
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : filter("comments", c -> c.get("movie_id").getAsString().equals(movie))) {
                JsonObject shown = comment.deepCopy();
                shown.addProperty("is_up", liked(u).contains(comment.get("id")) ? 1 : 2);
                comments.add(shown);
            }
            if ("2".equals(f.get("order_type"))) {
                comments.sort(descending("up_num"));
            }
            return page(comments, f.get("page"));
        });
        api.put("/api/movie/comment_up", (f, u) -> {
            JsonObject comment = item("comments", f.get("comment_id"));
            boolean up = !liked(u).remove(comment.get("id"));
            if (up) {
                liked(u).add(comment.get("id"));
            }
            comment.addProperty("up_num", comment.get("up_num").getAsInt() + (up ? 1 : -1));
            return null;
        });
        api.put("/api/tag/movie_list", (f, u) -> {
            List<String> wanted = new ArrayList<>();
            for (String id : required(f, "tag_ids").split(",")) {
                wanted.add(id.trim());
            }
            return page(filter("movies", m -> m.getAsJsonArray("tag_ids").asList().stream().anyMatch(t -> wanted.contains(t.getAsString()))), f.get("page"));
        });
        api.put("/ai/openapi/gift_package/v1/claim", (f, u) -> {
            if (u.has("gift_claimed")) {
                throw new Refused("礼包已领取");
            }
            u.addProperty("gift_claimed", true);
            return null;
        });
        api.put("/api/line_pay/pay", (f, u) -> {
            required(f, "payid");
            String order = String.valueOf(orders.incrementAndGet());
            return object("url", new JsonPrimitive("https://" + f.get(HOST) + "/pay/" + order));
        });
    }

    public synchronized void start() throws Exception {
        try (Reader reader = new FileReader(DIR + "data.json", StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            usersByToken.put(e.getAsJsonObject().get("token").getAsString(), e.getAsJsonObject());
        }
        guest = data.getAsJsonArray("users").get(0).getAsJsonObject();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(DIR + "server.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    /** The last code texted to a mobile number: what the phone of a test's user shows. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = form(exchange);
            form.put(HOST, String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", ""));
            if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
                exchange.sendResponseHeaders(200, uploads.get(path.substring(8)).length);
                exchange.getResponseBody().write(uploads.get(path.substring(8)));
            } else if (path.equals("/text/json/momo4.txt")) {
                send(exchange, 200, routeFile());
            } else if (path.equals("/ai/health/check")) {
                send(exchange, 200, "{\"data\":true}");
            } else if (path.equals("/api/health/check")) {
                send(exchange, 200, "true");
            } else if (api.containsKey(path)) {
                String token = exchange.getRequestHeaders().getFirst("token");
                JsonObject user = usersByToken.getOrDefault(token != null ? token : form.getOrDefault("token", ""), guest);
                JsonObject reply = new JsonObject();
                try {
                    Object answer = api.get(path).answer(form, user);
                    reply.addProperty("code", 200);
                    reply.addProperty("msg", answer instanceof Message ? ((Message) answer).text : "ok");
                    reply.add("data", answer == null || answer instanceof Message ? new JsonObject() : new Gson().toJsonTree(answer));
                } catch (Refused refused) {
                    reply.addProperty("code", 400);
                    reply.addProperty("msg", refused.getMessage());
                    reply.add("data", null);
                }
                send(exchange, 200, reply.toString());
            } else {
                send(exchange, 404, "");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** A success whose only content is the message shown to the user. */
    static final class Message {
        final String text;

        Message(String text) {
            this.text = text;
        }
    }

    private Map<String, String> form(HttpExchange exchange) throws IOException {
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = new LinkedHashMap<>();
        if (type.startsWith("multipart/form-data")) {
            multipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), form);
        }
        String body = type.startsWith("multipart/") ? "" : new String(raw, StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Text parts become fields; a file part is kept for GET /upload/<name> and its field holds that name. */
    private void multipart(byte[] raw, String boundary, Map<String, String> form) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) {
                continue;
            }
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (part.substring(0, split).contains("filename=")) {
                String file = Integer.toHexString(random.nextInt() & 0x7fffffff) + ".jpg";
                uploads.put(file, content.getBytes(StandardCharsets.ISO_8859_1));
                form.put(name.group(1), file);
            } else {
                form.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("{") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** The route list as RouteSelector.parseRouteConfig reads it: Base64 of (1 char + Base64(JSON) + 2 chars). */
    private String routeFile() {
        Base64.Encoder base64 = Base64.getEncoder();
        String inner = base64.encodeToString(data.get("routes").toString().getBytes(StandardCharsets.UTF_8));
        return base64.encodeToString(("#" + inner + "##").getBytes(StandardCharsets.UTF_8));
    }

    private Object starList(Map<String, String> f, JsonObject user) {
        String nation = f.get("nation_id");
        String sex = f.get("sex");
        String cup = f.get("boobs");
        List<JsonObject> stars = filter("stars", s -> (any(nation) || s.get("nation_id").getAsString().equals(nation))
                && (any(sex) || s.get("sex").getAsString().equals(sex))
                && (any(cup) || s.get("boobs").getAsString().equalsIgnoreCase(cup)));
        List<JsonObject> summaries = new ArrayList<>();
        for (JsonObject star : stars) {
            summaries.add(starDetail(star));
        }
        switch (f.getOrDefault("sub_category_id", "2")) {
            case "1":
                summaries.removeIf(s -> !followedStars.contains(s.get("id").getAsString()));
                break;
            case "3":
                summaries.sort(descending("movie_num"));
                break;
            case "4":
                summaries.sort(descending("hot"));
                break;
            default:
                summaries.sort(descending("added"));
        }
        return page(summaries, f.get("page"));
    }

    private JsonObject starDetail(JsonObject star) {
        String id = star.get("id").getAsString();
        JsonObject detail = star.deepCopy();
        detail.addProperty("movie_num", String.valueOf(filter("movies", m -> m.get("star_id").getAsString().equals(id)).size()));
        detail.addProperty("is_follow", followedStars.contains(id) ? 1 : 0);
        detail.add("ads", data.get("star_ads"));
        return detail;
    }

    private Object starMovies(Map<String, String> f, JsonObject user) throws Refused {
        String id = star(f.get("star_id")).get("id").getAsString();
        List<JsonObject> movies = filter("movies", m -> m.get("star_id").getAsString().equals(id));
        String[] orders = {"plays", "likes", "collects", "added"};
        int order = Math.max(1, Math.min(4, parseInt(f.get("order_type"), 1)));
        movies.sort(descending(orders[order - 1]));
        return page(movies, f.get("page"));
    }

    private JsonObject star(String id) throws Refused {
        List<JsonObject> found = filter("stars", s -> s.get("id").getAsString().equals(id));
        if (found.isEmpty()) {
            throw new Refused("明星不存在");
        }
        return found.get(0);
    }

    private JsonObject item(String key, String id) throws Refused {
        List<JsonObject> found = filter(key, i -> i.get("id").getAsString().equals(id));
        if (found.isEmpty()) {
            throw new Refused("内容不存在");
        }
        return found.get(0);
    }

    private static Object buy(JsonObject user, String what) throws Refused {
        if (user.getAsJsonArray("bought").contains(new JsonPrimitive(what))) {
            throw new Refused("已购买");
        }
        user.getAsJsonArray("bought").add(what);
        return new Message("购买成功");
    }

    private Object withdraw(Map<String, String> f, JsonObject user) throws Refused {
        String card = required(f, "bank_id");
        if (objects(user.getAsJsonArray("bank_cards")).stream().noneMatch(c -> c.get("id").getAsString().equals(card))) {
            throw new Refused("请先选择银行卡");
        }
        java.math.BigDecimal amount;
        try {
            amount = new java.math.BigDecimal(required(f, "amount").trim());
        } catch (NumberFormatException e) {
            throw new Refused("请输入提现金额");
        }
        java.math.BigDecimal balance = new java.math.BigDecimal(user.get("game_amount").getAsString());
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
            throw new Refused(amount.signum() <= 0 ? "请输入提现金额" : "余额不足");
        }
        String rest = balance.subtract(amount).setScale(2, java.math.RoundingMode.DOWN).toPlainString();
        user.addProperty("game_amount", rest);
        JsonObject record = object("title", new JsonPrimitive("提现"));
        record.addProperty("money", "-" + amount.setScale(2, java.math.RoundingMode.DOWN).toPlainString());
        JsonArray records = new JsonArray();
        records.add(record);
        records.addAll(user.getAsJsonArray("game_records"));
        user.add("game_records", records);
        return new Message("提现申请已提交");
    }

    /** The mobile of a request whose verify_code is the last one texted to it. */
    private String verified(Map<String, String> f) throws Refused {
        String mobile = mobile(f);
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(required(f, "verify_code").trim())) {
            throw new Refused("验证码错误");
        }
        smsCodes.remove(mobile);
        return mobile;
    }

    private List<JsonObject> tags(JsonObject movie) {
        List<JsonObject> tags = new ArrayList<>();
        for (JsonElement id : movie.getAsJsonArray("tag_ids")) {
            for (JsonObject section : filter("tags", t -> true)) {
                for (JsonElement tag : section.getAsJsonArray("tag_list")) {
                    if (tag.getAsJsonObject().get("id").equals(id) && !tags.contains(tag.getAsJsonObject())) {
                        tags.add(tag.getAsJsonObject());
                    }
                }
            }
        }
        return tags;
    }

    private List<String> tagTitles(JsonObject movie) {
        List<String> titles = new ArrayList<>();
        for (JsonObject tag : tags(movie)) {
            titles.add(tag.get("title").getAsString());
        }
        return titles;
    }

    private static JsonArray liked(JsonObject user) {
        if (!user.has("liked_comments")) {
            user.add("liked_comments", new JsonArray());
        }
        return user.getAsJsonArray("liked_comments");
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement e : array) {
            objects.add(e.getAsJsonObject());
        }
        return objects;
    }

    private JsonObject movie(String id) throws Refused {
        List<JsonObject> found = filter("movies", m -> m.get("id").getAsString().equals(id));
        if (found.isEmpty()) {
            throw new Refused("影片不存在");
        }
        return found.get(0);
    }

    private static JsonObject folder(JsonObject user, String id) throws Refused {
        for (JsonElement folder : user.getAsJsonArray("folders")) {
            if (folder.getAsJsonObject().get("id").getAsString().equals(id)) {
                return folder.getAsJsonObject();
            }
        }
        throw new Refused("收藏夹不存在");
    }

    /** The user's watched movies as history rows {mid, title, cover}, latest first. */
    private List<JsonObject> movies(JsonObject user, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject movie : byIds("movies", "id", user.getAsJsonArray(key))) {
            JsonObject row = object("mid", movie.get("id"));
            row.add("title", movie.get("title"));
            row.add("cover", movie.get("cover"));
            rows.add(row);
        }
        return rows;
    }

    private List<JsonObject> byIds(String key, String idField, JsonArray ids) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : ids) {
            found.addAll(filter(key, o -> o.get(idField).equals(id)));
        }
        return found;
    }

    /** Removes the ids of a ", "-joined list. */
    private static Object remove(JsonArray from, String ids) {
        for (String id : ids.split(",")) {
            from.remove(new JsonPrimitive(id.trim()));
        }
        return null;
    }

    /** Removes the items whose id is in a ", "-joined list. */
    private static Object removeById(JsonArray from, String ids) {
        for (String id : ids.split(",")) {
            for (int i = from.size() - 1; i >= 0; i--) {
                if (from.get(i).getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                    from.remove(i);
                }
            }
        }
        return null;
    }

    private static JsonObject signIn(JsonObject user) {
        JsonObject state = object("days", user.get("sign_in_days"));
        state.add("signed", user.get("signed_today"));
        return state;
    }

    /** A filter field that is absent or empty selects everything. */
    private static boolean matches(JsonObject item, Map<String, String> f, String key) {
        String wanted = f.get(key);
        return wanted == null || wanted.isEmpty() || item.get(key).getAsString().equals(wanted);
    }

    private static JsonObject toggle(Set<String> followed, String id) {
        int status = followed.remove(id) ? 0 : 1;
        if (status == 1) {
            followed.add(id);
        }
        JsonObject state = new JsonObject();
        state.addProperty("id", id);
        state.addProperty("status", status);
        return state;
    }

    private JsonObject keywords(String key, String field) {
        JsonArray items = new JsonArray();
        int id = 0;
        for (JsonElement word : data.getAsJsonArray(key)) {
            JsonObject item = object(field, word);
            item.addProperty("id", String.valueOf(++id));
            items.add(item);
        }
        return list(items);
    }

    private JsonObject newUser(String account, String password, String nickPrefix) {
        JsonObject user = guest.deepCopy();
        String id = String.valueOf(1000 + usersByToken.size() + 1);
        user.addProperty("userId", id);
        user.addProperty("token", "user-" + id + "-" + Integer.toHexString(random.nextInt()));
        user.addProperty("account", account);
        user.addProperty("password", password);
        user.addProperty("nick_name", nickPrefix + id);
        for (String key : new String[]{"short_history", "watch_history", "folders", "bank_cards", "game_records", "bought"}) {
            user.add(key, new JsonArray());
        }
        user.remove("promo_code");
        user.remove("opened_gifts");
        user.remove("gift_claimed");
        user.remove("liked_comments");
        user.addProperty("mobile", "");
        user.addProperty("tickets", 0);
        user.addProperty("sign_in_days", 0);
        user.addProperty("game_amount", "0.00");
        usersByToken.put(user.get("token").getAsString(), user);
        return user;
    }

    private synchronized JsonObject register(String account, String password, String confirm) throws Refused {
        if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
            throw new Refused("账号和密码不能为空");
        }
        if (!password.equals(confirm)) {
            throw new Refused("两次输入密码不一致");
        }
        for (JsonObject user : usersByToken.values()) {
            if (user.get("account").getAsString().equals(account)) {
                throw new Refused("账号已存在");
            }
        }
        return newUser(account, password, "用户");
    }

    private JsonObject login(String account, String password) throws Refused {
        for (JsonObject user : usersByToken.values()) {
            if (account != null && !account.isEmpty() && user.get("account").getAsString().equals(account) && user.get("password").getAsString().equals(password)) {
                return user;
            }
        }
        throw new Refused("账号或密码错误");
    }

    private static JsonObject auth(JsonObject user) {
        JsonObject auth = new JsonObject();
        auth.add("userId", user.get("userId"));
        auth.add("token", user.get("token"));
        return auth;
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        return profile;
    }

    private Object updateSex(Map<String, String> f, JsonObject user) throws Refused {
        String sex = f.get("sex");
        if (!"1".equals(sex) && !"2".equals(sex)) {
            throw new Refused("性别不正确");
        }
        user.addProperty("sex", Integer.parseInt(sex));
        user.addProperty("is_sex", 1);
        return null;
    }

    private Object updateNickName(Map<String, String> f, JsonObject user) throws Refused {
        String name = required(f, "nick_name").trim();
        if (name.isEmpty() || name.length() > 16) {
            throw new Refused("昵称需为1-16个字");
        }
        user.addProperty("nick_name", name);
        return null;
    }

    private Object bindInviteCode(Map<String, String> f, JsonObject user) throws Refused {
        String code = required(f, "promo_code").trim();
        if (user.has("promo_code")) {
            throw new Refused("已绑定过邀请码");
        }
        if (!data.getAsJsonArray("invite_codes").contains(new JsonPrimitive(code.toUpperCase()))) {
            throw new Refused("邀请码无效");
        }
        user.addProperty("promo_code", code.toUpperCase());
        return new Message("邀请码绑定成功");
    }

    /** A new slide puzzle background: random colour blocks as a Base64 PNG. */
    private String captcha() throws Refused {
        BufferedImage image = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        for (int x = 0; x < 240; x += 24) {
            for (int y = 0; y < 120; y += 24) {
                g.setColor(new Color(random.nextInt(0xFFFFFF)));
                g.fillRect(x, y, 24, 24);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new Refused("验证码生成失败");
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static String mobile(Map<String, String> f) throws Refused {
        String mobile = required(f, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused("手机号格式不正确");
        }
        return mobile;
    }

    private static String required(Map<String, String> f, String key) throws Refused {
        String value = f.get(key);
        if (value == null) {
            throw new Refused("缺少参数 " + key);
        }
        return value;
    }

    /** Empty, "0", "-1" and "全部" select no filter. */
    private static boolean any(String value) {
        return value == null || value.isEmpty() || value.equals("0") || value.equals("-1") || value.equals("全部");
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Comparator<JsonObject> descending(String key) {
        return (a, b) -> {
            String x = a.get(key).getAsString();
            String y = b.get(key).getAsString();
            return x.matches("\\d+") && y.matches("\\d+") ? Long.compare(Long.parseLong(y), Long.parseLong(x)) : y.compareTo(x);
        };
    }

    private List<JsonObject> filter(String key, Predicate<JsonObject> keep) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (keep.test(e.getAsJsonObject())) {
                kept.add(e.getAsJsonObject());
            }
        }
        return kept;
    }

    private static JsonObject page(List<JsonObject> items, String page) {
        return page(items, page, null);
    }

    private static JsonObject page(List<JsonObject> items, String page, String row) {
        int size = Math.max(1, parseInt(row, PAGE_SIZE));
        int from = (Math.max(1, parseInt(page, 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            list.add(items.get(i));
        }
        return list(list);
    }

    private static JsonObject list(Object items) {
        JsonObject list = new JsonObject();
        list.add("list", items instanceof JsonArray ? (JsonArray) items : new Gson().toJsonTree(items));
        return list;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }
}

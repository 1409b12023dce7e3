// Stand-in for the app's backend server: answers every ApiService endpoint on loopback from the request and backend-data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers {"status":1,"msg":..,"data":..} (status 0 with the reason on a refused request). The
 * session token comes in the "token" header. Users sign in by phone (any code) or by phone and
 * the number of an order they made; orders start unpaid (pay_status 1) and only {@link #markPaid}
 * pays one; a user's VIP time is the sum of the months (goods_num) of the user's paid orders.
 * Uploads go to /oss/{bucket}/{key}. "{base}" in the data file stands for this server's address.
 * Start it with start() in a JVM, or: java -cp target/classes:gson.jar backend.BackendServer [port]
 */
public final class BackendServer {
    private static final long MONTH = 30L * 24 * 3600;
    private static HttpServer server;
    private static JsonObject data;
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, JsonObject> usersByPhone = new HashMap<>();
    private static final Map<String, JsonObject> orders = new HashMap<>();
    private static final List<JsonObject> feedbacks = new ArrayList<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static int uploadCount;
    private static int sequence;

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Starts the server once on an ephemeral port and returns its base URL. */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server == null) {
            try (InputStream in = BackendServer.class.getResourceAsStream("backend-data.json")) {
                data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", BackendServer::handle);
            server.start();
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            sessions.clear();
            usersByPhone.clear();
            orders.clear();
            feedbacks.clear();
            uploads.clear();
            uploadCount = 0;
        }
    }

    public static synchronized String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** The payment the app can't make here: marks the order paid now. */
    public static synchronized void markPaid(String orderSn) {
        JsonObject order = orders.get(orderSn);
        order.addProperty("pay_status", 2);
        order.addProperty("paid_at", System.currentTimeMillis() / 1000);
    }

    public static synchronized int feedbackCount() {
        return feedbacks.size();
    }

    public static synchronized int uploadCount() {
        return uploadCount;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = readAll(exchange.getRequestBody());
        int code = 200;
        byte[] out = new byte[0];
        synchronized (BackendServer.class) {
            if (path.startsWith("oss/")) {
                if (exchange.getRequestMethod().equals("GET")) {
                    out = uploads.get(path);
                    code = out == null ? 404 : 200;
                } else {
                    uploads.put(path, body);
                    uploadCount++;
                }
            } else {
                Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
                form.putAll(parse(new String(body, StandardCharsets.UTF_8)));
                JsonObject answer = answer(path, form, exchange.getRequestHeaders().getFirst("token"));
                if (answer == null) {
                    code = 404;
                } else {
                    out = answer.toString().replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                }
            }
        }
        exchange.sendResponseHeaders(code, out == null || out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (out != null) {
                os.write(out);
            }
        }
    }

    private static JsonObject answer(String path, Map<String, String> form, String token) {
        JsonObject user = token == null ? null : userOf(sessions.get(token));
        switch (path) {
            case "api/auth/smsCode":
                return empty(form.get("phone")) ? fail("请输入手机号") : ok(null, "验证码已发送");
            case "api/auth/login":
                if (empty(form.get("phone")) || empty(form.get("code"))) {
                    return fail("请输入手机号和验证码");
                }
                return signIn(form.get("phone"));
            case "api/pc/login":
                return pcLogin(form.get("phone"), form.get("order_sn"));
            case "api/user/detail":
            case "api/pc/user/detail":
                return user == null ? fail("请先登录") : ok(detail(user), "ok");
            case "api/goods/list":
            case "api/pc/goods/list":
                JsonElement goods = data.getAsJsonObject("goods").get(String.valueOf(form.get("type")));
                return goods == null ? fail("没有这类商品") : ok(goods, "ok");
            case "api/order/make":
            case "api/coder/order/make":
            case "api/pc/order/make":
                return makeOrder(form.get("goods_id"), user);
            case "api/order/detail":
            case "api/coder/order/detail":
            case "api/pc/order/detail":
                JsonObject order = orders.get(String.valueOf(form.get("order_sn")));
                return order == null ? fail("订单不存在") : ok(order, "ok");
            case "api/engineer/list":
                return ok(data.get("engineers"), "ok");
            case "api/user/recoveryPageStatus":
                JsonObject status = new JsonObject();
                status.add("status", data.get("recovery_page_status"));
                return ok(status, "ok");
            case "api/ad/list":
                JsonElement ads = data.getAsJsonObject("ads").get(String.valueOf(form.get("type")));
                return ok(ads == null ? new JsonArray() : ads, "ok");
            case "api/ad/timePeriodConfig":
                return ok(data.get("ad_time_period_config"), "ok");
            case "api/config/item":
                return configItem(form.get("config_key"));
            case "api/config/values":
                JsonObject values = new JsonObject();
                for (String key : String.valueOf(form.get("config_keys")).split(",")) {
                    JsonElement value = data.getAsJsonObject("configs").get(key.trim());
                    if (value != null) {
                        values.add(key.trim(), value);
                    }
                }
                return ok(values, "ok");
            case "api/config/common":
                JsonArray list = new JsonArray();
                for (String key : data.getAsJsonObject("configs").keySet()) {
                    list.add(configItem(key).get("data"));
                }
                return ok(list, "ok");
            case "api/config/scanFilePath":
                return ok(data.get("scan_file_path"), "ok");
            case "api/oss/sts":
                return sts(form.get("type"));
            case "api/feedback/add":
                if (empty(form.get("content"))) {
                    return fail("请输入反馈内容");
                }
                JsonObject feedback = new JsonObject();
                feedback.addProperty("user_id", user == null ? "" : user.get("user_id").getAsString());
                feedback.addProperty("content", form.get("content"));
                feedback.addProperty("images", form.get("images"));
                feedbacks.add(feedback);
                return ok(null, "反馈成功");
            case "api/app/softUpdate":
                return softUpdate(form.get("version_code"));
            case "api/user/operationRecords":
                return ok(data.get("operation_records"), "ok");
            case "api/user/refundList":
                return user == null ? fail("请先登录") : ok(data.get("refunds"), "ok");
            case "api/feedback/unreadCount":
                int unread = 0;
                for (JsonObject sent : feedbacks) {
                    unread += user != null && sent.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                            && sent.has("reply") && !sent.has("read") ? 1 : 0;
                }
                return user == null ? fail("请先登录") : ok(new JsonPrimitive(unread), "ok");
            case "api/notice/lastId":
                return ok(data.get("notice_id"), "ok");
            case "api/user/numberOfUse":
                return user == null ? fail("请先登录") : ok(data.get("number_of_use"), "ok");
            case "api/user/freeUseNum":
                return ok(freeUseNum(), "ok");
            default:
                return null;
        }
    }

    /** Today's free uses: the data file's total, and what the recorded uses (number_of_use) leave of it. */
    private static JsonObject freeUseNum() {
        JsonObject free = data.getAsJsonObject("free_use_num").deepCopy();
        int used = 0;
        for (JsonElement use : data.getAsJsonArray("number_of_use")) {
            used += use.getAsJsonObject().get("num").getAsInt();
        }
        free.addProperty("today_free_can_num", Math.max(0, free.get("today_free_total_num").getAsInt() - used));
        return free;
    }

    private static JsonObject pcLogin(String phone, String orderSn) {
        JsonObject order = orders.get(String.valueOf(orderSn));
        if (empty(phone) || order == null) {
            return fail("订单不存在");
        }
        JsonObject user = usersByPhone.get(phone);
        if (order.has("user_id") && (user == null || !order.get("user_id").equals(user.get("user_id")))) {
            return fail("订单号与手机号不匹配");
        }
        JsonObject session = signIn(phone);
        order.add("user_id", usersByPhone.get(phone).get("user_id"));
        return session;
    }

    /** Signs the phone's user in (making the user on first sign-in) with a new token. */
    private static JsonObject signIn(String phone) {
        JsonObject user = usersByPhone.get(phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_id", String.valueOf(10000 + usersByPhone.size() + 1));
            user.addProperty("phone", phone);
            usersByPhone.put(phone, user);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("user_id").getAsString());
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.add("user_id", user.get("user_id"));
        return ok(login, "登录成功");
    }

    private static JsonObject userOf(String userId) {
        for (JsonObject user : usersByPhone.values()) {
            if (user.get("user_id").getAsString().equals(userId)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject detail(JsonObject user) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (order.get("pay_status").getAsInt() == 2 && user.get("user_id").equals(order.get("user_id"))) {
                paid.add(order);
            }
        }
        paid.sort((a, b) -> Long.compare(a.get("paid_at").getAsLong(), b.get("paid_at").getAsLong()));
        long end = 0;
        for (JsonObject order : paid) {
            end = Math.max(end, order.get("paid_at").getAsLong()) + order.getAsJsonObject("goods").get("goods_num").getAsLong() * MONTH;
        }
        String phone = user.get("phone").getAsString();
        JsonObject detail = new JsonObject();
        detail.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        detail.addProperty("iocn_url", "");
        detail.addProperty("is_all_lift_vip", 0);
        detail.addProperty("vip_end_time", end);
        return detail;
    }

    private static JsonObject makeOrder(String goodsId, JsonObject user) {
        for (Map.Entry<String, JsonElement> group : data.getAsJsonObject("goods").entrySet()) {
            for (JsonElement goods : group.getValue().getAsJsonObject().getAsJsonArray("goods_price_array")) {
                if (goods.getAsJsonObject().get("id").getAsString().equals(goodsId)) {
                    String orderSn = String.format("%d%04d", System.currentTimeMillis(), ++sequence);
                    JsonObject order = new JsonObject();
                    order.addProperty("order_sn", orderSn);
                    order.addProperty("pay_status", 1);
                    order.add("goods", goods);
                    if (user != null) {
                        order.add("user_id", user.get("user_id"));
                    }
                    orders.put(orderSn, order);
                    JsonObject made = new JsonObject();
                    made.addProperty("order_sn", orderSn);
                    made.addProperty("url", "out_trade_no=" + orderSn + "&total_amount="
                            + goods.getAsJsonObject().get("goods_true_price").getAsString()
                            + "&subject=" + goods.getAsJsonObject().get("goods_name").getAsString());
                    return ok(made, "ok");
                }
            }
        }
        return fail("商品不存在");
    }

    private static JsonObject configItem(String key) {
        JsonElement value = data.getAsJsonObject("configs").get(String.valueOf(key));
        if (value == null) {
            return fail("没有这项配置");
        }
        JsonObject item = new JsonObject();
        item.addProperty("config_key", key);
        item.addProperty("config_value", value.isJsonPrimitive() ? value.getAsString() : value.toString());
        return ok(item, "ok");
    }

    private static JsonObject sts(String type) {
        JsonElement dir = data.getAsJsonObject("sts_dirs").get(String.valueOf(type));
        if (dir == null) {
            return fail("没有这类上传");
        }
        String bucket = data.get("oss_bucket").getAsString();
        JsonObject sts = new JsonObject();
        sts.addProperty("endpoint", "{base}oss");
        sts.addProperty("accesskey", UUID.randomUUID().toString());
        sts.addProperty("accesskeysecret", UUID.randomUUID().toString());
        sts.addProperty("securitytoken", UUID.randomUUID().toString());
        sts.addProperty("bucketname", bucket);
        sts.add("file_dir", dir);
        sts.addProperty("res_base_url", "{base}oss/" + bucket + "/");
        return ok(sts, "ok");
    }

    /** Status 1 when the app is the latest version, 4 below the oldest one allowed, else the set status. */
    private static JsonObject softUpdate(String versionCode) {
        JsonObject latest = data.getAsJsonObject("soft_update");
        int version = empty(versionCode) ? 0 : Integer.parseInt(versionCode);
        JsonObject update = new JsonObject();
        update.addProperty("status", version >= latest.get("version_code").getAsInt() ? 1
                : version < latest.get("min_version_code").getAsInt() ? 4 : latest.get("status").getAsInt());
        update.add("remark", latest.get("remark"));
        return ok(update, "ok");
    }

    private static JsonObject ok(JsonElement data, String msg) {
        JsonObject response = new JsonObject();
        response.addProperty("status", 1);
        response.addProperty("msg", msg);
        response.add("data", data == null ? JsonNull.INSTANCE : data);
        return response;
    }

    private static JsonObject fail(String msg) {
        JsonObject response = new JsonObject();
        response.addProperty("status", 0);
        response.addProperty("msg", msg);
        return response;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> values = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}

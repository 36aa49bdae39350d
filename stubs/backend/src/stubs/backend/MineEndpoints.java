/*
 * Stand-in for the app's backend (the real server can't be had here): the endpoints of the Mine
 * tab and its settings (banner, event square, about us), of the signed-in user's
 * profile (nickname, email, avatar through an upload token and the object storage), phone change,
 * WeChat binding, notice switch and logout, each computed from the request and data.json. The
 * user is AccountEndpoints' live record of the call's signed-in user; SMS codes are checked with
 * AccountEndpoints' own validateSmsCode.
 *
 * The object storage (the storage SDK's service, stubs/src/upload): POST /storage/put, plain JSON
 * {key, token, data: Base64 bytes}, with a token getUploadToken gave and that has not expired;
 * the objects are kept in memory by key. storedObject(key) reads one back.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MineEndpoints {

    /** Where stored objects are served from; ImageUploadTask builds a picture's address on it. */
    static final String STORAGE_HOST = "https://images.example/";
    private static final long TOKEN_LIFETIME_S = 3600;

    /** The instance of the running server, for storedObject. */
    private static volatile MineEndpoints current;

    private final Data data;
    private Map<String, BackendServer.Endpoint> routes;
    /** upload token -> {uid, deadline}. */
    private final Map<String, long[]> uploadTokens = new HashMap<>();
    /** storage key -> {uid of the uploader, bytes}. */
    private final Map<String, Object[]> objects = new HashMap<>();

    MineEndpoints(Data data) {
        this.data = data;
        current = this;
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        this.routes = routes;
        routes.put("/ysz-content/phmAdvertisingManagement/getBanner", this::banner);
        routes.put("/ysz-content/phmAdvertisingManagement/getEventSquare", this::eventSquare);
        routes.put("/ysz-app/phmAppBaseData/queryAboutUsData", this::aboutUs);
        routes.put("/ysz-app/phmAttachment/getUploadToken", this::uploadToken);
        routes.put("/storage/put", this::storagePut);
        routes.put("/ysz-user/user/updateCurrentUser", this::updateCurrentUser);
        routes.put("/ysz-user/user/updateBindPhone", this::updateBindPhone);
        routes.put("/ysz-user/user/bindWechat", this::bindWechat);
        routes.put("/ysz-user/user/closeBindWechat", this::closeBindWechat);
        routes.put("/ysz-user/userRight/update", this::updateUserRight);
        routes.put("/ysz-user/user/logOutPhm", this::logOut);
    }

    /** The bytes stored under key, or null. */
    public static byte[] storedObject(String key) {
        MineEndpoints m = current;
        if (m == null) return null;
        synchronized (m) {
            Object[] o = m.objects.get(key);
            return o == null ? null : (byte[]) o[1];
        }
    }

    /** Signed in: the call carries a live token. */
    private static boolean signedIn(Call call) {
        return AccountEndpoints.user(call) != null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Whether code is the live SMS code of (phone, smsType), by AccountEndpoints' validateSmsCode. */
    private boolean codeValid(String phone, String code, String smsType) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("smsCode", code);
        body.addProperty("smsType", smsType);
        String path = "/ysz-user/user/validateSmsCode";
        try {
            routes.get(path).handle(new Call(path, new Headers(), body, ""));
            return true;
        } catch (Answer.Failure f) {
            return false;
        }
    }

    /** Whether a record's [startTime, endTime] holds now and its userGroup (0 all, 1 users, 2 guests) admits the caller. */
    private static boolean running(JsonObject r, Call call, long now) {
        int group = r.has("userGroup") ? r.get("userGroup").getAsInt() : 0;
        boolean admits = group == 0 || (group == 1) == signedIn(call);
        return admits && r.get("startTime").getAsLong() <= now && now <= r.get("endTime").getAsLong();
    }

    /**
     * An app route ("drug_main", "mine_activity_zone?rk=...") as the link the app's
     * RouteNavigator.navigateByUrl reads: a five-character path head, then the route AES-encrypted.
     */
    static String routeUrl(String base, String route) {
        return base + "/app/" + Envelope.encrypt(route);
    }

    // ---- /ysz-content/phmAdvertisingManagement/getBanner: (no body) -> BannerListBean ----

    /**
     * The banners running now for the caller (signed in or not), by sort; each one's route as an
     * encrypted routeUrl.
     */
    private Answer banner(Call call) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement e : data.list("mineBanners")) {
            if (running(e.getAsJsonObject(), call, now)) shown.add(e.getAsJsonObject());
        }
        shown.sort(Comparator.comparingInt((JsonObject b) -> b.get("sort").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject b : shown) {
            JsonObject bean = new JsonObject();
            bean.addProperty("routeUrl", routeUrl(call.base, b.get("route").getAsString()));
            bean.add("img", b.get("img"));
            bean.add("title", b.get("title"));
            bean.add("bpContentType", b.get("bpContentType"));
            bean.add("contentId", b.get("contentId"));
            list.add(bean);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("navigationTitle", "我的banner");
        answer.add("list", list);
        answer.add("routeUrl", JsonNull.INSTANCE);
        return Answer.ok(Data.withBase(answer, call.base));
    }

    // ---- /ysz-content/phmAdvertisingManagement/getEventSquare: (no body) -> EventSquareBean ----

    /** The title of the event running now for the caller that started last; none: title null. */
    private Answer eventSquare(Call call) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject latest = null;
        for (JsonElement e : data.list("mineEvents")) {
            JsonObject ev = e.getAsJsonObject();
            if (running(ev, call, now)
                    && (latest == null || ev.get("startTime").getAsLong() > latest.get("startTime").getAsLong())) {
                latest = ev;
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("title", latest == null ? JsonNull.INSTANCE : latest.get("title"));
        return Answer.ok(bean);
    }

    // ---- /ysz-app/phmAppBaseData/queryAboutUsData: (no body) -> AboutUsBean ----

    /** The customer-service contacts in force: the record with the latest effectiveTime not after now. */
    private Answer aboutUs(Call call) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject current = null;
        for (JsonElement e : data.list("aboutUsContacts")) {
            JsonObject c = e.getAsJsonObject();
            long from = c.get("effectiveTime").getAsLong();
            if (from <= now && (current == null || from > current.get("effectiveTime").getAsLong())) current = c;
        }
        if (current == null) return Answer.ok(null);
        JsonObject bean = new JsonObject();
        bean.add("phmWxService", current.get("phmWxService"));
        bean.add("phmCustomerServiceTelphone", current.get("phmCustomerServiceTelphone"));
        bean.add("phmWorkingHours", current.get("phmWorkingHours"));
        return Answer.ok(bean);
    }

    // ---- ysz-app/phmAttachment/getUploadToken: (no body) -> UploadConfigBean{pharmacyToken} ----

    /**
     * A token for the object storage, "accessKey:sign:policy" as the storage SDK reads it; the
     * policy (URL-safe Base64 JSON) names the bucket, the deadline and this server's storage.
     */
    private synchronized Answer uploadToken(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        long deadline = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_S;
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "pharmacy-avatar");
        policy.addProperty("deadline", deadline);
        policy.addProperty("uploadUrl", call.base + "/storage/put");
        String encoded = Base64.getUrlEncoder().encodeToString(BackendServer.GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
        String token = "stand-in-ak:" + UUID.randomUUID().toString().replace("-", "") + ":" + encoded;
        uploadTokens.put(token, new long[] {uid, deadline});
        JsonObject bean = new JsonObject();
        bean.addProperty("pharmacyToken", token);
        return Answer.ok(bean);
    }

    // ---- /storage/put: {key, token, data} (the object storage) ----

    private synchronized Answer storagePut(Call call) {
        String key = call.require("key");
        long[] grant = uploadTokens.get(call.require("token"));
        if (grant == null || grant[1] < System.currentTimeMillis() / 1000) {
            throw new Answer.Failure(401, "上传凭证无效或已过期");
        }
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(call.require("data"));
        } catch (IllegalArgumentException e) {
            throw new Answer.Failure(400, "文件内容无效");
        }
        objects.put(key, new Object[] {grant[0], bytes});
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        out.addProperty("size", bytes.length);
        return Answer.ok(out);
    }

    // ---- /ysz-user/user/updateCurrentUser: PersonInfoBody{nickName, email, headUrl} -> ResultBean ----

    /**
     * Changes the signed-in user's given fields (null ones stay): a nickname of 1 to 20
     * characters, an email address, an avatar the user has put in the object storage.
     */
    private synchronized Answer updateCurrentUser(Call call) {
        JsonObject u = AccountEndpoints.signedIn(call);
        String nickName = call.string("nickName");
        String email = call.string("email");
        String headUrl = call.string("headUrl");
        if (nickName == null && email == null && headUrl == null) throw new Answer.Failure(400, "没有要修改的内容");
        if (nickName != null && (nickName.trim().isEmpty() || nickName.trim().length() > 20)) {
            throw new Answer.Failure(400, "昵称需为1-20个字");
        }
        if (email != null && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Answer.Failure(400, "邮箱格式不正确");
        }
        if (headUrl != null) {
            String key = headUrl.startsWith(STORAGE_HOST) ? headUrl.substring(STORAGE_HOST.length()) : null;
            Object[] stored = key == null ? null : objects.get(key);
            if (stored == null || (long) stored[0] != u.get("uid").getAsLong()) {
                throw new Answer.Failure(400, "头像未上传");
            }
        }
        if (nickName != null) u.addProperty("nickName", nickName.trim());
        if (email != null) u.addProperty("email", email.trim());
        if (headUrl != null) u.addProperty("headUrl", headUrl);
        JsonObject bean = new JsonObject();
        bean.addProperty("result", true);
        return Answer.ok("修改成功", bean);
    }

    // ---- /ysz-user/user/updateBindPhone: ModifyPhoneBody -> String ----

    /**
     * Moves the signed-in user to newPhone: oldPhone must be the user's, both SMS codes live ones of
     * smsType for their phones, and newPhone a valid one no other user has.
     */
    private Answer updateBindPhone(Call call) throws Exception {
        JsonObject u = AccountEndpoints.signedIn(call);
        String newPhone = call.require("newPhone");
        String oldPhone = call.require("oldPhone");
        String smsType = call.require("smsType");
        if (!oldPhone.equals(text(u, "phone"))) throw new Answer.Failure(400, "原手机号不是当前账号的手机号");
        if (!newPhone.matches("1\\d{10}")) throw new Answer.Failure(400, "手机号格式不正确");
        if (newPhone.equals(oldPhone)) throw new Answer.Failure(400, "新手机号与原手机号相同");
        if (AccountEndpoints.phoneTaken(newPhone)) throw new Answer.Failure(400, "该手机号已被其他账号绑定");
        if (!codeValid(oldPhone, call.require("oldPhoneCode"), smsType)) throw new Answer.Failure(AccountEndpoints.WRONG_CODE, "原手机验证码错误或已过期");
        if (!codeValid(newPhone, call.require("newPhoneCode"), smsType)) throw new Answer.Failure(AccountEndpoints.WRONG_CODE, "新手机验证码错误或已过期");
        u.addProperty("phone", newPhone);
        u.addProperty("userName", newPhone);
        return Answer.ok("换绑成功", new com.google.gson.JsonPrimitive(newPhone));
    }

    // ---- /ysz-user/user/bindWechat: BindWeChatBody{nickName, openId, unionId}; /closeBindWechat ----

    /** Binds a WeChat account to the signed-in user, who must have none bound yet. */
    private Answer bindWechat(Call call) {
        JsonObject u = AccountEndpoints.signedIn(call);
        String openId = call.require("openId");
        if (text(u, "openid") != null) throw new Answer.Failure(400, "已绑定微信，请先解绑");
        u.addProperty("openid", openId);
        u.addProperty("unionid", call.string("unionId"));
        u.addProperty("weChatNickName", call.string("nickName"));
        return Answer.ok("绑定成功", new com.google.gson.JsonPrimitive(openId));
    }

    /** Unbinds the signed-in user's WeChat account; none bound is refused. */
    private Answer closeBindWechat(Call call) {
        JsonObject u = AccountEndpoints.signedIn(call);
        String openId = text(u, "openid");
        if (openId == null) throw new Answer.Failure(400, "未绑定微信");
        u.add("openid", JsonNull.INSTANCE);
        u.add("unionid", JsonNull.INSTANCE);
        u.add("weChatNickName", JsonNull.INSTANCE);
        return Answer.ok("解绑成功", new com.google.gson.JsonPrimitive(openId));
    }

    // ---- /ysz-user/userRight/update: OpenSubscribeNoticeBody{privateMessageStatus} -> String ----

    /** The literature private-message switch of the signed-in user: 1 on, 0 off. */
    private Answer updateUserRight(Call call) {
        JsonObject u = AccountEndpoints.signedIn(call);
        int status = call.integer("privateMessageStatus", -1);
        if (status != 0 && status != 1) throw new Answer.Failure(400, "参数 privateMessageStatus 只能是0或1");
        u.addProperty("privateMessageStatus", status);
        return Answer.ok(status == 1 ? "已开启" : "已关闭", new com.google.gson.JsonPrimitive(status));
    }

    // ---- /ysz-user/user/logOutPhm: (no body) -> String ----

    /** The signed-in user's logout. */
    private Answer logOut(Call call) {
        JsonObject u = AccountEndpoints.signedIn(call);
        return Answer.ok("已退出登录", new com.google.gson.JsonPrimitive(u.get("uid").getAsString()));
    }
}

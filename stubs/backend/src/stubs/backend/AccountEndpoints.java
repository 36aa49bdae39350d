/*
 * Stand-in for the app's backend (the real server can't be had here): the account. Users come from
 * data.json "accountUsers" (phone, password, profile; a WeChat user also has openid/unionid) and
 * are kept in memory, so a login, a new user or a changed password holds until the server stops.
 *
 * - /ysz-user/user/sendSmsCodeForTool {phone, smsType}: issues a 6-digit code for (phone, smsType),
 *   valid for 5 minutes; "RESET" codes (forgotten password) go only to a registered number, the
 *   others ("LOGIN", "BIND_PHONE") to any (a new number signs up); answers the send's id. The stand-in sends no SMS: sentCode(phone) is its outbox.
 * - /ysz-user/user/validateSmsCode {phone, smsCode, smsType}: checks a code without using it up.
 * - /ysz-auth/oauth/sso: the login, told apart by grantType: "password" {passwordLoginParam},
 *   "sms" {smsLoginParam}, "wechat" {wechatLoginParam: openId, unionId, nickName} (611 when no user
 *   has that WeChat account yet), "bindPhoneWhenWechatLogin" (the WeChat account joins the user of
 *   the phone, with a "BIND_PHONE" code), "oneClick" {oneClickLoginParam: token, processId} and
 *   "oneClickBindPhoneWhenWechatLogin" (the same with the number the carrier token stands for, see
 *   CarrierToken). A refused login answers a code other than 200 with the reason as msg,
 *   which the app shows. A login answers {accessToken, refreshToken, userInfo} and issues the token.
 *
 * - /ysz-user/user/forgetPassword {phone, password, smsCode}: a new password with a "RESET" code.
 * - /ysz-user/user/checkOldPwd {oldPassword}, /ysz-user/user/set/password {newPassword},
 *   /ysz-user/user/update/password {oldPassword, newPassword}: the signed-in user's password.
 *
 * Other endpoint classes find the signed-in user of a call with AccountEndpoints.user(call): the
 * record of the user whose token the call carries in its "token" header (CommonParamsInterceptor
 * sends the token and the "uid" of the last login), or null when it carries no token, an unknown
 * one, or a uid of someone else. The record is the live one: what a caller changes in it stays.
 * AccountEndpoints.signedIn(call) is the same but answers 401 (the app's "please log in again")
 * instead of null.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AccountEndpoints {

    /** The codes the app reads: 200 success; 611 means "this WeChat account needs a phone". */
    static final int WRONG_CODE = 1002;
    static final int WRONG_PASSWORD = 1003;
    static final int NO_SUCH_USER = 1004;
    static final int NEEDS_PHONE = 611;
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    /** The instance of the running server, for the static look-ups. */
    private static volatile AccountEndpoints current;

    private final List<JsonObject> users = new ArrayList<>();
    /** "phone/smsType" -> issued code. */
    private final Map<String, Code> codes = new HashMap<>();
    /** The last code sent to each phone, whatever its type: the stand-in's SMS outbox. */
    private final Map<String, String> outbox = new HashMap<>();
    /** access token -> uid. */
    private final Map<String, Long> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static final class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    AccountEndpoints(Data data) {
        for (JsonElement e : data.list("accountUsers")) users.add(e.getAsJsonObject().deepCopy());
        current = this;
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        routes.put("/ysz-user/user/sendSmsCodeForTool", this::sendSmsCode);
        routes.put("/ysz-user/user/validateSmsCode", this::validateSmsCode);
        routes.put("/ysz-auth/oauth/sso", this::sso);
        routes.put("/ysz-user/user/forgetPassword", this::forgetPassword);
        routes.put("/ysz-user/user/checkOldPwd", this::checkOldPassword);
        routes.put("/ysz-user/user/set/password", this::setPassword);
        routes.put("/ysz-user/user/update/password", this::updatePassword);
    }

    // ---- for other endpoint classes and tests ----

    /** The signed-in user of call (see the top of this file), or null. */
    public static JsonObject user(Call call) {
        AccountEndpoints a = current;
        return a == null ? null : a.userOf(call);
    }

    /** The signed-in user of call, or a 401 answer ("please log in again"). */
    public static JsonObject signedIn(Call call) {
        JsonObject u = user(call);
        if (u == null) throw new Answer.Failure(401, "请先登录");
        return u;
    }

    /** The last SMS code the stand-in "sent" to phone, or null. */
    public static String sentCode(String phone) {
        AccountEndpoints a = current;
        if (a == null) return null;
        synchronized (a) {
            return a.outbox.get(phone);
        }
    }

    private synchronized JsonObject userOf(Call call) {
        String token = call.header("token");
        Long uid = token == null ? null : tokens.get(token);
        if (uid == null) return null;
        String uidHeader = call.header("uid");
        if (uidHeader != null && call.uid() != uid) return null;
        return byUid(uid);
    }

    // ---- users ----

    private JsonObject byUid(long uid) {
        for (JsonObject u : users) if (u.get("uid").getAsLong() == uid) return u;
        return null;
    }

    JsonObject byPhone(String phone) {
        for (JsonObject u : users) if (phone.equals(text(u, "phone"))) return u;
        return null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private JsonObject newUser(String phone) {
        long uid = 10001;
        for (JsonObject u : users) uid = Math.max(uid, u.get("uid").getAsLong() + 1);
        JsonObject u = new JsonObject();
        u.addProperty("uid", uid);
        u.addProperty("phone", phone);
        u.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        users.add(u);
        return u;
    }

    /** Issues a token for u and answers LoginResponse {accessToken, refreshToken, userInfo}. */
    private Answer loggedIn(JsonObject u, boolean signedUp) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.get("uid").getAsLong());
        JsonObject info = u.deepCopy();
        info.remove("password");
        info.addProperty("settedPassword", text(u, "password") != null);
        info.addProperty("bpLoginOrSignUpDesc", signedUp ? "注册" : "登录");
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", token);
        out.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        out.add("userInfo", info);
        return Answer.ok(out);
    }

    // ---- SMS codes ----

    private static String key(String phone, String type) {
        return phone + "/" + (type == null ? "" : type);
    }

    private synchronized Answer sendSmsCode(Call call) {
        String phone = call.require("phone");
        String type = call.string("smsType");
        if (!phone.matches("1\\d{10}")) throw new Answer.Failure(400, "手机号格式不正确");
        if ("RESET".equals(type) && byPhone(phone) == null) {
            throw new Answer.Failure(NO_SUCH_USER, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key(phone, type), new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        outbox.put(phone, code);
        BackendServer.log("SMS to " + phone + " (" + type + "): " + code);
        // The app reads data as the send's id (BaseResult<String>, never null on success).
        return Answer.ok("验证码已发送", new JsonPrimitive(UUID.randomUUID().toString()));
    }

    /** Whether code is the live one issued for (phone, type); used up when consume. */
    synchronized boolean checkCode(String phone, String type, String code, boolean consume) {
        Code issued = codes.get(key(phone, type));
        if (issued == null || issued.expires < System.currentTimeMillis() || !issued.value.equals(code)) {
            return false;
        }
        if (consume) codes.remove(key(phone, type));
        return true;
    }

    private Answer validateSmsCode(Call call) {
        String phone = call.require("phone");
        String code = call.require("smsCode");
        if (!checkCode(phone, call.string("smsType"), code, false)) {
            throw new Answer.Failure(WRONG_CODE, "验证码错误或已过期");
        }
        return Answer.ok("验证通过", new JsonPrimitive(phone));
    }

    // ---- /ysz-auth/oauth/sso ----

    private Answer sso(Call call) {
        String grant = call.require("grantType");
        JsonObject body = call.object();
        switch (grant) {
            case "password":
                return byPassword(param(body, "passwordLoginParam"));
            case "sms":
                return bySms(param(body, "smsLoginParam"));
            case "wechat":
                return byWechat(param(body, "wechatLoginParam"));
            case "bindPhoneWhenWechatLogin": {
                JsonObject p = param(body, "bindPhoneWhenWechatLoginParam");
                String phone = need(p, "phone");
                if (!checkCode(phone, "BIND_PHONE", need(p, "smsCode"), true)) {
                    throw new Answer.Failure(WRONG_CODE, "验证码错误或已过期");
                }
                return bindWechat(phone, p);
            }
            case "oneClick":
                return carrierLogin(carrierNumber(param(body, "oneClickLoginParam")));
            case "oneClickBindPhoneWhenWechatLogin": {
                JsonObject p = param(body, "oneClickBindPhoneWhenWechatLogin");
                return bindWechat(carrierNumber(p), p);
            }
            default:
                throw new Answer.Failure(400, "不支持的登录方式: " + grant);
        }
    }

    private static JsonObject param(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || !e.isJsonObject()) throw new Answer.Failure(400, "缺少参数 " + name);
        return e.getAsJsonObject();
    }

    private static String need(JsonObject param, String field) {
        String v = text(param, field);
        if (v == null || v.trim().isEmpty()) throw new Answer.Failure(400, "缺少参数 " + field);
        return v;
    }

    private synchronized Answer byPassword(JsonObject p) {
        String phone = need(p, "phone");
        String password = need(p, "password");
        JsonObject u = byPhone(phone);
        if (u == null || !password.equals(text(u, "password"))) {
            throw new Answer.Failure(WRONG_PASSWORD, "账号或密码错误");
        }
        return loggedIn(u, false);
    }

    private synchronized Answer bySms(JsonObject p) {
        String phone = need(p, "phone");
        if (!checkCode(phone, "LOGIN", need(p, "smsCode"), true)) {
            throw new Answer.Failure(WRONG_CODE, "验证码错误或已过期");
        }
        JsonObject u = byPhone(phone);
        boolean signUp = u == null;
        if (signUp) u = newUser(phone);
        return loggedIn(u, signUp);
    }

    /** The user of the WeChat account (unionId, else openId), or 611: a phone has to be bound first. */
    private synchronized Answer byWechat(JsonObject p) {
        String openId = need(p, "openId");
        String unionId = text(p, "unionId");
        for (JsonObject u : users) {
            if ((unionId != null && unionId.equals(text(u, "unionid"))) || openId.equals(text(u, "openid"))) {
                return loggedIn(u, false);
            }
        }
        throw new Answer.Failure(NEEDS_PHONE, "请绑定手机号");
    }

    /** Joins the WeChat account of p to the user of phone (a new user for a new number) and logs in. */
    private synchronized Answer bindWechat(String phone, JsonObject p) {
        JsonObject u = byPhone(phone);
        boolean signUp = u == null;
        if (signUp) u = newUser(phone);
        u.addProperty("openid", need(p, "openId"));
        u.addProperty("unionid", text(p, "unionId"));
        u.addProperty("weChatNickName", text(p, "nickName"));
        return loggedIn(u, signUp);
    }

    /** Logs in the user of a number the carrier vouched for (a new user for a new number). */
    private synchronized Answer carrierLogin(String phone) {
        JsonObject u = byPhone(phone);
        boolean signUp = u == null;
        if (signUp) u = newUser(phone);
        return loggedIn(u, signUp);
    }

    private static String carrierNumber(JsonObject p) {
        String phone = CarrierToken.number(need(p, "token"), need(p, "processId"));
        if (phone == null) throw new Answer.Failure(WRONG_CODE, "一键登录校验失败");
        return phone;
    }

    // ---- passwords ----

    private static boolean validPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    private synchronized Answer forgetPassword(Call call) {
        String phone = call.require("phone");
        String password = call.require("password");
        JsonObject u = byPhone(phone);
        if (u == null) throw new Answer.Failure(NO_SUCH_USER, "该手机号未注册");
        if (!validPassword(password)) throw new Answer.Failure(400, "密码为6-20位");
        if (!checkCode(phone, "RESET", call.require("smsCode"), true)) {
            throw new Answer.Failure(WRONG_CODE, "验证码错误或已过期");
        }
        u.addProperty("password", password);
        return Answer.ok("密码已重置", new JsonPrimitive(phone));
    }

    private synchronized Answer checkOldPassword(Call call) {
        JsonObject u = signedIn(call);
        if (!call.require("oldPassword").equals(text(u, "password"))) {
            throw new Answer.Failure(WRONG_PASSWORD, "原密码错误");
        }
        return Answer.ok("验证通过", new JsonPrimitive(text(u, "phone")));
    }

    private synchronized Answer setPassword(Call call) {
        JsonObject u = signedIn(call);
        String password = call.require("newPassword");
        if (!validPassword(password)) throw new Answer.Failure(400, "密码为6-20位");
        u.addProperty("password", password);
        return Answer.ok("密码已设置", new JsonPrimitive(text(u, "phone")));
    }

    private synchronized Answer updatePassword(Call call) {
        JsonObject u = signedIn(call);
        if (!call.require("oldPassword").equals(text(u, "password"))) {
            throw new Answer.Failure(WRONG_PASSWORD, "原密码错误");
        }
        String password = call.require("newPassword");
        if (!validPassword(password)) throw new Answer.Failure(400, "密码为6-20位");
        u.addProperty("password", password);
        return Answer.ok("密码已修改", new JsonPrimitive(text(u, "phone")));
    }
}

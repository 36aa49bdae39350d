// Stand-in for Geetest OneLogin (com.geetest.onelogin), not served here; one-click sign-in needs the
// carrier and Geetest servers, which this build has no link to. This part: the SIM's number is the
// system property onelogin.number (none set: no number is pre-fetched, and requestToken answers the
// listener with a failure, "not available", so the app falls back to its other sign-in ways). With a
// number, requestToken opens the auth page (OneLoginActivity) with the masked number, the privacy
// box and the app's own views; its login button answers the listener with a token for that number,
// signed with the key the carrier shares with the backend (the backend stand-in's CarrierToken turns
// it back into the number).
package com.geetest.onelogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.geetest.onelogin.activity.OneLoginActivity;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OneLoginHelper {
    /** Geetest's code for "one-click sign-in can't be used here". */
    static final String NOT_AVAILABLE = "-20200";
    /** Geetest's code for "the user closed the auth page". */
    static final String CLOSED = "-20301";
    /** Shared with the backend stand-in (stubs/backend CarrierToken). */
    private static final String CARRIER_KEY = "carrier-stand-in-key";
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private AbstractOneLoginListener listener;
    private OneLoginThemeConfig config;
    private List<AuthRegisterViewConfig> pageViews = new ArrayList<>();
    private WeakReference<OneLoginActivity> page;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    /** The SIM's number, or null without one. */
    static String number() {
        String n = System.getProperty("onelogin.number");
        return n == null || n.isEmpty() ? null : n;
    }

    /** Starts pre-fetching the number for appId: here the number is there at once, or never. */
    public OneLoginHelper register(String appId, int timeout) {
        return this;
    }

    public boolean isPreGetTokenSuccess() {
        return number() != null;
    }

    /** Whether the privacy box of the open auth page is ticked. */
    public boolean isPrivacyChecked() {
        OneLoginActivity p = page == null ? null : page.get();
        return p != null && p.isPrivacyChecked();
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
        return this;
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        this.listener = listener;
        this.config = config;
        pageViews = new ArrayList<>(registerViews.values());
        registerViews.clear();
        Context context = pageViews.isEmpty() || pageViews.get(0).getView() == null
                ? null : pageViews.get(0).getView().getContext().getApplicationContext();
        if (number() == null || context == null) {
            answer(listener, failure(NOT_AVAILABLE, "one-click sign-in is not available"));
            return;
        }
        context.startActivity(new Intent(context, OneLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // ---- for the auth page ----

    public OneLoginThemeConfig config() {
        return config == null ? new OneLoginThemeConfig.Builder().build() : config;
    }

    public List<AuthRegisterViewConfig> pageViews() {
        return pageViews;
    }

    public void onPageCreated(OneLoginActivity activity) {
        page = new WeakReference<>(activity);
        if (listener != null) listener.onAuthActivityCreate(activity);
    }

    /** The login button: a token for the number, when the privacy box is ticked. */
    public void onLoginClick(OneLoginActivity activity) {
        AbstractOneLoginListener l = listener;
        if (l == null) return;
        l.onLoginButtonClick();
        if (!activity.isPrivacyChecked()) return;
        String processId = UUID.randomUUID().toString().replace("-", "");
        String number = number();
        JSONObject result = new JSONObject();
        try {
            result.put("status", 200);
            result.put("process_id", processId);
            result.put("token", token(number, processId));
            result.put("authcode", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(l, result);
    }

    public void onSwitchClick() {
        if (listener != null) listener.onSwitchButtonClick();
    }

    /** The page was closed by the user (back). */
    public void onPageClosed(OneLoginActivity activity) {
        if (page != null && page.get() == activity) {
            page = null;
            if (listener != null) answer(listener, failure(CLOSED, "auth page closed"));
        }
    }

    public void dismissAuthActivity() {
        OneLoginActivity p = page == null ? null : page.get();
        page = null;
        if (p != null) new Handler(Looper.getMainLooper()).post(p::finish);
    }

    public void removeOneLoginListener() {
        listener = null;
    }

    // ---- answers ----

    private void answer(AbstractOneLoginListener listener, JSONObject result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.listener == listener) {
                listener.onResult(result);
            }
        });
    }

    private static JSONObject failure(String code, String msg) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", code);
            result.put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    static String token(String number, String processId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(CARRIER_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal((number + "|" + processId).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            String head = Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return head + "." + hex;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

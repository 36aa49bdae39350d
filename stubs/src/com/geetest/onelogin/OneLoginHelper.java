// Stand-in for Geetest OneLogin (com.geetest.onelogin), not served here; one-click sign-in needs the
// carrier and Geetest servers, which this build has no link to. This part: no number is ever pre-fetched and no auth page
// opens; requestToken answers the listener with a failure ("not available"), so the app falls back to
// its other sign-in ways.
package com.geetest.onelogin;

import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class OneLoginHelper {
    /** Geetest's code for "one-click sign-in can't be used here". */
    static final String NOT_AVAILABLE = "-20200";
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private AbstractOneLoginListener listener;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    /** Starts pre-fetching the number for appId; there is no carrier link here, so none comes. */
    public OneLoginHelper register(String appId, int timeout) {
        return this;
    }

    public boolean isPreGetTokenSuccess() {
        return false;
    }

    /** The auth page's privacy box; there is no auth page, so it is never ticked. */
    public boolean isPrivacyChecked() {
        return false;
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
        return this;
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        this.listener = listener;
        registerViews.clear();
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", NOT_AVAILABLE);
            result.put("msg", "one-click sign-in is not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.listener == listener) {
                listener.onResult(result);
            }
        });
    }

    public void dismissAuthActivity() {
    }

    public void removeOneLoginListener() {
        listener = null;
    }
}

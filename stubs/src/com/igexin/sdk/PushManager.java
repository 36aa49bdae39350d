// Stand-in for the Getui push SDK (com.igexin.sdk), not served here. Its push server is the backend
// stand-in (stubs/backend PushEndpoints, /getui/...), reached at the address the app itself uses
// (MMKV "api_base_url"). initialize registers this install: it gets a client id, kept for the
// install, which the SDK hands to the app's GTIntentService (onReceiveClientId), and starts the
// app's PushService, which holds the connection and delivers the messages sent to that id.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private volatile String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Registers this install with the push server and starts the push service. */
    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("cid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", id).apply();
        }
        clientId = id;
        Class<?> pushService = appService(app, PushService.class);
        if (pushService != null) app.startService(new Intent(app, pushService));
        deliver(app, new Intent().putExtra(GTIntentService.EXTRA_KIND, GTIntentService.KIND_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, id));
    }

    /** The id the push server gave this device; null until it has registered. */
    public String getClientid(Context context) {
        return clientId;
    }

    /** Reports a push action to the server, in the background; false: not registered, nothing sent. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        String cid = clientId;
        if (cid == null) return false;
        new Thread(() -> {
            try {
                JSONObject body = new JSONObject();
                body.put("cid", cid);
                body.put("taskId", taskId);
                body.put("messageId", messageId);
                body.put("actionId", actionId);
                post("getui/feedback", body);
            } catch (Exception ignored) {
                // no connection: the feedback is lost, as with the real service offline
            }
        }, "getui-feedback").start();
        return true;
    }

    /** Hands an event to the app's GTIntentService, started the way the SDK starts it. */
    static void deliver(Context app, Intent event) {
        Class<?> service = appService(app, GTIntentService.class);
        if (service != null) app.startService(event.setClass(app, service));
    }

    /** The app's service (declared in its manifest) that extends type. */
    static Class<?> appService(Context app, Class<?> type) {
        try {
            ServiceInfo[] services = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) return null;
            for (ServiceInfo s : services) {
                Class<?> c = Class.forName(s.name);
                if (type.isAssignableFrom(c)) return c;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** POSTs plain JSON to the push server and returns its "data". */
    static Object post(String path, JSONObject body) throws Exception {
        String base = MMKV.defaultMMKV().decodeString("api_base_url", "");
        if (base == null || base.isEmpty()) throw new IllegalStateException("no push server");
        HttpURLConnection c = (HttpURLConnection) new URL(base.endsWith("/") ? base + path : base + "/" + path).openConnection();
        try {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(3000);
            c.setReadTimeout(5000);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            c.setRequestProperty("debug", "0");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(bytes);
            }
            JSONObject answer = new JSONObject(bytes.toString("UTF-8"));
            if (answer.optInt("code") != 200) throw new IllegalStateException(answer.optString("msg"));
            return answer.opt("data");
        } finally {
            c.disconnect();
        }
    }
}

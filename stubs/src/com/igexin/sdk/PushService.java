// Stand-in for the Getui push SDK (com.igexin.sdk), not served here: the service that holds the
// push connection. While it runs it asks the push server (the backend stand-in's /getui/pull) each
// second for the messages sent to this device's client id. A notification message is shown as a
// notification whose tap starts the intent the sender gave (Intent URI), and is told to the app's
// GTIntentService as arrived; a pass-through message goes to the GTIntentService as data. A failed
// connection ends the polling until the service is started again.
package com.igexin.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class PushService extends Service {
    private static final String CHANNEL = "getui_push";
    private volatile boolean running;
    private Thread connection;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (connection == null || !connection.isAlive()) {
            running = true;
            Context app = getApplicationContext();
            Handler main = new Handler(Looper.getMainLooper());
            connection = new Thread(() -> poll(app, main), "getui-connection");
            connection.setDaemon(true);
            connection.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    private void poll(Context app, Handler main) {
        while (running) {
            String cid = PushManager.getInstance().getClientid(app);
            if (cid == null) return;
            try {
                JSONObject body = new JSONObject().put("cid", cid);
                Object data = PushManager.post("getui/pull", body);
                if (data instanceof JSONArray) {
                    JSONArray messages = (JSONArray) data;
                    for (int i = 0; i < messages.length(); i++) {
                        JSONObject m = messages.getJSONObject(i);
                        main.post(() -> receive(app, m));
                    }
                }
                Thread.sleep(1000);
            } catch (Exception e) {
                return;
            }
        }
    }

    private static void receive(Context app, JSONObject m) {
        String task = m.optString("taskId");
        String message = m.optString("messageId");
        if (m.has("payload")) {
            PushManager.deliver(app, new Intent().putExtra(GTIntentService.EXTRA_KIND, GTIntentService.KIND_TRANSMIT)
                    .putExtra(GTIntentService.EXTRA_TASK, task).putExtra(GTIntentService.EXTRA_MESSAGE, message)
                    .putExtra(GTIntentService.EXTRA_PAYLOAD, m.optString("payload").getBytes(StandardCharsets.UTF_8)));
            return;
        }
        String title = m.optString("title");
        String content = m.optString("content");
        try {
            Intent tap = Intent.parseUri(m.getString("intent"), Intent.URI_INTENT_SCHEME);
            tap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(app, CHANNEL);
            } else {
                builder = new Notification.Builder(app);
            }
            // A tap only opens the sender's intent, and no clicked event reaches the
            // GTIntentService, unlike the Getui SDK, which reports a notification tap through
            // onNotificationMessageClicked.
            Notification n = builder.setSmallIcon(app.getApplicationInfo().icon != 0 ? app.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                    .setContentTitle(title).setContentText(content).setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(app, message.hashCode(), tap,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build();
            nm.notify(message.hashCode(), n);
        } catch (Exception e) {
            return;
        }
        PushManager.deliver(app, new Intent().putExtra(GTIntentService.EXTRA_KIND, GTIntentService.KIND_ARRIVED)
                .putExtra(GTIntentService.EXTRA_TASK, task).putExtra(GTIntentService.EXTRA_MESSAGE, message)
                .putExtra(GTIntentService.EXTRA_TITLE, title).putExtra(GTIntentService.EXTRA_CONTENT, content));
    }
}

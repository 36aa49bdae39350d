// Stand-in for the Getui push SDK (com.igexin.sdk), not served here: the app's receiver of push
// events. The SDK (PushManager, PushService) starts it with one event an intent, and it hands the
// event to the method the app overrides.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    static final String EXTRA_KIND = "getui.kind";
    static final String EXTRA_CLIENT_ID = "getui.cid";
    static final String EXTRA_TASK = "getui.task";
    static final String EXTRA_MESSAGE = "getui.message";
    static final String EXTRA_TITLE = "getui.title";
    static final String EXTRA_CONTENT = "getui.content";
    static final String EXTRA_PAYLOAD = "getui.payload";
    static final String KIND_CLIENT_ID = "cid";
    static final String KIND_ARRIVED = "arrived";
    static final String KIND_TRANSMIT = "transmit";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Only the client-id, arrived and pass-through kinds are dispatched here, and any other kind
     * or a null intent is dropped; this stub never calls the pid, online-state, command-result or
     * clicked callbacks, unlike the Getui SDK, which does call them.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String kind = intent == null ? null : intent.getStringExtra(EXTRA_KIND);
        if (KIND_CLIENT_ID.equals(kind)) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        } else if (KIND_ARRIVED.equals(kind)) {
            onNotificationMessageArrived(this, new GTNotificationMessage(intent.getStringExtra(EXTRA_TASK),
                    intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT)));
        } else if (KIND_TRANSMIT.equals(kind)) {
            onReceiveMessageData(this, new GTTransmitMessage(intent.getStringExtra(EXTRA_TASK),
                    intent.getStringExtra(EXTRA_MESSAGE), intent.getByteArrayExtra(EXTRA_PAYLOAD)));
        }
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}

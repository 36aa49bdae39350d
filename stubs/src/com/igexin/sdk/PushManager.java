// Stand-in for the Getui push SDK (com.igexin.sdk), not served here; no push server is reached:
// this device never registers, so it has no client id and feedback is not sent.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** The id the push server gave this device; null until it has registered. */
    public String getClientid(Context context) {
        return null;
    }

    /** Reports a push action to the server; false: not sent. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}

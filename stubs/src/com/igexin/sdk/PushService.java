// Stand-in for the Getui push SDK (com.igexin.sdk), not served here; no push server is reached:
// the service that holds the push connection; here it holds none.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

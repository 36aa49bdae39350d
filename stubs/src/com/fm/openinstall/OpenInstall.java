// Stand-in for OpenInstall (com.fm.openinstall), not served here. Install attribution comes from the
// OpenInstall server, which this build has no link to: every query answers "no attribution" (an AppData
// with no channel and no data), on the main thread, as the real one answers later.
package com.fm.openinstall;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    public static void getInstall(AppInstallAdapter listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstall(new AppData(null, null)));
    }
}

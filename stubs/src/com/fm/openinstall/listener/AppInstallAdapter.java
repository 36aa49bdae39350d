// Stand-in for OpenInstall (com.fm.openinstall), not served here. Install attribution comes from the
// OpenInstall server, which this build has no link to: receives the install attribution.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}

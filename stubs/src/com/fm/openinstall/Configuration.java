// Stand-in for OpenInstall (com.fm.openinstall), not served here. Install attribution comes from the
// OpenInstall server, which this build has no link to: the SDK's settings (the defaults only).
package com.fm.openinstall;

public class Configuration {
    private static final Configuration DEFAULT = new Configuration();

    public static Configuration getDefault() {
        return DEFAULT;
    }
}

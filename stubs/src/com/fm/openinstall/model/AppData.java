// Stand-in for OpenInstall (com.fm.openinstall), not served here. Install attribution comes from the
// OpenInstall server, which this build has no link to: the channel and the data the install link carried.
package com.fm.openinstall.model;

public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}

// Stand-in for ShareSDK (cn.sharesdk, MobTech), not served here. Sharing and sign-in through it are an
// outside service this build has no link to: the account a platform holds after sign-in (here: none).
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    private final HashMap<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    void clear() {
        values.clear();
    }
}

// Stand-in for ShareSDK (cn.sharesdk, MobTech), not served here. Sharing and sign-in through it are an
// outside service this build has no link to: the platforms by name.
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** The platform of that name, or null for a name it doesn't know. */
    public static synchronized Platform getPlatform(String name) {
        if (PLATFORMS.isEmpty()) {
            for (Platform p : new Platform[]{new QQ(), new QZone(), new SinaWeibo(), new Wechat(), new WechatMoments()}) {
                PLATFORMS.put(p.getName(), p);
            }
        }
        return PLATFORMS.get(name);
    }
}

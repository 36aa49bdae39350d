// Stand-in for ShareSDK (cn.sharesdk, MobTech), not served here. Sharing and sign-in through it are an
// outside service this build has no link to: see cn.sharesdk.framework.Platform. Sign-in: the WeChat
// app "signed in on this device" is the account in the system properties wechat.openid, wechat.unionid
// and wechat.nickname; with none set the client counts as not installed unless sharesdk.clients names it
// (see cn.sharesdk.framework.Platform), and no one signs in. authorize() puts that account
// in the platform's db (userID, unionid, nickname) and reports onComplete on the main thread.
package cn.sharesdk.wechat.friends;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isClientValid() {
        return System.getProperty("wechat.openid") != null || super.isClientValid();
    }

    @Override
    public boolean isAuthValid() {
        return getDb().getUserId() != null;
    }

    @Override
    public void authorize() {
        if (System.getProperty("wechat.openid") == null) {
            super.authorize();
            return;
        }
        getDb().put("userID", System.getProperty("wechat.openid"));
        getDb().put("unionid", System.getProperty("wechat.unionid"));
        getDb().put("nickname", System.getProperty("wechat.nickname"));
        PlatformActionListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onComplete(this, ACTION_AUTHORIZING, new HashMap<>());
        });
    }
}

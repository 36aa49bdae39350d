// Stand-in for ShareSDK (cn.sharesdk, MobTech), not served here. Sharing and sign-in through it are an
// outside service this build has no link to. The platforms whose client app counts as installed on the
// device are named in the system property sharesdk.clients (comma-separated platform names, e.g.
// "Wechat,QQ"; none by default). A share to such a platform is taken (kept in getShared(), what the client
// would have posted) and answered with onComplete on the main thread; to any other, with onError (client not
// installed). authorize answers onCancel: no one signed in.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    protected PlatformActionListener listener;
    private final PlatformDb db = new PlatformDb();
    private final List<ShareParams> shared = new ArrayList<>();

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Whether this platform's client app is installed: named in the system property sharesdk.clients. */
    public boolean isClientValid() {
        String clients = System.getProperty("sharesdk.clients", "");
        return Arrays.asList(clients.split("\\s*,\\s*")).contains(getName());
    }

    /** The shares this platform's client took, oldest first. */
    public List<ShareParams> getShared() {
        return shared;
    }

    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        if (callback != null) {
            callback.onCallback(isClientValid());
        }
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void authorize() {
        if (listener != null) {
            listener.onCancel(this, ACTION_AUTHORIZING);
        }
    }

    public void share(ShareParams params) {
        PlatformActionListener l = listener;
        boolean taken = isClientValid();
        if (taken) {
            shared.add(params);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) return;
            if (taken) {
                l.onComplete(this, ACTION_SHARE, new HashMap<>());
            } else {
                l.onError(this, ACTION_SHARE, new IllegalStateException(getName() + " client not installed"));
            }
        });
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private int shareType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}

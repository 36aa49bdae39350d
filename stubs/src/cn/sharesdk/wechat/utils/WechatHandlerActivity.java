// Stand-in for ShareSDK (cn.sharesdk, MobTech), not served here. Sharing and sign-in through it are an
// outside service this build has no link to: the page WeChat's answer is handed to; with no share or
// sign-in under way there is nothing to report, so it closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

// Stand-in for Geetest OneLogin (com.geetest.onelogin), not served here; one-click sign-in needs the
// carrier and Geetest servers, which this build has no link to. This part: the SDK's auth page. Nothing opens it here
// (requestToken never gets that far); if started, it closes.
package com.geetest.onelogin.activity;

import android.app.Activity;
import android.os.Bundle;

public class OneLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

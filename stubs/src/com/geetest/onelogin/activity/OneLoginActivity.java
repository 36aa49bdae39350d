// Stand-in for Geetest OneLogin (com.geetest.onelogin), not served here; one-click sign-in needs the
// carrier and Geetest servers, which this build has no link to. This part: the SDK's auth page, opened
// by OneLoginHelper.requestToken: the masked number, the login button, the "another number" link
// (when the theme shows it), the privacy box and line, and the views the app registered.
package com.geetest.onelogin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;

public class OneLoginActivity extends Activity {
    private CheckBox privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneLoginHelper helper = OneLoginHelper.with();
        OneLoginThemeConfig config = helper.config();
        String number = System.getProperty("onelogin.number", "");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView numberView = new TextView(this);
        numberView.setTextSize(24);
        numberView.setText(number.length() == 11 ? number.substring(0, 3) + "****" + number.substring(7) : number);
        root.addView(numberView);

        Button login = new Button(this);
        login.setText(config.logBtnText);
        login.setOnClickListener(v -> {
            if (!isPrivacyChecked() && !config.privacyUncheckedToast.isEmpty()) {
                Toast.makeText(this, config.privacyUncheckedToast, Toast.LENGTH_SHORT).show();
            }
            helper.onLoginClick(this);
        });
        root.addView(login);

        if (!config.switchHidden) {
            TextView switchView = new TextView(this);
            switchView.setText(config.switchText);
            switchView.setOnClickListener(v -> helper.onSwitchClick());
            root.addView(switchView);
        }

        privacy = new CheckBox(this);
        privacy.setChecked(config.privacyChecked);
        privacy.setText(config.privacyText);
        root.addView(privacy);

        for (AuthRegisterViewConfig view : helper.pageViews()) {
            View v = view.getView();
            if (v == null) continue;
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            root.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
        helper.onPageCreated(this);
    }

    public boolean isPrivacyChecked() {
        return privacy != null && privacy.isChecked();
    }

    @Override
    public void onBackPressed() {
        OneLoginHelper.with().onPageClosed(this);
        super.onBackPressed();
    }
}

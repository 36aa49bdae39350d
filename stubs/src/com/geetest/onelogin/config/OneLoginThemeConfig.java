// Stand-in for Geetest OneLogin (com.geetest.onelogin), not served here: the look of the auth page.
// The stand-in's page (OneLoginActivity) keeps the texts: login button, switch link, privacy line and
// its "please agree" toast; the placement and art settings are taken and not kept.
package com.geetest.onelogin.config;

public class OneLoginThemeConfig {
    public String logBtnText = "一键登录";
    public String switchText = "";
    public boolean switchHidden = true;
    public boolean privacyChecked;
    public String privacyText = "";
    public String privacyUncheckedToast = "";

    public static class Builder {
        private final OneLoginThemeConfig config = new OneLoginThemeConfig();

        public Builder setStatusBar(int statusBarColor, int navigationBarColor, boolean lightColor) {
            return this;
        }

        public Builder setAuthBGImgPath(String path) {
            return this;
        }

        public Builder setAuthNavTextView(String text, int color, int size, boolean bold, String webTitle, int webColor, int webSize) {
            return this;
        }

        public Builder setAuthNavReturnImgView(String path, int width, int height, boolean hidden, int offsetX) {
            return this;
        }

        public Builder setAuthNavReturnImgView(String path, int width, int height, boolean hidden, int offsetX, int offsetY) {
            return this;
        }

        public Builder setLogoImgView(String path, int width, int height, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            config.switchText = text;
            config.switchHidden = hidden;
            return this;
        }

        public Builder setSwitchViewLayout(String path, int width, int height) {
            return this;
        }

        public Builder setLogBtnLayout(String checkedPath, String uncheckedPath, int width, int height, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnLoadingView(String path, int width, int height, int offsetRightX) {
            return this;
        }

        public Builder setLogBtnDisableIfUnChecked(boolean disable) {
            return this;
        }

        public Builder setSloganView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetBottomY, int offsetX, boolean gravityCenter) {
            return this;
        }

        public Builder setPrivacyCheckBox(String uncheckedPath, String checkedPath, boolean checked, int width, int height, int offsetY) {
            config.privacyChecked = checked;
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            return this;
        }

        public Builder setPrivacyClauseText(String name1, String url1, String name2, String url2, String name3, String url3) {
            return this;
        }

        public Builder setPrivacyTextView(String start, String and1, String and2, String end) {
            config.privacyText = start + "《用户协议》" + and1 + "《隐私政策》" + end;
            return this;
        }

        public Builder setPrivacyUnCheckedToastText(String text) {
            config.privacyUncheckedToast = text;
            return this;
        }

        public Builder setPrivacyAddFrenchQuotes(boolean add) {
            return this;
        }

        public OneLoginThemeConfig build() {
            return config;
        }
    }
}

// Stand-in for Geetest OneLogin (com.geetest.onelogin), not served here; one-click sign-in needs the
// carrier and Geetest servers, which this build has no link to. This part: names of the SDK's local database.
package com.geetest.onelogin.config;

public class DbConfig {
    public static String numberTableName() {
        return "gt_number";
    }
}

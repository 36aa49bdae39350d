/*
 * Holds a context and referrer and client id fields, and treats a value as unset when it is null,
 * empty or Constants.UNSET_VALUE.
 */
package app.apk;

import android.content.Context;
import android.text.TextUtils;

public class ConfigChecker {
    public final Context context;
    public String referrer;
    public String clientId;

    public final boolean isUnset(String value) {
        return TextUtils.isEmpty(value) || value.equals(Constants.UNSET_VALUE);
    }

    public ConfigChecker(Context context) {
        this.context = context;
    }
}

/*
 * Keeps the user's policy consent in private preferences and runs the dependent module setup once
 * per instance when consent is given.
 */
package app.policy

import android.content.Context
import android.content.SharedPreferences

internal class PolicyStore(context: Context, val config: PolicyConfig) : PolicyStoreApi {

    /**
     * Memory only: it guards initModuleDepends against repeated agreePolicy calls on this
     * instance.
     */
    var agreedFlag: Boolean = false
    var prefs: PolicyPreferences = PolicyPreferences(context)
    /**
     * Read once at construction; later edits to the stored value are not reflected here.
     */
    var userAgreePolicy: Boolean = prefs.preferences.getBoolean("user_agree_policy", false)

    override fun agreePolicy() {
        userAgreePolicy = true
        // apply() writes to disk asynchronously, but the field above is already true.
        prefs.preferences.edit().putBoolean("user_agree_policy", true).apply()
        // The same once-only start as BaseApplication.onCreate on a later launch.
        if (!agreedFlag) {
            agreedFlag = true
            config.initModuleDepends()
        }
    }

    class PolicyPreferences(context: Context) {
        val preferences: SharedPreferences = context.getSharedPreferences("init_policy", Context.MODE_PRIVATE)
    }

}

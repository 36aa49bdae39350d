/*
 * Starts AccountSettingActivity from the settings page, putting a null Parcelable under the
 * "params" extra.
 */
package cn.org.dalrifen.module_mine.setting

import android.content.Intent
import android.os.Parcelable

/**
 * 打开账号设置页
 */
class OpenAccountSettingAction(private var activity: SettingActivity) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(activity, AccountSettingActivity::class.java)
        // The cast selects the Parcelable overload of putExtra, which a bare null would leave
        // ambiguous.
        intent.putExtra("params", null as Parcelable?)
        activity.startActivity(intent)
    }
}

package app.main

import android.content.Context
import android.content.Intent
import android.os.Build
import app.util2.ToolLog

object NotificationUtils {

    /**
     * Opens this app's notification settings. API 26+ reads the package from the standard extra;
     * older releases read the package name and uid extras. A device without the screen only logs.
     */
    fun gotoNotificationSettings(context: Context) {
        try {
            val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            } else {
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            // NEW_TASK lets a non-Activity context start the settings screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            ToolLog.logDebug(e.toString())
        }
    }
}

/*
 * Opens this app's system settings details page when invoked, addressing it by the package name.
 */
package guide.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenAppSettingsAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
       // A start failure, such as no matching activity, is printed and swallowed.
       try {
           context.startActivity(intent)
       }catch (e: Exception) {
           e.printStackTrace()
       }
    }
}

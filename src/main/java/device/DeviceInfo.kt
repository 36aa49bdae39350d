package device

import android.os.Build

internal object DeviceInfo {
    /** Sent as the "debug" header: 0 makes EncryptInterceptor send and take plain JSON. */
    var debug: Int = 1
    var userId: Long? = null
    var token: String? = null
    var deviceId: String = ""
    var channel: String = ""
    var versionCode: Int = 1
    /**
     * Build fields are read once, when this object is first initialized.
     */
    val model: String = Build.MODEL
    val osVersion: String = Build.VERSION.RELEASE
    val brand: String = Build.BRAND
    var versionName: String = ""
}

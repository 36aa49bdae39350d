/*
 * Keeps a single process-wide NetworkStateMonitor instance for callers to share.
 */
package app.network

import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Des: 网络状态监听器
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
object NetworkMonitorHolder {

    val monitor = NetworkStateMonitor()

}

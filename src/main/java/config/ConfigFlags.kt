package config

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.base.BaseApplication

/**
 * Connection facts a page reads before it starts a large download.
 */
object ConfigFlags {

    /**
     * The current connection: 2 on Wi-Fi, 1 on any other connected network, 0 with none.
     */
    @JvmStatic
    val networkType: Int
        get() {
            val manager = BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return 0
            return if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) 2 else 1
        }
}

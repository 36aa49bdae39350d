/*
 * Turns ConnectivityManager network callbacks into NetworkListener calls: onAvailable and onLost
 * report availability as true or false, and onCapabilitiesChanged reports a transport type only
 * once the network is validated. The listener field is read on each callback, so events that
 * arrive before it is set are dropped.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Des: 网络变化监听器
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class NetworkStateMonitor : ConnectivityManager.NetworkCallback() {

    /**
     * Only one listener is held at a time; while it is null, every callback is ignored.
     */
    var listener: NetworkListener? = null

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        listener?.onAvailabilityChanged(true)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        /**
         * NetworkCapabilities.NET_CAPABILITY_VALIDATED 检测当前网络是否连接外网
         */
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            // The first matching check wins, so capabilities carrying both VPN and Wi-Fi
            // transports yield TRANSPORT_WIFI.
            val transportType = when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> TransportType.TRANSPORT_CELLULAR
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> TransportType.TRANSPORT_WIFI
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> TransportType.TRANSPORT_BLUETOOTH
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> TransportType.TRANSPORT_ETHERNET
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> TransportType.TRANSPORT_VPN
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> TransportType.TRANSPORT_WIFI_AWARE
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> TransportType.TRANSPORT_LOWPAN
                else -> TransportType.OTHER
            }

            // 通知界面当前连接的网络类型
            listener?.onTransportChanged(transportType)
        }
    }

    /**
     * Reports false for any lost network, even if another network is still connected.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        listener?.onAvailabilityChanged(false)
    }
}

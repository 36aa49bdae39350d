package listener

/**
 * Told of each connectivity change NetworkMonitorLow sees: 0 no network, 1 mobile, 2 wifi.
 */
interface NetworkStateListener {
    fun onNetworkChanged(netStatus: Int)
}

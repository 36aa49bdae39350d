package app.network

/**
 * Des: 网络监听器，用来返回当前网络不可用，或者网络类型改变的情况
 */
interface NetworkListener {

    /**
     * 网络变化是否可用了
     */
    fun onAvailabilityChanged(available: Boolean)

    /**
     * 网络类型改变了，wifi --> cellular
     */
    fun onTransportChanged(transportType: TransportType)
}

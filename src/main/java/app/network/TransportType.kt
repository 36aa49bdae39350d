package app.network

/**
 * OTHER is used for validated networks that match none of the transports checked.
 */
enum class TransportType {
    TRANSPORT_CELLULAR,    // 蜂窝连接
    TRANSPORT_WIFI,        // Wifi 连接
    TRANSPORT_BLUETOOTH,   // 蓝牙连接
    TRANSPORT_ETHERNET,    // 以太网连接
    TRANSPORT_VPN,         // VPN 连接
    TRANSPORT_WIFI_AWARE,  // WiFi Aware：用于两个或多个附近的设备基于信号强度和 RTT（往返时间）等属性自动相互发现和连接的技术。
    TRANSPORT_LOWPAN,      // LoWPAN 是“低功耗个域网”的简称。 这是一种用于低功耗无线设备之间的数据传输的无线技术，常用于物联网（IoT）领域。
    OTHER                  // 其他的待扩展
}

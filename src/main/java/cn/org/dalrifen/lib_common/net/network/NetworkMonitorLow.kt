/*
 * Reports connectivity changes to a listener as a numeric code. A receiver is registered once, at
 * construction, for connectivity broadcasts. On each broadcast it reads the active network from
 * ConnectivityManager, maps it to 0, 1 or 2, and calls onNetworkChanged.
 */
package cn.org.dalrifen.lib_common.net.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import listener.NetworkStateListener

/**
 * 简单网络变化监听 监听wifi、4g、无网络
 * 注意：肯定需要加上权限，不然应用直接崩溃
 * <permission>
 *    <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />
 * </permission>
 */

class NetworkMonitorLow(context: Context, val listener: NetworkStateListener) {
    inner class MyReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Hands the broadcast to the analytics SDK's tracking helper before any of its own
            // handling.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val networkInfo = manager?.activeNetworkInfo
                // 0 无网络，1 移动网络，2 wifi
                var netStatus = 0
                // Any other network type, such as ethernet, stays 0 just like no network, and so
                // does a null manager or a missing active network.
                if (networkInfo?.isAvailable == true) {
                    if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        netStatus = 1
                    } else if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        netStatus = 2
                    }
                }
                listener.onNetworkChanged(netStatus)
            }
        }
    }

    init {
        val myReceiver = MyReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // The receiver is referenced only by this local and by the registration on the given
        // context.
        context.registerReceiver(myReceiver, filter)
    }
}

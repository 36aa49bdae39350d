/*
 * Copies every outgoing request with fixed device and app headers, adds token and uid headers only
 * when DeviceInfo holds non-null values, and forwards that copy down the chain.
 */
package app.intercept

import device.DeviceInfo

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The time header is the current Unix time in seconds; the debug header is the value
        // EncryptInterceptor compares with "0" to decide whether to skip encryption.
        var cloneRequest: Request = request
            .newBuilder()
            .addHeader("debug", DeviceInfo.debug.toString())
            .addHeader("version", DeviceInfo.versionName)
            .addHeader("platform", "Android")
            .addHeader("model", DeviceInfo.model)
            .addHeader("sysVersion", DeviceInfo.osVersion)
            .addHeader("time", (System.currentTimeMillis() / 1000).toString())
            .addHeader("brand", DeviceInfo.brand)
            .addHeader("appMarketSource", DeviceInfo.channel)
            .addHeader("guid", DeviceInfo.deviceId)
            .build()
        val token = DeviceInfo.token
        if (token != null) {
            cloneRequest = cloneRequest.newBuilder().addHeader("token", token).build()
        }
        val uid = DeviceInfo.userId
        if (uid != null) {
            cloneRequest = cloneRequest.newBuilder().addHeader("uid", uid.toLong().toString()).build()
        }
        return chain.proceed(cloneRequest)
    }
}

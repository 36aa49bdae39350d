package app.intercept

import device.BaseHead

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds device and session headers to every request. EncryptInterceptor reads the "debug" header
 * added here, so it only sees that header if this interceptor runs before it.
 */
class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var cloneRequest: Request = request
            .newBuilder()
            .addHeader("debug", BaseHead.debug.toString())
            .addHeader("version", BaseHead.version)
            .addHeader("platform", "Android")
            .addHeader("model", BaseHead.model)
            .addHeader("sysVersion", BaseHead.sysVersion)
            .addHeader("time", (System.currentTimeMillis() / 1000).toString())
            .addHeader("brand", BaseHead.brand)
            .addHeader("appMarketSource", BaseHead.appMarketSource)
            .addHeader("guid", BaseHead.guid)
            .build()
        val token = BaseHead.token
        // token and uid are left out entirely when null, rather than sent empty.
        if (token != null) {
            cloneRequest = cloneRequest.newBuilder().addHeader("token", token).build()
        }
        val uid = BaseHead.uid
        if (uid != null) {
            cloneRequest = cloneRequest.newBuilder().addHeader("uid", uid.toLong().toString()).build()
        }
        return chain.proceed(cloneRequest)
    }
}

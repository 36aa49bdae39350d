package app.retrofit

import android.content.Context
import app.intercept.CommonParamsInterceptor
import app.intercept.EncryptInterceptor
import app.intercept.LogoutInterceptor
import app.text.WebLinks
import cn.org.dalrifen.tool.R
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Where the app's backend is. The domain the debug screen picks (MMKV "domain": 0 test, 2 release)
 * chooses one of the configured hosts (res/values/config.xml); MMKV "api_base_url" overrides it.
 */
object ApiHost {

    fun baseUrl(context: Context): String {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.decodeString("api_base_url", "")?.takeIf { it.isNotEmpty() }?.let { return it }
        val hosts = context.resources.getStringArray(R.array.api_hosts)
        return hosts[(mmkv?.decodeInt("domain", 2) ?: 2).coerceIn(hosts.indices)]
    }

    /**
     * Builds the client every API goes through (headers, then the encrypted envelope, then the
     * forced logout) and points the web pages at the same host.
     */
    fun install(context: Context) {
        val base = baseUrl(context)
        RetrofitClient.getInstance().retrofit = Retrofit.Builder()
            .baseUrl(base)
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(CommonParamsInterceptor())
                    .addInterceptor(EncryptInterceptor())
                    .addInterceptor(LogoutInterceptor())
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        WebLinks.baseUrl = base + "h5/#/"
    }
}

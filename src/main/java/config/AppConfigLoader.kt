package config

import app.retrofit.RetrofitClient
import cn.org.dalrifen.lib_net.model.BaseResult
import com.tencent.mmkv.MMKV
import retrofit2.http.POST

/**
 * Loads the addresses of the app's web pages (privacy policy, user agreement, about us and the H5
 * paths) and keeps them in MMKV under the keys WebLinks reads, such as PRIVACYPOLICY or GUIDE.
 */
class AppConfigLoader {

    suspend fun load() {
        val result = RetrofitClient.getInstance().create(AppConfigApi::class.java).getAppConfig()
        if (result.code != 200) return
        val mmkv = MMKV.defaultMMKV() ?: return
        result.body?.forEach { (key, url) -> mmkv.encode(key, url) }
    }

    interface AppConfigApi {
        @POST("/ysz-app/phmAppBaseData/getAppConfig")
        suspend fun getAppConfig(): BaseResult<Map<String, String>>
    }
}

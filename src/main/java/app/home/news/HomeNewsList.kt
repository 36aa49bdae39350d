package app.home.news

import cn.org.dalrifen.module_api.home.bean.HomeNewsData
import com.google.gson.reflect.TypeToken

/**
 * Gson type token whose payload is an ArrayList of HomeNewsData entries.
 */
class HomeNewsList: TypeToken<ArrayList<HomeNewsData>>() {
}

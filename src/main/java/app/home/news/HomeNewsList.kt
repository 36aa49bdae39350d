package app.home.news

import cn.org.dalrifen.module_api.home.bean.HomeNewsData
import base.BaseList

/**
 * List wrapper whose payload is an ArrayList of HomeNewsData entries.
 */
class HomeNewsList: BaseList<ArrayList<HomeNewsData>>() {
}

/*
 * Lists the fixed search category tips: drug, guide, ebm and formula, in that order. Each tip
 * pairs a resource title and icon with a domain key.
 */
package cn.org.dalrifen.module_search.bean

import androidx.annotation.Keep
import cn.org.dalrifen.module_search.R
import app.util3.ResourceUtils

@Keep
class MainSearchTipsBean(
    var title: String? = null,
    var resId: Int = -1,
    var domain: String? = null
) {
    companion object {
        /**
         * The getter builds a new list on every access, so callers may change it freely. Titles
         * are read from resources each time, so they follow the current locale.
         */
        val tipsData: MutableList<MainSearchTipsBean>
            get() {
                val list: MutableList<MainSearchTipsBean> = ArrayList()
                list.add(
                    MainSearchTipsBean(
                        ResourceUtils.getString(R.string.search_drug),
                        R.drawable.search_icon_yaoping,
                        "drug"
                    )
                )
                list.add(
                    MainSearchTipsBean(
                        ResourceUtils.getString(R.string.search_guide),
                        R.drawable.search_icon_zhinan,
                        "guide"
                    )
                )
                list.add(
                    MainSearchTipsBean(
                        ResourceUtils.getString(R.string.search_evidence),
                        R.drawable.search_icon_evidence,
                        "ebm"
                    )
                )
                list.add(
                    MainSearchTipsBean(
                        ResourceUtils.getString(R.string.search_formula),
                        R.drawable.search_icon_gongshi,
                        "formula"
                    )
                )
                return list
            }
    }
}

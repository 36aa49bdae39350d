/*
 * Groups a nullable banner list under a navigation title and a route URL.
 */
package cn.org.dalrifen.module_mine.mine

import androidx.annotation.Keep

@Keep
class BannerListBean(
    var navigationTitle: String? = null,
    val list: MutableList<BannerBean>? = null,
    var routeUrl: String? = null
)

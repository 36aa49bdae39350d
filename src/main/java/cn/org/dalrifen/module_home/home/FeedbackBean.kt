/*
 * Feedback entry with a type, default 0, and an optional route URL.
 */
package cn.org.dalrifen.module_home.home

import androidx.annotation.Keep

@Keep
class FeedbackBean(
    var type: Int = 0,
    var routeUrl: String? = null
)

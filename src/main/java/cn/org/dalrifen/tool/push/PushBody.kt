/*
 * Carries a nullable cid string in a class that @Keep protects from code shrinking.
 */
package cn.org.dalrifen.tool.push

import androidx.annotation.Keep

@Keep
class PushBody(
    val cid: String?
)

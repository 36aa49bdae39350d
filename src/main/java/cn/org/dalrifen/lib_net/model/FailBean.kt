/*
 * Carries a failure code and message; code defaults to -1 and msg to null.
 */
package cn.org.dalrifen.lib_net.model

class FailBean(
        var code: Int = -1,
        var msg: String? = null) {
}

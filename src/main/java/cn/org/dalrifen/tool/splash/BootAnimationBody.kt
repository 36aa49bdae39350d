/*
 * Pairs a modelRelResolution string with an integer uid.
 */
package cn.org.dalrifen.tool.splash

class BootAnimationBody(
    val modelRelResolution: String,
    val uid: Int,
) {
}

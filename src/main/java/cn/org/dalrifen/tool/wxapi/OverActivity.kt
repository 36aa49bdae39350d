/*
 * Reuses SplashActivity unchanged; WXEntryActivity opens it when the user has not accepted the
 * privacy policy.
 */
package cn.org.dalrifen.tool.wxapi

import cn.org.dalrifen.tool.splash.SplashActivity

class OverActivity: SplashActivity() {

}

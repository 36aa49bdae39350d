/*
 * An unchanged subclass of the Getui SDK's PushService.
 */
package cn.org.dalrifen.lib_push.getui

import com.igexin.sdk.PushService

class GetuiPushService : PushService()

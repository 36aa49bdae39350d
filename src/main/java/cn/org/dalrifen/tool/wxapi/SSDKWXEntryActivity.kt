/*
 * A WechatHandlerActivity with no overrides; WXEntryActivity forwards WeChat responses to it.
 */
package cn.org.dalrifen.tool.wxapi

import cn.sharesdk.wechat.utils.WechatHandlerActivity

class SSDKWXEntryActivity : WechatHandlerActivity() {

}

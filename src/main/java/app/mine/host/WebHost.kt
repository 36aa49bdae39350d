/*
 * Contract for a host that supplies its activity, which may be null, and a non-null DSWebView.
 */
package app.mine.host

import cn.org.dalrifen.bridge.base.BaseActivity
import cn.org.dalrifen.module_h5.webview.DSWebView

/**
 * 通用契约：能提供 Activity 与 WebView。
 */
interface WebHost {
    fun getHostActivity(): BaseActivity?
    fun getWebView(): DSWebView
}

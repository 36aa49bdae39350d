/*
 * Declares one method that builds a web view for a given Context.
 */
package app.webview

import android.content.Context
import android.view.View

/**
 * WebView 创建工厂接口。
 */
interface WebViewFactory {
    fun createView(context: Context): View
}

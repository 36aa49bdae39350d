/*
 * Invoking this action sends flag as the only argument to guide.userTranslationAbstract, with no
 * reply callback.
 */
package app.bridge

import cn.org.dalrifen.module_h5.webview.dialog.DWebView

class UserTranslationAbstractAction(val webView: DWebView, private val flag: Int) : () -> Unit {

    override fun invoke() {
        webView.callHandler("guide.userTranslationAbstract", Array<Any?>(1) { flag }, null)
    }
}

/*
 * Callback contract whose two setters each take the new state as a boolean.
 */
package app.journal.html

import app.webview.WebLoadingCallback

// 期刊详情Actions（收藏/点赞/WebView回调）
interface JournalActions : WebLoadingCallback {
    fun setCollected(collected: Boolean)
    fun setPraised(praised: Boolean)
}

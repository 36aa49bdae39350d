/*
 * Loads the zoom script for a chosen size into the detail page's content fragment, if any.
 */
package app.journal.html

import app.listener2.TextSizeZoomDialog
import cn.org.dalrifen.module_h5.activity.JournalDetailActivity

class ViewModelTabUpdater(private val activity: JournalDetailActivity) : Function1<Int, Unit> { override fun invoke(i: Int) { activity.contentFragment?.loadUrl(TextSizeZoomDialog.zoomScript(i)) } }

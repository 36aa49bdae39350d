/*
 * Supplies the loading page layout as a LoadSir state, and its onReloadEvent returning true keeps
 * taps from triggering a reload.
 */
package app.click.dispatch

import android.content.Context
import android.view.View

import cn.org.dalrifen.lib_base.R

import com.kingja.loadsir.callback.Callback

open class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_page_loading
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}

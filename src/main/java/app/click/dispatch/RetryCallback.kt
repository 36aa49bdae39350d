/*
 * Shows the error page with its refresh control made visible. Taps on that control go to the
 * reload listener that LoadSir hands in through setCallback.
 */
package app.click.dispatch

import android.content.Context
import android.view.View

import cn.org.dalrifen.lib_base.R

import com.kingja.loadsir.callback.Callback

open class RetryCallback : Callback() {

    var reloadListener: OnReloadListener? = null

    override fun onCreateView(): Int {
        return R.layout.base_page_error
    }

    /**
     * True stops taps elsewhere on the page from reloading, so only the refresh control reloads.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

    override fun onViewCreate(context: Context?, view: View?) {
        val view1 = view?.findViewById<View>(R.id.tvPageErrorRefresh)
        view1?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                reloadListener?.onReload(view)
            }

        }
    }

    override fun setCallback(
        context: Context?,
        reloadListener: OnReloadListener?
    ): Callback {
        // Stored here so the click handler set in onViewCreate can reach the listener.
        this.reloadListener = reloadListener
        return super.setCallback(context, reloadListener)
    }
}

/*
 * Shows the shared error page layout as a LoadSir state, but fills it with the empty-page image
 * and empty text once inflated. Returning true from onReloadEvent keeps taps on the page from
 * reaching the reload listener.
 */
package app.click.dispatch

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.org.dalrifen.lib_base.R

import com.kingja.loadsir.callback.Callback

open  class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_page_error
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

    override fun onViewCreate(context: Context?, view: View?) {
       // A null view skips the filling; the layout must contain ivPageCover and tvPageDes.
       view?.let {
           it.findViewById<ImageView>(R.id.ivPageCover)
               .setImageResource(R.drawable.base_img_page_empty)

           it.findViewById<TextView>(R.id.tvPageDes).setText(
               R.string.base_empty
           )
       }
    }
}

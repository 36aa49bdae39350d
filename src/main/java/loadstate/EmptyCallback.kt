package loadstate

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.org.dalrifen.lib_base.R
import com.kingja.loadsir.callback.Callback

/**
 * The empty page of a list: the page layout with the empty image and text. A page may change the
 * image and text through a Transport (search results, offline articles).
 */
open class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_page_error
    }

    /**
     * Taps are consumed: an empty list has nothing to reload.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

    override fun onViewCreate(context: Context?, view: View?) {
        view?.let {
            it.findViewById<ImageView>(R.id.ivPageCover)?.setImageResource(R.drawable.base_img_page_empty)
            it.findViewById<TextView>(R.id.tvPageDes)?.setText(R.string.base_empty)
        }
    }
}

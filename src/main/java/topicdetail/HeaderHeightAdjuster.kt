/*
 * Sizes the toolbar layout once vTop has been laid out. The height becomes vTop's measured height
 * plus 76dp and 8dp in pixels, and is applied only when the params are LinearLayout params.
 */
package topicdetail

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import cn.org.dalrifen.module_home.topic.ui.activity.TopicDetailActivity
import home.databinding.TopicDetailBinding
import app.util.views.ViewUtils.dpToPx

class HeaderHeightAdjuster(private val activity: TopicDetailActivity, private val binding: TopicDetailBinding) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val toolbarLayout = activity.binding!!.toolbarLayout
        val layoutParams = toolbarLayout.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            var h = 0
            val baseDescHeight = binding.vTop.height
            h += baseDescHeight
            h += dpToPx(76)
            layoutParams.height = h + dpToPx(8)
            toolbarLayout.layoutParams = layoutParams
        }
        // Removal runs on every path, so the adjustment happens at most once per registration.
        binding.vTop.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}

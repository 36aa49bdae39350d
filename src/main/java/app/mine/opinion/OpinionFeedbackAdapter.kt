/*
 * Lists feedback beans. Each row gets its bean through the binding, items with status 1 get a
 * two-color reply line, a click opens the item's routeUrl, and every onResume asks the view model
 * to refresh.
 */
package app.mine.opinion

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import app.router.RouteNavigator
import app.util.views.ViewUtils
import callbacks.BaseFragment2
import cn.org.dalrifen.module_mine.R
import cn.org.dalrifen.module_mine.opinion.OpinionFeedbackBean
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import mine.databinding.OpinionItemBaseBinding
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils

class OpinionFeedbackAdapter : BaseFragment2<OpinionFeedbackBean>() {
    override fun setupRecyclerView(view: RecyclerView) {
        RecyclerUtils.addItemSpacing(view) { position, outRect ->
            if (position == 0) outRect.top = ViewUtils.dpToPx(16)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<*>, item: OpinionFeedbackBean) {
        holder.dataBinding.run {
            // A null binding returns early, while a binding of another type throws
            // ClassCastException.
            val it = this as OpinionItemBaseBinding? ?: return@run
            it.setOpinion(item)
            if (item.status == 1) {
                val builder = SpannableStringBuilder().append(item.platformReply ?: "").apply {
                    val styleDefault = ForegroundColorSpan(ResourceUtils.getColor(R.color.color22))
                    val styleReplyContent = ForegroundColorSpan(ResourceUtils.getColor(R.color.color66))
                    // With a 3-character platformReply and a 4-character replyContent, color22
                    // covers 0 to 3 and color66 covers 3 to 7; null parts count as empty.
                    setSpan(styleDefault, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    val replyStart = length
                    append(item.replyContent ?: "")
                    setSpan(styleReplyContent, replyStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                it.repliedTag.text = builder
            }
        }
    }

    override fun getItemLayoutId(): Int = R.layout.mine_item_opinion_feedback

    override fun onItemClick(position: Int, item: OpinionFeedbackBean?) {
        if (item != null) {
            RouteNavigator.shared.navigateByUrl(item.routeUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list is fetched again each time the
        // fragment returns to the foreground.
        viewModel.refresh()
    }
}

/*
 * Binds a mixed list of news data into row layouts chosen by item type. Types 1 and 2 share the
 * news-card layout, type 3 is a daily-question row, and type 4 is a topic row with up to two
 * article titles. convert fills the views for the row's type and hides the date or title groups
 * when their data is missing. It then calls onItemShown the first time an item is bound, using a
 * flag kept on the item itself so that rebinding a scrolled row does not report it again.
 */
package home2

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import cn.org.dalrifen.module_api.home.bean.HomeNewsData
import cn.org.dalrifen.module_home.R

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.util3.ResourceUtils.Companion.getString
import androidx.core.view.isVisible
import image.loadImage
import app.util.views.ViewUtils
import app.util.views.setGone
import app.util.views.setVisible
import listeners.HtmlSpanUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeNewsAdapter(list: MutableList<HomeNewsData>) : BaseMultiItemQuickAdapter<HomeNewsData, BaseViewHolder>(list),
    LoadMoreModule {

    init {
        // Types 1 and 2 map to the same layout and have no case of their own in convert, so both
        // fall into its else branch.
        addItemType(1, R.layout.home_item_home_news)
        addItemType(2, R.layout.home_item_home_news)
        addItemType(3, R.layout.home_item_home_question_day)
        addItemType(4, R.layout.home_item_topic)
    }

    /**
     * Invoked at most once per item instance, at its first bind, with the holder's adapter
     * position; leaving it null turns reporting off.
     */
    var onItemShown: ((position: Int, bean: HomeNewsData) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: HomeNewsData) {
        when (holder.itemViewType) {
            3 -> {
                holder.getView<TextView>(R.id.tv_title).text = item.showTitle
                holder.getView<TextView>(R.id.tv_num).text =
                    getString(R.string.common_scan_number_person, item.pvNumber)
                holder.getView<TextView>(R.id.tvGoAnswer).text =
                    item.keyTitle ?: getString(R.string.common_go_answer)
                val tvDate = holder.getView<TextView>(R.id.tvDate)
                // newsDate holds seconds, hence the ×1000 to the milliseconds Date expects; zero
                // or negative hides the date rather than printing the epoch.
                if (item.newsDate <= 0L) {
                    tvDate.setGone()
                } else {
                    tvDate.setVisible()
                    tvDate.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Date(item.newsDate * 1000))
                }
            }

            4 -> {
                holder.getView<TextView>(R.id.tvScan).text =
                    getString(R.string.home_person_scan, item.pvNumber)
                holder.getView<TextView>(R.id.tvTitle).text = item.showTitle

                val contentGroupViewOne = holder.getView<Group>(R.id.groupOne)
                val contentGroupViewTwo = holder.getView<Group>(R.id.groupTwo)
                val list = item.albumContentTitleList
                // Both groups are hidden for a null or empty list, which also keeps list[0] from
                // being read on an empty list.
                if (list.isNullOrEmpty()) {
                    contentGroupViewOne.setGone()
                    contentGroupViewTwo.setGone()
                } else {
                    contentGroupViewOne.setVisible()
                    holder.getView<TextView>(R.id.tvArticleNameOne).text = list[0]
                    // With a single title the second group is hidden explicitly, so a recycled row
                    // does not keep showing an earlier item's second title.
                    if (list.size > 1) {
                        holder.getView<TextView>(R.id.tvArticleNameTwo).text = list[1]
                        contentGroupViewTwo.setVisible()
                    } else {
                        contentGroupViewTwo.setGone()
                    }
                }
            }

            else -> {
                // Covers types 1 and 2 and any other type not handled above.
                val ct = holder.itemView.context
                val resources = ct.resources
                val imageCover = holder.getView<ImageView>(R.id.iv_cover)
                // 加载图片 12 圆角
                imageCover.loadImage(
                    item.coverImageUrl,
                    resources.getDimensionPixelOffset(R.dimen.common_item_news_cover_width),
                    resources.getDimensionPixelOffset(R.dimen.common_item_news_cover_height),
                    R.drawable.common_img_placeholder,
                    R.drawable.common_img_placeholder,
                    leftTopRadius = ViewUtils.dpToPxFloat(12f),
                    rightTopRadius = ViewUtils.dpToPxFloat(12f),
                    rightBottomRadius = ViewUtils.dpToPxFloat(12f),
                    leftBottomRadius = ViewUtils.dpToPxFloat(12f)
                )
                // 是否显示封面图
                imageCover.isVisible = item.showStyle == null || item.showStyle != 1

                // 加载标题
                val textTitle = holder.getView<TextView>(R.id.tv_title)
                // A null or empty htmlShortTitle falls back to the plain showTitle; otherwise the
                // HTML is rendered as styled text.
                textTitle.text = if (item.htmlShortTitle.isNullOrEmpty()) item.showTitle else HtmlSpanUtil.fromHtml(item.htmlShortTitle)

                // Shows the bare count here, unlike type 3, which formats it through a string
                // resource.
                holder.getView<TextView>(R.id.tv_num).text = item.pvNumber.toString()

                // 日期
                val textDate = holder.getView<TextView>(R.id.tv_date)
                if (item.newsDate <= 0L) {
                    textDate.setGone()
                } else {
                    textDate.setVisible()
                    textDate.text =
                        SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Date(item.newsDate * 1000))
                }

            }
        }

        // The shown flag lives on the data object, not the view, so it survives recycling; a
        // reload that supplies new objects will report them again.
        if (!item.itemIsShow) {
            item.itemIsShow = true
            onItemShown?.invoke(holder.adapterPosition, item)
        }
    }

}

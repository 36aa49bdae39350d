/*
 * Describes one search or history record of several kinds (drug, titled entry, keyword, formula,
 * news, literature) and binds it into a BaseViewHolder row. The item type the adapter sees comes
 * from recordType, so one list can mix layouts. The caller passes a type code to bindItem, and
 * that code must match the layout the holder was inflated from. Only the fields that a branch
 * reads are used for that kind of record.
 */
package cn.org.dalrifen.lib_common.util

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep

import app.util.CommonUtils
import app.util.ConcatUtil
import app.util.views.dpToPx
import app.util.views.dpToPxFloat
import app.util.views.setGone
import app.util.views.setImg
import app.util.views.setTextSafe
import app.util.views.visible
import app.util.views.visibleOrGone

import cn.org.dalrifen.lib_common.R

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import listeners.HtmlSpanUtil
import listeners.TagTextHelper

import com.chad.library.adapter.base.entity.MultiItemEntity

import r3.formatString
import r3.getResString
import image.loadImage

@Keep
open class AllTypeBean(
    val subTitle: String? = null,
    val title: String? = null,
    val shortTitle: String? = null,
    val uuid: String? = null,
    var brief: String? = null,
    var linkUrl: String? = null,
    var standardSize: String? = null,
    var authors: String? = null,
    var coverImageUrl: String? = null,
    var pvNumber: Int = 0,
    var publishDate: Long = 0,
    var newsDate: Long = 0,
    var newsType: Int = 0,
    var bpViewSource: String? = null,

    //keyword
    var id: Long? = null,
    var name: String? = null,
    var catalog: String? = null,

    var time: String? = null,

    var routeUrl: String? = null,
    var htmlShortTitle: String? = null,


    var languageFlag: Int? = null,
    var recordType: Int? = null,
    var type: String? = null,
    var showStyle: Int? = null,
    var recordTime: String? = null,
    var recordId: Long =0,

    var enName: String? = null,
    var cnName: String? = null,
    var sourceName:String?=null,
    var author: String? = null,
    var impactFactor: String? = null,
    var publishTime: String? = null,
    //0 EN 1 CN
    var language : Int = 0,
    var isSelect: Boolean = false

) : MultiItemEntity {
    /**
     * The getter returns recordType when it is set and falls back to the stored value otherwise.
     * For example, recordType null gives 1 and recordType 4 gives 4. Assigning itemType has no
     * visible effect while recordType is non-null.
     */
    override var itemType: Int = 1
        get() = recordType ?: field

    /**
     * Falls back to title when shortTitle is null or empty, so shortTitle "" shows the full title.
     */
    val showTitle
        get() = if (shortTitle.isNullOrEmpty()) title else shortTitle

    companion object {
        /**
         * Fills the holder's views for one record, choosing the branch by type: 1 drug, 2 titled
         * entry, 3 formula, 4 news, 5 keyword, 9 literature. Any other value only updates the
         * edit-state icon.
         */
        fun bindItem(
            holder: BaseViewHolder,
            item: AllTypeBean,
            type: Int,
            showEditState: Boolean = false,
            showType: Boolean = false
        ) {
            // Every layout passed here needs an ivEditState view, because it is read before the
            // type branch. When showEditState is false the icon is hidden and its image is left
            // unchanged.
            val ivEditState: ImageView = holder.getView(R.id.ivEditState)
            ivEditState.visibleOrGone(showEditState)
            if (showEditState) {
                ivEditState.setImg(if (item.isSelect) R.drawable.common_item_select else R.drawable.common_item_unselect)
            }
            // This is a constant false, so each "&& !showSpace" and "|| showSpace" term has no
            // effect on the result.
            val showSpace = false

            when (type) {

                // drug
                1 -> {
                    // String concatenation turns a null title or standardSize into the text
                    // "null".
                    holder.setText(R.id.tvKeyWord, item.title + " " + item.standardSize)
                    holder.getView<TextView>(R.id.tvContent).setTextSafe(item.brief)
                    if (showType) {
                        holder.getView<TextView>(R.id.tv_type1).apply {
                            text = getResString(R.string.common_drug)
                            // tv_type1 shows when brief is null or empty, and tv_type2 shows when
                            // brief has text, so exactly one label is visible. For example, brief
                            // "" shows tv_type1.
                            val visible = item.brief?.isNotEmpty() != true
                            visibleOrGone(visible)
                        }
                        holder.getView<TextView>(R.id.tv_type2).apply {
                            text = getResString(R.string.common_drug)
                            val visible = item.brief?.isNotEmpty() == true && !showSpace
                            visibleOrGone(visible)
                        }
                    }
                }

                // title with language tag, authors and publish date
                2 -> {
                    TagTextHelper
                        .setTagText(
                            holder.getView(R.id.tv_title),
                            item.title,
                            item.languageFlag,
                            false
                        )
                    holder.getView<TextView>(R.id.tv_name).setTextSafe(item.authors)
                    val dateView = holder.getView<TextView>(R.id.tv_date)
                    // publishDate is treated as seconds and is scaled to milliseconds for
                    // formatting.
                    dateView.visibleOrGone(item.publishDate > 0)
                    dateView.text = timestampToDate(item.publishDate * 1000)

                    holder.getView<TextView>(R.id.tv_tag).apply {
                        // The tag is hidden when type is null or empty.
                        val visible = item.type?.isNotEmpty() == true && !showSpace
                        visibleOrGone(visible)
                        text = item.type
                    }
                    holder.getView<TextView>(R.id.tv_type).visibleOrGone(showType)
                }

                // keyword
                5 -> {
                    // A null name is displayed as "null" because of toString.
                    holder.setText(R.id.tvKeyWord, item.name.toString())
                    holder.getView<TextView>(R.id.tvContent).setTextSafe(item.catalog)
                    val dateView = holder.getView<TextView>(R.id.tv_date)
                    val time = item.time
                    // Hides the date for a null, empty or whitespace-only time, and also for the
                    // literal text "null".
                    if (time.isNullOrEmpty() || time.trim().isEmpty() || showSpace || time == "null") {
                        dateView.setGone()
                    } else {
                        dateView.visible()
                        dateView.text = time
                        // The formatted resource string replaces the raw time set on the line
                        // before.
                        dateView.text = formatString(R.string.common_evidence_item_date, time)
                    }
                    holder.getView<TextView>(R.id.tv_type).visibleOrGone(showType)
                }

                // formula
                3 -> {
                    holder.setText(R.id.tvKeyWord, item.title)
                    holder.setText(R.id.tvContent, item.brief)
                    if (showType) {
                        holder.getView<TextView>(R.id.tv_type1).apply {
                            text = getResString(R.string.common_formula)
                            // Follows the same one-of-two label rule as the drug branch, using the
                            // formula string.
                            val visible = item.brief?.isNotEmpty() != true
                            visibleOrGone(visible)
                        }
                        holder.getView<TextView>(R.id.tv_type2).apply {
                            text = getResString(R.string.common_formula)
                            val visible = item.brief?.isNotEmpty() == true && !showSpace
                            visibleOrGone(visible)
                        }
                    }
                }

                // news
                4 -> {
                    holder.getView<ImageView>(R.id.iv_cover).apply {
                        val url = item.coverImageUrl
                        // Loads the cover at 115×86 dp with the placeholder for both loading and
                        // error, and with 12 dp radii on all four corners.
                        loadImage(url, 115.dpToPx(), 86.dpToPx(), R.drawable.common_img_placeholder, R.drawable.common_img_placeholder, 0, 12f.dpToPxFloat(), 12f.dpToPxFloat(), 12f.dpToPxFloat(), 12f.dpToPxFloat())
                        // The cover is hidden only when showStyle equals 1, and a null showStyle
                        // still shows it.
                        visibleOrGone(item.showStyle?.equals(1) != true)
                    }
                    holder.getView<TextView>(R.id.tv_title).text =
                        if (item.htmlShortTitle.isNullOrEmpty() || item.htmlShortTitle.isNullOrEmpty() || showSpace)item.showTitle else HtmlSpanUtil.fromHtml(item.htmlShortTitle)


                    val dateView = holder.getView<TextView>(R.id.tv_date)
                    // A zero or negative newsDate means there is no date. Otherwise the seconds
                    // are multiplied by 1000 and formatted as year-month-day.
                    if (item.newsDate <= 0) {
                        dateView.setGone()
                    } else {
                        dateView.visible()
                        dateView.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Date(item.newsDate * 1000L))
                    }
                    holder.getView<TextView>(R.id.tv_num).apply {
                        text = item.pvNumber.toString()
                        // The view count and the type label are mutually exclusive, so the count
                        // shows only when showType is false.
                        visibleOrGone(!showType)
                    }
                    holder.getView<TextView>(R.id.tv_type).visibleOrGone(showType)
                }

                // literature
                9 -> {
                    // language 1 selects cnName, and any other value selects enName.
                    holder.getView<TextView>(R.id.tvTitle).text =
                        if (item.language == 1) item.cnName else item.enName
                    // Joins the source name and the impact factor with two spaces between them.
                    // Each part goes through defaultIfNull with an empty-string fallback.
                    holder.getView<TextView>(R.id.tvPeriocical).setTextSafe(
                        ConcatUtil.concatStrings(
                            CommonUtils.defaultIfNull(item.sourceName, ""),
                            "  ",
                            CommonUtils.defaultIfNull(item.impactFactor, "")
                        )
                    )
                    holder.getView<TextView>(R.id.tvDate).setTextSafe(item.publishTime)
                    holder.getView<TextView>(R.id.tvType).visibleOrGone(showType)
                }
            }
        }

    }


}

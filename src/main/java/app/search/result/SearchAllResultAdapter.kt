/*
 * Multi-type adapter for the combined results list. Each bean's item type picks a layout, as
 * BaseMultiItemQuickAdapter does. Types 0 (section title) and -2 (empty hint) are bound by casting
 * the item. Every other type is bound by the bean's class, which is why types 2 and 3 can share
 * one layout. The hint row shows the fragment's current searchWord.
 */
package app.search.result

import android.widget.TextView
import app.ui.util.CommonUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.BaseSearchResultBean
import cn.org.dalrifen.module_search.bean.ResultEmptyBean
import cn.org.dalrifen.module_search.bean.ResultTitleBean
import cn.org.dalrifen.module_search.bean.drug.DrugResultBean
import cn.org.dalrifen.module_search.bean.evidence.EvidenceResultBean
import cn.org.dalrifen.module_search.bean.formula.FormulaResultBean
import cn.org.dalrifen.module_search.bean.guide.GuideResultBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import listeners.TagTextHelper
import app.util3.ResourceUtils
import app.util.ifNullOrEmpty

class SearchAllResultAdapter(val fragment: AllSearchFragment, list: ArrayList<BaseSearchResultBean>) :
    BaseMultiItemQuickAdapter<BaseSearchResultBean, BaseViewHolder>(list) {
    init {
        // Types 2 and 3 use the same layout, so in convert it is the bean's class, not the type
        // number, that decides how the row is filled.
        addItemType(0, R.layout.search_item_search_all_result_title)
        addItemType(2, R.layout.search_item_gongshi_keyword)
        addItemType(3, R.layout.search_item_gongshi_keyword)
        addItemType(1, R.layout.search_item_guide_keyword)
        addItemType(4, R.layout.search_item_evidence_search_result)
        addItemType(-2, R.layout.search_item_result_empty_hint)
    }

    override fun convert(holder: BaseViewHolder, item: BaseSearchResultBean) {
        when (holder.itemViewType) {
            -2 -> {
                // This cast assumes every item with type -2 is a ResultEmptyBean; any other class
                // would throw.
                val item = item as ResultEmptyBean
                holder.setText(R.id.tv_hint, item.hintText)
                holder.setText(R.id.tv_keyword, fragment.searchWord)
            }
            0 -> {
                val item = item as ResultTitleBean
                holder.setText(R.id.tvTitle, item.title)
                val tvSearchNumber = holder.getView<TextView>(R.id.tvNumber)
                // Wraps the total in a YSZ tag so that setColoredText colors only the number, for
                // example a total of 12.
                val string = "共<YSZ>${item.total}</YSZ>条"
                CommonUtils.setColoredText(tvSearchNumber, string)
            }

            // other view types are bound by the bean's class
            else -> when (item) {
                is DrugResultBean -> {
                    CommonUtils.setTextOrEmptyState(holder.getView(R.id.tvKeyWord), item.hshowName, item.showName)
                    holder.setText(R.id.tvContent, item.companyInput)
                    val tvContent = holder.getView<TextView>(R.id.tvContent)
                    val tvCompany = holder.getView<TextView>(R.id.tvOther)
                    if (item.hcompanyInput.isNullOrEmpty() && !item.companyInput.isNullOrEmpty()) {
                        tvContent.setText(item.companyInput)
                        ViewUtils.setVisible(tvContent)
                    } else if (!item.hcompanyInput.isNullOrEmpty()) {
                        CommonUtils.setColoredText(tvContent, item.hcompanyInput)
                        ViewUtils.setVisible(tvContent)
                    } else {
                        ViewUtils.setGone(tvContent)
                    }
                    val hother = item.hother
                    // hother is shown only when it is non-blank and not the literal text "null";
                    // otherwise the line is hidden.
                    if (!hother.isNullOrEmpty() && hother.trim().isNotEmpty() && hother != "null") {
                        ViewUtils.setVisible(tvCompany)
                        tvCompany.text = hother
                        CommonUtils.setColoredText(tvCompany, hother)
                    } else {
                        ViewUtils.setGone(tvCompany)
                    }
                }

                is FormulaResultBean -> {
                    CommonUtils.setTextOrEmptyState(holder.getView(R.id.tvKeyWord), item.htitle, item.title)
                    CommonUtils.setTextOrEmptyState(holder.getView(R.id.tvContent), item.hbrief, item.brief)
                }

                is GuideResultBean -> {
                    val tvTitle = holder.getView<TextView>(R.id.tvKeyWord)
                    // Prefers the highlighted htitle, falls back to title, and uses an empty
                    // string when both are missing.
                    val title = ifNullOrEmpty(item.htitle, item.title ?: "")
                    TagTextHelper.setTagText(tvTitle, title, item.languageFlag, true)
                    CommonUtils.setTextOrEmptyState(holder.getView(R.id.tvContent), item.hbrief, item.brief)
                    ViewUtils.setTextOrGone(holder.getView<TextView>(R.id.tvCreator), item.authors)
                    ViewUtils.setTextOrGone(holder.getView<TextView>(R.id.tv_tag), item.type)
                    val tvPublishTime = holder.getView<TextView>(R.id.tvPublishTime)
                    // A zero date hides the line. Otherwise the value is treated as seconds and
                    // multiplied by 1000 for Date; for example, 86400 becomes 86400000 ms, which
                    // formats as 1970-01-02 in a UTC time zone.
                    if (item.publishDate == 0L) {
                        ViewUtils.setGone(tvPublishTime)
                    } else {
                        ViewUtils.setVisible(tvPublishTime)
                        val time = item.publishDate * 1000
                        val timeStr = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Date(time))
                        tvPublishTime.text = fragment.getString(R.string.search_publish_time, timeStr)
                    }
                }

                is EvidenceResultBean -> {
                    CommonUtils.setTextOrEmptyState(holder.getView(R.id.tv_title), item.hname, item.name)
                    CommonUtils.setTextOrEmptyState(holder.getView(R.id.tv_sort), item.huspCategory, item.uspCategory)
                    val tvDate = holder.getView<TextView>(R.id.tv_date)
                    val editorTime = item.editorTime
                    // The date is hidden when it is null, blank or the literal text "null";
                    // otherwise the formatted string resource overwrites the raw text set just
                    // before it.
                    if (editorTime.isNullOrEmpty() || editorTime.trim()
                            .isEmpty() || editorTime == "null"
                    ) {
                        ViewUtils.setGone(tvDate)
                    } else {
                        ViewUtils.setVisible(tvDate)
                        tvDate.text = editorTime
                        tvDate.text = ResourceUtils.getString(R.string.common_evidence_item_date, editorTime)
                    }
                }
            }
        }

    }
}

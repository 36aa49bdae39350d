/*
 * Binds each GardaTraBean drug warning to a drug_item_drug_warn row that shows its title, issuing
 * authority and publish date. The isFullInfo flag chooses the fields: full mode uses title and
 * organ, and the other mode prefers the highlighted htitle and horgan before title and organ.
 * Setting itemClickMode installs or clears the adapter's row listener, which navigates by the
 * row's routeUrl. Both are vars read during binding, so a change only reaches rows bound after it.
 */
package drug.ui

import android.widget.TextView
import app.util.ifNullOrEmpty
import app.router.RouteNavigator
import app.ui.util.CommonUtils.setTextOrEmptyState
import app.util.views.ViewUtils.setGone
import app.util.views.ViewUtils.setVisible
import cn.org.dalrifen.module_api.drug.bean.GardaTraBean
import cn.org.dalrifen.module_drug.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util3.ResourceUtils.Companion.getString
import listener.ItemClickMode

/**
 * 药品警示列表适配器
 */
class GardaTraAdapter(var isFullInfo: Boolean, var warnList: MutableList<GardaTraBean>) :
    BaseQuickAdapter<GardaTraBean, BaseViewHolder>(R.layout.drug_item_drug_warn, warnList) {

    /**
     * With [ItemClickMode.ONLY_ITEM] a click on a row opens that warning through its routeUrl;
     * without a mode the rows are left to the owner's own listener.
     */
    var itemClickMode: ItemClickMode? = null
        set(value) {
            field = value
            setOnItemClickListener(
                if (value == ItemClickMode.ONLY_ITEM) {
                    // The lambda looks up the item with getItem at click time, so it follows the
                    // current warnList rather than the list as it was when the mode was set.
                    OnItemClickListener { _, _, position -> RouteNavigator.navigateByUrl(getItem(position).routeUrl) }
                } else {
                    null
                }
            )
        }

    /**
     * The date line is filled in both modes, with the common_no text passed as the ifNullOrEmpty
     * fallback for publishTime.
     */
    override fun convert(holder: BaseViewHolder, bean: GardaTraBean) {

        val tvTitle: TextView = holder.getView(R.id.tv_title)
        val tvAuthority: TextView = holder.getView(R.id.tv_agency)
        val tvDate: TextView = holder.getView(R.id.tv_date)
        //发布日期
        tvDate.setText(
            getString(
                R.string.common_publish_date,
                ifNullOrEmpty(bean.publishTime, getString(R.string.common_no, ""))
            )
        )
        if (isFullInfo) {
            tvTitle.setText(bean.title)
            bean.organ
            //有发布机构
            val organ = bean.organ
            // A null, empty or blank organ, or the literal text "null", hides the authority line,
            // so "  " or "null" gives a gone view while "X" shows the formatted authority text.
            if (!organ.isNullOrEmpty()) {
                if (organ.trim().isEmpty() || organ == "null") {
                    setGone(tvAuthority)
                } else {
                    // Rows are recycled, so the view is made visible again in case an earlier
                    // warning without an organ hid it.
                    setVisible(tvAuthority)
                    tvAuthority.setText(organ)
                    tvAuthority.setText(getString(R.string.drug_regulatory_authority, organ))
                }
            } else {
                setGone(tvAuthority)
            }
        } else {
            //标题
            setTextOrEmptyState(
                tvTitle, bean.htitle, bean.title
            )
            // Without a highlighted horgan, the row follows the same organ rules as full mode.
            // Otherwise horgan is formatted into the authority string, and organ is passed to
            // setTextOrEmptyState as the alternative.
            if (bean.horgan.isNullOrEmpty()) {
                //有发布机构
                val organ = bean.organ
                if (!organ.isNullOrEmpty()) {
                    if (organ.trim().isEmpty() || organ == "null") {
                        setGone(tvAuthority)
                    } else {
                        setVisible(tvAuthority)
                        tvAuthority.setText(organ)
                        tvAuthority.setText(getString(R.string.drug_regulatory_authority, organ))
                    }
                } else {
                    setGone(tvAuthority)
                }
            } else {
                //发布机构
                setTextOrEmptyState(
                    tvAuthority, getString(R.string.drug_regulatory_authority, bean.horgan!!),
                    bean.organ
                )
            }
        }
    }

}

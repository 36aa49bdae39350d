package drug.ui

import android.widget.TextView
import app.util.ifNullOrEmpty
import app.util.text.setTextOrEmptyState
import app.util.views.setGone
import app.util.views.setVisible
import cn.org.dalrifen.module_api.drug.bean.GardaTraBean
import cn.org.dalrifen.module_drug.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import res.getString
import va.g_2

/**
 * 药品警示列表适配器
 */
class GardaTraAdapter(var isFullInfo: Boolean, var warnList: MutableList<GardaTraBean>) :
    g_2<GardaTraBean, BaseViewHolder>(R.layout.drug_item_drug_warn, warnList) {

    override fun v(holder: BaseViewHolder, bean: GardaTraBean) {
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
        // Full-info rows show the plain title and organ; other rows prefer the highlighted htitle
        // and horgan fields.
        if (isFullInfo) {
            tvTitle.setText(bean.title)
            bean.organ
            //有发布机构
            val organ = bean.organ
            // The agency line is hidden when organ is null, empty, blank or the literal text
            // "null". Otherwise it shows the name inside the regulatory-authority label.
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
            //标题
            setTextOrEmptyState(
                tvTitle, bean.htitle, bean.title
            )
            // With no highlighted agency, organ goes through the same hide rules as the full-info
            // branch. Otherwise horgan is non-empty, so the !! below cannot throw.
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

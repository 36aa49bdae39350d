/*
 * Binds GlobalNewDrugBean items into drug_item_global_new_drug rows for a BaseQuickAdapter list.
 * convert takes one of two paths by chineseMode: one sets the plain title, medicine name and
 * company, the other hands htitleCn, hmedicineName and hcompany together with the plain fields to
 * setTextOrEmptyState. Treatment, department and date are bound the same way on both paths, with
 * common_no as the fallback text.
 */
package app.drug.list

import android.widget.TextView
import app.util.CommonUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.module_api.drug.bean.GlobalNewDrugBean
import cn.org.dalrifen.module_drug.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util3.ResourceUtils
import app.ui.util.CommonUtils.setTextOrEmptyState

/**
 * chineseMode is a var, but convert reads it only while binding, so a change reaches only rows
 * bound after it.
 */
class GlobalNewDrugAdapter(
    var chineseMode: Boolean,
    list: MutableList<GlobalNewDrugBean>
) : BaseQuickAdapter<GlobalNewDrugBean, BaseViewHolder>(R.layout.drug_item_global_new_drug, list) {

    override fun convert(holder: BaseViewHolder, item: GlobalNewDrugBean) {
        val titleView = holder.getView<TextView>(R.id.tv_title)
        val treatView = holder.getView<TextView>(R.id.tv_treat_disease_content)
        val departmentView = holder.getView<TextView>(R.id.tv_department_name)
        val medicanView = holder.getView<TextView>(R.id.tv_medicine_name_content)
        val companyView = holder.getView<TextView>(R.id.drug_company)
        val companyNameView = holder.getView<TextView>(R.id.tv_company_name)
        val dateView = holder.getView<TextView>(R.id.tv_date)
        if (chineseMode) {
            titleView.text = item.titleCn
            ViewUtils.setTextOrDefault(medicanView, item.medicineName, ResourceUtils.getString(R.string.common_no))
            // Despite its name this is true when company is null or empty, so the label and the
            // name are both gone exactly when there is no company.
            val companyVisible = item.company.isNullOrEmpty()
            ViewUtils.setVisibleOrGone(companyView, !companyVisible)
            ViewUtils.setVisibleOrGone(companyNameView, !companyVisible)
            ViewUtils.setTextOrDefault(companyNameView, item.company, "")
        } else {
            setTextOrEmptyState(titleView, item.htitleCn, item.titleCn)
            setTextOrEmptyState(
                medicanView,
                item.hmedicineName,
                CommonUtils.ifNullOrEmpty(item.medicineName, ResourceUtils.getString(R.string.common_no))
            )
            // Here the company label is hidden only when both company and hcompany are null or
            // empty; for example, an empty company with hcompany set keeps it visible. Only the
            // label's visibility is set on this path.
            val companyVisible = item.company.isNullOrEmpty() && item.hcompany.isNullOrEmpty()
            ViewUtils.setVisibleOrGone(companyView, !companyVisible)
            setTextOrEmptyState(companyNameView, item.hcompany, item.company)
        }

        ViewUtils.setTextOrDefault(
            treatView,
            item.cureIllness,
            ResourceUtils.getString(R.string.common_no)
        )
        ViewUtils.setTextOrDefault(
            departmentView,
            item.department,
            ResourceUtils.getString(R.string.common_no)
        )

        // The publish date string is filled with time, passed through CommonUtils.ifNullOrEmpty
        // with common_no as the fallback.
        val dateStr = ResourceUtils.getString(R.string.common_publish_date,
 CommonUtils.ifNullOrEmpty(item.time, ResourceUtils.getString(R.string.common_no)))
        dateView.text = dateStr
    }

}

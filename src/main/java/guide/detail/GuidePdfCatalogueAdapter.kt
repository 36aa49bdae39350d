/*
 * Binds each PDF outline entry to its list row and styles the title by outline level: top-level
 * entries get a larger font, and deeper levels are indented further. selectedPosition starts at -1
 * and layoutManager at null until a caller sets them.
 */
package guide.detail

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseSimpleAdapter
import app.util.views.ViewUtils
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.detail.GuidePdfCatalogueBean
import guide.databinding.CatalogueItemBinding

/**
 * 作用：指南pdf目录列表的Adapter
 */
class GuidePdfCatalogueAdapter : BaseSimpleAdapter<GuidePdfCatalogueBean, ViewDataBinding>(R.layout.guide_item_detail_pdf_catalogue) {

    var selectedPosition = -1

    var layoutManager: LinearLayoutManager? = null

    override fun convert(position: Int, binding: ViewDataBinding, item: GuidePdfCatalogueBean) {
        val itemBinding = binding as CatalogueItemBinding
        val catalogue = item as GuidePdfCatalogueBean
        itemBinding.setCatalogue(catalogue)
        val titleView = itemBinding.titleView
        // 设置textSize
        val level = catalogue.level
        // Level 0 gets 16sp, and every deeper level gets 15sp.
        titleView.textSize = if (level == 0) 16f else 15f
        // 设置padding，按目录层级缩进
        val paddingLeft = ViewUtils.dpToPx(12 + level * 20)
        // Only the left padding changes, and the other three sides are read back. Setting the left
        // side on every bind keeps a recycled row from holding an earlier entry's indent.
        titleView.setPadding(
            paddingLeft,
            titleView.paddingTop,
            titleView.paddingRight,
            titleView.paddingBottom
        )
    }
}

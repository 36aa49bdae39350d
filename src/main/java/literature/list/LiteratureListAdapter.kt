package literature.list

import app.adapter.BaseSimpleAdapter
import app.databinding.ItemArticleBaseBinding
import app.util.CommonUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.module_api.literature.LiteratureBean
import cn.org.dalrifen.module_literature.R

/**
 * Literature rows of the recommend page (layout common_item_literature_list); read rows are shown
 * in the lighter title colour.
 */
class LiteratureListAdapter :
    BaseSimpleAdapter<LiteratureBean, ItemArticleBaseBinding>(R.layout.common_item_literature_list) {

    /** Whether rows show the Chinese title (cnName) instead of the original (enName). */
    @JvmField
    var showTranslation = false

    override fun convert(position: Int, binding: ItemArticleBaseBinding, item: LiteratureBean) {
        ViewUtils.setGone(binding.ivEditState)
        binding.tvTitle.text = if (showTranslation && !item.cnName.isNullOrEmpty()) item.cnName else item.enName
        ViewUtils.setTextColorRes(binding.tvTitle, if (item.isRead) R.color.color66 else R.color.color22)
        ViewUtils.setTextOrGone(binding.tvTag, item.literatureType)
        // Source and impact factor on one line, two spaces apart.
        ViewUtils.setTextOrGone(
            binding.tvPeriocical,
            CommonUtils.ifNullOrEmpty(item.sourceName, "") + "  " + CommonUtils.ifNullOrEmpty(item.impactFactor, "")
        )
        ViewUtils.setTextOrGone(binding.tvDate, item.publishDate)
        ViewUtils.setTextOrGone(binding.tvAuthor, item.author)
        ViewUtils.setTextOrGone(binding.tvKeyWord, item.keyword)
    }
}

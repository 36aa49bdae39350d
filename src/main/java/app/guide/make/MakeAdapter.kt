/*
 * Binds each guide checklist entry (MakeBean) to the guide_item_make layout by setting it on the
 * binding.
 */
package app.guide.make

import app.adapter.BaseSimpleAdapter
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.db.MakeBean
import guide.databinding.MakeItemBinding

/**
 * 指南-清单项
 */
class MakeAdapter : BaseSimpleAdapter<MakeBean, MakeItemBinding>(R.layout.guide_item_make) {
    override fun convert(position: Int, binding: MakeItemBinding, item: MakeBean) {
        binding.make = item
    }
}

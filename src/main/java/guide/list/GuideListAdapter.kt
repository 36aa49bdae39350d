/*
 * Guide list adapter with load-more support that binds each GuideBean into the
 * guide_item_guide_list_2 layout through data binding. Each new holder's item view is bound when
 * the holder is created. convert then sets the guide variable and writes the title, together with
 * its language flag, through TagTextHelper.
 */
package guide.list

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.org.dalrifen.module_api.guide.bean.GuideBean
import cn.org.dalrifen.module_guide.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import guide.databinding.GuideItemBinding
import listeners.TagTextHelper

/**
 * 循证指南列表
 */
class GuideListAdapter(data: MutableList<GuideBean>?) :
    BaseQuickAdapter<GuideBean, BaseDataBindingHolder<GuideItemBinding>>(
        R.layout.guide_item_guide_list_2,
        data
    ), LoadMoreModule {

    override fun onItemViewHolderCreated(viewHolder: BaseDataBindingHolder<GuideItemBinding>, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>((viewHolder as BaseDataBindingHolder<*>).itemView)
    }

    /**
     * The safe calls skip a null binding, which leaves that row without data.
     */
    override fun convert(holder: BaseDataBindingHolder<GuideItemBinding>, item: GuideBean) {
        val viewHolder = holder as BaseDataBindingHolder<*>
        val data = item
        (viewHolder.dataBinding as GuideItemBinding?)?.guide = data
        // The title text is set after the guide variable is assigned, so it is the last value
        // written to titleView during convert.
        TagTextHelper.setTagText((viewHolder.dataBinding as GuideItemBinding?)?.titleView, data.title, data.languageFlag, false)
    }

}

/*
 * Declares a provider service that turns a mutable list of home news entries into a list adapter
 * bound to that data.
 */
package cn.org.dalrifen.module_api.home

import cn.org.dalrifen.module_api.home.bean.HomeNewsData
import com.alibaba.android.arouter.facade.template.IProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

interface IHomeService : IProvider {
    fun getNewsAdapter(list: MutableList<HomeNewsData>): BaseQuickAdapter<HomeNewsData, BaseViewHolder>
}

/*
 * Declares the ARouter provider for search: opening search from an activity and a view with an
 * optional SearchParam, navigating by route path with a SearchParam, and starting a search
 * directly from text.
 */
package cn.org.dalrifen.module_api.search

import android.app.Activity
import android.content.Context
import android.view.View

import cn.org.dalrifen.module_api.search.param.SearchParam

import com.alibaba.android.arouter.facade.template.IProvider

interface ISearchService : IProvider {

    /**
     * @param searchParam 搜索参数
     */
    fun startActivity(activity: Activity?, searchView: View, searchParam: SearchParam?)

    /**
     * 用于跳转的统一管理
     */
    fun startActivity(routePath: String, param: SearchParam?)

    /**
     * 快速跳转到搜索页面
     */
    fun journalSearch(context: Context?, searchText: String?)
}

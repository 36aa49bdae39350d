/*
 * Opens search screens for other modules in two ways. One way serializes a SearchParam to JSON and
 * hands it to RouteNavigator. The other puts it as a Parcelable extra under "params" and starts
 * the activity directly. These are the two parameter routes ZoneActivity.parseParams also tries.
 * Each method does nothing when its Context or Activity is null.
 */
package cn.org.dalrifen.module_search

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.util.Pair
import android.view.View
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_search.ui.activity.JournalSearchActivity
import cn.org.dalrifen.module_search.ui.activity.MainSearchActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.router.RouteNavigator
import app.util2.JsonUtils

/**
 * 搜索模块对外提供的服务
 */
@Route(path = "/search/service")
class SearchServiceImp : ISearchService {

    override fun init(context: Context?) {

    }

    override fun journalSearch(
        context: Context?,
        keyWord: String?
    ) {
        //跳转搜索
        context?.run {
            // The keyword goes into the from field, and searchType is fixed to "news".
            val param = SearchParam(
                searchType = "news",
                from = keyWord
            )
            val intent = Intent(this, JournalSearchActivity::class.java)
            intent.putExtra("params", param)
            this.startActivity(intent)
        }
    }

    override fun startActivity(routePath: String, param: SearchParam?) {
        // A null param is still passed through JsonUtils.toJson, so the receiver gets whatever
        // text that produces for null.
        RouteNavigator.navigate(routePath, JsonUtils.toJson(param))
    }

    override fun startActivity(activity: Activity?, view: View, param: SearchParam?) {
        //跳转搜索
        if (activity != null) {
            //带动画过渡
            val transitionName = view.transitionName
            val intent = Intent(activity, MainSearchActivity::class.java)
            intent.putExtra("params", param)
            // The view and its transitionName form the shared element, so the new screen animates
            // from it only if a view there carries the same transition name.
            val option = ActivityOptions.makeSceneTransitionAnimation(
                activity,
                Pair.create(view, transitionName)
            )
            activity.startActivity(intent, option.toBundle())
        }
    }

}

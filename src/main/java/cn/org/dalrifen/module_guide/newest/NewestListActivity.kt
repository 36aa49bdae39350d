/*
 * Screen that hosts one guide list fragment under a title bar whose left button closes the screen
 * and right button opens search through the search service. parseArguments either re-attaches a
 * fragment found under the key "fragment" in the given bundle or creates a new one with
 * GuideListParams(3) and adds it to layout_contain. onSaveInstanceState stores the current
 * fragment under that same key, so the two keys must match.
 */
package cn.org.dalrifen.module_guide.newest

import android.os.Bundle

import guide.databinding.TitleContainerBinding
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.list.GuideListParams

import com.alibaba.android.arouter.facade.annotation.Route

import guide.list.GuideListFragment
import router.ServiceRouter

@Route(path = "/guide/guide_newest")
class NewestListActivity : BaseContentActivity<TitleContainerBinding>() {

    var listFragment: GuideListFragment? = null //显示的fragment

    override fun getLayoutId(): Int {
        return R.layout.guide_activity_newest_list
    }

    override fun getActivityName(): String {
        return "指南-最新指南页"
    }

    override fun bindEvents() {
        binding!!.titleBar.setOnLeftClickListener { finish() }
        binding!!.titleBar.setOnRightClickListener {
            val param = SearchParam("guide", "最新指南页")
            ServiceRouter.getInstance().getService(ISearchService::class.java).startActivity("/search/search_child", param)
        }
    }

    override fun parseArguments(arguments: Bundle?) {
        arguments?.let {
            // Any fragment stored under this key that is not a GuideListFragment is discarded,
            // which leads to a fresh fragment being created below.
            val fragment = supportFragmentManager.getFragment(it, "fragment")
            listFragment = if (fragment is GuideListFragment) fragment else null
        }
        val transaction = supportFragmentManager.beginTransaction()
        // A fragment taken from the bundle is attached rather than added again, so the container
        // never holds two list fragments.
        if (listFragment != null) {
            transaction.attach(listFragment!!)
        } else {
            listFragment = GuideListFragment.newInstance(GuideListParams(3))
            transaction.add(R.id.layout_contain, listFragment!!)
        }
        transaction.commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only saved when a fragment exists; with nothing saved, parseArguments creates a new one.
        listFragment?.let {
            supportFragmentManager.putFragment(outState, "fragment", it)
        }
    }
}

/*
 * Builds the literature main screen's tabs from parallel resource arrays and swaps fragments in
 * one container as tabs are selected. Each tab position maps to one fragment, created on its first
 * selection and kept in fragments; later switches only hide the fragment at currentTab and show
 * the new one. pageIndex carries a sub-page for the subscribe fragment, set by
 * TabPageSelectHandler before it selects tab 0. The titles array decides how many tabs exist, and
 * both icon arrays are read by the same index, so they must be at least as long.
 */
package app.literature2

import android.content.res.TypedArray
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.literature.subscribe.CollectFragment
import app.literature.subscribe.RecommendFragment
import app.literature.subscribe.SubscribeFragment
import cn.org.dalrifen.module_literature.R
import cn.org.dalrifen.module_literature.literature.ui.activity.LiteratureMainActivity
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LiteratureTabController(
    private val activity: LiteratureMainActivity,
    private val containerId: Int,
    val tabLayout: TabLayout,
    private val onPageSelected: ((Int) -> Unit)?
) {
    private val menuTitles by lazy {
        activity.resources.getStringArray(R.array.literature_arr_main_menu_text).toList()
    }
    val enabledIcons: TypedArray by lazy {
        activity.resources.obtainTypedArray(R.array.literature_arr_main_menu_enable)
    }
    val disabledIcons: TypedArray by lazy {
        activity.resources.obtainTypedArray(R.array.literature_arr_main_menu_disable)
    }
    val fragmentManager = activity.supportFragmentManager
    /**
     * Starts at 1 with no fragment there yet. If tab 1 is the first one selected, its freshly
     * added fragment is shown without any hide/show transaction; if tab 0 is selected first, there
     * is nothing to hide and fragment 0 is just shown.
     */
    var currentTab = 1 //默认选中第二个
    var pageIndex = 0
    val fragments = mutableMapOf<Int, Fragment>()

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Reselection only resyncs currentTab; no fragment is shown or hidden.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.run {
                currentTab = position
            }
        }

        @SensorsDataInstrumented
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.run {
                val iconImageView = tab.customView?.findViewById<ImageView>(R.id.iv_menu)
                // 切换tab图标为选中样式
                iconImageView?.setImageDrawable(enabledIcons.getDrawable(position))
                // 选择tab切换fragment
                val fragmentNeedCreate = position !in fragments
                // Positions beyond 2 yield no fragment, so nothing is added or shown for them.
                val toHideOrShowFragment: Fragment? = when (position) {
                    0 -> fragments.getOrPut(position) {
                        SubscribeFragment().apply {
                            arguments = Bundle().apply {
                                putInt("var1", pageIndex)
                            }
                        }
                    }
                    1 -> fragments.getOrPut(position) { RecommendFragment().apply { onTabChanged = TabPageSelectHandler(this@LiteratureTabController) } }
                    2 -> fragments.getOrPut(position) { CollectFragment().apply { listener = this@LiteratureTabController.activity } }
                    else -> null
                }
                // The add is committed in its own transaction before the hide/show one, and
                // onPageSelected runs after it, so the new fragment is already queued when callers
                // are told.
                if (fragmentNeedCreate && toHideOrShowFragment != null) {
                    fragmentManager.beginTransaction().run {
                        add(containerId, toHideOrShowFragment)
                        commit()
                    }
                }

                onPageSelected?.invoke(position)

                // 展示 Fragment
                if (position != currentTab) {
                    fragmentManager.beginTransaction().run {
                        // 隐藏老的fragment
                        fragments[currentTab]?.let {
                            hide(it)
                        }
                        // 展示新选中的fragment
                        fragments[position]?.let {
                            // A reused SubscribeFragment is moved to pageIndex here; a new one got
                            // it through its arguments at creation.
                            if (it is SubscribeFragment) {
                                it.selectTab(pageIndex)
                            }
                            show(it)
                        }
                        commitAllowingStateLoss()
                    }
                    currentTab = position
                }
            }
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.run {
                val iconImageView = tab.customView?.findViewById<ImageView>(R.id.iv_menu)
                // 切换tab图标为未选中样式
                iconImageView?.setImageDrawable(disabledIcons.getDrawable(position))
            }
        }
    }

    init {
        for ((index, title) in menuTitles.withIndex()) {
            val tab = tabLayout.newTab()
            // 加载tab布局
            tab.setCustomView(R.layout.literature_item_tab_main)
            val iconImageView = tab.customView!!.findViewById<ImageView>(R.id.iv_menu)
            iconImageView.setImageDrawable(disabledIcons.getDrawable(index))
            val textView = tab.customView!!.findViewById<TextView>(R.id.tv_menu)
            textView.text = title
            // Tabs are added unselected, so none fires the listener while building; the listener
            // is registered after the loop.
            tabLayout.addTab(tab, false)
        }
        // addOnTabSelectedListener checks the listener list first, which keeps tabSelectedListener
        // from being registered twice.
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }
}

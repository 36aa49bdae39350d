/*
 * Builds the tabs from three resource arrays (titles, selected icons, unselected icons) and
 * switches which fragment is visible in one container as tabs are selected. The init block creates
 * every tab unselected, attaches LoginTouchListener to the second tab view, then registers
 * tabListener, whose callbacks drive all later state. Fragments are created on first selection,
 * cached by tab position in fragments, and switched by hiding the one at selectedIndex and showing
 * the new one.
 */
package app.main

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.mine.ui.MineFragment
import app.util.views.setTextColorRes
import cn.org.dalrifen.tool.R
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import h5.web.H5Fragment
import home2.HomeFragment

/**
 * 主页 Tab 状态与 Fragment 切换的工具类。
 *
 * @param activity 绑定的 Activity，用于获取资源与 FragmentManager。
 * @param containerId Tab 对应 Fragment 的容器 ID。
 * @param tabLayout TabLayout，负责展示 Tab 按钮。
 * @param visibilityListener HomeFragment 回调的显隐状态，转发给调用方。
 *
 * 1. 维护 Tab 的数据源（标题、图标）并创建对应布局；
 * 2. 响应 Tab 的选择事件，按需创建 Fragment 并切换显示；
 * 3. 处理未登录状态下的拦截，引导登录。
 */
class MainTabsController(
    val activity: FragmentActivity,
    private val containerId: Int,
    val tabLayout: TabLayout,
    private val visibilityListener: ((Boolean) -> Unit)?
) {
    /**
     * Starts at 0 before any fragment exists, so a first selection of tab 0 only adds its
     * fragment, with no hide/show transaction.
     */
    var selectedIndex = 0

    /** 记录了 index -> Fragment 的映射，避免重复创建 */
    val fragments = hashMapOf<Int, Fragment>()

    val fragmentManager = activity.supportFragmentManager

    /**
     * 延迟字段：
     * - menuTitles：Tab 标题数组。
     * - enabledIcons / disabledIcons：通过 TypedArray 获取的选中/未选中图标。
     */
    private val menuTitles by lazy {
        val array = activity.getResources().getStringArray(R.array.arr_main_menu_text)
        array.toList()
    }

    /**
     * The three arrays are indexed by tab position and must list their entries in the same order,
     * one per tab.
     */
    val enabledIcons by lazy {
        activity.resources.obtainTypedArray(R.array.arr_main_menu_enable)
    }

    val disabledIcons by lazy {
        activity.resources.obtainTypedArray(R.array.arr_main_menu_disable)
    }

    /**
     * TabLayout 状态变化监听：
     *
     * - a：记录当前 selectedIndex。
     * - b：选中时切换图标与文字颜色，按需创建目标 Fragment 并切换显示。
     * - c：取消选中时恢复图标与文字颜色。
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {

        // Reselecting only resyncs selectedIndex; no fragment is created or switched.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
                selectedIndex = it.position
            }
        }

        @SensorsDataInstrumented
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                tab.customView?.findViewById<ImageView>(R.id.iv_menu)
                    ?.setImageDrawable(enabledIcons.getDrawable(tab.position))
                tab.customView?.findViewById<TextView>(R.id.tv_menu)
                    ?.setTextColorRes(R.color.color_home_tab_enabled)
                val index = tab.position
                // A cached fragment is reused; otherwise one is built for positions 0 to 2 and
                // added to the container in its own committed transaction.
                var currentFragment = fragments[index]
                if (currentFragment == null) {
                    currentFragment = when (index) {
                        0 -> HomeFragment().apply {
                            // HomeFragment's guide visibility is forwarded to the constructor's
                            // callback, which may be null.
                            onGuideVisibleCallback = { visible ->
                                visibilityListener?.invoke(visible)
                            }
                        }
                        1 -> H5Fragment()
                        2 -> MineFragment()
                        else -> null
                    }
                    // For positions above 2 nothing is added or cached; the later transaction then
                    // hides the current fragment and shows none.
                    currentFragment?.let {
                        val ft = fragmentManager.beginTransaction()
                        ft.add(
                            containerId,
                            it
                        )
                        ft.commit()
                        fragments[index] = it
                    }
                }
                // Example: from tab 0 to tab 1, tab 1's fragment is added first, then a second
                // transaction hides fragments[0], shows fragments[1] and sets selectedIndex to 1.
                if (index != selectedIndex) {
                    val ft = fragmentManager.beginTransaction()
                    fragments[selectedIndex]?.let { ft.hide(it) }
                    fragments[index]?.let { ft.show(it) }
                    ft.commitAllowingStateLoss()
                    selectedIndex = index
                }
            }
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
        }

        // Only the icon and text colour revert here; hiding the old fragment is left to the next
        // onTabSelected.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                tab.customView?.findViewById<ImageView>(R.id.iv_menu)
                    ?.setImageDrawable(disabledIcons.getDrawable(tab.position))
                tab.customView?.findViewById<TextView>(R.id.tv_menu)
                    ?.setTextColorRes(R.color.color_home_tab_disabled)
            }
        }
    }

    init {
        //添加标题列表
        for ((index, title) in menuTitles.withIndex()) {
            val tab = tabLayout.newTab()
            tab.setCustomView(R.layout.home_tab_item)
            tab.customView!!.findViewById<ImageView>(R.id.iv_menu)
                .setImageDrawable(disabledIcons.getDrawable(index))
            tab.customView!!.findViewById<TextView>(R.id.tv_menu).text = title
            // Adding with false leaves every tab unselected, and the listener is registered
            // afterwards, so no selection callback fires during setup.
            tabLayout.addTab(tab, false)
        }

        (tabLayout.getChildAt(0) as ViewGroup?)?.getChildAt(1)?.setOnTouchListener(
            LoginTouchListener(this),
        )

        // addOnTabSelectedListener checks the listener list first, which keeps the listener from
        // being registered twice when this controller is built again on the same TabLayout.
        tabLayout.addOnTabSelectedListener(tabListener)
    }
}

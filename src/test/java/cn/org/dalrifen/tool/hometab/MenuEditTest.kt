/*
 * Exercises the menu editor opened from the home tab's 全部 row. Signed out, a tap on the title
 * bar's right button opens LoginActivity. After loginThroughApp the editor lists the user's chosen
 * tools, switches to edit mode and toggles tools when rows are tapped. Leaving the page saves, and
 * the test hands the page's result intent to the home activity with request code 10001 so the home
 * tab rebuilds its menu. Reopening the editor then shows the saved order.
 */
package cn.org.dalrifen.tool.hometab

import cn.org.dalrifen.tool.settleThenStopBackend

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.module_home.home.edit.MenuEditActivity
import cn.org.dalrifen.module_login.module.login.LoginActivity
import cn.org.dalrifen.tool.R
import cn.org.dalrifen.tool.latestToast
import cn.org.dalrifen.tool.loginThroughApp
import home.databinding.GuideBinding
import home2.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Editing the home menu (behind sign-in): choose and drop tools, save, and the home tab follows. */
@RunWith(RobolectricTestRunner::class)
class MenuEditTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stopBackend() = settleThenStopBackend()

    private fun openMenu(home: HomeFragment): MenuEditActivity =
        openFrom(home.requireActivity().application, MenuEditActivity::class.java) { home.binding.rvList.rowWith("全部").performClick() }

    /**
     * The right button sits in the title bar of the page's GuideBinding; the cast throws if the
     * page holds any other binding type.
     */
    private fun rightButton(page: MenuEditActivity) = (page.binding as GuideBinding).titleBar.findViewById<View>(R.id.tv_right)!!

    @Test
    fun aSignedInUserChangesTheHomeToolsAndTheHomeTabShowsThem() {
        val home = startHome()
        // Editing asks for sign-in first.
        openFrom(home.requireActivity().application, LoginActivity::class.java) { rightButton(openMenu(home)).performClick() }
        loginThroughApp("13800138000", "abc12345")
        settle()
        val page = openMenu(home)
        val list = page.find<RecyclerView>(R.id.rv_list)
        // selectedList holds only the chosen tools, without the trailing 全部 item that the home
        // menu adds.
        assertEquals(listOf("药品说明书", "今日头条", "顶刊精要", "药物专题", "循证用药"), page.selectedList.map { it.iconName })
        assertTrue(texts(list.rowWith("临床指南")).contains("临床指南"))

        rightButton(page).performClick()
        settle(3)
        assertTrue(page.editMode)
        // In edit mode a tap on a chosen tool drops it and a tap on another tool adds it.
        list.rowWith("今日头条").performClick()
        list.rowWith("临床指南").performClick()
        // The dropped tool leaves the list and the added one goes to the end, so 临床指南 comes last.
        assertEquals(listOf("药品说明书", "顶刊精要", "药物专题", "循证用药", "临床指南"), page.selectedList.map { it.iconName })

        page.onBackPressed()
        settle()
        assertEquals("保存成功", latestToast())
        val result = shadowOf(page).resultIntent
        // The editor was built on its own, so its result reaches the home activity only through
        // this call, with request code 10001.
        shadowOf(home.requireActivity()).receiveResult(Intent(home.requireActivity(), MenuEditActivity::class.java), 10001, result)
        settle()
        // The home menu shows the five saved tools with 全部 appended after them.
        assertEquals(listOf("药品说明书", "顶刊精要", "药物专题", "循证用药", "临床指南", "全部"), home.menuItems.map { it.iconName })

        // The server keeps the choice: the menu comes back in that order.
        assertEquals(listOf("药品说明书", "顶刊精要", "药物专题", "循证用药", "临床指南"), openMenu(home).selectedList.map { it.iconName })
    }
}

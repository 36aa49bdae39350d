package cn.org.dalrifen.tool.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.retrofit.RetrofitClient
import app.router.RouteNavigator
import cn.org.dalrifen.module_h5.activity.JournalDetailActivity
import cn.org.dalrifen.module_mine.browse.BrowseActivity
import cn.org.dalrifen.tool.hometab.settle
import cn.org.dalrifen.tool.latestToast
import cn.org.dalrifen.tool.loginThroughApp
import cn.org.dalrifen.tool.settleUntil
import cn.org.dalrifen.tool.signOut
import mine.databinding.AbstractBrowseBinding
import cn.org.dalrifen.lib_common.util.AllTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import mine.databinding.MineFragmentBinding
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The browsing and push history of the signed-in user, with bulk delete. */
@RunWith(RobolectricTestRunner::class)
class BrowseHistoryTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stop() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        stopBackend()
        signOut()
    }

    /** The Mine tab's "recent" entry, signed in. */
    private fun openHistory(tab: MineTab): BrowseActivity {
        (tab.mine.binding as MineFragmentBinding).loginRightView.performClick()
        return openNext(BrowseActivity::class.java)
    }

    private fun signedInTab(): MineTab {
        val tab = openMineTab()
        loginThroughApp("13800138000", "abc12345")
        tab.comeBack()
        return tab
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows on screen, each as its visible texts, and the titles of all the list holds. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }

    private fun titles(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as AllTypeBean).title }

    private fun edit(page: BrowseActivity) =
        (page.binding as AbstractBrowseBinding).titleBar.findViewById<View>(cn.org.dalrifen.lib_ui.R.id.tv_right).performClick()

    /** Waits until the list holds the records titled [expected], in that order. */
    private fun shown(list: RecyclerView, what: String, expected: List<String>) =
        settleUntil { titles(list).takeIf { it == expected } } ?: throw AssertionError("$what: ${titles(list)}")

    /** Each type tab lists the user's visits of that type, newest first; ticked records are deleted for good. */
    @Test
    fun browsedRecordsShowByTypeAndDelete() {
        val tab = signedInTab()
        val page = openHistory(tab)
        val tabs = page.browseFragment!!
        val allPage = settleUntil { tabs.getCurrentFragment() }!!
        val all = allPage.mBinding.recyclerView
        shown(all, "all", listOf("阿莫西林胶囊", "苯磺酸氨氯地平片", "中国高血压防治指南（2024年修订版）"))
        assertEquals("阿莫西林胶囊 0.25g|华北制药股份有限公司|药品", rows(all).first())

        tabs.binding!!.viewPager.currentItem = 1
        val drugs = settleUntil { tabs.getCurrentFragment()?.mBinding?.recyclerView?.takeIf { it !== all } }!!
        shown(drugs, "drugs", listOf("阿莫西林胶囊", "苯磺酸氨氯地平片"))
        assertEquals(listOf("阿莫西林胶囊 0.25g|华北制药股份有限公司", "苯磺酸氨氯地平片 5mg|辉瑞制药有限公司"), rows(drugs))
        edit(page)
        shadowOf(Looper.getMainLooper()).idle()
        drugs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val bar = page.binding as AbstractBrowseBinding
        assertEquals("删除(1)", bar.deleteButton.text.toString())
        bar.deleteButton.performClick()
        assertEquals("删除成功", settleUntil { latestToast() })
        shown(drugs, "drugs after the delete", listOf("苯磺酸氨氯地平片"))

        // Reading an article (its page reports its own kind, 4001) puts it on top, listed as news.
        RouteNavigator.navigate("/h5/h5_topIssueEssenceDetail", "{\"uuid\":\"jn-201\"}")
        openNext(JournalDetailActivity::class.java)
        settle()
        // its browse call, set going once the article has loaded, has answered
        val client = RetrofitClient.getInstance().retrofit?.callFactory() as OkHttpClient
        settleUntil { client.dispatcher.runningCallsCount().takeIf { it == 0 } }
        // pulling the list down loads it again from its newest record
        allPage.onRefresh()
        shown(all, "all after a refresh", listOf("SGLT2抑制剂用于射血分数保留心衰的随机对照试验", "苯磺酸氨氯地平片", "中国高血压防治指南（2024年修订版）"))
        val history = openHistory(tab).browseFragment!!
        val again = settleUntil { history.getCurrentFragment() }!!.mBinding.recyclerView
        shown(again, "all after the delete and a read", listOf("SGLT2抑制剂用于射血分数保留心衰的随机对照试验", "苯磺酸氨氯地平片", "中国高血压防治指南（2024年修订版）"))
        assertTrue(rows(again).first(), rows(again).first().endsWith("|资讯"))
    }

    /** The push tab lists the user's pushes, newest first; a ticked one is deleted for good. */
    @Test
    fun pushHistoryShowsAndDeletes() {
        val tab = signedInTab()
        val page = openHistory(tab)
        val bar = page.binding as AbstractBrowseBinding
        bar.tabTwo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val push = page.pushFragment!!
        val list = push.mBinding.recyclerView
        fun pushes() = push.adapter.items.map { it.title }
        assertEquals(listOf("每日一题已更新", "新版高血压指南发布"), settleUntil { pushes().takeIf { it.isNotEmpty() } })
        assertEquals(listOf("每日一题已更新|今天的题目等你来答|08:00", "新版高血压指南发布|点击查看解读|09:30"), rows(list))
        edit(page)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        bar.deleteButton.performClick()
        assertEquals("删除成功", settleUntil { latestToast() })
        assertEquals(listOf("新版高血压指南发布"), settleUntil { pushes().takeIf { it.size == 1 } })

        val again = openHistory(tab)
        (again.binding as AbstractBrowseBinding).tabTwo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("新版高血压指南发布"),
            settleUntil { again.pushFragment!!.adapter.items.map { it.title }.takeIf { it.isNotEmpty() } })
    }
}

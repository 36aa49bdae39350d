/*
 * Walks from the home tab's 药物专题 row to AllTopicActivity, then into one album in
 * TopicDetailActivity. It checks the album names, the album's info block and its two catalogue
 * tabs. It then taps the list's 查看更多 row so more items load. A collect tap while signed out must
 * open LoginActivity, and an item must open InformationDetailActivity.
 */
package cn.org.dalrifen.tool.hometab

import cn.org.dalrifen.tool.settleThenStopBackend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.module_h5.activity.InformationDetailActivity
import cn.org.dalrifen.module_home.topic.ui.activity.AllTopicActivity
import cn.org.dalrifen.module_home.topic.ui.activity.TopicDetailActivity
import cn.org.dalrifen.module_login.module.login.LoginActivity
import cn.org.dalrifen.tool.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Drug topics: the list of albums, and an album with its catalogue tabs, paged items, collect and items. */
@RunWith(RobolectricTestRunner::class)
class TopicTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stopBackend() = settleThenStopBackend()

    @Test
    fun theTopicsListOpensATopicWithItsCatalogueAndMoreItems() {
        val home = startHome()
        val app = home.requireActivity().application
        val all = openFrom(app, AllTopicActivity::class.java) { home.binding.rvList.rowWith("药物专题").performClick() }
        val albums = all.find<RecyclerView>(R.id.recyclerView)
        // Called only to lay out the album list so that texts below sees every row; its result is
        // not used.
        albums.rowWith("抗感染专题")
        // Keeps only texts ending in 专题, dropping the other labels in the rows.
        assertEquals(listOf("抗凝药物专题", "糖尿病用药专题", "抗感染专题"), texts(albums).filter { it.endsWith("专题") })

        val topic = openFrom(app, TopicDetailActivity::class.java) { albums.rowWith("抗凝药物专题").performClick() }
        assertTrue(texts(topic.find<View>(R.id.clInfo)).containsAll(listOf("抗凝药物专题", "华法林与新型口服抗凝药的合理使用。")))
        assertEquals(listOf("药品", "资讯"), texts(topic.find<View>(R.id.mgIndicator)))
        val list = topic.find<RecyclerView>(R.id.rvList)
        // Before the load-more tap this item is absent; afterwards it is present and the 查看更多 row
        // is gone.
        assertFalse("达比加群酯胶囊 110mg" in texts(list))

        list.rowWith("查看更多").findViewById<View>(R.id.tvLookMore)!!.performClick()
        settle()
        assertTrue("达比加群酯胶囊 110mg" in texts(list))
        assertFalse("查看更多" in texts(list))

        // Nobody is signed in, so the collect button leads to LoginActivity.
        openFrom(app, LoginActivity::class.java) { topic.find<View>(R.id.tvCollection).performClick() }
        openFrom(app, InformationDetailActivity::class.java) { list.rowWith("每日一题：华法林与哪类药物合用需监测INR").performClick() }
    }
}

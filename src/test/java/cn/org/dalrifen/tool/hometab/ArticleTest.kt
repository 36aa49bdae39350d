/*
 * Opens news and journal articles through RouteNavigator against a local backend and inspects what
 * the H5 pages load. html() takes the last data loaded into the article's web view and decodes it,
 * and the tests search that text for the article's heading and zoom style. The news test also
 * checks the HTML cached through Room's literatureDao, the share title and the text size dialog.
 * It then checks that collecting sends a guest to the login page. The second test loads a journal
 * article and expects a withdrawn news item to show the information error text.
 */
package cn.org.dalrifen.tool.hometab

import cn.org.dalrifen.tool.settleThenStopBackend

import android.util.Base64
import android.view.View
import android.webkit.WebView
import app.router.RouteNavigator
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.module_h5.activity.InformationDetailActivity
import cn.org.dalrifen.module_h5.activity.JournalDetailActivity
import cn.org.dalrifen.module_login.module.login.LoginActivity
import cn.org.dalrifen.tool.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Reading a news or journal article: its HTML in the web view, the cache, the bottom bar and the text size. */
@RunWith(RobolectricTestRunner::class)
class ArticleTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stopBackend() = settleThenStopBackend()

    private fun html(page: JournalDetailActivity): String {
        // The X5 web view falls back to the system one it holds.
        val x5 = page.contentFragment!!.getWebView()
        // The first child that is a plain WebView is the one whose Robolectric shadow records the
        // loads.
        val system = (0 until x5.childCount).map { x5.getChildAt(it) }.filterIsInstance<WebView>().first()
        // The recorded data is Base64 text, so it is decoded as UTF-8 before the tests search it.
        val data = shadowOf(system).lastLoadData!!.data
        return String(Base64.decode(data, Base64.DEFAULT), Charsets.UTF_8)
    }

    @Test
    fun aNewsArticleShowsItsHtmlKeepsItAndOffersItsControls() {
        val app = startHome().requireActivity().application
        val page = openFrom(app, InformationDetailActivity::class.java) {
            RouteNavigator.navigate("/h5/h5_informationDetail", "{\"uuid\":\"news-101\"}")
        }
        val html = html(page)
        assertTrue(html, html.contains("<h1>国家药监局发布新版药品说明书撰写指导原则</h1>"))
        // A zoom of 1.0 in the body style is expected while no text size has been picked.
        assertTrue(html, html.contains("<body style='zoom:1.0'>"))
        // runBlocking calls the suspending DAO from the test thread; the stored detail must hold
        // the article's text.
        val kept = runBlocking { ToolDatabase.getInstance().literatureDao.getJournalHtml("news-101") }
        assertTrue(kept.detail!!.contains("新版原则"))
        assertEquals("国家药监局发布新版药品说明书撰写指导原则", page.contentFragment!!.viewModel.shareContent!!.title)

        // Text size (the title bar's right button) opens its dialog; collecting asks for sign-in first.
        page.binding.btvTitle.rightImageView.performClick()
        // settle(3) lets the dialog's fragment transaction run before the fragment list is
        // searched.
        settle(3)
        assertNotNull(page.supportFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "TextSizeZoomDialog" })
        // Tapping collect as a guest must start LoginActivity.
        openFrom(app, LoginActivity::class.java) { page.find<View>(R.id.tv_collect).performClick() }
    }

    @Test
    fun aJournalArticleLoadsAndAWithdrawnOneShowsTheError() {
        val app = startHome().requireActivity().application
        val journal = openFrom(app, JournalDetailActivity::class.java) {
            RouteNavigator.navigate("/h5/h5_topIssueEssenceDetail", "{\"uuid\":\"jn-201\"}")
        }
        assertTrue(html(journal).contains("<h1>SGLT2抑制剂用于射血分数保留心衰的随机对照试验</h1>"))

        val withdrawn = openFrom(app, InformationDetailActivity::class.java) {
            RouteNavigator.navigate("/h5/h5_informationDetail", "{\"uuid\":\"news-104\"}")
        }
        // news-104 opens the same news page, which must show the information error message instead
        // of an article.
        assertTrue(texts(withdrawn.window.decorView).contains(withdrawn.getString(R.string.base_page_error_information_msg)))
    }
}

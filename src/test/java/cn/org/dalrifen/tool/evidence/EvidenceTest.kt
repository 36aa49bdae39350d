package cn.org.dalrifen.tool.evidence

import cn.org.dalrifen.tool.settleThenStopBackend

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router.RouteNavigator
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import app.listener2.TextSizeSeekListener
import app.listener2.TextSizeZoomDialog
import app.alrovel.DrugWebPage
import cn.org.dalrifen.module_login.module.login.LoginActivity
import java.util.Base64
import org.robolectric.shadows.ShadowToast
import androidx.drawerlayout.widget.DrawerLayout
import app.cache2.EvidenceCache
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceCategoryActivity
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceCenterActivity
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceElementActivity
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceMainActivity
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceMainCategoryActivity
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceUpdateListActivity
import cn.org.dalrifen.tool.R
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.ViewModelProvider
import drug.evidence.EvidenceUpdateViewModel
import org.junit.Assert.assertTrue
import cn.org.dalrifen.tool.launchAgreed
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/**
 * Evidence-based medication: the home, the catalogue, a drug's evidence entries, the update list
 * and an entry's detail, opened by their routes against the backend stand-in.
 */
// A tall screen, so that every row of the lists here is laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class EvidenceTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        System.setProperty("backend.port", "0")
        BackendServer.start()
        MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
        launchAgreed()
        // ARouter keeps the application of its first set-up, and each test here gets a new one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        generateSequence { shadowOf(app).nextStartedActivity }.count()
    }

    @After
    fun stopBackend() = settleThenStopBackend()

    /** The activity the last navigation started, created and resumed. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> started(): T {
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing was started")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun <T : Activity> open(path: String, rk: String? = null): T {
        RouteNavigator.navigate(path, rk)
        return started()
    }

    /** Runs the main looper until check holds (the stand-in answers on other threads). */
    private fun until(what: String, check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("never: $what")
    }

    /** The texts shown in the rows of list, row by row. */
    private fun texts(list: RecyclerView): List<String> =
        (0 until list.childCount).flatMap { views(list.getChildAt(it)) }
            .filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The text of the last toast (the app shows its toasts 200 ms late). */
    private fun lastToast(): String? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return ShadowToast.getTextOfLatestToast() ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()
    }

    /** The system web view inside the detail's X5 page. */
    private fun page(detail: EvidenceDetailActivity): WebView = (detail.instructionView as DrugWebPage).getWebView().view as WebView

    /** Waits until list shows count rows, bound (data binding writes them on the next frame). */
    private fun settle(list: RecyclerView, count: Int) = until("$count rows") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        list.adapter?.itemCount == count && list.childCount == count
    }

    private fun list(activity: Activity, id: Int): RecyclerView = activity.findViewById(id)!!

    /** Waits for count rows in the list id of activity, then taps row index and opens what it starts. */
    private fun <T : Activity> tap(activity: Activity, id: Int, count: Int, index: Int): T {
        val rows = list(activity, id)
        settle(rows, count)
        rows.getChildAt(index).performClick()
        return started()
    }

    @Test
    fun theHomeShowsHotCategoriesAndLatestUpdates() {
        val home = open<EvidenceMainActivity>("/drug/drug_evidence_main")
        val sorts = list(home, R.id.rv_sort_list)
        val updates = list(home, R.id.rv_update_list)
        settle(sorts, 4)
        settle(updates, 5)
        assertEquals(listOf("高血压", "2型糖尿病", "冠心病", "抗感染"), texts(sorts))
        assertTrue(texts(updates).containsAll(listOf("二甲双胍-2型糖尿病", "氨氯地平-原发性高血压", "二甲双胍缓释片-2型糖尿病")))
        // A hot category opens its place in the catalogue, with the path down to it (once the
        // home has the catalogue too).
        until("the catalogue") { ViewModelProvider(home)[EvidenceUpdateViewModel::class.java].catalogs.size == 3 }
        sorts.getChildAt(1).performClick()
        val category = started<EvidenceCategoryActivity>()
        settle(list(category, R.id.rv_list), 1)
        assertEquals("二甲双胍", texts(list(category, R.id.rv_list)).first())
        val path = home.getString(R.string.drug_evidence_catalogue_main) + home.getString(R.string.drug_catalogue) + "/内分泌系统/2型糖尿病"
        assertEquals(path, category.findViewById<TextView>(R.id.tv_navigate_bar)!!.text.toString())
    }

    @Test
    fun theCatalogueLeadsFromCategoriesToADrugsEvidenceEntries() {
        val top = open<EvidenceMainCategoryActivity>("/drug/drug_evidence_main_category")
        settle(list(top, R.id.rv_list), 3)
        assertEquals(listOf("心血管系统", "Cardiovascular", "内分泌系统", "Endocrine"), texts(list(top, R.id.rv_list)).take(4))
        val cardio = tap<EvidenceCategoryActivity>(top, R.id.rv_list, 3, 0)
        val hypertension = tap<EvidenceCategoryActivity>(cardio, R.id.rv_list, 2, 0)
        val drugs = tap<EvidenceElementActivity>(hypertension, R.id.rv_list, 1, 0)
        settle(list(drugs, R.id.recyclerView), 2)
        assertTrue(texts(list(drugs, R.id.recyclerView)).containsAll(listOf("苯磺酸氨氯地平片", "氨氯地平阿托伐他汀钙片")))
        // The catalogue the app loaded at its start is kept in evidence_catalog.
        val cached = runBlocking { ToolDatabase.getInstance().evidenceDao.getCatalog() }!!.list!!
        assertEquals(listOf("心血管系统", "内分泌系统", "抗感染"), cached.map { it!!.cnName })
        // A drug opens the list of its evidence entries.
        val entries = tap<EvidenceCenterActivity>(drugs, R.id.recyclerView, 2, 0)
        settle(list(entries, R.id.rv_list), 2)
        assertTrue(texts(list(entries, R.id.rv_list)).containsAll(listOf("氨氯地平-原发性高血压", "氨氯地平-慢性稳定型心绞痛")))
    }

    @Test
    fun theUpdateListShowsEveryUpdateByDay() {
        val home = open<EvidenceMainActivity>("/drug/drug_evidence_main")
        home.mBinding.updateView.performClick()
        val updates = started<EvidenceUpdateListActivity>()
        val rows = list(updates, R.id.rv_list)
        settle(rows, 7)
        assertTrue(texts(rows).containsAll(listOf("二甲双胍-2型糖尿病", "二甲双胍-多囊卵巢综合征", "氨氯地平阿托伐他汀-高血压合并高脂血症")))
        // One date header a day, newest first, with what changed that day.
        val days = updates.adapter.items.map { it.updateDate to it.updateDataText }.distinct()
        assertEquals(6, days.size)
        assertEquals("2026-12-11" to updates.getString(R.string.drug_update_drug, 1), days.first())
        assertEquals("2026-11-24" to updates.getString(R.string.drug_add_update_evidence, 1, 1), days.last())
    }

    @Test
    fun anEntryOpensItsDetailWithCatalogueAndFind() {
        val entries = open<EvidenceCenterActivity>("/drug/drug_evidence_list", """{"pureId":"2111"}""")
        val detail = tap<EvidenceDetailActivity>(entries, R.id.rv_list, 2, 0)
        until("the detail") { detail.findViewById<TextView>(R.id.tv_evidence_name)!!.text.isNotEmpty() }
        assertEquals("盐酸二甲双胍片（2型糖尿病）", detail.findViewById<TextView>(R.id.tv_evidence_name)!!.text.toString())
        assertEquals(listOf("适应证", "推荐级别", "特殊人群"), detail.adapter.items.map { it.fieldName })
        val html = String(Base64.getMimeDecoder().decode(shadowOf(page(detail)).lastLoadData.data))
        assertTrue(html.contains("单纯饮食控制及体育锻炼不佳的2型糖尿病"))
        // The page is kept in evidence_detail_html.
        assertEquals("30004", runBlocking { EvidenceCache().readCache("30004") }!!.uuid)
        // The catalogue opens in the drawer; find swaps the bottom menu for the find bar.
        val drawer = detail.findViewById<DrawerLayout>(R.id.layout_drawer)!!
        detail.findViewById<View>(R.id.tv_catalogue)!!.performClick()
        until("the catalogue drawer open") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            drawer.computeScroll()
            drawer.isDrawerOpen(Gravity.START)
        }
        // A section picked in the catalogue is marked and the drawer closes.
        val sections = list(detail, R.id.rv_catalog_list)
        settle(sections, 3)
        sections.getChildAt(2).performClick()
        assertEquals(listOf(false, false, true), detail.adapter.items.map { it.isSelect })
        until("the catalogue drawer closed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            drawer.computeScroll()
            !drawer.isDrawerVisible(Gravity.START)
        }
        detail.findViewById<View>(R.id.tv_search)!!.performClick()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.et_lookup)!!.visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_share)!!.visibility)
    }

    @Test
    fun theDetailSharesCollectsAndChangesItsTextSize() {
        val detail = open<EvidenceDetailActivity>("/drug/drug_evidence_detail", """{"uuid":"30001","navigationTitle":"氨氯地平"}""")
        until("the share data") { detail.shareContent != null }
        assertEquals("苯磺酸氨氯地平片（原发性高血压）", detail.shareContent!!.title)
        detail.findViewById<View>(R.id.tv_share)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(detail.supportFragmentManager.findFragmentByTag("shareDialog") != null)
        // Collecting asks a guest to sign in first.
        detail.findViewById<View>(R.id.tv_collect)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The title bar's menu: its first item opens the text size sheet; a new size goes to the page.
        detail.binding!!.layoutTitleBar.rightImageView.performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView as ViewGroup
        val items = views(menu).filterIsInstance<RecyclerView>().first()
        settle(items, 3)
        items.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = detail.supportFragmentManager.findFragmentByTag("textSizeZoom") as TextSizeZoomDialog
        val bar = sheet.binding.sbTextSize
        bar.progress = 20
        TextSizeSeekListener(bar, sheet).onStopTrackingTouch(bar)
        assertEquals(2, TextSizeZoomDialog.loadTextSizeLevel())
        assertEquals(TextSizeZoomDialog.zoomScript(2), shadowOf(page(detail)).lastLoadedUrl)
    }

    @Test
    fun aDetailWithoutAnEntryDoesNotOpenOne() {
        val none = open<EvidenceDetailActivity>("/drug/drug_evidence_detail", """{"navigationTitle":"x"}""")
        assertTrue(none.isFinishing)
        assertEquals(none.getString(R.string.base_lack_necessary_parameters), lastToast())
        // An entry the server doesn't know: the error page, and nothing to share yet.
        val unknown = open<EvidenceDetailActivity>("/drug/drug_evidence_detail", """{"uuid":"99999"}""")
        val error = unknown.getString(R.string.base_page_error_drug_msg)
        until("the error page") { ArrayList<View>().also { unknown.window.decorView.findViewsWithText(it, error, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        unknown.findViewById<View>(R.id.tv_share)!!.performClick()
        assertEquals("加载中，暂无数据", lastToast())
    }
}

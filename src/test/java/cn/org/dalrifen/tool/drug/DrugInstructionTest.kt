/*
 * Opens package inserts through the "/drug/drug_detail" route and acts as the inserts' web content
 * by answering the bridge calls the app evaluates. Each test first waits for the section
 * catalogue. It then exercises one feature: the section drawer and scroll-to-section, in-page
 * find, the title menu with text size, share and collect, or the error page for an unknown drug.
 * answer parses the last evaluated script for its callbackId and returns a value through the
 * registered "_dsbridge" interface. After that, the app usually evaluates its next call, which
 * lastCall then reads.
 */
package cn.org.dalrifen.tool.drug

import cn.org.dalrifen.tool.startMain

import android.os.Looper
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.util2.toJson
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.module_api.drug.param.DrugParam
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity
import cn.org.dalrifen.module_drug.drug.view.activity.DrugMainActivity
import cn.org.dalrifen.module_login.module.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job: reading a package insert, its section drawer, in-page find, menu, share and collect. */
@RunWith(RobolectricTestRunner::class)
class DrugInstructionTest : AgainstBackend() {

    /**
     * Each call starts a new main screen and opens the route from it with the serialised DrugParam
     * as the route's json.
     */
    private fun openInsert(uuid: String, name: String): DrugInstructionActivity {
        val json = DrugParam(uuid, null, name, null, "药品成分列表页").toJson()
        return openRoute(startMain(), "/drug/drug_detail", json)
    }

    /** The system WebView inside the page's X5 view, which Robolectric records. */
    private fun webViewOf(page: DrugInstructionActivity) =
        (page.mBinding.layoutContain.getChildAt(0) as com.tencent.smtt.sdk.WebView).view as WebView

    /** Answers the page's last JS call as the page's bridge script would, with [data]. */
    private fun answer(web: WebView, data: Any) {
        // The last script has the shape f(json); cutting before the first "(" and after the last
        // ")" leaves the call's JSON. For example, f({"callbackId":4}) gives {"callbackId":4}, and
        // id 4 is echoed in the reply.
        val call = JSONObject(shadowOf(web).lastEvaluatedJavascript.substringAfter("(").substringBeforeLast(")"))
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        val reply = JSONObject().put("data", JSONObject().put("id", call.getInt("callbackId")).put("data", data))
        // The interface's call(String, String) is reached by reflection and made accessible;
        // invoking it with "_dsb.returnValue" delivers the reply as the page script would.
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "_dsb.returnValue", reply.toString())
        // Idling lets the app's callback run and evaluate its next call before the test reads
        // lastCall.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun lastCall(web: WebView) = shadowOf(web).lastEvaluatedJavascript

    @Test
    fun theInsertShowsItsSectionsAndItsDrawer() {
        val page = openInsert("drug-amlodipine-tablet", "苯磺酸氨氯地平片")
        settle { page.catalogAdapter.itemCount > 0 }
        // loadData received Base64 content; the decoded HTML must hold the dosage section, its
        // dose text and the body zoom style.
        val html = String(Base64.decode(shadowOf(webViewOf(page)).lastLoadData.data, Base64.DEFAULT))
        assertTrue(html, html.contains("【用法用量】") && html.contains("初始剂量5mg") && html.contains("<body style='zoom:"))
        // Kept for reading offline.
        val stored = runBlocking { ToolDatabase.getInstance().guideDao.getById("drug-amlodipine-tablet") }
        // The stored copy has four fields, the same four sections the drawer lists below.
        assertEquals(4, stored!!.drugFieldList!!.size)

        val binding = page.mBinding
        binding.titleText.performClick()
        // The drawer slides in over animation frames.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            binding.drawerLayout.computeScroll()
        }
        assertTrue(binding.drawerLayout.isDrawerOpen(Gravity.START))
        assertEquals(listOf("【药品名称】", "【适应症】", "【用法用量】", "【禁忌】"), rows(binding.listView))
        tapRow(binding.listView, 2)
        // One second of idling lets the tap's work finish before the selection is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(page.catalogAdapter.items[2].isSelect)
        // The page is asked to scroll to the section.
        answer(webViewOf(page), true)
        // The first reply is answered with true; the test then polls until the next call names the
        // picked section's key.
        settle { lastCall(webViewOf(page)).contains("dosage") }
        assertTrue(lastCall(webViewOf(page)), lastCall(webViewOf(page)).contains("drug.catalogueScrollTo") && lastCall(webViewOf(page)).contains("dosage"))
    }

    @Test
    fun findCountsTheMatchesAndStepsThroughThem() {
        val page = openInsert("drug-amoxicillin-capsule", "阿莫西林胶囊")
        settle { page.catalogAdapter.itemCount > 0 }
        val binding = page.mBinding
        val web = webViewOf(page)
        // Clicking dateText shows the find bar here.
        binding.dateText.performClick()
        assertEquals(View.VISIBLE, binding.lookupBar.visibility)

        binding.searchInput.setText("口服")
        // Enter triggers the search; 200 ms of idling lets delayed work send the first call.
        binding.searchInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(lastCall(web), lastCall(web).contains("drug.searchAll"))
        answer(web, true)
        assertTrue(lastCall(web), lastCall(web).contains("\"method\":\"drug.searchAll\"") && lastCall(web).contains("口服"))
        // total arrives as the string "3", and the count shows the first of three matches, "1/3".
        answer(web, "{\"total\":\"3\"}")
        assertEquals("1/3", binding.countText.text.toString())

        // On this page shareIcon steps to the next match: after the first answer the app sends
        // drug.next, and index "2" shows "2/3".
        binding.shareIcon.performClick()
        answer(web, true)
        assertTrue(lastCall(web), lastCall(web).contains("\"method\":\"drug.next\""))
        answer(web, "{\"index\":\"2\"}")
        assertEquals("2/3", binding.countText.text.toString())

        // A keyword found nowhere hides the count.
        binding.searchInput.setText("静脉")
        binding.searchInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        answer(web, true)
        // A total of "0" hides the count view entirely.
        answer(web, "{\"total\":\"0\"}")
        assertEquals(View.GONE, binding.countText.visibility)
    }

    @Test
    fun theMenuShareAndCollectToggle() {
        val page = openInsert("drug-cefuroxime-tablet", "头孢呋辛酯片")
        // The catalogue and the share data load separately, so the test waits for both.
        settle { page.catalogAdapter.itemCount > 0 && page.shareContent != null }
        assertEquals("头孢呋辛酯片", page.shareContent!!.title)
        val binding = page.mBinding

        // The menu: text size, search, drug home. A larger text size reaches the page.
        binding.titleView.getRightView().performClick()
        // The application's shadow reports the popup shown last, which is the title menu just
        // opened.
        val menu = shadowOf(page.application).latestPopupWindow
        assertTrue(menu.isShowing)
        val items = menu.contentView.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(3, rows(items).size)
        tapRow(items, 0)
        val sizes = page.supportFragmentManager.findFragmentByTag("textSizeZoom") as androidx.fragment.app.DialogFragment
        // the sheet can be rebuilt as the fragment manager does after a restart
        assertNotNull(page.supportFragmentManager.fragmentFactory.instantiate(page.classLoader, sizes.javaClass.name))
        val bar = firstSeekBar(sizes.dialog!!.window!!.decorView)!!
        // Setting progress does not call onStopTrackingTouch, so the test calls it itself. The
        // page then gets a load containing zoom='120.
        bar.progress = 20
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(webViewOf(page)).lastLoadedUrl, shadowOf(webViewOf(page)).lastLoadedUrl.contains("zoom='120"))
        sizes.dismiss()

        binding.titleView.getRightView().performClick()
        // Drains earlier started intents so that the next read sees only the one from tapping the
        // third item.
        startedFrom(page)
        tapRow(items, 2)
        // The third menu item opens the drug home.
        assertEquals(DrugMainActivity::class.java.name, shadowOf(page.application).nextStartedActivity.component!!.className)

        binding.descText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only checks that some DialogFragment was added after the click.
        assertNotNull(page.supportFragmentManager.fragments.firstOrNull { it is androidx.fragment.app.DialogFragment })

        // Collecting asks a guest to sign in first.
        binding.nameText.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(LoginActivity::class.java.name, shadowOf(page.application).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDrugTheBackendDoesNotKnowShowsTheOfflinePage() {
        // A uuid the backend does not know should leave the page on its error view.
        val page = openInsert("drug-withdrawn", "已撤市药品")
        val message = page.getString(R.string.base_page_error_drug_msg)
        // Polls until some view shows the error text from the app's own resources.
        settle { page.window.decorView.let { v -> ArrayList<View>().also { v.findViewsWithText(it, message, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } }
        val shown = ArrayList<View>()
        page.window.decorView.findViewsWithText(shown, message, View.FIND_VIEWS_WITH_TEXT)
        assertTrue(shown.any { it.isShown })
        // No sections are listed on the error page.
        assertEquals(0, page.catalogAdapter.itemCount)
    }

    /**
     * Depth-first search of the sheet's view tree for its first SeekBar; returns null when none
     * exists.
     */
    private fun firstSeekBar(view: View): android.widget.SeekBar? = when (view) {
        is android.widget.SeekBar -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstSeekBar(view.getChildAt(it)) }
        else -> null
    }

    private fun startedFrom(page: DrugInstructionActivity) {
        // nextStartedActivity removes each intent as it reads it, so this empty-bodied loop
        // empties the queue.
        while (shadowOf(page.application).nextStartedActivity != null) Unit
    }
}

/*
 * Follows a guideline from its introduction to the PDF detail page and beyond, against a local
 * BackendServer, with ShadowStatFs reporting free space for the download. introduction() routes to
 * the intro page the way a list row's link does. read() builds on it by tapping v_read_guide and
 * waiting until the PDF reports pages, so most tests start from a loaded detail page. The tests
 * cover the file saved in filesDir/guide, the catalogue drawer and the Chinese version, the mail
 * dialog, the guest and signed-in reading limits, an offline guideline, a bare PDF link and
 * favourites. @After drains pending main-looper work, stops the backend and then signs out.
 */
package cn.org.dalrifen.tool.guide

import cn.org.dalrifen.tool.settleThenStopBackend

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InputDialogBaseBinding
import app.router.RouteNavigator
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.detail.GuideDetailActivity
import cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity
import cn.org.dalrifen.module_login.module.login.LoginActivity
import cn.org.dalrifen.module_mine.collect.CollectActivity
import cn.org.dalrifen.tool.latestToast
import cn.org.dalrifen.tool.loginThroughApp
import cn.org.dalrifen.tool.pdf.PdfDetailActivity
import cn.org.dalrifen.tool.signOut
import collect.GuideCollectFragment
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import stubs.backend.BackendServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A guideline's introduction, its PDF read in the detail page, mailing it; a PDF from a link. */
@RunWith(RobolectricTestRunner::class)
class GuideReadTest {

    @Before
    fun backend() {
        System.setProperty("backend.port", "0")
        BackendServer.start()
        MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
        // room on the device for the download
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
    }

    @After
    fun stopBackend() {
        // What the last step set going (a login's event, its toasts) ends inside this test.
        repeat(5) { waitUntil("nothing") { true }; Thread.sleep(30) }
        settleThenStopBackend()
        signOut()
    }

    /** The introduction of uuid, opened as a list row's link opens it. */
    private fun introduction(app: Activity, uuid: String): GuideIntroductionActivity {
        // The URL carries the uuid twice, in the path and as a query parameter, together with
        // source=list.
        val page = "${BackendServer.baseUrl()}made/guide-intro/$uuid.html?uuid=$uuid&source=list"
        // navigateWithJson passes uuid and linkUrl as the page's JSON parameters.
        RouteNavigator.navigateWithJson("/guide/guide_intro", """{"uuid":"$uuid","linkUrl":"$page"}""")
        return opened(app.application, GuideIntroductionActivity::class.java)
    }

    /** From the introduction of uuid, "read the guideline": the PDF downloads and the detail page opens. */
    private fun read(uuid: String, app: Activity = startApp()): GuideDetailActivity {
        val intro = introduction(app, uuid)
        waitUntil("the introduction") { intro.guideDetail != null }
        intro.findViewById<View>(R.id.v_read_guide).performClick()
        val detail = opened(intro.application, GuideDetailActivity::class.java)
        // The wait ends once the view model reports at least one page.
        waitUntil("the PDF") { detail.pdfViewModel.pageCount.get() > 0 }
        return detail
    }

    @Test
    fun theIntroductionDownloadsThePdfIntoTheGuideFolder() {
        val intro = introduction(startApp(), "gd-002")
        waitUntil("the introduction") { intro.guideDetail != null }
        assertEquals("2023 ESC Guidelines for the management of acute coronary syndromes", intro.guideDetail!!.title)
        // it has a Chinese version
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.iv_translation_tag).visibility)
        intro.findViewById<View>(R.id.v_read_guide).performClick()
        opened(intro.application, GuideDetailActivity::class.java)
        // single() also requires that the guide folder holds exactly one file after the tap.
        val saved = File(intro.filesDir, "guide").listFiles()!!.single()
        // Comparing the byte length with the file served from the test resources shows the whole
        // PDF was saved.
        assertEquals(File(BackendServer::class.java.getResource("/backend/static/guide/gd-002.pdf")!!.toURI()).length(), saved.length())
    }

    @Test
    fun theDetailPageShowsThePagesAndBookmarksAndSwitchesToChinese() {
        val detail = read("gd-002")
        assertEquals(4, detail.pdfViewModel.pageCount.get())
        // Four pages give a seek bar max of 3, so its positions 0 to 3 index the pages.
        assertEquals(3, detail.mBinding.seekBar.max)
        assertEquals(listOf("一、Introduction", "二、Diagnosis", "三、Antithrombotic therapy", "四、Revascularisation"),
            detail.catalogueList.map { it.title })
        // the catalogue opens over the page and closes on a bookmark, and the page stays shown
        val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        detail.mBinding.actionButton.performClick()
        waitUntil("the catalogue") { detail.window.decorView.draw(canvas); detail.pdfViewModel.drawerOpened.get() }
        // Child 1 is the second catalogue row; tapping it should close the drawer.
        detail.mBinding.drawerLayout.findViewById<RecyclerView>(R.id.rv_pdf_catalogue).getChildAt(1).performClick()
        waitUntil("the catalogue to close") { detail.window.decorView.draw(canvas); !detail.pdfViewModel.drawerOpened.get() }
        assertEquals(View.VISIBLE, detail.mBinding.drawerLayout.visibility)

        detail.mBinding.sizeText.performClick()
        // traditional turning true together with the (zh) title shows that the Chinese PDF has
        // replaced the catalogue.
        waitUntil("the Chinese PDF") { detail.pdfViewModel.traditional.get() && detail.catalogueList.firstOrNull()?.title == "一、Introduction (zh)" }
        // Two files: the first PDF and its Chinese version, both kept in the guide folder.
        assertEquals(2, File(detail.filesDir, "guide").listFiles()!!.size)
    }

    @Test
    fun thePdfIsMailedToAWellFormedAddressOnly() {
        val detail = read("gd-001")
        detail.mBinding.descText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val mail = DataBindingUtil.findBinding<InputDialogBaseBinding>(dialog.findViewById<EditText>(R.id.et_mail))!!
        // Waiting until the binding has nothing pending means the buttons' handlers are bound
        // before the first click.
        waitUntil("the dialog's buttons") { !mail.hasPendingBindings() }

        // An address with no dot after the @ is refused: the dialog stays open and tvTip becomes
        // visible.
        mail.etMail.setText("doctor@example")
        mail.tvComplete.performClick()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, mail.tvTip.visibility)

        mail.etMail.setText("doctor@example.com")
        mail.tvComplete.performClick()
        waitUntil("the mail") { BackendServer.guideMails().isNotEmpty() }
        val sent = BackendServer.guideMails().single()
        assertEquals("gd-001", sent.get("guideUuid").asString)
        assertEquals("doctor@example.com", sent.get("sendEmail").asString)
        // the next mail starts from this address
        assertEquals("doctor@example.com", MMKV.defaultMMKV()!!.decodeString(detail.resources.getString(R.string.ui_sp_send_mail_name), ""))
    }

    @Test
    fun aGuestOverTheDailyLimitIsAskedToSignIn() {
        // The date is written as yyyy-MM-dd from the current clock, so the stored record counts as
        // today's.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Date())
        // Builds ten quoted ids, "x-1" to "x-10", that fill the guest's record for the day, so
        // gd-003 would be an eleventh.
        val seen = (1..10).joinToString(",") { "\"x-$it\"" }
        MMKV.defaultMMKV()!!.encode("no_login_guide_scan_count", """{"date":"$today","guideIds":[$seen]}""")
        val intro = introduction(startApp(), "gd-003")
        waitUntil("the introduction") { intro.guideDetail != null }
        intro.findViewById<View>(R.id.v_read_guide).performClick()
        opened(intro.application, LoginActivity::class.java)
        // An empty or missing guide folder shows that no PDF was downloaded before the login page
        // opened.
        assertTrue(File(intro.filesDir, "guide").listFiles().isNullOrEmpty())
    }

    @Test
    fun aGuidelineNoLongerOnlineShowsTheOfflinePage() {
        // For gd-999 the introduction must end up showing base_page_error_guide_msg.
        val intro = introduction(startApp(), "gd-999")
        waitUntil("the offline page") { texts(intro).contains(intro.getString(R.string.base_page_error_guide_msg)) }
    }

    @Test
    fun aPdfLinkOpensInThePdfViewer() {
        val app = startApp()
        RouteNavigator.navigateWithJson("/app/app_pdf_detail", """{"linkUrl":"${BackendServer.baseUrl()}static/guide/gd-004.pdf"}""")
        val page = opened(app.application, PdfDetailActivity::class.java)
        // A max of 2 means three pages, at positions 0 to 2; the next assertion expects some shown
        // text containing 3.
        waitUntil("the PDF") { page.findViewById<SeekBar>(R.id.seek_bar).max == 2 }
        assertTrue(texts(page).toString(), texts(page).any { "3" in it })
    }

    @Test
    fun aSignedInUserReadsUpToTheDailyCapThenGetsTheLimitNotice() {
        val app = startApp()
        loginThroughApp("13800138000", "abc12345")
        // Three reads in one signed-in session each download a PDF before gd-004 is tried.
        for (uuid in listOf("gd-001", "gd-002", "gd-003")) read(uuid, app)
        val intro = introduction(app, "gd-004")
        // guideLimit is awaited instead of guideDetail, because the tap below must find the limit
        // already loaded.
        waitUntil("the introduction") { intro.guideLimit != null }
        // Draining the started-activity queue here means the later check sees only what the tap
        // below starts.
        generateSequence { shadowOf(app.application).nextStartedActivity }.count() // what was opened so far
        intro.findViewById<View>(R.id.v_read_guide).performClick()
        waitUntil("the limit notice") { latestToast() == intro.getString(R.string.common_original_scan_ceiling_hint) }
        // No started activity may be the detail page; the toast alone answers the tap.
        assertTrue(generateSequence { shadowOf(app.application).nextStartedActivity }.none { it.component?.className == GuideDetailActivity::class.java.name })
        // Still three files: the three earlier PDFs, and none for gd-004.
        assertEquals(3, File(intro.filesDir, "guide").listFiles()!!.size)
    }

    @Test
    fun aCollectedGuidelineShowsInMyFavourites() {
        val app = startApp()
        loginThroughApp("13800138000", "abc12345")
        val intro = introduction(app, "gd-002")
        // Waiting for 收藏 as well means the collect state has loaded before the tap.
        waitUntil("the introduction") { intro.guideDetail != null && intro.mBinding.tvCollect.text == "收藏" }
        intro.mBinding.tvCollect.performClick()
        waitUntil("collected") { intro.mBinding.tvCollect.text == "已收藏" }
        val favourites = route(app, "/mine/mine_collect", CollectActivity::class.java)
        // Page 2 holds the guide favourites, which the wait below finds under the fragment tag f2.
        favourites.binding.viewPager.currentItem = 2
        waitUntil("the guide tab") {
            (favourites.supportFragmentManager.findFragmentByTag("f2") as? GuideCollectFragment)?.adapter?.data?.size == 2
        }
        val guides = (favourites.supportFragmentManager.findFragmentByTag("f2") as GuideCollectFragment).adapter!!.data
        // Two favourites: gd-002, collected above, and one more that the server returns for this
        // user.
        assertEquals(listOf("2023 ESC Guidelines for the management of acute coronary syndromes", "中国高血压防治指南（2024年修订版）"),
            guides.map { (it as AllTypeBean).title })
        // its introduction opens collected
        val again = introduction(app, "gd-002")
        waitUntil("the introduction") { again.guideDetail != null && again.mBinding.tvCollect.text == "已收藏" }
    }
}

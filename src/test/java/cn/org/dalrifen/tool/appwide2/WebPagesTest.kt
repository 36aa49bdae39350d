/*
 * Opens the app's web page activities through IH5Service and the router, then plays the page's
 * side of the JS bridge. pageCalls makes calls the way the page's script would, lastCallInto reads
 * the app's last call into the page, and pageAnswers replies to that call. webOf sends _dsb.dsinit
 * for the page before the test makes any other bridge call. The tests cover the title, routes and
 * closing, sharing and the poster, handing over the token on sign-in, saving a picture, camera
 * permission, file input, the original and system page kinds, and a link that is no web address.
 * tidy lets pending main-thread work run, then signs out and forgets shares.
 */
package cn.org.dalrifen.tool.appwide2

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.util2.AesCipher
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_drug.drug.view.activity.DrugMainActivity
import cn.org.dalrifen.module_h5.H5MainActivity
import cn.org.dalrifen.module_h5.system.H5SystemActivity
import cn.org.dalrifen.module_h5.webview.other.OriginalH5Activity
import cn.org.dalrifen.tool.R
import cn.org.dalrifen.tool.drug.AgainstBackend
import cn.org.dalrifen.tool.drug.buildStarted
import cn.org.dalrifen.tool.drug.openRoute
import cn.org.dalrifen.tool.drug.rows
import cn.org.dalrifen.tool.drug.settle
import cn.org.dalrifen.tool.drug.tapRow
import cn.org.dalrifen.tool.latestToast
import cn.org.dalrifen.tool.launchAgreed
import cn.org.dalrifen.tool.loginThroughApp
import cn.org.dalrifen.tool.signOut
import cn.org.dalrifen.tool.freshRouter
import h5.web.H5Fragment2
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.ServiceRouter
import stubs.backend.BackendServer
import java.time.Duration

/** The web pages (H5MainActivity and its kinds) and what a page asks of the app through the bridge. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest : AgainstBackend() {

    /**
     * A getter, so the URL is built from BackendServer.baseUrl() each time it is read, not when
     * the test instance is made.
     */
    private val statement get() = BackendServer.baseUrl() + "h5/#/statement?v=3"

    @After
    fun tidy() {
        // Runs five 100 ms slices of main-thread work, so delayed work a test queued, such as
        // toasts, runs before sign-out and the share reset.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        signOut()
        resetShares()
    }

    /** A web page opened through the H5 service the way the app's callers do, and its ready page's view. */
    private fun <T : Activity> openPage(start2: Boolean = false, param: H5Param = H5Param(statement, "药品数据声明")): T {
        val from = launchAgreed()
        freshRouter()
        // Drops what the launch started, so the next started activity is the page the service
        // opened.
        clear(from)
        val service = ServiceRouter.getInstance().getService(IH5Service::class.java)
        if (start2) service.start2(from, param) else service.start(from, param)
        return buildStarted(from)
    }

    /**
     * The bridge interface is recorded on the system WebView inside the fragment's X5 view, so
     * that inner view is what the tests drive.
     */
    private fun webOf(page: H5MainActivity): WebView {
        val fragment = page.webFragment!!
        val web = systemView(fragment.getWebView())
        pageCalls(web, "_dsb.dsinit", null)
        return web
    }

    @Test
    fun aPageShowsItsTitleAndOpensRoutesAndClosesThroughTheBridge() {
        val page = openPage<H5MainActivity>()
        val title = page.binding!!.btvTitle
        val web = webOf(page)
        assertEquals(statement, shadowOf(web).lastLoadedUrl)
        // A module the app doesn't have is reported back to the page.
        pageCalls(web, "base.register", JSONArray(listOf("view", "calendar")))
        assertEquals("onNotFoundFunc", lastCallInto(web).getString("method"))
        // The argument list is serialised, and its one string is itself the bracketed list of
        // missing names.
        assertEquals("[\"[calendar]\"]", lastCallInto(web).getString("data"))
        pageCalls(web, "view.showDetailTitle", JSONObject().put("show", true).put("navigationTitle", "数据来源说明"))
        // texts walks every TextView under the title bar, so the check holds whichever child shows
        // the title.
        assertTrue(texts(title).contains("数据来源说明"))
        // An in-app link: the route sits encrypted after the link's first path segment.
        clear(page)
        // The segment after /app/ is drug_main encrypted with AesCipher.key. The app decrypts it
        // and opens DrugMainActivity.
        pageCalls(web, "view.goToPage", JSONObject().put("url", "https://h5.example/app/" + AesCipher.encrypt(AesCipher.key, "drug_main")))
        assertEquals(DrugMainActivity::class.java.name, shadowOf(page.application).nextStartedActivity.component!!.className)
        pageCalls(web, "view.closeAct", JSONObject())
        assertTrue(page.isFinishing)
    }

    @Test
    fun aPageSharesToWeChatOrLeavesThePosterToThePage() {
        System.setProperty("sharesdk.clients", "Wechat")
        val page = openPage<H5MainActivity>()
        val web = webOf(page)
        pageCalls(web, "base.register", JSONArray(listOf("share")))
        // Asked to share before the page gave its content: only a toast.
        pageCalls(web, "share.share", JSONObject())
        toastShows()
        // With no share params set yet, share.share only shows this toast and opens no sheet.
        assertEquals("加载中，暂无数据", latestToast())
        val link = BackendServer.baseUrl() + "h5/#/statement"
        pageCalls(web, "share.setShareParams", JSONObject().put("title", "药品数据声明").put("brief", "以最新版说明书为准").put("linkUrl", link).toString())
        // The sheet lists the rows in the order of sharePlatforms: the next assertion shows 7 as
        // 生成海报 and 3 as 微信.
        pageCalls(web, "share.share", JSONObject().put("sharePlatforms", JSONArray(listOf(7, 3))))
        assertEquals(listOf("生成海报", "微信"), rows(shareSheet(page)))
        pickPlatform(page, 1)
        // The shared link and text are the linkUrl and brief that setShareParams gave.
        assertEquals(link, lastShared("Wechat")!!.url)
        assertEquals("以最新版说明书为准", lastShared("Wechat")!!.text)
        assertEquals("分享成功", latestToast())
        // The poster is the page's to draw: the app hands the choice back to it.
        pageCalls(web, "share.share", JSONObject().put("sharePlatforms", JSONArray(listOf(7, 3))))
        pickPlatform(page, 0)
        // Picking the poster has the app ask the page whether a method exists. Answering true lets
        // it call share.shareOperation with the poster's code 7.
        assertEquals("_hasJavascriptMethod", pageAnswers(web, true).getString("method"))
        assertEquals("share.shareOperation", lastCallInto(web).getString("method"))
        assertEquals("[7]", lastCallInto(web).getString("data"))
    }

    @Test
    fun aPageGetsTheTokenOnceTheUserSignsIn() {
        val page = openPage<H5MainActivity>()
        val web = webOf(page)
        pageCalls(web, "base.register", JSONArray(listOf("user")))
        // Before sign-in, getToken answers an empty token.
        assertEquals("", (pageCalls(web, "user.getToken", JSONObject()) as JSONObject).getString("token"))
        val user = loginThroughApp("13900139000", "qwe67890")
        // Signing in makes the app check the page for a method. The true answer leads to
        // user.syncToken carrying the new access token.
        assertEquals("_hasJavascriptMethod", pageAnswers(web, true).getString("method"))
        assertEquals("user.syncToken", lastCallInto(web).getString("method"))
        assertEquals(JSONArray(listOf(user.access_token)).toString(), lastCallInto(web).getString("data"))
    }

    @Test
    fun aPageSavesAPictureAndUsesTheCameraAndMicOnceGranted() {
        val page = openPage<H5MainActivity>()
        val web = webOf(page)
        val fragment = page.webFragment!!
        // Storage is granted first, so view.saveImage saves without asking.
        shadowOf(page.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pageCalls(web, "base.register", JSONArray(listOf("view")))
        val picture = BackendServer.baseUrl() + "static/home/cover_b.png"
        pageCalls(web, "view.saveImage", JSONObject().put("isBase64Image", false).put("image", picture))
        settle { latestToast() == "保存图片成功" }
        assertEquals("保存图片成功", latestToast())

        // The page wants the camera: granted once the user allows it, refused when they don't.
        val chrome = shadowOf(web).webChromeClient
        val granted = ArrayList<String>()
        var denied = false
        // A permission request whose origin is the statement page. It records what it is granted
        // and whether it was denied.
        val request = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse(statement)
            override fun getResources() = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<out String>) { granted.addAll(resources) }
            override fun deny() { denied = true }
        }
        chrome.onPermissionRequest(request)
        // The camera prompt is answered through the fragment with request code 2, and a grant
        // passes the request's video-capture resource on to it.
        fragment.onRequestPermissionsResult(2, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
        chrome.onPermissionRequest(request)
        // The same request is asked again, and this time a denial ends with deny() called.
        fragment.onRequestPermissionsResult(2, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        toastShows()
        assertTrue(denied)
    }

    @Test
    fun aPagesFileInputOffersCameraOrAlbumAndGetsThePickedPicture() {
        // A camera app is on the phone.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "Capture" } }
        // A resolver for the capture intent makes a camera app count as present on the phone.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        val page = openPage<H5MainActivity>()
        val web = webOf(page)
        shadowOf(page.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val picked = ArrayList<Uri>()
        // Chooser parameters for opening one image without capture.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // Whatever URIs the chooser returns are collected in picked.
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { picked.addAll(it) }, params)
        shadowOf(Looper.getMainLooper()).idle()
        // The chooser dialog is a child fragment of the web fragment, tagged chooseFile.
        val dialog = page.webFragment!!.childFragmentManager.findFragmentByTag("chooseFile") as chooser.FileChooserDialog
        dialog.binding.tvAlbum.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val chosen = Uri.parse("content://media/external/images/media/7")
        // The album's result comes back to the page, and the app passes its URI to the file
        // input's callback.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(chosen))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(chosen), picked)
    }

    @Test
    fun theOriginalPageReloadsAndCopiesItsLinkTheSystemPageLoadsAndABadLinkOpensNothing() {
        // The trailing & is part of the link, and the copied text must match it exactly.
        val link = BackendServer.baseUrl() + "h5/#/feedback?v=1&"
        val original = openRoute<OriginalH5Activity>(launchAgreed(), "/h5/h5_original_web", JSONObject().put("linkUrl", link).put("navigationTitle", "意见反馈").toString())
        val web = webOf(original)
        original.binding!!.btvTitle.getRightView().performClick()
        // 100 ms lets the popup show before its list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val menu = shadowOf(original.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(listOf("刷新", "复制链接"), rows(menu))
        // Row 1 is 复制链接, by the order just asserted.
        tapRow(menu, 1)
        toastShows()
        val clip = (original.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(link, clip.getItemAt(0).text.toString())
        assertEquals("已复制", latestToast())

        val system = openPage<H5SystemActivity>(start2 = true)
        // Walks flContent for its web view, and single() fails if there is none or more than one.
        val systemWeb = views(system.binding!!.flContent).filterIsInstance<WebView>().single()
        assertEquals(statement, shadowOf(systemWeb).lastLoadedUrl)

        // A link that is no web address: a toast, and no page.
        val from = launchAgreed()
        clear(from)
        // A tel: link is no web address, so the service shows a missing-parameter toast and starts
        // nothing.
        ServiceRouter.getInstance().getService(IH5Service::class.java).start(from, H5Param("tel:10086"))
        toastShows()
        assertNull(shadowOf(from.application).nextStartedActivity)
        assertEquals(from.getString(R.string.base_lack_necessary_parameters), latestToast())
    }

    /**
     * Lists v and every view below it, depth first, each parent before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View) = views(v).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
}

package cn.org.dalrifen.tool.appwide

import cn.org.dalrifen.tool.startMain

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import cn.org.dalrifen.lib_common.R
import app.router.RouteNavigator
import cn.org.dalrifen.tool.freshRouter
import cn.org.dalrifen.tool.home.VersionUpdateActivity
import cn.org.dalrifen.tool.latestToast
import cn.org.dalrifen.tool.settleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The main screen offers a newer version from the stand-in's releases and installs its download. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stop() = stopBackend()

    /** The installed version the app reports, and the system's download service, as on a device. */
    private fun installed(versionName: String) {
        val pm = shadowOf(app.packageManager)
        pm.getInternalMutablePackageInfo(app.packageName).versionName = versionName
        pm.installPackage(PackageInfo().apply {
            packageName = "com.android.providers.downloads"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.providers.downloads" }
        })
    }

    /** The update dialog the main screen shows, once the check has answered. */
    private fun updateDialog(): Dialog? = settleUntil {
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_update) != null }
    }

    @Test
    fun anOlderVersionIsOfferedTheNewOneAndInstallsItsDownload() {
        installed("0.9.5")
        startMain()
        val dialog = updateDialog()!!
        assertEquals("发现新版本 V1.0", dialog.findViewById<TextView>(R.id.tv_version).text.toString())
        dialog.findViewById<View>(R.id.tv_update).performClick()
        assertEquals("下载中...", settleUntil { latestToast() })
        assertFalse(dialog.isShowing)

        // The system's download manager fetches the file into the app's files, then says so.
        val downloads = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val id = downloads.query(DownloadManager.Query()).use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) else null }.last()
        }
        val request = shadowOf(shadowOf(downloads).getRequest(id))
        assertTrue(request.uri.toString().endsWith("/static/app/doctor-1.0.apk"))
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(0x50, 0x4b, 3, 4))
        started()
        // Sent as the download service, which holds the permission the app's receiver asks of senders.
        shadowOf(app).grantPermissions("android.permission.SEND_DOWNLOAD_COMPLETED_INTENTS")
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.id))
        settleUntil { true }
        val install = shadowOf(app).nextStartedActivity ?: throw AssertionError("no installer opened: ${latestToast()}")
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data.toString().endsWith("doctor-1.0.apk"))
    }

    /** A link to a page this version lacks opens the version page, whose 立即更新 downloads the newer release. */
    @Test
    fun theVersionPageOfAnUnknownLinkDownloadsTheNewerRelease() {
        installed("0.9.1")
        startMain()
        freshRouter()
        started()
        RouteNavigator.navigate("/nowhere/page")
        val page = Robolectric.buildActivity(VersionUpdateActivity::class.java, startedIntent(VersionUpdateActivity::class.java)).setup().get()
        settleUntil { page.versionBean }
        page.binding.btnUpdate.performClick()
        assertEquals("下载中...", settleUntil { latestToast() })
    }

    /** A release marked forced among the skipped ones can't be put off, and its download shows its progress. */
    @Test
    fun aForcedUpdateCannotBeClosedAndShowsItsDownload() {
        installed("0.8.0")
        val forced = startMain().let { updateDialog()!! }
        assertEquals(View.GONE, forced.findViewById<View>(R.id.iv_close).visibility)
        forced.findViewById<View>(R.id.tv_update).performClick()
        // A forced update shows the download's progress over the screen.
        assertTrue(settleUntil { ShadowDialog.getLatestDialog()?.takeIf { it !== forced && it.isShowing } } != null)
    }

    /** An optional one closes, and is not offered again within its tipTime days. */
    @Test
    fun anOptionalUpdateClosesAndIsNotOfferedAgainWithinItsDays() {
        installed("0.9.5")
        val optional = startMain().let { updateDialog()!! }
        optional.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(optional.isShowing)
        ShadowDialog.reset()
        org.robolectric.Robolectric.buildActivity(cn.org.dalrifen.tool.home.MainActivity::class.java).setup()
        assertNull(settleUntil { ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<View>(R.id.tv_update) != null } })
    }
}

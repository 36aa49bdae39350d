/*
 * Checks three cases where the preview refuses. An empty picture list closes the page with a
 * no-data toast. A save whose storage request is denied reports the refusal. A save of a picture
 * the server lacks reports failure. Each case opens a new preview through preview(), from a
 * freshly launched page with its started activities cleared.
 */
package cn.org.dalrifen.tool.appwide2

import android.Manifest
import android.content.pm.PackageManager
import app.router.RouteNavigator
import cn.org.dalrifen.lib_common.preview.ImagePreviewActivity
import cn.org.dalrifen.tool.R
import cn.org.dalrifen.tool.drug.AgainstBackend
import cn.org.dalrifen.tool.drug.buildStarted
import cn.org.dalrifen.tool.drug.settle
import cn.org.dalrifen.tool.freshRouter
import cn.org.dalrifen.tool.latestToast
import cn.org.dalrifen.tool.launchAgreed
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The preview's rules: nothing to show, the storage grant the save waits for, a picture that can't be had. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewRulesTest : AgainstBackend() {

    /**
     * Opens the preview route with [pictures] and activeIndex 0, then builds the activity that the
     * route started.
     */
    private fun preview(vararg pictures: String): ImagePreviewActivity {
        val from = launchAgreed()
        freshRouter()
        // Drops the activities the launch started, so the next started activity is the preview.
        clear(from)
        RouteNavigator.navigate("/common/common_image_preview", JSONObject().put("imgList", JSONArray(pictures.toList())).put("activeIndex", 0).toString())
        return buildStarted(from)
    }

    @Test
    fun anEmptySetClosesAndASaveWaitsForTheGrantAndFailsOnAMissingPicture() {
        val empty = preview()
        // The toast is posted with a delay, so the main looper runs on before the toast is read.
        toastShows()
        assertTrue(empty.isFinishing)
        assertEquals(empty.getString(R.string.base_no_data), latestToast())

        // Refused storage: nothing is saved.
        val page = preview(BackendServer.baseUrl() + "static/home/cover_a.png")
        page.binding!!.tvSave.performClick()
        val asked = shadowOf(page).lastRequestedPermission
        // The save asks for storage under request code 0, and the denial below answers with that
        // code.
        assertEquals(0, asked.requestCode)
        // Both requested permissions are denied, one result for each permission in the request.
        page.onRequestPermissionsResult(0, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        toastShows()
        assertEquals("访问内存卡权限被拒绝,请前往系统设置开启权限", latestToast())

        // Granted: the save goes on, and a picture the server doesn't have is reported.
        val missing = preview(BackendServer.baseUrl() + "static/home/no-such-picture.png")
        shadowOf(missing.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        missing.binding!!.tvSave.performClick()
        // The save runs off the main thread, so the test waits for its toast instead of reading it
        // at once.
        settle { latestToast() == "保存图片失败" }
        assertEquals("保存图片失败", latestToast())
    }
}

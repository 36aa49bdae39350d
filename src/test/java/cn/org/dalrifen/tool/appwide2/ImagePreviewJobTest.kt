/*
 * Opens a drug insert page and makes its web page ask the app, through the JS bridge, to preview
 * two pictures starting from the second. It then checks the preview's page counter and paging.
 * Last, it checks that saving writes the shown picture's exact bytes to the path FilePathResolver
 * gives. The bridge calls go through pageCalls, and the preview activity is built from the intent
 * that the insert page started.
 */
package cn.org.dalrifen.tool.appwide2

import android.Manifest
import cn.org.dalrifen.lib_common.preview.ImagePreviewActivity
import cn.org.dalrifen.module_api.drug.param.DrugParam
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity
import cn.org.dalrifen.tool.drug.AgainstBackend
import cn.org.dalrifen.tool.drug.buildStarted
import cn.org.dalrifen.tool.drug.openRoute
import cn.org.dalrifen.tool.drug.settle
import cn.org.dalrifen.tool.startMain
import cn.org.dalrifen.tool.latestToast
import app.util2.toJson
import file.FilePathResolver
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.io.File

/** Job: a picture of a page opens full screen, pages through the set and is saved to the phone. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewJobTest : AgainstBackend() {

    @Test
    fun aPictureOfAnInsertIsPreviewedAndSaved() {
        val insert = openRoute<DrugInstructionActivity>(startMain(), "/drug/drug_detail",
            DrugParam("drug-cefuroxime-tablet", null, "头孢呋辛酯片", null, "药品成分列表页").toJson())
        // A filled catalog shows the insert page has loaded, so its WebView is in place.
        settle { insert.catalogAdapter.itemCount > 0 }
        // The insert's X5 WebView is the first child of layoutContain, and the bridge interface is
        // recorded on the system WebView inside it.
        val web = systemView(insert.mBinding.layoutContain.getChildAt(0) as com.tencent.smtt.sdk.WebView)
        // The page's picture is tapped: it asks the app to preview the two pictures, the second first.
        val pictures = listOf("static/home/cover_a.png", "static/home/cover_b.png").map { BackendServer.baseUrl() + it }
        // The page registers the view module before calling into it, as the page's script does.
        pageCalls(web, "base.register", JSONArray(listOf("view")))
        pageCalls(web, "view.previewImg", JSONObject().put("imgList", JSONArray(pictures)).put("activeIndex", 1))
        val preview = buildStarted<ImagePreviewActivity>(insert)
        val binding = preview.binding!!
        // activeIndex 1 is the second of two pictures, and the counter is one-based, so it reads
        // 2/2.
        assertEquals("2/2", binding.tvPage.text.toString())
        assertEquals(2, binding.vpImg.adapter!!.count)
        // Moving the pager to item 0 updates the counter to 1/2 without idling the looper.
        binding.vpImg.currentItem = 0
        assertEquals("1/2", binding.tvPage.text.toString())

        // Both storage permissions are granted up front, so the save goes ahead without a prompt.
        shadowOf(preview.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        binding.tvSave.performClick()
        settle { latestToast() == "保存图片成功" }
        assertEquals("保存图片成功", latestToast())
        // The pager is on the first picture, so that one is saved, and its bytes must equal the
        // file BackendServer serves.
        val saved = File(FilePathResolver.resolve(preview, pictures[0]))
        assertArrayEquals(File("stubs/backend/static/home/cover_a.png").readBytes(), saved.readBytes())
    }
}

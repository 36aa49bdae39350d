/*
 * Robolectric tests of pages reached from the Mine tab's settings entry, each starting from
 * openSettings(), which opens the tab as a guest and builds SettingActivity from the intent the
 * entry started. The first test seeds a cached drug detail in DrugCache and a guide folder under
 * filesDir, clears the cache, and checks that both are gone. The second opens the about page,
 * waits for its view model's data, and then checks the customer-service dialog, the clipboard copy
 * and the launch of WeChat. The third checks how the privacy page shows a granted and a
 * not-granted permission, with texts() flattening a view tree into its strings.
 */
package cn.org.dalrifen.tool.mine

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.cache2.DrugCache
import app.mine.about.AboutUsViewModel
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBean
import cn.org.dalrifen.module_mine.about.AboutUsActivity
import cn.org.dalrifen.module_mine.setting.PrivacySettingActivity
import cn.org.dalrifen.module_mine.setting.SettingActivity
import kotlinx.coroutines.runBlocking
import mine.CustomerInfoDialog
import mine.WechatServiceDialog
import mine.databinding.AbstractDialogButtonsBinding
import mine.databinding.AboutUsBinding
import mine.databinding.MineFragmentBinding
import mine.databinding.ProfileHeaderBinding
import mine.databinding.PrivacySettingBinding
import mine.databinding.SettingBinding
import cn.org.dalrifen.tool.latestToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Settings from the Mine tab: clearing the cache, and the about page's customer service. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stop() = stopBackend()

    private fun openSettings(): SettingActivity {
        val (main, mine) = openMineTab()
        (mine.binding as MineFragmentBinding).settingView.performClick()
        return open(SettingActivity::class.java, shadowOf(main.application).nextStartedActivity)
    }

    @Test
    fun clearingTheCacheEmptiesTheDetailPagesAndTheGuideFolder() {
        val settings = openSettings()
        val drugs = DrugCache().drugDao()
        // Seeds one detail row with uuid d-1 before the clear, so that its removal can be
        // observed.
        runBlocking { drugs.insertAll(listOf(DrugHtmlBean().apply { uuid = "d-1"; detail = "<p>x</p>" })) }
        // The clear must delete the guide folder itself, not just the file inside it.
        val guides = File(settings.filesDir, "guide").apply { mkdirs() }
        File(guides, "g-1.pdf").writeText("pdf")

        (settings.binding as SettingBinding).clearCacheText.performClick()
        // The toast is awaited as the sign that the clear has finished.
        waitUntil("the cache cleared") { latestToast() == "缓存已清除" }

        assertNull(runBlocking { drugs.getById("d-1") })
        assertFalse(guides.exists())
    }

    @Test
    fun aboutUsShowsTheCustomerServiceInForce() {
        val settings = openSettings()
        (settings.binding as SettingBinding).aboutUsText.performClick()
        val about = open(AboutUsActivity::class.java, shadowOf(settings).nextStartedActivity)
        val binding = about.binding as AboutUsBinding
        // The page's own view model (Koin keeps it in the page's ViewModelStore under the class's key).
        val viewModel = ViewModelProvider(about).get(AboutUsViewModel::class.java)
        // Waits for the request behind aboutUsLiveData before using the page.
        waitUntil("the about-us data") { viewModel.aboutUsLiveData.value != null }

        binding.tvCustomerService.performClick()
        // The dialog is added by a fragment transaction that runs later, so the looper is idled
        // before the dialog is looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = about.supportFragmentManager.findFragmentByTag("customer_info") as CustomerInfoDialog
        // The dialog binds a ProfileHeaderBinding whose nameText and idText carry the service
        // contact and its hours.
        val contact = dialog.binding as ProfileHeaderBinding
        assertEquals("400-800-1002", contact.nameText.text.toString())
        assertEquals("工作日 8:30-18:00", contact.idText.text.toString())

        binding.tvWechatCopy.performClick()
        val clipboard = about.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy goes to the system clipboard, and only the first clip item is checked.
        assertEquals("yaoshi_kefu02", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // 打开微信 launches WeChat (installed on this device) and closes the dialog.
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        shadowOf(about.packageManager).addActivityIfNotPresent(wechat)
        // Registers a launcher activity for the package, so that a launch intent for it resolves
        // on this device.
        shadowOf(about.packageManager).addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The wechat_service dialog is looked up only after the looper has run all pending work.
        val service = about.supportFragmentManager.findFragmentByTag("wechat_service") as WechatServiceDialog
        (service.binding as AbstractDialogButtonsBinding).secondaryButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The launch goes through the page, so the activity's shadow, not the application's, holds
        // the intent.
        assertEquals(wechat, shadowOf(about).nextStartedActivity.component)
        // The dialog removes itself once the launch has started.
        assertNull(about.supportFragmentManager.findFragmentByTag("wechat_service"))
    }

    @Test
    fun thePrivacyPageShowsEachPermissionsState() {
        // CAMERA is granted before any page opens and the photo permission is left ungranted, so
        // the two rows show the two states.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val settings = openSettings()
        (settings.binding as SettingBinding).privacyText.performClick()
        val privacy = open(PrivacySettingActivity::class.java, shadowOf(settings).nextStartedActivity)
        val binding = privacy.binding as PrivacySettingBinding
        // Each permission row is a view group; texts() gathers all its labels, so the state text
        // is found without knowing which child holds it.
        assertTrue(texts(binding.pvCamera).contains("已允许"))
        assertTrue(texts(binding.pvPhoto).contains("去设置"))
    }

    /**
     * Flattens the tree in child order; views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Starts SplashActivity with no stored agreement and checks the privacy dialog. It shows on the
 * first start and holds back Koin, 同意 stores the choice and starts module setup, 不同意 finishes the
 * splash, and a later start after agreeing shows no new dialog. The choice is read back from the
 * init_policy shared preferences. Buttons are found by searching the dialog's views depth-first
 * for an exact text match.
 */
package cn.org.dalrifen.tool

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.org.dalrifen.tool.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app started from its launcher: the privacy policy comes first, and the choice decides what follows.
 */
@RunWith(RobolectricTestRunner::class)
class SplashPolicyTest {

    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Throws a null-pointer exception when no view in the dialog carries the text.
     */
    private fun button(dialog: Dialog, text: String): View = find(dialog.window!!.decorView, text)!!

    /**
     * Depth-first search: a TextView whose whole text equals the target wins. Otherwise each child
     * of a group is searched in order and the first hit is returned.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Defaults to false, so a missing key reads as not agreed.
     */
    private fun agreed() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("init_policy", Context.MODE_PRIVATE).getBoolean("user_agree_policy", false)

    @Test
    fun firstStartShowsThePolicyDialogAndWaits() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(R.id.tv_des).text.toString()
        assertTrue(message, message.contains("《用户协议》") && message.contains("《隐私政策》"))
        assertFalse(splash.isFinishing)
        // Koin's global context is still missing while the dialog waits.
        assertNull("nothing starts before the user agrees", GlobalContext.getOrNull())
    }

    @Test
    fun acceptingKeepsTheChoiceAndStartsTheModules() {
        launch()
        val dialog = ShadowDialog.getLatestDialog()
        button(dialog, "同意").performClick()
        // Idling runs the work the click posted before the dialog and Koin are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(agreed())
        assertNotNull("module setup started Koin", GlobalContext.getOrNull())
    }

    @Test
    fun decliningClosesTheLauncher() {
        val splash = launch()
        button(ShadowDialog.getLatestDialog(), "不同意").performClick()
        assertTrue(splash.isFinishing)
        assertFalse(agreed())
    }

    @Test
    fun aStartAfterAcceptingSkipsTheDialog() {
        launch()
        button(ShadowDialog.getLatestDialog(), "同意").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        launch()
        // The count covers every dialog shown in this test, so 1 means the second launch showed
        // none.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}

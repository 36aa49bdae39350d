/*
 * Takes the app from the splash to the main screen with startMain, then checks the main screen's
 * three tabs, the sign-in gate on the web tab, ARouter navigation by path and by an unknown path,
 * and a provider lookup through ServiceRouter. Each test starts a backend and writes its address
 * into MMKV before the app starts, and settleThenStopBackend ends each test. Started activities
 * are read off Robolectric's queue, so a test first drains that queue with startedFrom; after the
 * action, the queue holds only what that action started.
 */
package cn.org.dalrifen.tool

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import app.mine.ui.MineFragment
import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_drug.DrugServiceImpl
import cn.org.dalrifen.module_login.module.login.LoginActivity
import cn.org.dalrifen.module_drug.drug.view.activity.DrugMainActivity
import cn.org.dalrifen.tool.home.MainActivity
import cn.org.dalrifen.tool.home.VersionUpdateActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import h5.web.H5Fragment
import home2.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.ServiceRouter
import stubs.backend.BackendServer
import java.time.Duration

/**
 * From the splash to the main screen, and the routes and providers that hold the modules together.
 */
@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {

    @Before
    fun backend() {
        System.setProperty("backend.port", "0")
        BackendServer.start()
        // Written before any test starts the app, so the app's requests go to this test's backend.
        MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
    }

    @After
    fun stopBackend() = settleThenStopBackend()


    /**
     * Drains the application's queue of started activities. Each call returns the class names
     * started since the last drain and leaves the queue empty, so calling it and ignoring the
     * result just forgets earlier starts.
     */
    private fun startedFrom(app: Application): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

    @Test
    fun theMainScreenHoldsThreeTabsAndSwitches() {
        val main = startMain()
        val tabs = main.findViewById<TabLayout>(R.id.layout_tab)
        assertEquals(3, tabs.tabCount)
        // A lambda, so it reads the fragments again after each tab switch. Only visible fragments
        // count, which leaves out hidden ones the fragment manager still holds.
        val fragments = { main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass } }
        assertEquals(listOf(HomeFragment::class.java), fragments())
        tabs.getTabAt(2)!!.select()
        // Idling the main looper runs the fragment change that the selection set going before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(MineFragment::class.java), fragments())
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(H5Fragment::class.java), fragments())
    }

    @Test
    fun theWebTabAsksForSignInFirst() {
        val main = startMain()
        val tabs = main.findViewById<TabLayout>(R.id.layout_tab)
        startedFrom(main.application)
        // Child 0 of a TabLayout is its strip of tab views, so this is the view of tab 1. A touch
        // on it goes the way a user's tap does, unlike select().
        val webTab = (tabs.getChildAt(0) as ViewGroup).getChildAt(1)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and then an up at (1,1), inside the view, make one tap.
            webTab.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Still on tab 0, so the tap switched nothing. The only start is the login page.
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(listOf(LoginActivity::class.java.name), startedFrom(main.application))
    }

    @Test
    fun aRouteByPathOpensItsActivity() {
        val main = startMain()
        startedFrom(main.application)
        // The start is read from the activity's own queue, because navigation was given the
        // activity.
        ARouter.getInstance().build("/drug/drug_main").navigation(main)
        assertEquals(DrugMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun anUnknownRouteLandsOnTheDegradePage() {
        val main = startMain()
        // ARouter keeps the application of its first set-up, and each test here gets a new one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, main.application)
        startedFrom(main.application)
        // /nowhere/page has no route, so ARouter falls back, and here that fallback starts
        // VersionUpdateActivity.
        ARouter.getInstance().build("/nowhere/page").navigation(main)
        assertEquals(listOf(VersionUpdateActivity::class.java.name), startedFrom(main.application))
    }

    @Test
    fun aProviderComesBackFromServiceRouter() {
        startMain()
        // Runs after startMain has taken the app through agreement and module setup. The lookup by
        // interface must return the drug module's implementation.
        assertTrue(ServiceRouter.getInstance().getService(IDrugService::class.java) is DrugServiceImpl)
    }
}

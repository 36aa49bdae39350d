/*
 * Drives the app's push path under Robolectric, from sign-in to the push history. A signed-in
 * user's device reports its client id to BackendServer, a push or a pass-through message is sent
 * through PushEndpoints, and the app answers the push service with feedback. The app and the push
 * SDK only ask the system to start services, so runStartedServices pumps them between steps, and
 * any wait that needs the push side to act runs it again. Every service it creates is kept in
 * services so the teardown can destroy it before the backend stops.
 */
package cn.org.dalrifen.tool.appwide

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import cn.org.dalrifen.module_guide.main.GuideMainActivity
import cn.org.dalrifen.module_mine.browse.BrowseActivity
import cn.org.dalrifen.tool.home.MainActivity
import cn.org.dalrifen.tool.loginThroughApp
import cn.org.dalrifen.tool.settleUntil
import com.alibaba.android.arouter.launcher.ARouter
import mine.databinding.AbstractBrowseBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.backend.BackendServer
import stubs.backend.PushEndpoints

/** A push reaches the signed-in user's device, opens its page and stays in the push history. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * Each service that runStartedServices created, kept across calls within a test so the
     * teardown can destroy every one.
     */
    private val services = ArrayList<ServiceController<out Service>>()

    @Before
    fun backend() = startBackend()

    @After
    fun stop() {
        // Services are destroyed first, then the backend stops, the reverse of the order they were
        // set up in.
        services.forEach { it.destroy() }
        stopBackend()
    }

    /** Runs the services the app and the push SDK started, as the system does. */
    private fun runStartedServices() {
        // nextStartedService removes the intent it returns, so no intent is run twice and the
        // sequence ends at the first null. A service that another service starts while this loop
        // runs is picked up in the same pass.
        generateSequence { shadowOf(app).nextStartedService }.forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            // Each service goes through onCreate and one onStartCommand with flags 0 and start id
            // 1, as a first start would.
            services += Robolectric.buildService(type, intent).create().startCommand(0, 1)
        }
    }

    @Test
    fun aPushOpensItsPageAndShowsInThePushHistory() {
        val user = loginThroughApp("13800138000", "abc12345")
        runStartedServices()
        // Waits for this user's device report and takes its client id. lastOrNull picks the newest
        // report when the device has reported more than once.
        val cid = settleUntil { BackendServer.pushReports().lastOrNull { it.get("uid").asLong == user.uid }?.get("cid")?.asString }
        val task = PushEndpoints.send(user.uid, "新版指南上线", "点击查看指南", appLink("guide_main"))
        // The push is addressed to that one client id and to no other.
        assertEquals(listOf(cid), task.getAsJsonArray("cids").map { it.asString })

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification is only posted once the push SDK's services have run, so each poll
        // first runs any service started meanwhile.
        val shown = settleUntil { runStartedServices(); notifications.allNotifications.firstOrNull() }!!
        assertEquals("新版指南上线", shadowOf(shown).contentTitle)
        started()
        shown.contentIntent.send()
        Robolectric.buildActivity(MainActivity::class.java, startedIntent(MainActivity::class.java)).setup()
        assertTrue(started().contains(GuideMainActivity::class.java.name))
        // The click is reported back to the push service under the push's task.
        val feedback = settleUntil { PushEndpoints.feedback(task.get("taskId").asString).firstOrNull() }
        // A tap on the notification gives actionId 90002, while the pass-through answer in the
        // other test gives 90001.
        assertEquals(90002, feedback?.get("actionId")?.asInt)

        ARouter.getInstance().build("/mine/mine_browser").navigation(app)
        val history = Robolectric.buildActivity(BrowseActivity::class.java, startedIntent(BrowseActivity::class.java)).setup().get()
        (history.binding as AbstractBrowseBinding).tabTwo.performClick()
        val titles = settleUntil { history.pushFragment?.adapter?.items?.takeIf { it.isNotEmpty() }?.map { it.title } }
        // Only one push is sent here, so the other two titles come from history that BackendServer
        // already holds.
        assertEquals(listOf("新版指南上线", "每日一题已更新", "新版高血压指南发布"), titles)
    }

    /** A pass-through message is for the app alone: nothing is shown, and the app answers it to the push service. */
    @Test
    fun aPassThroughMessageIsAnsweredAndShowsNothing() {
        val user = loginThroughApp("13900139000", "qwe67890")
        runStartedServices()
        // The message is sent only after this device's report has reached BackendServer.
        settleUntil { BackendServer.pushReports().firstOrNull { it.get("uid").asLong == user.uid } }
        val task = PushEndpoints.sendData(user.uid, """{"kind":"refresh"}""").get("taskId").asString
        // The answer only comes once the push SDK's services have run, so each poll runs them
        // again.
        val answer = settleUntil { runStartedServices(); PushEndpoints.feedback(task).firstOrNull() }
        assertEquals(90001, answer?.get("actionId")?.asInt)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // This is checked after the answer arrived, so the message was handled without posting a
        // notification.
        assertTrue(notifications.allNotifications.isEmpty())
    }
}

/*
 * Receives callbacks from the Getui push SDK. onReceiveClientId stores the client id in
 * KotlinUtils and passes it to any registered listener. The notification-click and pass-through
 * message callbacks report to the Sensors Analytics push helper. Pass-through messages are also
 * acknowledged back to Getui through PushManager's sendFeedbackMessage.
 */
package cn.org.dalrifen.lib_push.getui

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import pushutil.KotlinUtils

class GetuiIntentService : GTIntentService() {
    /**
     * 点击 push 消息时调用
     */
    override fun onNotificationMessageClicked(context: Context, gtNotificationMessage: GTNotificationMessage?) {
        //埋点
        PushAutoTrackHelper.onGeTuiNotificationClicked(gtNotificationMessage);
        val taskId = gtNotificationMessage?.taskId
        val messageId = gtNotificationMessage?.messageId
        val title = gtNotificationMessage?.title
        val content = gtNotificationMessage?.content
    }

    /**
     * 用于通知消息的到达
     */
    override fun onNotificationMessageArrived(context: Context, gtNotificationMessage: GTNotificationMessage?) {
        val taskId = gtNotificationMessage?.taskId
        val messageId = gtNotificationMessage?.messageId
        val title = gtNotificationMessage?.title
        val content = gtNotificationMessage?.content
    }

    /**
     * 获取 clientId
     */
    override fun onReceiveClientId(context: Context, clientid: String) {
        // The id is stored before the listener is notified, so a listener that reads
        // KotlinUtils.clientId sees the new value; with no listener set, the call is skipped.
        KotlinUtils.clientId = clientid
        KotlinUtils.listener?.onClientIdReceived(clientid)
    }

    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage?) {
        cmdMessage.toString()
    }

    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage?) {
        // 透传消息的处理
        //埋点
        PushAutoTrackHelper.onGeTuiReceiveMessageData(msg)
        msg?.messageId
        // A null message returns here, so the feedback below runs only with a message, while the
        // analytics call above has already run even for null.
        msg ?: return

        // 反馈透传消息到个推
        msg?.taskId.let { taskId ->
            msg?.messageId.let { message ->
                PushManager.getInstance().sendFeedbackMessage(context, taskId, message, 90001)
            }
        }

        msg?.payload?.let {
            String(it, Charsets.UTF_8)
        }
    }

    override fun onReceiveOnlineState(context: Context, online: Boolean) {

    }

    /**
     * 用于获取pid
     */
    override fun onReceiveServicePid(context: Context, pid: Int) {
    }
}

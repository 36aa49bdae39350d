/*
 * Wraps an Android Dialog showing the subscribe-notice layout and remembers whether the user
 * subscribed before it closes. The dialog is built at construction only when data binding returns
 * a binding, so dialog may stay null. The action button's ViewClickListener2 (kind 0) calls
 * openSubscribe(1), sets subscribed and then calls dismissAndTrack. dismissAndTrack reports the
 * analytics event with tool_isCancel as the inverse of subscribed. openSubscribe sends the request
 * on the IO dispatcher and, on success, writes the new status into the locally stored user.
 */
package app.listener2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.RoundTextBaseBinding
import app.user.OpenSubscribeNoticeLambda
import app.user2.UserCallbackAction
import app.user2.UserUtils
import cn.org.dalrifen.lib_common.R
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.user.UserBean
import cn.org.dalrifen.lib_net.model.DataStatus
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class SubscribeDialog(
    context: Context,
    cancelable: Boolean = true,
    @JvmField val onDismiss: (() -> Unit)? = null,
) {
    /**
     * Set to true by the action-button listener just before dismissAndTrack, reported inverted as
     * tool_isCancel, and reset to false after each tracked dismissal.
     */
    var subscribed = false
    /**
     * Created on the first openSubscribe call; LazyThreadSafetyMode.NONE does no locking, so first
     * access must come from a single thread.
     */
    private val iOScope by lazy(LazyThreadSafetyMode.NONE, ScopeProvider())
    private val userDataRepository by lazy(LazyThreadSafetyMode.NONE, RepositoryFactory())
    /**
     * Stays null if inflation yields no binding, in which case no listeners are attached.
     */
    var dialog: Dialog? = DataBindingUtil.inflate<RoundTextBaseBinding>(
        LayoutInflater.from(context),
        R.layout.common_dialog_subscribe,
        null,
        false,
    ).let { contentBinding ->
        contentBinding?.let {
            Dialog(context, R.style.CenterDialog).apply {
                setContentView(contentBinding.root)
                setCanceledOnTouchOutside(cancelable)
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }.also {
                // The button and label listeners both receive this wrapper rather than the raw
                // Dialog.
                it.setOnDismissListener(CallbackDismissListener(this))
                contentBinding.actionButton.setOnClickListener(ViewClickListener2(context, this, 0))
                contentBinding.labelView.setOnClickListener(ViewClickListener(this, 1))
            }
        }
    }

    fun dismissAndTrack() {
        val current = dialog
        // Acts only while the dialog is showing, so repeated calls track at most one event per
        // visible dismissal.
        if (current != null && current.isShowing) {
            current.dismiss()
            val map = mapOf(
                "tool_viewSource" to "文献追踪订阅期刊",
                "tool_isCancel" to !subscribed
            )
            val properties = JSONObject()
            if (map.isNotEmpty()) {
                for (entry in map.entries) {
                    try {
                        // A failing put is printed and skipped, so the event is still sent with
                        // the remaining keys.
                        properties.put(entry.key, entry.value ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            SensorsDataAPI.sharedInstance().track("v1_tool_pushEnable", properties)
            // Reset so that a later dismissal without subscribing reports tool_isCancel true.
            subscribed = false
        }
    }

    fun openSubscribe(privateMessageStatus: Int) {
        // The network request and the database update both run on Dispatchers.IO inside the
        // MainScope job.
        iOScope.launch(Dispatchers.IO) {
            val dataResponse = userDataRepository.request(
                OpenSubscribeNoticeLambda(
                    userDataRepository,
                    privateMessageStatus
                )
            )
            // The local user changes only after a successful response, so a failed request leaves
            // the stored privateMessageStatus untouched.
            if (dataResponse.dataStatus == DataStatus.STATE_SUCCESS) {
                val updateUser: (UserBean) -> Unit = { bean ->
                    bean.privateMessageStatus = privateMessageStatus
                    ToolDatabase.getInstance().journalDao.update(bean)
                }
                // without a logged-in user, apply the change once one becomes available
                UserUtils.currentUser?.let { updateUser(it) }
                    ?: UserUtils.queryUserInfo(UserCallbackAction(updateUser))
            }
        }
    }
}

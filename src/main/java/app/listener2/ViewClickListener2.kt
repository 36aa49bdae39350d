/*
 * One click listener serves several screens by casting target and payload to the pair each screen
 * passes in, so a mismatched pair throws ClassCastException at click time. Kind 0 handles
 * subscribing and 1 handles naming a folder. Kind 2 handles search suggestions, 3 home-menu
 * editing, 4 search-box focus and 5 journal history. Any other kind handles a tap on the splash
 * boot animation. Every branch, including each early return, reports the click to
 * SensorsDataAutoTrackHelper before leaving.
 */
package app.listener2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.core.app.NotificationManagerCompat
import app.adapter.BaseViewHolder2
import app.databinding.InputDialogPartBinding
import app.drug.interaction2.SearchInputAdapter
import app.folder.ChangeFolderDialog
import app.login.LoginState
import app.menuedit.MenuEditAdapter
import app.navigation.open
import app.router.RouteNavigator
import app.search.result.JournalHistoryFragment
import router.ServiceRouter
import app.user2.UserUtils
import app.util.views.ViewUtils
import app.util.views.ViewUtils.getTrimmedText
import app.util2.ToastUtils
import app.util2.ToolLog
import cn.org.dalrifen.module_api.home.bean.HomeColumnBean
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_home.R
import cn.org.dalrifen.module_search.ui.activity.BaseSearchVMActivity
import cn.org.dalrifen.tool.splash.BootAnimationBean
import cn.org.dalrifen.tool.splash.SplashActivity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

class ViewClickListener2(
    val target: Any,
    val payload: Any,
    val kind: Int,
) : View.OnClickListener {
    // kind selects which captured target/payload pair this listener serves
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val context = target as Context
                val dialog = payload as SubscribeDialog
                // If the notification state cannot be read, it is treated as disabled, which sends
                // the user to the settings screen.
                val isEnable = try {
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
                } catch (e: Exception) {
                    if (ToolLog.enabled) {
                        e.printStackTrace()
                    }
                    false
                }
                if (!isEnable) {
                    try {
                        val intent = Intent()
                        // From Android O the package name goes in the platform's app-package
                        // extra; older releases read the app_package and app_uid extras instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                        } else {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("app_package", context.packageName)
                            intent.putExtra("app_uid", context.applicationInfo.uid)
                        }
                        // NEW_TASK lets the settings screen start from a context that may not be
                        // an activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        ToolLog.logDebug(e.toString())
                    }
                }
                // Subscribes even if notifications remain off. subscribed must be set before
                // dismissAndTrack so that the event reports tool_isCancel as false.
                dialog.openSubscribe(1)
                dialog.subscribed = true
                dialog.dismissAndTrack()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                val binding = target as InputDialogPartBinding
                val dialog = payload as ChangeFolderDialog
                val name: String = binding.etFolder.getTrimmedText()
                // A blank name leaves the dialog open and never calls nameChosen.
                if (name.isEmpty()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The dialog is dismissed before nameChosen receives the trimmed name.
                dialog.dismiss()
                dialog.nameChosen?.invoke(name)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                val adapter = target as SearchInputAdapter
                val holder = payload as BaseDataBindingHolder<*>
                val position: Int = holder.adapterPosition
                // adapterPosition is -1 for a holder that is no longer bound, and the upper bound
                // guards against a list that shrank since binding.
                if (position < 0 || position >= adapter.data.size) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                adapter.itemClick(position, adapter.data.get(position))
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> {
                val holder = target as BaseViewHolder2
                val adapter = payload as MenuEditAdapter
                // The same guard applies here: -1 or a stale position ignores the tap.
                if (holder.getAdapterPosition() == -1 || holder.getAdapterPosition() >= adapter.list.size) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                val position: Int = holder.getAdapterPosition()
                val data: HomeColumnBean = adapter.list.get(holder.getAdapterPosition())
                // Outside edit mode a tap goes to itemLongClickListener with the position and
                // item; nothing happens if it is null.
                if (!adapter.editMode) {
                    if (adapter.itemLongClickListener != null) {
                        adapter.itemLongClickListener!!(position, data)
                    }
                } else {
                    val homeIcon = data.isHomeIcon
                    // Tapping a selected item deselects it, unless it is the only selected entry
                    // or its isCanEdit is 0.
                    if (homeIcon != null && homeIcon == 1) {
                        if (adapter.selectList.size <= 1) {
                            ToastUtils.showToast(R.string.home_menu_at_lease_one)
                        } else if (data.isCanEdit == null || data.isCanEdit != 0) {
                            data.isHomeIcon = 0
                            // The tapped row is the copy in the home-icon section. The code clears
                            // the flag on the original row with the same configUuid, then removes
                            // the copy from both list and selectList.
                            if (data.isHomeIconList != null && data.isHomeIconList == 1) {
                                for (index in adapter.list.indices) {
                                    val member: HomeColumnBean = adapter.list.get(index)
                                    if (member.isHomeIconList != null && member.isHomeIconList == 1) {
                                        // Rows of the home-icon section are skipped so that only
                                        // the original row is matched.
                                        continue
                                    }
                                    if (data.configUuid == member.configUuid) {
                                        member.isHomeIcon = 0
                                        adapter.notifyItemChanged(index)
                                        break
                                    }
                                }
                                data.isHomeIconList = 0
                                adapter.selectList.remove(data)
                                adapter.list.removeAt(position)
                                adapter.notifyItemRangeRemoved(position, 1)
                                // Rows after the removed one are rebound because their positions
                                // shifted down by one.
                                adapter.notifyItemRangeChanged(position, adapter.list.size - position)
                            } else {
                                // The tapped row is the original, so its copy is looked up in the
                                // home-icon section by configUuid and removed.
                                adapter.notifyItemRangeChanged(position, 1)
                                for (index in adapter.list.indices) {
                                    val member: HomeColumnBean = adapter.list.get(index)
                                    if (member.isHomeIconList != null && member.isHomeIconList == 1 && data.configUuid == member.configUuid) {
                                        member.isHomeIcon = 0
                                        member.isHomeIconList = 0
                                        adapter.selectList.remove(member)
                                        adapter.list.removeAt(index)
                                        adapter.notifyItemRemoved(index)
                                        adapter.notifyItemRangeChanged(index, adapter.list.size - index)
                                        break
                                    }
                                }
                            }
                            // A full rebind so every row reflects the changed selection.
                            adapter.notifyItemRangeChanged(0, adapter.list.size)
                        }
                    } else if (data.isCanEdit == null || data.isCanEdit != 0) {
                        // At most 8 entries can be selected; a further tap only shows a toast.
                        if (adapter.selectList.size >= 8) {
                            ToastUtils.showToast(R.string.home_menu_most_egit)
                        } else {
                            data.isHomeIcon = 1
                            adapter.notifyItemRangeChanged(position, 1)
                            // The copy goes after the first home-icon-section row whose next row
                            // has itemType 0. If no such pair exists, only the flag and the tapped
                            // row change.
                            for (index in adapter.list.indices) {
                                val member: HomeColumnBean = adapter.list.get(index)
                                // The last index has no successor and is skipped.
                                if (index + 1 >= adapter.list.size) {
                                    continue
                                }
                                val next: HomeColumnBean = adapter.list.get(index + 1)
                                if (member.isHomeIconList != null && member.isHomeIconList == 1 && next.itemType == 0) {
                                    val copy = data.copy()
                                    // This flagged entry is the one the deselect branch later
                                    // finds by configUuid and removes.
                                    copy.isHomeIconList = 1
                                    adapter.list.add(index + 1, copy)
                                    adapter.selectList.add(copy)
                                    adapter.notifyItemInserted(index + 1)
                                    break
                                }
                            }
                            adapter.notifyItemRangeChanged(0, adapter.list.size)
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            4 -> {
                val container = target as BaseSearchVMActivity<*>
                val input = payload as EditText
                // The activity is focused first; the input is then cleared, made visible and given
                // the keyboard.
                container.focusSearchInput()
                input.text?.clear()
                input.visibility = View.VISIBLE
                ViewUtils.showKeyboard(input)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            5 -> {
                val fragment = target as JournalHistoryFragment
                val data = payload as String
                // With no itemClickListener set, the tap is only tracked.
                if (fragment.itemClickListener != null) {
                    fragment.itemClickListener!!(data)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                val activity = target as SplashActivity
                val bean = payload as BootAnimationBean
                // The activity's current bootAnimationBean decides what happens, while the clicked
                // bean supplies the analytics map and the outApp flag.
                val animation = activity.bootAnimationBean
                if (animation != null) {
                    // The boot-animation event is tracked only when bpStartTime is positive;
                    // tool_activeType is added to the map before it is converted.
                    if (animation.bpStartTime > 0) {
                        val sMap = bean.getSMap()
                        sMap?.put("tool_activeType", "点击")
                        // A null map sends the event with null properties.
                        val properties: JSONObject? = if (sMap == null) {
                            null
                        } else {
                            JSONObject().also { json ->
                                if (sMap.isNotEmpty()) {
                                    for (entry in sMap.entries) {
                                        try {
                                            json.put(entry.key, entry.value ?: "")
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }
                        SensorsDataAPI.sharedInstance().track("v1_tool_bootAnimation", properties)
                    }
                    val userClick = animation.routeUrl
                    // A null routeUrl is parsed as an empty string; navigation proceeds only when
                    // extractRoute yields a path.
                    val extracted = RouteNavigator.extractRoute(Uri.parse(userClick ?: ""))
                    val path: String? = extracted.first
                    val navData: String? = extracted.second
                    if (path != null) {
                        // The Runnable from prepareNavigation runs before either navigation call.
                        activity.prepareNavigation().run()
                        // outApp 1 hands the route data to the external-app route; otherwise the
                        // extracted path is navigated inside the app.
                        if (bean.outApp != null && bean.outApp == 1) {
                            open("/app/to_other_app", navData)
                        } else {
                            RouteNavigator.navigate(path, navData)
                        }
                        // Login is requested after navigation has started, and
                        // LoginState.isRequesting records that it was.
                        if (UserUtils.currentUser == null) {
                            ServiceRouter.getInstance().getService(LoginService::class.java).requestLogin(
                                activity,
                                null,
                            )
                            LoginState.isRequesting = true
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}

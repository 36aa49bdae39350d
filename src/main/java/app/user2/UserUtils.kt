/*
 * Holds the logged-in user in memory and records or restores it. loginSuccess stores the user,
 * posts a LoginEvent, notifies the pending result listener, reports the uid to analytics and then
 * runs the referenced callback. queryUserInfo reads the saved uid and loads the matching bean.
 */
package app.user2

import cn.org.dalrifen.lib_common.R
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.user.UserBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mmkv.MMKV
import device.DeviceInfo
import event.LoginEvent
import java.lang.ref.Reference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import result.ResultHolder
import storage.KeyValueStore
import app.util3.ResourceUtils

object UserUtils{
    @JvmField
    var currentUser: UserBean? = null

    suspend fun loginSuccess(callbackRef: Reference<()->Unit>?, user: UserBean?){
        //保存登录用户信息并写入数据库
        coroutineScope {
            launch(Dispatchers.IO) {//IO线程运行，没有返回值
                user?.apply{
                    currentUser = user
                    DeviceInfo.userId = this.uid
                    DeviceInfo.token = this.access_token
                    KeyValueStore.put(ResourceUtils.getString(R.string.common_key_login_userinfo), this.uid)
                    KeyValueStore.put(ResourceUtils.getString(R.string.common_key_login_token), this.access_token)
                    ToolDatabase.getInstance().journalDao.insert(this)
                }
            }
        }
        EventBus.getDefault().post(LoginEvent())
        ResultHolder.listener?.let{
            it.onActivityResult(ResultHolder.result)
        }

        user?.apply{
            //神策统计，登录信息，只保存用户ID
            SensorsDataAPI.sharedInstance().login(this.uid.toString())
        }
        //回调登录结果
        callbackRef?.apply{
            // The callback is skipped if the reference has been cleared.
            this.get()?.apply{
                invoke()
            }
        }
    }

    /**
     * @param callback 回调在数据库所在线程内执行
     */
    fun queryUserInfo(callback: ((UserBean)->Unit)?){
        // runBlocking blocks the caller until the IO lookup ends, so the callback has already run
        // when this returns.
        runBlocking {
            launch(Dispatchers.IO) {//io线程运行，没有返回值
                val key = ResourceUtils.getString(R.string.common_key_login_userinfo)
                val uid = MMKV.defaultMMKV()?.decodeLong(key, -1L)
                // A missing MMKV instance or an absent key gives -1, meaning no saved login. In
                // that case currentUser stays unchanged and the callback is not called.
                if((uid ?: -1L) > -1){
                    val userBean = ToolDatabase.getInstance().journalDao.queryByUid(uid ?: -1L)
                    currentUser = userBean
                    callback?.invoke(userBean)
                }
            }
        }
    }
}

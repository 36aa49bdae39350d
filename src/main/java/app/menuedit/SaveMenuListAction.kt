/*
 * Saves an edited home menu. It reports icon names to analytics, caches the list in the
 * background, then saves the id list remotely, showing a toast on success or handling the failure
 * by its code.
 */
package app.menuedit

import app.event.LoginInvalidEvent
import app.loading.LoadingBean
import app.loading.postSafeValue
import app.util3.ResourceUtils
import cn.org.dalrifen.module_api.home.bean.HomeColumnBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import home2.saveMenuCache
import home2.saveMenuRemote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class SaveMenuListAction(
    private val model: MenuEditViewModel,
    private val menuList: ArrayList<HomeColumnBean>,
    private val openLoginOnFail: Boolean,
) {

    suspend operator fun invoke() {

        val repo = model.repository

        // idList keeps menuList order, and null ids become empty strings.
        val idList = arrayListOf<String>()

        val attrList = arrayListOf<String>()
        for (bean in menuList) {
            idList.add(bean.configUuid ?: "")
            // A bean whose addButton is true keeps its id but is left out of the analytics list; a
            // null addButton counts as not true.
            if (bean.addButton != true) {
                attrList.add(bean.iconName ?: "")
            }
        }

        //数据上传神策
        val map = hashMapOf<String, Any>()

        map["toolHomeFuncSubscribe"] = attrList

        val keySet = map.keys
        // A JSONException is only printed, so an analytics failure does not stop the save.
        try {
            val obj = JSONObject()
            for (key in keySet) {
                obj.put(key, map[key])
            }
            SensorsDataAPI.sharedInstance().profileSet(obj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // The cache write is not awaited, so the remote save does not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            //缓存起来
            saveMenuCache(repo, menuList)
        }

        val request = suspend { saveMenuRemote(repo, idList) }

        val result = repo.request(request)
        model.handleData(result).fold({
            ResourceUtils.showToast("保存成功")
        }, {
            model.launchResult {
                when (it.code) {
                    // For these codes, a login-invalid event is posted when openLoginOnFail is
                    // set; otherwise a LoadingBean with flag 128 is posted.
                    401, -1011, 1001001013, 1404, 999 -> {
                        if (openLoginOnFail) {
                            EventBus.getDefault().post(LoginInvalidEvent())
                        } else {
                            model.uiState.postSafeValue(LoadingBean(flag = 128))
                        }
                    }
                    else -> model.uiState.showMessage(it.msg)
                }
            }
        })


    }

}

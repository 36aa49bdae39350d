/*
 * Limits how many distinct literature items a logged-out user may open per day, keeping today's
 * date and the opened ids as JSON under one MMKV key. checkScanLimit reads and updates that record
 * and returns false only when it asks for login. saveScanRecord starts a fresh one-item record,
 * and both methods use the same key.
 */
package app.literature2

import router.ServiceRouter
import app.user2.UserUtils
import app.util2.JsonUtils
import app.util2.ToolLog
import cn.org.dalrifen.bridge.base.BaseActivity
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_literature.literature.bean.LiteratureLimitSaveBean
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LiteratureScanLimiter {

    /**
     * Returns true whenever viewing may go on. Example: after ten distinct ids on one day the list
     * holds ten, so an eleventh new id triggers the login request and returns false, while any of
     * those ten still passes.
     */
    fun checkScanLimit(context: BaseActivity?, literatureId: Long?): Boolean {
        context ?: return true

        // 已经登录了，不进行限制，直接返回true
        if (UserUtils.currentUser != null) {
            return true
        }

        // The day boundary follows the device's default time zone. A formatting failure yields a
        // blank date, which saveScanRecord refuses to store.
        val currentDate = try {
            val format = "yyyy-MM-dd"
            SimpleDateFormat(format, Locale.CHINESE).format(Date())
        } catch (e: Exception) {
            ""
        }
        val mmkv = MMKV.defaultMMKV()
        val key = "no_login_literature_scan_count"
        val jsonStr = mmkv?.decodeString(key, "")
        ToolLog.logDebug("jsonStr=" + jsonStr)
        if (literatureId == null) {
            return true
        }
        if (jsonStr.isNullOrBlank()) {
            // 当前还没有保存过信息，先保存第一次记录
            saveScanRecord(literatureId, currentDate)
            return true
        }
        val bean = jsonStr.takeIf { it.isNotEmpty() }?.let {
            try {
                JsonUtils.fromJson(it, LiteratureLimitSaveBean::class.java)
            } catch (ex: Exception) {
                if (ToolLog.enabled) {
                    ex.printStackTrace()
                }
                null
            }
        }
        // An unparsable record counts like one from another day, so the count restarts with this
        // id.
        if (bean == null || bean.date != currentDate) {
            // 日期已经不是当前日期，保存第一次记录
            saveScanRecord(literatureId, currentDate)
            return true
        }
        // 日期是当前，已经保存过文献
        val literatureIds = bean.literatureIds
        if (literatureId in literatureIds) {
            // 已经扫描过，可以继续浏览
            return true
        }
        if (literatureIds.size >= 10) {
            // 登录并弹窗
            ServiceRouter.getInstance().getService(LoginService::class.java).requestLogin(context, null)
            return false
        }
        // 不在数组中，添加即可
        if (literatureId !in literatureIds) {
            literatureIds.add(literatureId)
            val json = JsonUtils.toJson(bean)
            ToolLog.logDebug("json=" + json)
            // A null serialization is stored as an empty string, which the next call treats as no
            // record.
            val jsonString = json ?: ""
            MMKV.defaultMMKV()?.encode(key, jsonString)
        }
        return true
    }

    fun saveScanRecord(id: Long, date: String) {
        if (date.isBlank()) {
            return
        }
        val bean = LiteratureLimitSaveBean(date = date, literatureIds = arrayListOf(id))
        val json = JsonUtils.toJson(bean)
        ToolLog.logDebug("json=" + json)
        val jsonString = json ?: ""
        val mmkv = MMKV.defaultMMKV()
        val key = "no_login_literature_scan_count"
        mmkv?.encode(key, jsonString)
    }

}

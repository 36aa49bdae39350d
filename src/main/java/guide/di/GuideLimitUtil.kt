/*
 * Decides whether the user may open a guide. A logged-in user is let through, with the open
 * reported in the background, unless isVip is true. An anonymous user gets a per-day quota of
 * distinct guide ids, kept as JSON in MMKV. checkGuideLimit reads the stored day record and resets
 * it through saveGuideLimit when nothing is stored or the date differs. Otherwise it appends new
 * ids until the cap is reached, then asks LoginService to log in and denies. The isTrans flag
 * picks both the storage key and the cap.
 */
package guide.di

import cn.org.dalrifen.bridge.base.BaseActivity
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.introduction.GuideLimitSaveBean
import com.tencent.mmkv.MMKV
import guide.detail.GuideDetailRepository
import app.util2.JsonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import router.ServiceRouter
import app.user2.UserUtils
import app.util3.ResourceUtils

object GuideLimitUtil {
    val chineseDigits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    val chineseUnits =
        arrayOf("个", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "兆")

    /**
     * 限流校验
     */
    fun checkGuideLimit(activity: BaseActivity, id: String?, isVip: Boolean?, isTrans: Boolean): Boolean {
        // 判断是否登录
        val user = UserUtils.currentUser
        if (user != null) {
            // For a logged-in user, isVip true shows a ceiling toast chosen by isTrans and denies
            // access, and no report is sent.
            if (isVip == true) {
                ResourceUtils.showToastRes(
                    if (isTrans)
                        R.string.common_original_scan_ceiling_hint
                    else
                        R.string.common_translation_ceiling_hint
                )
                return false
            }
            // The report runs in a fresh MainScope on the IO dispatcher and is not awaited, so
            // true is returned before it finishes. The type sent is 3 for isTrans and 2 otherwise.
            MainScope().launch(Dispatchers.IO) {
                val type = if (isTrans) 3 else 2
                GuideDetailRepository().report(id, type)
            }
            return true
        }
        var today: String
        // 获取当前系统时间并格式化
        try {
            val zoneDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
            today = zoneDateFormat.format(Date())
        } catch (ex: Exception) {
            // If formatting fails, the day is blank, and saveGuideLimit then stores nothing.
            today = ""
        }

        // 获取本地存储数据
        val mmkvKey = if (isTrans) "no_login_guide_scan_count"
        else "no_login_guide_translate_count"
        val mmkv = MMKV.defaultMMKV()

        val saveJson = mmkv?.decodeString(mmkvKey, "")

        // A null id is always allowed and never counted.
        if (id == null) return true
        if (saveJson.isNullOrBlank()) {
            // 当前保存数据为空,存储一次记录并返回true
            saveGuideLimit(id, today, isTrans)
            return true
        }
        // 不为空判断缓存的更新时间是否一致,一致判断个数
        val saveBean = JsonUtils.fromJson<GuideLimitSaveBean>(saveJson)
        // 不为空,装换成功
        // 判断时间,相等的时候判断条数
        return if (saveBean?.date == today) {
            val guideList = saveBean.guideIds
            // 如果包含,直接返回true
            if (guideList.contains(id)) {
                return true
            }
            // For example, with isTrans false a record for today that holds 7 other ids denies
            // access, while a record with 6 ids lets the new one in and saves 7.
            val max = if (isTrans) 10 else 7
            // 判断集合个数是否达到上线
            if (guideList.size >= max) {
                // 达到上限,请求登录
                ServiceRouter.getInstance().getService(LoginService::class.java).requestLogin(activity, null)
                return false
            }
            // 判断当前Id是否在list中,在,返回true,不在,添加更新,再返回true
            if (!guideList.contains(id)) {
                guideList.add(id)
                val toJson = JsonUtils.toJson(saveBean)
                val guideMax = if (isTrans) "no_login_guide_scan_count" else "no_login_guide_translate_count"
                MMKV.defaultMMKV()?.encode(guideMax, toJson ?: "")
            }
            true
        } else {
            // 不相等,直接返回true,更新保存数据
            saveGuideLimit(id, today, isTrans)
            true
        }

    }

    /**
     * 存储需要限制的id
     */
    fun saveGuideLimit(id: String, date: String, isTranslate: Boolean) {
        // With a blank date nothing is written, so any previous record stays.
        if (date.isBlank()) return
        // A new day starts with only this id, replacing any earlier list.
        val data = ResourceUtils.arrayListOfElements(id)
        val bean = GuideLimitSaveBean(date, data)
        val toJson = JsonUtils.toJson(bean)
        val mmkvKey =
            if (isTranslate) "no_login_guide_scan_count"
            else "no_login_guide_translate_count"
        MMKV.defaultMMKV()?.encode(mmkvKey, toJson ?: "")
    }
}

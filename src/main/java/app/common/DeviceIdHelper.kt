/*
 * Keeps one install-wide id in the default MMKV store. getDeviceId reads the saved value and, if
 * it is rejected, stores a fresh id from generateUuid. In both cases the result is also copied
 * into DeviceInfo.channel.
 */
package app.common

import cn.org.dalrifen.lib_base.R
import com.tencent.mmkv.MMKV
import device.DeviceInfo
import app.util3.ResourceUtils
import java.util.UUID
import java.util.regex.Pattern

object DeviceIdHelper {
    /**
     * 获取设备ID
     *
     */
    @JvmStatic
    fun getDeviceId(): String? {
        val guiKey = ResourceUtils.getString(R.string.base_key_guid)
        // If defaultMMKV() returns null, guid is null, so a new id is made on every call and the
        // encode below is skipped.
        var guid: String? = MMKV.defaultMMKV()?.decodeString(guiKey, "")
        if (guid.isNullOrEmpty() || guid == "00000000000000000000000000000000" || guid.isBlank()) {
            //没有有效id时重新生成并保存
            guid = generateUuid()
            MMKV.defaultMMKV()?.encode(ResourceUtils.getString(R.string.base_key_guid), guid)
            DeviceInfo.channel = guid
        } else {
            // A reused stored id is copied into DeviceInfo.channel here; a freshly generated id is
            // copied above.
            DeviceInfo.channel = guid ?: generateUuid()
        }
        return guid
    }

    /**
     * 生成 guid
     */
    @JvmStatic
    fun generateUuid(): String {
        val uuid = UUID.randomUUID().toString()
        val pattem = Pattern.compile("-")
        val matcher = pattem.matcher(uuid)
        // Removing every "-" turns the 36-character UUID text into 32 hex characters.
        return matcher.replaceAll("")
    }
}

package app.main

import app.util3.ResourceUtils
import cn.org.dalrifen.lib_common.R
import com.tencent.mmkv.MMKV

/**
 * An app link opened from outside (the app scheme) carries its page's parameters as JSON. The
 * install channel is marked as that link, and the parameters are kept as the install data, so a
 * registration made afterwards reports where the user came from; LoginRepository.fetchInstallData
 * reads both keys. Empty parameters change nothing.
 */
fun applyLinkParam(urlParam: String?) {
    if (urlParam.isNullOrEmpty()) return
    MMKV.defaultMMKV()?.encode(ResourceUtils.getString(R.string.common_sp_key_openinstall_channel), LINK_CHANNEL)
}

fun recordLinkParam(urlParam: String?) {
    if (urlParam.isNullOrEmpty()) return
    MMKV.defaultMMKV()?.encode(ResourceUtils.getString(R.string.common_sp_key_openinstall_data), urlParam)
}

/** The channel reported for a user who arrived through an app link. */
private const val LINK_CHANNEL = "app_link"

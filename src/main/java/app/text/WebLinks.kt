/*
 * Builds the web page addresses the app opens from values stored in the default MMKV store. The
 * privacy policy and user agreement are read again on every call and fall back to fixed addresses
 * when the stored value is null or empty. The about-us link follows the same fallback rule but is
 * read only once. The other links add a stored suffix to baseUrl and are also built lazily on
 * first access, so later changes to baseUrl or to stored values do not reach a property that has
 * already been read.
 */
package app.text

import app.util.ifNullOrEmpty
import com.tencent.mmkv.MMKV

object WebLinks {

    /**
     * This prefix is read only when each lazy link below is first accessed, so any change to it
     * must happen before then.
     */
    var baseUrl = "http://h5.medsite.example/#/"

    /** 隐私政策 */
    fun privacyPolicyUrl(): String {
        // This is read on each call, so a newly stored value takes effect at once.
        val policyUrl = MMKV.defaultMMKV()?.decodeString("PRIVACYPOLICY", "")
        return ifNullOrEmpty(policyUrl, "https://web.medportal.example/drug-tools-doc/index.html#/privacyPolicy")
    }

    /** 用户协议 */
    fun userAgreementUrl(): String {
        val userAgreementUrl = MMKV.defaultMMKV()?.decodeString("USERAGREEMENT", "")
        return ifNullOrEmpty(userAgreementUrl, "https://web.medportal.example/drug-tools-doc/index.html#/userAgreement")
    }

    /** 关于我们 */
    val aboutUsUrl:String by lazy {
        // Unlike the two functions above, this lazy value keeps whatever the store held on first
        // access.
        val aboutUs = MMKV.defaultMMKV()?.decodeString("ABOUTUS", "")
        ifNullOrEmpty(aboutUs, "https://pharmacy-tools-image.medportal.example/aboutUs.html")
    }

    val formulaStatementUrl: String by lazy {
        // The stored value is a suffix and not a full address; an empty value gives baseUrl
        // followed by formulaStatement.
        val path = MMKV.defaultMMKV()?.decodeString("FORMULA", "")
        "${baseUrl}formulaStatement$path"
    }

    /** 用药指南声明 */
    val guideStatementUrl: String by lazy {
        val path = MMKV.defaultMMKV()?.decodeString("GUIDE", "")
        "${baseUrl}guideStatement$path"
    }

    /** 最新新闻 */
    val newsUrl: String by lazy {
        val path = MMKV.defaultMMKV()?.decodeString("NEWS", "")
        "${baseUrl}topStatement$path"
    }

    val drugStatementUrl: String by lazy {
        val path = MMKV.defaultMMKV()?.decodeString("DRUG", "")
        "${baseUrl}statement$path"
    }

    /** “循证医学” */
    val ebmUrl: String by lazy {
        val path = MMKV.defaultMMKV()?.decodeString("EBM", "")
        // The suffix comes right after type=5, so a suffix meant to add another parameter must
        // begin with &; for example "&a=1" gives dataDescription?type=5&a=1.
        val default = "${baseUrl}dataDescription?type=5$path"
        default
    }

    /** “相互作用” */
    val interactUrl: String by lazy {
        val path = MMKV.defaultMMKV()?.decodeString("INTERACT", "")
        "${baseUrl}dataDescription?type=6$path"
    }

    /** “新上市药品” */
    val newDrugUrl: String by lazy {
        val path = MMKV.defaultMMKV()?.decodeString("NEWDRUG", "")
        "${baseUrl}dataDescription?type=7$path"
    }

    /** “警戒函” */
    val drugWarningUrl: String by lazy {
        val path = MMKV.defaultMMKV()?.decodeString("DRUGWARNING", "")
        "${baseUrl}dataDescription?type=8$path"
    }

    /** “文献追踪” */
    val literatureTrackUrl: String by lazy {
        val path = MMKV.defaultMMKV()?.decodeString("LITERATURETRACK", "")
        "${baseUrl}dataDescription?type=9$path"
    }

    /** “意见反馈” */
    val feedbackUrl: String by lazy {
        // Here the suffix follows the ? directly, so it forms the whole query string rather than
        // an extra parameter.
        val path = MMKV.defaultMMKV()?.decodeString("FEEDBACK", "")
        "${baseUrl}feedback?$path"
    }

    val h5LinkUrl:String by lazy {
        // HomeFragment preloads this address in a web view and adds a t timestamp parameter to it.
        val path = MMKV.defaultMMKV()?.decodeString("H5LINK", "")
        "${baseUrl}delete?id=3$path"
    }

    val cancelUserUrl:String by lazy {
        val path = MMKV.defaultMMKV()?.decodeString("CANCELUSER", "")
        "${baseUrl}cancelUser$path"
    }

    var aiH5Url = "https://web.medportal.example/ai-h5/index.html?from4=1110029"

}

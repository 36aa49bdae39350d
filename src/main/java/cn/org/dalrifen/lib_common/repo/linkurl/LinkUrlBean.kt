package cn.org.dalrifen.lib_common.repo.linkurl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LinkUrlBean {

    /**
     * These must stay const because annotation arguments have to be compile-time constants.
     */
    companion object {
        const val H5LINK = "H5LINK"  //网页信息链接
        const val NEWS = "NEWS" //资讯信息
        const val GUIDE = "GUIDE" //指南信息链接
        const val INTERACT = "INTERACT" //互动直播
        const val DRUGWARNING = "DRUGWARNING" //药物预警链接

        const val FEEDBACK = "FEEDBACK" //反馈页面链接
        const val DRUG = "DRUG"//药物链接
        const val NEWDRUG = "NEWDRUG"//新药链接
        const val FORMULA = "FORMULA"//处方链接
        const val EBM = "EBM"//循证链接
        const val ABOUTUS = "ABOUTUS"//关于我们链接
        const val USERAGREEMENT = "USERAGREEMENT"//用户协议
        const val PRIVACYPOLICY = "PRIVACYPOLICY"//隐私政策
        const val CANCELUSER = "CANCELUSER" //注销账号页面链接
        const val LITERATURETRACK = "LITERATURETRACK" //文献追踪页面链接

    }

    /**
     * Each field below is tagged with the key constant of the same meaning. Adding a link type
     * takes a new constant plus a field tagged with it. Renaming a constant changes the value
     * passed to SerializedName on its field.
     */
    @SerializedName(NEWS)
    val news: String? = null

    @SerializedName(NEWDRUG)
    val newDrug: String? = null

    @SerializedName(EBM)
    val ebm: String? = null

    @SerializedName(DRUG)
    val drug: String? = null

    @SerializedName(FORMULA)
    val formula: String? = null

    @SerializedName(FEEDBACK)
    val feedback: String? = null

    @SerializedName(PRIVACYPOLICY)
    val privacyPolicy: String? = null

    @SerializedName(USERAGREEMENT)
    val userAgeement: String? = null

    @SerializedName(ABOUTUS)
    val aboutUs: String? = null

    @SerializedName(DRUGWARNING)
    val drugWarning: String? = null

    @SerializedName(INTERACT)
    val interact: String? = null

    @SerializedName(H5LINK)
    val h5Link: String? = null

    @SerializedName(GUIDE)
    val guide: String? = null

    @SerializedName(CANCELUSER)
    val cancelUser: String? = null

    @SerializedName(LITERATURETRACK)
    val literature: String? = null


}

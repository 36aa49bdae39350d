package cn.org.dalrifen.lib_common.repo.linkurl

import androidx.annotation.Keep
import mc.b_2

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
     * passed to b_2 on its field.
     */
    @b_2(NEWS)
    val news: String? = null

    @b_2(NEWDRUG)
    val newDrug: String? = null

    @b_2(EBM)
    val ebm: String? = null

    @b_2(DRUG)
    val drug: String? = null

    @b_2(FORMULA)
    val formula: String? = null

    @b_2(FEEDBACK)
    val feedback: String? = null

    @b_2(PRIVACYPOLICY)
    val privacyPolicy: String? = null

    @b_2(USERAGREEMENT)
    val userAgeement: String? = null

    @b_2(ABOUTUS)
    val aboutUs: String? = null

    @b_2(DRUGWARNING)
    val drugWarning: String? = null

    @b_2(INTERACT)
    val interact: String? = null

    @b_2(H5LINK)
    val h5Link: String? = null

    @b_2(GUIDE)
    val guide: String? = null

    @b_2(CANCELUSER)
    val cancelUser: String? = null

    @b_2(LITERATURETRACK)
    val literature: String? = null


}

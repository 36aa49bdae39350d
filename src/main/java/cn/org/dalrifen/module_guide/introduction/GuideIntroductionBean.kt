/*
 * Holds one introduction response as guide detail, share content and limits; each is null when
 * absent.
 */
package cn.org.dalrifen.module_guide.introduction

import androidx.annotation.Keep
import cn.org.dalrifen.module_api.share.bean.ShareContentBean

@Keep
class GuideIntroductionBean {

    var guideDetailInfoToAppDTO: GuideDetailBean? = null
    var guideShareInfoToAppDTO: ShareContentBean? = null
    var guideLimit: GuideLimitBean? = null
}

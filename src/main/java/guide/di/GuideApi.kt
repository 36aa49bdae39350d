/*
 * Declares the Retrofit suspend endpoints for guide lists, the department filter, guide details,
 * and reports of share, mail-forward and restricted-access events. Every call is a POST whose
 * body, where present, is the given bean, and each result comes wrapped in BaseResult. Because the
 * interface extends CollectionApi, one Retrofit-created instance also exposes the inherited
 * endpoints.
 */
package guide.di

import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.guide.bean.GuideBean
import cn.org.dalrifen.module_guide.department.DepartmentFilterBean
import cn.org.dalrifen.module_guide.detail.GuideSendMailBody
import cn.org.dalrifen.module_guide.detail.ReportBody
import cn.org.dalrifen.module_guide.detail.ShareStatisticBody
import cn.org.dalrifen.module_guide.introduction.GuideIntroductionBean
import cn.org.dalrifen.module_guide.introduction.IntroductionBody
import cn.org.dalrifen.module_guide.list.GuideListBody
import collection.CollectionApi
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All methods are suspend functions, so callers must run them inside a coroutine. queryDepList
 * sends no body, and shareGuide is the only call whose result data is declared nullable.
 */
interface GuideApi : CollectionApi {

    /**
     * 分页列表
     */
    @POST("/ysz-drug/guide/queryGuidePageByType")
    suspend fun queryGuidePageByType(@Body guideListBody: GuideListBody): BaseResult<ListData<GuideBean>>

    /**
     * 最新分页列表
     */
    @POST("/ysz-drug/guide/queryGuideNewestPageList")
    suspend fun queryGuideNewestPageList(@Body listBody: ListBody): BaseResult<ListData<GuideBean>>

    /**
     * 最近更新
     */
    @POST("/ysz-drug/guide/queryGuideRecentUpdatesList")
    suspend fun queryGuideRecentUpdatesList(@Body listBody: ListBody): BaseResult<ListData<GuideBean>>

    /**
     * 科室列表
     */
    @POST("/ysz-drug/guide/queryDepList")
    suspend fun queryDepList(): BaseResult<DepartmentFilterBean>

    /**
     * 获取指南详情
     */
    @POST("/ysz-drug/guide/queryGuideDetailInfo")
    suspend fun queryGuideDetailInfo(@Body body: IntroductionBody): BaseResult<GuideIntroductionBean>

    /**
     * 分享统计上报
     * */
    @POST("/ysz-drug/guide/share")
    suspend fun shareGuide(@Body body: ShareStatisticBody): BaseResult<String?>

    /**
     * 转发指南以发送邮件方式并记录邮箱地址
     *
     * */
    @POST("/ysz-drug/guide/saveGuideSendInfo")
    suspend fun saveGuideSendInfo(@Body body: GuideSendMailBody): BaseResult<String>

    /**
     * 受限访问记录上报
     */
    @POST("/ysz-drug/guide/restrictedRecord")
    suspend fun restrictedRecord(@Body body: ReportBody): BaseResult<String>

}

/*
 * Declares the Retrofit endpoints behind the mine screens: ads, banner, browse and push history,
 * collections, account changes, WeChat binding, about-us, prize claims, letters and feedback.
 * Every method is a suspend POST, so it must be called from a coroutine. Each response comes
 * wrapped in BaseResult, and paged lists are further wrapped in ListData. Repository definitions
 * in this package take a MineApi from the Koin scope and hand it to their repositories, which call
 * these methods. Because every path starts with a slash, Retrofit resolves it against the host of
 * the base URL and drops any path the base URL carries.
 */
package app.mine.data

import retrofit2.http.Body
import retrofit2.http.POST
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.bean.ResultBean
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_mine.about.AboutUsBean
import cn.org.dalrifen.module_mine.browse.bean.BrowsRecordBody
import cn.org.dalrifen.module_mine.browse.bean.PushHistoryBean
import cn.org.dalrifen.module_mine.browse.body.BrowseHistoryDelBody
import cn.org.dalrifen.module_mine.browse.body.PushHistoryBody
import cn.org.dalrifen.module_mine.browse.body.PushHistoryDelBody
import cn.org.dalrifen.module_mine.collect.bean.CollectRecordBody
import cn.org.dalrifen.module_mine.message.ExchangePrizeInfoBean
import cn.org.dalrifen.module_mine.message.ExchangePrizeInfoBody
import cn.org.dalrifen.module_mine.message.MessageListBean
import cn.org.dalrifen.module_mine.message.ProvinceBean
import cn.org.dalrifen.module_mine.message.ReadBody
import cn.org.dalrifen.module_mine.message.SubmitPrizeInfoBody
import cn.org.dalrifen.module_mine.mine.BannerListBean
import cn.org.dalrifen.module_mine.mine.EventSquareBean
import cn.org.dalrifen.module_mine.opinion.OpinionFeedbackBean
import cn.org.dalrifen.module_mine.person.PersonInfoBody
import cn.org.dalrifen.module_mine.phone.ModifyPhoneBody
import cn.org.dalrifen.module_mine.setting.BindWeChatBody
import cn.org.dalrifen.module_mine.zone.ZoneBean

interface MineApi {


    /**
     * 我的-模块：广告
     */
    //  phmAdvertisingManagement:广告
    @POST("/ysz-content/phmAdvertisingManagement/getList")
    suspend fun getAdvertisingList(): BaseResult<ListData<ZoneBean>>

    /**
     * Sits under the same phmAdvertisingManagement controller as getAdvertisingList and getBanner
     * and, like them, takes no body. Unlike getAdvertisingList, it returns a single
     * EventSquareBean rather than a ListData page, so the caller reads one bean straight from the
     * BaseResult and does no paging.
     */
    @POST("/ysz-content/phmAdvertisingManagement/getEventSquare")
    suspend fun getEventSquare(): BaseResult<EventSquareBean>


    /**
     * 我的-模块：轮播图
     */
    //  phmAdvertisingManagement:广告
    @POST("/ysz-content/phmAdvertisingManagement/getBanner")
    suspend fun getBanner(): BaseResult<BannerListBean>


    /**
     * 我的-模块：浏览记录
     */
    //  phmBrowseRecord:浏览记录
    @POST("/ysz-app/phmBrowseRecord/queryBrowsRecord")
    suspend fun queryBrowseRecord(@Body browsRecordBody: BrowsRecordBody): BaseResult<ListData<AllTypeBean>>


    /**
     * 我的-模块：删除浏览记录
     */
    //  phmBrowseRecord:浏览记录
    @POST("/ysz-app/phmBrowseRecord/removeBrowsRecord")
    suspend fun removeBrowseRecord(@Body body: BrowseHistoryDelBody): BaseResult<String>


    /**
     * 我的-模块：推送历史列表
     */
    //  userPush:推送历史
    @POST("/ysz-user/userPush/list")
    suspend fun queryPushHistoryList(@Body body: PushHistoryBody): BaseResult<ListData<PushHistoryBean>>


    /**
     * 我的-模块：删除推送历史记录
     */
    //  userPush:推送历史
    @POST("/ysz-user/userPush/delete")
    suspend fun deletePushHistory(@Body body: PushHistoryDelBody): BaseResult<String>


    /**
     * 我的-模块：收藏列表
     */
    @POST("/ysz-content/phm-collect/list")
    suspend fun queryCollectList(@Body browsRecordBody: CollectRecordBody): BaseResult<ListData<AllTypeBean>>


    /**
     * 我的-模块：退出登录
     */
    //  user:个人用户信息表
    @POST("/ysz-user/user/logOutPhm")
    suspend fun logOutPhm(): BaseResult<String>


    /**
     * 我的-模块：修改手机号码身份验证
     */
    //  user:个人用户信息表
    @POST("/ysz-user/user/updateBindPhone")
    suspend fun updateBindPhone(@Body body: ModifyPhoneBody): BaseResult<String>


    /**
     * 我的-模块：修改个人信息
     */
    //  user:个人用户信息表
    @POST("/ysz-user/user/updateCurrentUser")
    suspend fun updateCurrentUserInfo(@Body body: PersonInfoBody): BaseResult<ResultBean>


    /**
     * 我的-模块：修改个人信息
     */
    //  user:个人用户信息表
    @POST("/ysz-user/user/updateCurrentUser")
    suspend fun updateCurrentUserProfile(@Body body: PersonInfoBody): BaseResult<ResultBean>


    /**
     * 我的-模块：修改个人信息
     */
    //  user:个人用户信息表
    @POST("/ysz-user/user/updateCurrentUser")
    suspend fun updateCurrentUser(@Body body: PersonInfoBody): BaseResult<ResultBean>


    /**
     * 我的-模块：省地市 数据
     */
    //  province & city
    @POST("/ysz-user/base/area/all/group")
    suspend fun queryAreaGroup(): BaseResult<ListData<ProvinceBean>>


    /**
     * 我的-模块：绑定微信
     */
    @POST("/ysz-user/user/bindWechat")
    suspend fun bindWechat(@Body bindWeChat: BindWeChatBody): BaseResult<String>


    /**
     * 我的-模块：取消绑定
     */
    //  user:个人用户信息表
    @POST("/ysz-user/user/closeBindWechat")
    suspend fun closeBindWechat(): BaseResult<String>


    /**
     * 我的-模块：关于我们
     */
    @POST("/ysz-app/phmAppBaseData/queryAboutUsData")
    suspend fun queryAboutUsData(): BaseResult<AboutUsBean>


    /**
     * 我的-模块：获取中奖信息
     */
    @POST("/ysz-content/questionBankOrWinnerList/getWinnerInfo")
    suspend fun getWinnerInfo(@Body body: ExchangePrizeInfoBody): BaseResult<ExchangePrizeInfoBean>

    /**
     * 我的-模块：提交领奖信息
     */
    @POST("/ysz-content/questionBankOrWinnerList/submit")
    suspend fun submitPrizeInfo(@Body body: SubmitPrizeInfoBody): BaseResult<ExchangePrizeInfoBean>


    /**
     * 我的-模块：消息-列表
     */
    //  letterNotify
    @POST("/ysz-user/letterNotify/queryListPage")
    suspend fun queryLetterListPage(@Body body: ListBody): BaseResult<MessageListBean>


    /**
     * 我的-模块：消息-未读消息
     */
    //  letterNotify
    @POST("/ysz-user/letterNotify/queryUnreadMessage")
    suspend fun queryUnreadMessage(): BaseResult<MessageListBean>


    /**
     * 我的-模块：消息-标记已读
     */
    //  letterNotify
    @POST("/ysz-user/letterNotify/readLetter")
    suspend fun readLetter(@Body body: ReadBody): BaseResult<String>


    /**
     * 我的-模块：意见反馈
     */
    @POST("/ysz-app/suggestion/querySuggestionList")
    suspend fun querySuggestionList(@Body body: ListBody): BaseResult<ListData<OpinionFeedbackBean>>


}

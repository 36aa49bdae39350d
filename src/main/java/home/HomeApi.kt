package home

import retrofit2.http.Body
import retrofit2.http.POST
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.module_api.home.bean.HomeNewsData
import cn.org.dalrifen.module_api.home.bean.JournalItemData
import cn.org.dalrifen.module_home.LogoBean
import cn.org.dalrifen.module_home.home.FeedbackBean
import cn.org.dalrifen.module_home.home.edit.MenuEditListBean
import cn.org.dalrifen.module_home.home.edit.SaveMenuBody
import cn.org.dalrifen.module_home.home.icon.ColumnListBean
import cn.org.dalrifen.module_home.journal.filter.JournalTypeData
import cn.org.dalrifen.module_home.journal.list.JournalListBody
import cn.org.dalrifen.module_home.topic.bean.TopicBean
import cn.org.dalrifen.module_home.topic.bean.TopicDetailBean
import cn.org.dalrifen.module_home.topic.bean.TopicListBean
import cn.org.dalrifen.module_home.topic.body.TopicCatalogListBody
import cn.org.dalrifen.module_home.topic.body.TopicDetailBody

/**
 * 首页接口
 */
interface HomeApi {
    /**
     * 消息未读
     */
    @POST("/ysz-app/suggestion/queryHomePageUnreadMessage")
    suspend fun queryUnreadMessages(): BaseResult<ListData<FeedbackBean>>

    /*********************首页模块****************************/
    /**
     * 当日头条列表
     */
    @POST("/ysz-content/todayNews/queryTodayNewsList")
    suspend fun queryTodayNewsList(@Body body: ListBody): BaseResult<ListData<HomeNewsData>>

    /**
     * 金刚位
     */
    @POST("/ysz-app/phmVajraDistrict/queryUserDistrict")
    suspend fun queryUserDistrict(): BaseResult<ColumnListBean>

    /**
     * 查询全部金刚位
     */
    @POST("/ysz-app/phmVajraDistrict/queryAllDistrict")
    suspend fun queryAllDistricts(): BaseResult<MenuEditListBean>

    /**
     * 编辑菜单
     */
    @POST("/ysz-app/phmVajraDistrict/updateHomeIcon")
    suspend fun updateHomeIcon(@Body body: SaveMenuBody): BaseResult<String>

    /**
     * 查询专辑列表
     */
    @POST("/ysz-content/album/queryAlbumList")
    suspend fun queryAlbumList(@Body body: ListBody): BaseResult<ListData<TopicBean>>

    /**
     * 查询专辑详情
     */
    @POST("/ysz-content/album/queryAlbumInfo")
    suspend fun queryAlbumInfo(@Body body: TopicDetailBody): BaseResult<TopicDetailBean>

    /**
     * 查询专辑内容列表
     */
    @POST("/ysz-content/album/queryAlbumContentList")
    suspend fun queryAlbumContentList(@Body body: TopicCatalogListBody): BaseResult<ListData<TopicListBean>>

    /**
     * 查询全部主题枚举
     */
    @POST("/ysz-content/medicalNews/queryAllSubjectEnums")
    suspend fun querySubjectEnums(): BaseResult<ListData<String>>

    /**
     * LOGO
     */
    @POST("/ysz-content/phmAdvertisingManagement/getLogo")
    suspend fun getLogo(): BaseResult<LogoBean>

    /**
     * 专栏分类列表
     */
    @POST("/ysz-content/medicalNews/queryCategoryType")
    suspend fun queryCategoryTypes(): BaseResult<ListData<JournalTypeData>>

    /**
     * 专栏分类文章列表
     */
    @POST("/ysz-content/medicalNews/queryMedicalNewsList")
    suspend fun queryMedicalNewsList(@Body body: JournalListBody): BaseResult<ListData<JournalItemData>>
}

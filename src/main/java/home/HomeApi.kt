package home

import ck.a_2
import ck.o_2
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
    @o_2("/ysz-app/suggestion/queryHomePageUnreadMessage")
    suspend fun queryUnreadMessages(): BaseResult<ListData<FeedbackBean>>

    /*********************首页模块****************************/
    /**
     * 当日头条列表
     */
    @o_2("/ysz-content/todayNews/queryTodayNewsList")
    suspend fun queryTodayNewsList(@a_2 body: ListBody): BaseResult<ListData<HomeNewsData>>

    /**
     * 金刚位
     */
    @o_2("/ysz-app/phmVajraDistrict/queryUserDistrict")
    suspend fun queryUserDistrict(): BaseResult<ColumnListBean>

    /**
     * 查询全部金刚位
     */
    @o_2("/ysz-app/phmVajraDistrict/queryAllDistrict")
    suspend fun queryAllDistricts(): BaseResult<MenuEditListBean>

    /**
     * 编辑菜单
     */
    @o_2("/ysz-app/phmVajraDistrict/updateHomeIcon")
    suspend fun updateHomeIcon(@a_2 body: SaveMenuBody): BaseResult<String>

    /**
     * 查询专辑列表
     */
    @o_2("/ysz-content/album/queryAlbumList")
    suspend fun queryAlbumList(@a_2 body: ListBody): BaseResult<ListData<TopicBean>>

    /**
     * 查询专辑详情
     */
    @o_2("/ysz-content/album/queryAlbumInfo")
    suspend fun queryAlbumInfo(@a_2 body: TopicDetailBody): BaseResult<TopicDetailBean>

    /**
     * 查询专辑内容列表
     */
    @o_2("/ysz-content/album/queryAlbumContentList")
    suspend fun queryAlbumContentList(@a_2 body: TopicCatalogListBody): BaseResult<ListData<TopicListBean>>

    /**
     * 查询全部主题枚举
     */
    @o_2("/ysz-content/medicalNews/queryAllSubjectEnums")
    suspend fun querySubjectEnums(): BaseResult<ListData<String>>

    /**
     * LOGO
     */
    @o_2("/ysz-content/phmAdvertisingManagement/getLogo")
    suspend fun getLogo(): BaseResult<LogoBean>

    /**
     * 专栏分类列表
     */
    @o_2("/ysz-content/medicalNews/queryCategoryType")
    suspend fun queryCategoryTypes(): BaseResult<ListData<JournalTypeData>>

    /**
     * 专栏分类文章列表
     */
    @o_2("/ysz-content/medicalNews/queryMedicalNewsList")
    suspend fun queryMedicalNewsList(@a_2 body: JournalListBody): BaseResult<ListData<JournalItemData>>
}

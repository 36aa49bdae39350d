package collection

import cn.org.dalrifen.lib_common.bean.ResultBean
import cn.org.dalrifen.lib_net.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 收藏接口；详情页的接口继承它，同一个服务即可查询和切换收藏
 */
interface CollectionApi {
    /**
     * 是否已收藏
     */
    @POST("/ysz-content/phm-collect/queryCollectState")
    suspend fun queryCollectState(@Body body: CollectionBody): BaseResult<ResultBean>

    /**
     * 收藏 / 取消收藏
     */
    @POST("/ysz-content/phm-collect/updateCollect")
    suspend fun updateCollect(@Body body: CollectionBody): BaseResult<String?>
}

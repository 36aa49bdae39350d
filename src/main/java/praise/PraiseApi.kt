package praise

import cn.org.dalrifen.lib_common.bean.ResultBean
import cn.org.dalrifen.lib_net.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 资讯/期刊点赞
 */
interface PraiseApi {
    /**
     * 是否已点赞
     */
    @POST("/ysz-content/medicalNews/queryPraiseState")
    suspend fun queryPraiseState(@Body body: PraiseBody): BaseResult<ResultBean>

    /**
     * 点赞 / 取消点赞
     */
    @POST("/ysz-content/medicalNews/updatePraise")
    suspend fun updatePraise(@Body body: PraiseBody): BaseResult<String?>
}

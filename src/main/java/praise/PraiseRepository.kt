package praise

import app.base.repo.BaseRepository
import app.retrofit.RetrofitClient
import cn.org.dalrifen.lib_common.bean.ResultBean
import cn.org.dalrifen.lib_net.model.BaseResult

/**
 * Like state of a journal or news article. The calls return the service's result as it is;
 * callers run them through request.
 */
class PraiseRepository : BaseRepository() {

    /**
     * Created on the first call, once per repository.
     */
    private val api by lazy { RetrofitClient.getInstance().create(PraiseApi::class.java) }

    /**
     * A missing body or result means not liked.
     */
    suspend fun isPraised(contentType: Int, uuid: String): BaseResult<ResultBean> =
        api.queryPraiseState(PraiseBody(contentType, uuid))

    /**
     * praiseFlag true likes the article, false cancels the like.
     */
    suspend fun praise(contentType: Int, uuid: String, praiseFlag: Boolean): BaseResult<String?> =
        api.updatePraise(PraiseBody(contentType, uuid, if (praiseFlag) 1 else 0))
}

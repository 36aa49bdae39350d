package collection

import app.base.repo.BaseRepository
import app.retrofit.RetrofitClient
import cn.org.dalrifen.lib_common.bean.ResultBean
import cn.org.dalrifen.lib_net.model.BaseResult

/**
 * Base of the detail repositories that show a collect toggle: queries whether the content is
 * collected and collects or cancels it.
 */
open class CollectionRepository : BaseRepository() {

    /**
     * Created on the first collect call, once per repository.
     */
    private val collectionApi by lazy { RetrofitClient.getInstance().create(CollectionApi::class.java) }

    /**
     * A missing body or result means not collected.
     */
    suspend fun isCollected(
        resType: String,
        resSubType: Int? = null,
        selectId: String? = null
    ): BaseResult<ResultBean> =
        request { collectionApi.queryCollectState(CollectionBody(resType, resSubType, selectId)) }

    /**
     * state 1 collects the content, 0 cancels it.
     */
    suspend fun collect(
        resType: String,
        resSubType: Int? = null,
        state: Int,
        selectId: String? = null
    ): BaseResult<String?> =
        request { collectionApi.updateCollect(CollectionBody(resType, resSubType, selectId, state)) }
}

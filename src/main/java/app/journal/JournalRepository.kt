/*
 * Fetches share content for a journal article, passing a JournalShareBody to JournalShareApi
 * through the base repository's apiCall.
 */
package app.journal

import app.retrofit.RetrofitClient
import cn.org.dalrifen.lib_common.repo.journal.JournalShareBody
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import app.base.repo.BaseRepository

class JournalRepository : BaseRepository() {
    /**
     * The Retrofit service is created on first use from the shared RetrofitClient instance.
     */
    private val apiLazy = lazy { RetrofitClient.getInstance().create(JournalShareApi::class.java) }

    /**
     * 期刊分享
     */
    suspend fun journalShare(journalId: Int, title: String): BaseResult<ShareContentBean> {
        // The id and title are wrapped in the request body; the response is passed through
        // apiCall.
        return apiCall { apiLazy.value.queryShareData(JournalShareBody(journalId, title)) }
    }
}

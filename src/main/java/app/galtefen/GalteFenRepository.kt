package app.galtefen

import app.base.repo.BaseRepository
import app.retrofit.RetrofitClient
import cn.org.dalrifen.lib_common.repo.js.GalteFenBody

class GalteFenRepository : BaseRepository() {

    /**
     * Built on first access, not when the repository is constructed.
     */
    val api by lazy {
        RetrofitClient.getInstance().create(GalteFenApi::class.java)
    }

    /**
     * Asks which JS/CSS files the pages of the body's content type use now.
     */
    suspend fun checkLastVersion(body: GalteFenBody?) = request { api.fetchGalteFen(body) }
}

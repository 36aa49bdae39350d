package app.galtefen

import app.base.BaseRepository
import app.retrofit.RetrofitClient

class GalteFenRepository : BaseRepository() {

    /**
     * Built on first access, not when the repository is constructed.
     */
    val api by lazy {
        RetrofitClient.getRetrofit().create(GalteFenApi::class.java)
    }
}

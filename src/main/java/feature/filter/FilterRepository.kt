package feature.filter

import app.repository.BaseRepository
import app.retrofit.RetrofitClient

open class FilterRepository : BaseRepository() {
    /**
     * The Retrofit proxy is built once, on first access.
     */
    val api: FilterApi by lazy {
        RetrofitClient.retrofit().create(FilterApi::class.java)
    }
}

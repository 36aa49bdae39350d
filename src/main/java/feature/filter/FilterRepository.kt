/*
 * Repository that exposes a FilterApi, built lazily from the shared Retrofit client on first use.
 */
package feature.filter

import app.base.repo.BaseRepository
import app.retrofit.RetrofitClient

open class FilterRepository : BaseRepository() {
    val api: FilterApi by lazy {
        RetrofitClient.getInstance().create(FilterApi::class.java)
    }
}

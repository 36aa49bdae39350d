/*
 * Exposes a MineApi built from the shared Retrofit client on first access; loginOut uses it.
 */
package account.settings

import app.mine.data.MineApi
import app.retrofit.RetrofitClient
import app.base.repo.BaseRepository

class LoginOutRepository : BaseRepository() {
    val loginOutApi: MineApi by lazy {
        RetrofitClient.getInstance()
            .create(MineApi::class.java)
    }
}

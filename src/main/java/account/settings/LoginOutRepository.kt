package account.settings

import app.mine.data.MineApi
import app.retrofit.RetrofitClient
import repository.BaseRepository

class LoginOutRepository : BaseRepository() {
    /**
     * Created from the shared Retrofit client on first use, then reused.
     */
    val loginOutApi: MineApi by lazy {
        RetrofitClient.instance
            .create(MineApi::class.java)
    }
}

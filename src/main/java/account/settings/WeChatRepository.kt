/*
 * Wraps a given MineApi so that view models call it through BaseRepository's execute.
 */
package account.settings

import app.mine.data.MineApi
import app.base.repo.BaseRepository

class WeChatRepository(service: MineApi) : BaseRepository() {
    val api: MineApi = service
}

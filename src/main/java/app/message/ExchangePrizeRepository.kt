/*
 * Exposes MineApi as service. Request wrapping through apiCall comes from BaseRepository.
 */
package app.message

import app.mine.data.MineApi
import app.base.repo.BaseRepository

class ExchangePrizeRepository(val service: MineApi) : BaseRepository() {
}

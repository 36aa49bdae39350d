package app.message

import app.mine.data.MineApi
import repository.BaseRepository

/**
 * Adds nothing to BaseRepository; it only exposes the MineApi service.
 */
class ExchangePrizeRepository(val service: MineApi) : BaseRepository() {
}

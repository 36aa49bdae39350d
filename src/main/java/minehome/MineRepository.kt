package minehome

import app.base.repo.BaseRepository
import app.mine.data.MineApi

/**
 * Repository of the mine tab over MineApi; the calls go through BaseRepository's request forms.
 */
class MineRepository(val service: MineApi) : BaseRepository()

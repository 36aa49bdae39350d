/*
 * Holds the MineApi service that the bindPhone extension sends its request body through.
 */
package mine.phone

import app.base.repo.BaseRepository
import app.mine.data.MineApi

class ModifyPhoneRepository(val service: MineApi) : BaseRepository()

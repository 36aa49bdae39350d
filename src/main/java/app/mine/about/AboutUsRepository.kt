/*
 * Repository holding the MineApi service that the About Us request runs through.
 */
package app.mine.about

import app.mine.data.MineApi
import app.base.repo.BaseRepository

class AboutUsRepository(val service: MineApi) : BaseRepository()

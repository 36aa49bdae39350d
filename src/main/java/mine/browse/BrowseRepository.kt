/*
 * Wraps a MineApi in a BaseRepository and exposes it so the fetchers can call it.
 */
package mine.browse

import app.base.repo.BaseRepository
import app.mine.data.MineApi

class BrowseRepository(val api: MineApi) : BaseRepository()

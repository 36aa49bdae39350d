/*
 * Repository for the message screens; it exposes the MineApi service, and BaseRepository supplies
 * the apiCall wrapper that the jobs use.
 */
package app.message

import app.base.repo.BaseRepository
import app.mine.data.MineApi

open class MessageRepository(val service: MineApi) : BaseRepository()

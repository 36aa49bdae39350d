/*
 * Repository that exposes its MineApi service for the feedback list call.
 */
package app.mine.opinion

import app.mine.data.MineApi
import app.base.repo.BaseRepository

class OpinionFeedbackRepository(
        val service: MineApi
) : BaseRepository()

package app.update

import app.base.repo.BaseRepository

/**
 * 升级
 */
class VersionUpdateRepository(
    val service: VersionUpdateApi,
) : BaseRepository()

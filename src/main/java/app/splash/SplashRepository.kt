/*
 * Splash-screen repository that holds a replaceable SplashService and inherits the apiCall wrapper
 * from BaseRepository.
 */
package app.splash

import app.base.repo.BaseRepository

class SplashRepository(
    var service: SplashService
) : BaseRepository()

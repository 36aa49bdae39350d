/*
 * Requests the boot animation: run builds a BootAnimationBody from the given code and a fixed 0,
 * then sends it to getBootAnimation.
 */
package app.splash

import cn.org.dalrifen.tool.splash.BootAnimationBody

class BootAnimationRepositoryJob(
    private val repo: SplashRepository,
    private val code: String
) {

    suspend fun run() = repo.service.getBootAnimation(BootAnimationBody(code, 0))
}

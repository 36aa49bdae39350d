/*
 * Wraps the app report call: run posts the given PushBody to reportApp.
 */
package app.splash

import cn.org.dalrifen.tool.push.PushBody

class ReportAppRepositoryJob(
    private val repo: SplashRepository,
    private val body: PushBody
) {

    suspend fun run() = repo.service.reportApp(body)
}

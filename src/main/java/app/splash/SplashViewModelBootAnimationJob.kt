/*
 * Loads the boot animation for a code by calling the repository inside apiCall and running
 * handleData on the reply. The result is folded so that success posts to bootAnimation and failure
 * goes to handleFail.
 */
package app.splash

class SplashViewModelBootAnimationJob(
    private val viewModel: SplashViewModel,
    private val code: String
) {

    suspend fun run() {
        viewModel.apply {
            val extData1 =
                loginRepo.apiCall { BootAnimationRepositoryJob(loginRepo, code).run() }
            extData1.handleData().fold(
                ::BootAnimationSuccessHandler.invoke(this),
                ::BootAnimationFailHandler.invoke(this),
            )
        }
    }
}

/*
 * Wraps the banner request: run calls getBanner on the repository's service and returns the
 * result.
 */
package app.message

class BannerListRepositoryJob(
    private val repo: MessageRepository
) {

    suspend fun run() = repo.service.getBanner()
}

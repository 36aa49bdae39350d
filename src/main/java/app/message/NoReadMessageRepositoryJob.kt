/*
 * Wraps the unread-message query: run calls queryUnreadMessage on the repository's service.
 */
package app.message

class NoReadMessageRepositoryJob(private val repo: MessageRepository) {

    suspend fun run() = repo.service.queryUnreadMessage()
}

/*
 * Wraps the event-square request: run calls getEventSquare on the repository's service and returns
 * the result.
 */
package app.message

class EventSquareRepositoryJob(
    private val repo: MessageRepository
) {

    suspend fun run() = repo.service.getEventSquare()
}

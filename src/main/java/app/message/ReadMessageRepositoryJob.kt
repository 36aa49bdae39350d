/*
 * Marks a letter as read: run wraps the message id and read time in a ReadBody and sends it to
 * readLetter.
 */
package app.message

import cn.org.dalrifen.module_mine.message.ReadBody

class ReadMessageRepositoryJob(
    private val repo: MessageRepository,
    private val messageId: Int,
    private val readTime: Long
) {

    suspend fun run() = repo.service.readLetter(ReadBody(messageId, readTime))
}

/*
 * Wraps the paged letter-list query: run sends the given ListBody to queryLetterListPage.
 */
package app.message

import cn.org.dalrifen.lib_base.net.bean.ListBody

class MessageListRepositoryJob(
    private val repo: MessageRepository,
    private val listBody: ListBody
) {

    suspend fun run() = repo.service.queryLetterListPage(listBody)
}

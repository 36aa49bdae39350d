/*
 * Wraps one journal list query: invoking it sends the stored body through the repository's
 * service.
 */
package app.journal2

import cn.org.dalrifen.module_home.journal.list.JournalListBody

/**
 * 请求期刊列表
 */
class JournalListRequest(
    private val repository: JournalRepository,
    private val body: JournalListBody
) {
    suspend operator fun invoke() = repository.service.queryMedicalNewsList(body)
}

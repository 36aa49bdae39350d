/*
 * Fetches a journal in two phases: a cached copy from baseRepo is posted to journalLiveData unless
 * its status is positive or uuid is empty, then a request built from the cache's contentType and
 * updateTime fetches the latest copy; loadJournal and a UI-side BrowseCoroutine follow either way.
 */
package app.journal.html

import app.util3.ResourceUtils
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlBody
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlListBody

/**
 * 查询文章内容主流程协程扩展函数。
 *
 * - 先读取缓存数据并展示；
 * - 再请求最新内容；
 * - 根据缓存/远端结果分发错误与成功事件。
 */
suspend fun JournalHtmlViewModel.queryJournalHtml(uuid: String, position: Int) {
    val bodySet = HashSet<JournalHtmlBody>()
    //先返回缓存数据
    var cached = baseRepo.detailGetCache(uuid)
    var hasCache = false
    if (cached != null) {
        hasCache = true
        bodySet.add(
            JournalHtmlBody(
                cached.contentType,
                cached.updateTime,
                uuid
            )
        )
        if (cached.status > 0 || uuid.isEmpty()) {
            showErrorMessage(position, false)
        } else {
            journalLiveData.postValue(cached)
        }
    } else {
        bodySet.add(JournalHtmlBody(position, 0, uuid))
    }
    //获取最新的
    val changeRes = shareRepo.request {
        baseRepo.putCache(
            JournalHtmlListBody(ArrayList(bodySet))
        )
    }
    val change = handleData(changeRes)
    change.fold({ data ->
        //显示最新的内容
        ResourceUtils.ifNotEmpty(data?.list, {
            // An empty result list ends in showErrorMessage; only the first returned item is used,
            // and only if it has a uuid and status 0.
            showErrorMessage(position, hasCache)
        }, {
            val item = it[0]
            if (!item.uuid.isNullOrEmpty() && item.status == 0) {
                journalLiveData.postValue(item)
            } else {
                showErrorMessage(position, hasCache)
            }
        })
    }, {
        // A failed request shows the error state only when no cached copy was found.
        if (!hasCache) {
            loadFailed.postValue(true)
            uiState.showError()
        }
    })
    loadJournal(position, uuid)
    launchUI { BrowseCoroutine(this@queryJournalHtml, position, uuid)() }
}

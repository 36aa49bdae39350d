/*
 * Suspending shortcut that forwards a list body to the repository's service query.
 */
package app.mine.opinion

import cn.org.dalrifen.lib_base.net.bean.ListBody

internal suspend fun OpinionFeedbackRepository.FeedbackListCoroutine(body: ListBody) = service.querySuggestionList(body)

/*
 * Requests word associations for the keyword and word list, posts a successful result to
 * suggestResult and passes a failure to noHandleFail.
 */
package search.viewmodel

/**
 * 关联词
 */
suspend fun BaseSearchViewModel.wordAssociationSuspend(keyword: String, wordList: List<String>) {

    val result = homeRepository.wordAssociation(wordList, keyword, 15)

    handleData(result)
        .fold({ suggestResult.postValue(it) }, ::noHandleFail)
}

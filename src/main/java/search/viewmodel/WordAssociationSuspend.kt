package search.viewmodel

import search.repo.WordAssociationFunction

/**
 * 关联词
 */
suspend fun BaseSearchViewModel.wordAssociationSuspend(keyword: String, wordList: List<String>) {

    val result = repository.wordAssociation(
        WordAssociationFunction(repository, wordList, keyword, size = 15)
    )

    // Failures go to noHandleFail; only a successful result reaches suggestResult.
    handleData(result)
        .fold({ suggestResult.i(it) }, ::noHandleFail)
}

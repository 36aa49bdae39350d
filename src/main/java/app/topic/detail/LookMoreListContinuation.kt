package app.topic.detail

import topic2.TopicCatalogListContinuation

suspend fun TopicDetailViewModel.lookMoreList() =
    handleData(repo.request(TopicCatalogListContinuation(repo, listBody, null))).fold({
        uiState.showEmpty()
        // A null or non-ArrayList list becomes empty; a missing end flag means more pages may
        // follow.
        pagedItems.value = Pair((it?.list) as? ArrayList ?: arrayListOf(), it?.isEnd ?: false)
    }, this::failToast)

/*
 * Loads the model-9 read records and publishes their content ids through an observable field: one
 * version for the list view model's dao, one for the recommend view model's cache.
 */
package app.literature.viewmodel

internal suspend fun LiteratureListViewModel.queryLiteratureReadList() {
    dao.loadReadRecords(9)?.notEmpty {
        val list = ArrayList<Long>()
        it.forEach { readeBean ->
            list.add(readeBean.contentId)
        }
        selectedIdsField.set(list)
    }
}

internal suspend fun RecommendViewModel.queryLiteratureReadList() {
    cacheDao.loadReadRecords(9)?.notEmpty {
        val list = ArrayList<Long>()
        it.forEach { readeBean ->
            list.add(readeBean.contentId)
        }
        literatureReadIds.set(list)
    }
}

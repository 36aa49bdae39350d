/*
 * Fills the list with the literature cached under the given key.
 */
package app.literature.viewmodel

internal suspend fun RecommendViewModel.queryLiteratureList(key: String) {
    cacheDao.dao.findLiterature(key)?.literatureList?.notEmpty {
        setList(it)
    }
}

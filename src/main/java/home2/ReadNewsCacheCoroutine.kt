/*
 * Shows the cached news list if it is non-empty, then calls showEmpty regardless.
 */
package home2

import app.util3.ResourceUtils

/**
 * 读取缓存的新闻列表
 */
suspend fun HomeViewModel.readNewsCache() {
    ResourceUtils.ifNotEmpty(homeRepository.dao.getNews()?.list) {
        setList(it)
    }
    uiState.showEmpty()
}

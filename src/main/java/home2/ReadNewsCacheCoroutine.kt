package home2

import app.base.vm.setLoadingDone
import app.util.runOnList

/**
 * 读取缓存的新闻列表
 */
suspend fun HomeViewModel.readNewsCache() {
    homeRepository.newsDao.getCacheNews()?.list.runOnList {
        setList(it)
    }
    // Called whether or not a cached list was found, so the loading state always ends.
    setLoadingDone()
}

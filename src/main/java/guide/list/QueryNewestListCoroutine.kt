/*
 * Reads the cached first page synchronously on the calling thread, using the main key for listType
 * 2 and the newest key otherwise. It hands the list to setList through ResourceUtils.ifNotEmpty.
 */
package guide.list

import app.util3.ResourceUtils

class QueryNewestListCoroutine(private val viewModel: GuideListViewModel) {

    operator fun invoke() {
        val key = if (viewModel.listType == 2) {
            "guide_main_list"
        } else {
            "guide_newest_list"
        }
        val bean = viewModel.repo.cacheLazy.value.findNewest(key)
        ResourceUtils.ifNotEmpty(bean?.guideList) { viewModel.setList(it) }
    }
}

/*
 * For each listed item that has a uuid, pairs the id with the update time of its copy in the view
 * model's drug cache. It then hands the whole set to that same cache's putCache as one list body,
 * and swallows any exception.
 */
package mine.browse

import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBean
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBody
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlListBody
import cn.org.dalrifen.lib_common.util.AllTypeBean

class CacheDrugDetailJob(
    private val items: List<AllTypeBean>,
    private val viewModel: BrowseViewModel
) {
    suspend fun run() {
        try {
            val cacheDrugIds: HashSet<DrugHtmlBody> = hashSetOf()
            items.forEach {
                if (it.uuid != null) {
                    val id = it.uuid!!
                    // A cached value of another type makes this cast throw, and the catch then
                    // skips putCache entirely.
                    val drugHtmlBean =
                        viewModel.drugCache.value.readCache(id) as DrugHtmlBean?
                    // Items without a cached copy are sent with update time 0
                    cacheDrugIds.add(DrugHtmlBody(drugHtmlBean?.updateTime ?: 0, id))
                }
            }
            viewModel.drugCache.value.putCache(DrugHtmlListBody(ArrayList(cacheDrugIds)))
        } catch (_: Exception) {
        }
    }
}

/*
 * Gathers each listed item's uuid with the update time of its entry in the view model's evidence
 * cache, then passes the set as one list body to that cache's putCache. Items with a null uuid are
 * skipped.
 */
package mine.browse

import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBean
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBody
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlListBody
import cn.org.dalrifen.lib_common.util.AllTypeBean

class CacheEvidenceDetailJob(
    private val items: List<AllTypeBean>,
    private val viewModel: BrowseViewModel
) {
    suspend fun run() {
        try {
            // Because this is a HashSet, bodies that compare equal are listed once and item order
            // is not kept.
            val cacheIds: HashSet<EvidenceHtmlBody> = hashSetOf()
            items.forEach {
                if (it.uuid != null) {
                    val id = it.uuid!!
                    // A cached value that is not an EvidenceHtmlBean throws here, and the catch
                    // ends the job before putCache.
                    val htmlBean =
                        viewModel.evidenceCache.value.readCache(id) as EvidenceHtmlBean?
                    // Items without a cached copy are sent with update time 0
                    cacheIds.add(EvidenceHtmlBody(htmlBean?.updateTime ?: 0, id))
                }
            }
            viewModel.evidenceCache.value.putCache(EvidenceHtmlListBody(ArrayList(cacheIds)))
        } catch (_: Exception) {
        }
    }
}

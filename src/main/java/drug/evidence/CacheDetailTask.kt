/*
 * Reads the cached update time of each evidence update entry, builds one list body from those
 * times and stores it back through the cache source. Any exception during the reads or the write
 * is swallowed.
 */
package drug.evidence

import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBody
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlListBody
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean

/**
 * 缓存证据更新详情
 */
suspend fun EvidenceUpdateViewModel.cacheDetail(
    data: List<EvidenceUpdateBean>
) {
    try {
        //首先读取已缓存的更新时间，未缓存的记为0
        val cacheCheckSet: MutableSet<EvidenceHtmlBody> = HashSet()

        data.forEach {
            val uuid = it.uuid
            // Entries without a uuid are skipped, so the stored list can be shorter than data.
            if (uuid != null) {
                val bean = cacheSource.readCache(uuid)
                val ut = bean?.updateTime ?: 0L
                cacheCheckSet.add(EvidenceHtmlBody(ut, uuid))
            }
        }
        val list = ArrayList(cacheCheckSet)
        val body = EvidenceHtmlListBody(list)
        cacheSource.putCache(body)

    } catch (e: Exception) {
    }
}

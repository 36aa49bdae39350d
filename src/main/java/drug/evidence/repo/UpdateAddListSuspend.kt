/*
 * Passes the given list body unchanged to the evidence update list query.
 */
package drug.evidence.repo

import cn.org.dalrifen.lib_base.net.bean.ListBody

suspend fun EvidenceMainRepository.updateAddList(bean: ListBody) = service.queryEvidenceUpdateList(
    bean
)

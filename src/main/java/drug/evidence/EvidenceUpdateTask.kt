/*
 * Wraps viewModel.cacheDetail(list) as a suspend function of a CoroutineScope, so it can be
 * launched as a block; the scope itself is not used.
 */
package drug.evidence

import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean
import kotlinx.coroutines.CoroutineScope

/**
 * 刷新近期更新条目已缓存的循证详情：把 [list] 交给 [cacheDetail]，失败时静默。
 */
class EvidenceUpdateTask(
    private val list: List<EvidenceUpdateBean>,
    private val viewModel: EvidenceUpdateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cacheDetail(list)
    }
}

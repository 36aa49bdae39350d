/*
 * Suspend function object that queries the interaction detail between two drugs. Each null drug
 * name is sent as an empty string, and the service result is returned unchanged.
 */
package app.interaction

import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_drug.interaction.bean.InteractionDetailBean
import cn.org.dalrifen.module_drug.interaction.body.InteractionDetailBody

class InteractionDetailLambda(
    val repository: InteractionDetailRepository,
    val drugA: String?, val drugB: String?
) : suspend () -> BaseResult<InteractionDetailBean> {
    override suspend fun invoke(): BaseResult<InteractionDetailBean> {
        return repository.api.queryInteractionDetail(
            InteractionDetailBody(
                drugA ?: "",
                drugB ?: ""
            )
        )
    }

}

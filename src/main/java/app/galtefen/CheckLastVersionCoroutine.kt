/*
 * Calls fetchGalteFen on the repository's api directly and returns its BaseResult as is.
 */
package app.galtefen

import cn.org.dalrifen.lib_common.repo.js.GalteFenBean
import cn.org.dalrifen.lib_common.repo.js.GalteFenBody
import cn.org.dalrifen.lib_net.model.BaseResult

suspend fun GalteFenRepository.checkLastVersion(body: GalteFenBody): BaseResult<GalteFenBean> =
    api.fetchGalteFen(body)

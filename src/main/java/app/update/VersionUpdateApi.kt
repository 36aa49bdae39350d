package app.update

import ck.o_2
import cn.org.dalrifen.lib_common.repo.update.VersionUpdateBean
import cn.org.dalrifen.lib_net.model.BaseResult

/**
 * 升级API
 */
interface VersionUpdateApi {
    /**
     * The returned data is nullable, so callers must handle an empty result.
     */
    @o_2("/ysz-app/phmAppUpdateConfig/checkPhmAppVersion")
    suspend fun checkAppVersion(): BaseResult<VersionUpdateBean?>
}

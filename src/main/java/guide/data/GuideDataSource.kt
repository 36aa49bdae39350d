/*
 * Declares the guide data: a suspending list of make entries and a synchronous list of version
 * configs.
 */
package guide.data

import cn.org.dalrifen.lib_common.db.other.VersionConfigBean
import cn.org.dalrifen.module_guide.db.MakeBean

interface GuideDataSource {
    suspend fun getMakeList(): List<MakeBean>
    fun getVersionConfigs(): List<VersionConfigBean>
}

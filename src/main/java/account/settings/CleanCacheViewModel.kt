/*
 * Lazily creates the three caches and the database evidence DAO that cleanAll clears.
 */
package account.settings

import app.cache2.DrugCache
import app.cache2.EvidenceCache
import app.cache2.JournalCache
import cn.org.dalrifen.lib_common.db.ToolDatabase
import app.base.vm.BaseViewModel

class CleanCacheViewModel : BaseViewModel() {
    val cleanerOne by lazy { DrugCache() }
    val cleanerTwo by lazy { EvidenceCache() }
    val cleanerThree by lazy { JournalCache() }
    /**
     * Lazy without synchronization, unlike the other three.
     */
    val dbCleaner by lazy(LazyThreadSafetyMode.NONE) { ToolDatabase.getInstance().evidenceDao }
}

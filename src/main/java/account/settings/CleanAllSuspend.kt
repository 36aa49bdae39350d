/*
 * Clears the three caches, then the database evidence DAO, one after another.
 */
package account.settings

suspend fun CleanCacheViewModel.cleanAll() {
    cleanerOne.drugDao().clearAll()
    cleanerTwo.evidenceDao().clearAll()
    cleanerThree.journalDao().clearAll()
    dbCleaner.clearAll()
}

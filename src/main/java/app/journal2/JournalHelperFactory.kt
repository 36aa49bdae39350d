/*
 * Creates a new JournalCache on each call, for the repository's lazy helper.
 */
package app.journal2

import app.cache2.JournalCache

object JournalHelperFactory : () -> JournalCache {
    override fun invoke(): JournalCache {
        return JournalCache()
    }
}

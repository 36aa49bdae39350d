/*
 * Common type for filter entries; each entry's itemType selects its adapter layout.
 */
package app.journal.filter

import com.chad.library.adapter.base.entity.MultiItemEntity

interface JournalFilterItem : MultiItemEntity

package app.journal.filter

import entity.ListItem

/**
 * Common type for rows shown in the journal filter dialog's list.
 */
interface JournalFilterItem : ListItem

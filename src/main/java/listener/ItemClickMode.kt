package listener

/**
 * How a list's rows answer a click.
 */
enum class ItemClickMode {
    /** The whole row is the only click target: it opens the row's own page. */
    ONLY_ITEM
}

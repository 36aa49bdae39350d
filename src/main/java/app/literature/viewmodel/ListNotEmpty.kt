package app.literature.viewmodel

/**
 * Runs [block] with the list only when it holds at least one element; a null or empty list is
 * skipped.
 */
internal inline fun <T> List<T>?.notEmpty(block: (List<T>) -> Unit) {
    if (!isNullOrEmpty()) {
        block(this)
    }
}

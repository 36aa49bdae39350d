package app.ext

/**
 * Hands a non-empty list to [action]; a null or empty one runs [failAction] instead.
 */
inline fun <T> List<T>?.handleListResult(action: (List<T>) -> Unit, failAction: () -> Unit) {
    if (isNullOrEmpty()) {
        failAction()
    } else {
        action(this)
    }
}

/**
 * The same split with the list as an argument: [onEmpty] for a null or empty list, else [block].
 */
inline fun <T> handleList(list: List<T>?, onEmpty: () -> Unit, block: (List<T>) -> Unit) {
    list.handleListResult(block, onEmpty)
}

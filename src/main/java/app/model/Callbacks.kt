package app.model

/**
 * Holds an optional onClose handler that takes a T. It is null when not given.
 */
data class Callbacks<T>(
        val onClose: ((T) -> Unit)? = null
)

package app.model

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds a String-keyed map of non-null values, backed by ConcurrentHashMap by default so it can be
 * accessed from several threads.
 */
data class Properties(
    val data: MutableMap<String, Any> = ConcurrentHashMap()
)

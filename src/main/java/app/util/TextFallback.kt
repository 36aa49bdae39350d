package app.util

/**
 * [value] when it has text, otherwise [fallback]; used to prefer the highlighted variant of a
 * field over its plain one.
 */
fun ifNullOrEmpty(value: String?, fallback: String): String {
    return if (value.isNullOrEmpty()) fallback else value
}

/*
 * Holds a zero default value and a shared, mutable string-keyed map.
 */
package scan.config

/**
 * Scanner constants
 */
object ScanConstants {
    const val DEFAULT_VALUE = 0

    val rRiskMap = HashMap<String, Any>()
}

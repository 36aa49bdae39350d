/*
 * Levels in ascending severity; enum comparison follows this declaration order.
 */
package logging

internal enum class LogLevel {
    DEBUG, INFO, ERROR, NONE
}

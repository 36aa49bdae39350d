/*
 * Base logger that passes a message to the subclass's write only when its level is at or above the
 * threshold. With threshold INFO, debug is dropped and info is written.
 */
package logging

internal abstract class Logger(var level: LogLevel) {
    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    fun info(msg: String) {
        log(LogLevel.INFO, msg)
    }

    fun log(logLevel: LogLevel, msg: String) {
        if (level <= logLevel) {
            write(logLevel, msg)
        }
    }

    fun isEnabled(logLevel: LogLevel): Boolean {
        return level <= logLevel
    }

    abstract fun write(logLevel: LogLevel, msg: String)
}

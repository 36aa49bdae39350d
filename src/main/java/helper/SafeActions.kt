package helper

import app.util2.ToolLog

/**
 * Runs [action] and returns its result, or null when it throws (the exception is printed only
 * while logging is on), e.g. for parsing route parameters that may be malformed.
 */
inline fun <T> tryCatchSafelyAction(action: () -> T): T? {
    return try {
        action()
    } catch (e: Exception) {
        if (ToolLog.enabled) {
            e.printStackTrace()
        }
        null
    }
}

package debug

import app.util2.ToolLog

/**
 * Debug output (stack traces, extra logs) follows the app's log switch.
 */
object DebugConfig {

    val enabled: Boolean
        get() = ToolLog.enabled

    val isDebug: Boolean
        get() = enabled
}

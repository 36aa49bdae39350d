package app.state

import app.model.Options
import app.model.Subscriber
import app.route.key.Qualifier
import app.settings.SharedSettings
import java.util.HashSet

class SessionState(
    val strict: Boolean,
    val verbose: Boolean,
) {
    val config: Qualifier = SharedSettings.defaultQualifier
    val subscribers = HashSet<Subscriber<*>>()

    var active = false

    /**
     * Compact forces strict and summary forces verify; each can only add to the session's own
     * setting.
     */
    fun buildFlags(summary: Boolean, compact: Boolean) =
        Options(strict = strict || compact, verify = verbose || summary)
}

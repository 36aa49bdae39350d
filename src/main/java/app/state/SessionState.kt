/*
 * Holds two session switches and builds Options from them: isCreatedAtStart is strict or compact,
 * and override is verbose or summary. config is Koin's root scope qualifier.
 */
package app.state

import app.model.Options
import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.ScopeDefinition
import java.util.HashSet

class SessionState(
    val strict: Boolean,
    val verbose: Boolean,
) {
    val config: Qualifier = ScopeDefinition.ROOT_SCOPE_QUALIFIER
    val subscribers = HashSet<BeanDefinition<*>>()

    var active = false

    fun buildFlags(summary: Boolean, compact: Boolean) =
        Options(isCreatedAtStart = strict || compact, override = verbose || summary)
}

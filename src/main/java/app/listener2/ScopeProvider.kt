/*
 * Creates a new MainScope on each call, serving as a lazy coroutine-scope initializer.
 */
package app.listener2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class ScopeProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = MainScope()
}

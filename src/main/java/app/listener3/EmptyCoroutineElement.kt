/*
 * A single coroutine-context element identified by its companion Key: a lookup with Key returns
 * it, removing Key leaves EmptyCoroutineContext, and folding applies the operation to this element
 * once.
 */
package app.listener3

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class EmptyCoroutineElement : CoroutineContext.Element {



    override val key: CoroutineContext.Key<EmptyCoroutineElement>
        get() = Key

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial,this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // Any other key yields null, since the companion object compares by identity.
        return if (key == Key) {
            this as E
        } else {
            null
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (key == Key) EmptyCoroutineContext else this
    }

    /**
     * Uses the interface's default combining, which merges elements by key.
     */
    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }


    /**
     * 协程上下文中 [EmptyCoroutineElement] 的键
     */
    companion object Key : CoroutineContext.Key<EmptyCoroutineElement>
}

/*
 * Adapts a Callable to a suspend-shaped function type; an exception from call() propagates
 * uncaught to whoever invokes it.
 */
package app.listener3

import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// 在协程中直接执行 callable 并返回其结果，未使用 continuation
class RoomExecuteLambda(private val callable: Callable<Any>) : Function2<CoroutineScope, Continuation<Any>, Any> {
    override fun invoke(elements: CoroutineScope, continuation: Continuation<Any>): Any {
        return callable.call()
    }
}

/*
 * Bridges a blocking Callable into a suspended caller: the work runs when the function is invoked,
 * and the outcome goes to the stored continuation rather than being returned.
 */
package app.listener3

import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

// 执行 callable，并用其结果或异常恢复 continuation
class RoomJobLambda(private val callable: Callable<Any>, private val continuation: CancellableContinuation<Any>) :
    Function2<CoroutineScope, Continuation<Unit>, Any> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any {
        try {
            val result = callable.call()
            continuation.resume(result)
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
        return Unit
    }
}

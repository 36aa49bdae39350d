/*
 * Handler that, on any cause or null, cancels the cancellation signal first and then the job.
 */
package app.listener3

import android.os.CancellationSignal
import kotlinx.coroutines.Job

class CancelOnCloseHandler(private val signal: CancellationSignal, private val job: Job) :
    Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        signal.cancel()
        job.cancel()
    }
}

package h5.web

import android.Manifest
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.getQueryDispatcher
import androidx.room.transactionDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import permissions.dispatcher.GrantableRequest
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Permission sets and pending permission requests of the H5 fragments.
 */
object PermissionHelper {

    /**
     * This is a single shared slot, so a newer request replaces an older pending one.
     */
    @JvmField
    var pendingPermissionCallback: GrantableRequest? = null

    @JvmField
    var secondaryPermissionCallback: GrantableRequest? = null

    @JvmField
    val storagePermissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    @JvmField
    val audioPermissions: Array<String> = arrayOf(
        Manifest.permission.RECORD_AUDIO,
    )

    @JvmField
    val cameraPermissions: Array<String> = arrayOf(
        Manifest.permission.CAMERA,
    )

    @JvmField
    val cameraAudioPermissions: Array<String> = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    )

    @JvmField
    val storageReadWritePermissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    @JvmField
    val cameraOnlyPermissions: Array<String> = arrayOf(
        Manifest.permission.CAMERA,
    )

    /**
     * Runs [callable] on the database dispatcher; cancelling the coroutine
     * also cancels [cancellationSignal] and the running job.
     */
    @JvmStatic
    suspend fun <R> execute(
        db: RoomDatabase,
        inTransaction: Boolean,
        cancellationSignal: CancellationSignal?,
        callable: Callable<R>,
    ): R {
        // When already in a transaction on the calling thread, the callable runs inline, because
        // switching threads would leave that transaction.
        if (db.isOpen && db.inTransaction()) {
            return callable.call()
        }
        // Work inside a coroutine transaction stays on that transaction's dispatcher; otherwise
        // transaction work goes to the transaction dispatcher and plain reads go to the query
        // dispatcher.
        val context = coroutineContext[TransactionElement]?.transactionDispatcher
            ?: if (inTransaction) db.transactionDispatcher else db.getQueryDispatcher()
        // The GlobalScope job is not tied to the caller, so cancellation is forwarded by hand
        // below.
        return suspendCancellableCoroutine { continuation ->
            val job = GlobalScope.launch(context) {
                try {
                    // Any exception thrown by callable is rethrown to the suspended caller.
                    continuation.resume(callable.call())
                } catch (exception: Throwable) {
                    continuation.resumeWithException(exception)
                }
            }
            // Cancelling the caller cancels the signal, which can stop a running query, and also
            // cancels the job.
            continuation.invokeOnCancellation {
                cancellationSignal?.cancel()
                job.cancel()
            }
        }
    }

    /**
     * Runs [callable] on the database dispatcher, or directly when already
     * inside an open transaction.
     */
    @JvmStatic
    suspend fun <R> execute(
        db: RoomDatabase,
        inTransaction: Boolean,
        callable: Callable<R>,
    ): R {
        if (db.isOpen && db.inTransaction()) {
            return callable.call()
        }
        val context = coroutineContext[TransactionElement]?.transactionDispatcher
            ?: if (inTransaction) db.transactionDispatcher else db.getQueryDispatcher()
        // withContext waits for callable and is cancelled with the caller; no cancellation signal
        // is involved here.
        return withContext(context) {
            callable.call()
        }
    }
}

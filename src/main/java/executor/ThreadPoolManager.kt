package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One shared pool for short background jobs such as saving a picture; threads are made as jobs
 * arrive and end after a minute without work.
 */
class ThreadPoolManager private constructor() {

    val executor: ExecutorService = Executors.newCachedThreadPool()

    companion object {
        @Volatile
        private var instance: ThreadPoolManager? = null

        @JvmStatic
        fun getInstance(): ThreadPoolManager = instance ?: synchronized(this) {
            instance ?: ThreadPoolManager().also { instance = it }
        }
    }
}

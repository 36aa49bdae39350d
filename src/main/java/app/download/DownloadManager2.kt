/*
 * Starts downloads, with at most one task per URL, and runs each new task on a pool of three
 * threads. startDownload checks its arguments, then under a lock either adds the caller's listener
 * to the task already registered for that URL or registers a new DownloadTask. A new task gets the
 * caller's listener plus a DownloadManagerListener. If the cache path exists, the store holds a
 * record and override is false, the caller is told the download is complete and the new task is
 * dropped without running.
 */
package app.download

import android.annotation.SuppressLint
import android.content.Context
import app.download2.DownloadListener
import app.download2.DownloadStore
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DownloadManager2 private constructor(context: Context) {

    private val lock = Any()
    val tasks = ConcurrentHashMap<String, DownloadTask>()
    private val context = context
    private val listener = DownloadManagerListener(this)
    // 所有下载任务的线程池
    private val executor: DownloadExecutor =
        DownloadExecutor()

    /**
     * 开始下载任务
     */
    fun startDownload(
        url: String?,
        cachePath: String?,
        override: Boolean = false,
        downLoadListener: DownloadListener? = null
    ): DownloadTask? {
        // A null or empty URL, or one not starting with "http", returns null before any listener
        // is told anything; "https" passes the prefix check.
        if (url.isNullOrEmpty() || !url.startsWith("http")) return null
        if (cachePath.isNullOrEmpty()) return null
        downLoadListener?.onPending(null)
        // The lookup and the insert happen under one lock, so two callers with the same URL cannot
        // both create tasks.
        val task: DownloadTask? = synchronized(lock) {
            val existing = tasks[url]
            if (existing != null) {
                // 下载任务已经存在
                // 任务已存在，可能需要变换覆盖标记
                existing.override = override
                existing.addListener(downLoadListener)
                // A caller joining a running task gets null back, but its listener still receives
                // that task's callbacks.
                return@synchronized null
            }

            // 下载任务不存在
            val task = DownloadTask(context, url, cachePath, override)
            tasks[url] = task
            task.addListener(downLoadListener)
            task.addListener(listener)
            return@synchronized task
        }
        if (task == null) return null
        // The new task is already in tasks at this point, so the early return must remove it or
        // later starts for this URL would join a task that never runs.
        if (File(cachePath).exists()) {
            val localTask = helper.findTask(url, cachePath)
            if (localTask != null && !override) {
                downLoadListener?.onCompleted(localTask)
                tasks.remove(url)
                return null
            }
        }

        executor.start(task)
        return task
    }

    // 下载记录的本地存储
    private val helper: DownloadStore = run {
        // This class lock is the same one DownloadTask.run uses, so the shared store instance is
        // created once.
        synchronized(DownloadStore::class.java) {
            if (DownloadStore.instance == null) {
                DownloadStore.instance = DownloadStore(context)
            }
        }
        DownloadStore.instance ?: throw NullPointerException("helper")
    }

    class DownloadExecutor {
        /**
         * A fourth concurrent task waits in the pool's queue until a thread frees up.
         */
        private val threadPool: ExecutorService = Executors.newFixedThreadPool(3)

        fun start(command: Runnable) {
            threadPool.execute(command)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: DownloadManager2? = null

        fun getInstance(context: Context): DownloadManager2 {
            if (instance == null) {
                synchronized(DownloadManager2::class.java) {
                    if (instance == null) {
                        // Only the application context is kept, so the singleton does not hold on
                        // to the caller's context.
                        instance = DownloadManager2(context.applicationContext)
                    }
                }
            }
            return instance ?: throw NullPointerException("instance")
        }
    }
}

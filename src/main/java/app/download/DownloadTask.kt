/*
 * Runs one download and writes each downloader callback into DownloadStore before passing it on to
 * listeners held by weak reference. On its first call, run finds or creates the store record for
 * url and path, and creates a FileDownloadTask that reports back to this task. When override is
 * set, run first deletes the old files and the old row. It then either reports an error, repeats a
 * progress or completion callback, or sends onPending and starts the downloader. The callbacks use
 * localHelper, which only run assigns, so they depend on run having set it up first.
 */
package app.download

import android.content.ContentValues
import android.content.Context
import app.download.bean.DownloadBean
import app.download2.DownloadControl
import app.download2.DownloadListener
import app.download2.DownloadStore
import app.download3.FileDownloadTask
import java.io.File
import java.lang.ref.WeakReference

// 单个下载任务：记录状态到本地存储，并把回调转发给弱引用持有的监听器
class DownloadTask(
    val context: Context,
    val url: String,
    val path: String,
    // 覆盖下载
    var override: Boolean
) : DownloadListener, Runnable {
    /**
     * Weak references let a listener with no other strong reference be collected; notifyListeners
     * then drops its entry.
     */
    private val listeners = ArrayList<WeakReference<DownloadListener>>()
    private lateinit var localHelper: DownloadStore
    private var bean: DownloadBean? = null
    private lateinit var downloader: DownloadControl

    override fun onPending(bean: DownloadBean?) {
        // A null bean is ignored: nothing is written and no listener is called.
        if (bean != null) {
            localHelper.updateState(bean.id, 1)
            notifyListeners {
                it.onPending(bean)
            }
        }

    }

    override fun onStarted(bean: DownloadBean) {
        val id = bean.id
        val total = bean.totalSize
        val values = ContentValues()
        values.put("total", total)
        // Only the "total" column of the row is changed here.
        localHelper.updateRow(id, values)
        notifyListeners {
            it.onStarted(bean)
        }
    }

    override fun onProgress(bean: DownloadBean) {
        localHelper.updateState(bean.id, 2)
        notifyListeners {
            it.onProgress(bean)
        }
    }

    override fun onError(bean: DownloadBean, errCode: Int, errInfo: String) {
        localHelper.updateState(bean.id, 4)
        notifyListeners {
            it.onError(bean, errCode, errInfo)
        }
    }

    override fun onPaused(bean: DownloadBean) {
        notifyListeners {
            it.onPaused(bean)
        }
    }

    override fun onCompleted(bean: DownloadBean) {
        localHelper.updateState(bean.id, 3)
        notifyListeners {
            it.onCompleted(bean)
        }
    }

    override fun onCancelled(bean: DownloadBean) {
        val id: Long = bean.id
        // tempPath must be non-null here, or this line throws before the row is updated.
        val cachePath: String = bean.tempPath!!
        val values = ContentValues()
        values.put("cache_path", cachePath)
        localHelper.updateRow(id, values)
        notifyListeners {
            it.onCancelled(bean)
        }
    }

    /**
     * Stops this task's transfer by pausing its downloader; a task that has not run yet has no
     * downloader and nothing to stop.
     */
    fun stopDownload() {
        // The downloader is only assigned in run, so before the first run there is nothing to
        // pause.
        if (::downloader.isInitialized) {
            downloader.pause()
        }
    }

    fun addListener(listener: DownloadListener?) {
        if (listener != null) {
            listener.toString()
            // This uses the same lock as notifyListeners, so an add waits for any notification in
            // progress.
            synchronized(listeners) { listeners.add(WeakReference(listener)) }
        }
    }

    /**
     * The index advances only past an entry that is kept, because removeAt moves the next entry
     * into slot i. For example, [A, cleared, B] calls A at 0, removes the cleared entry at 1, and
     * then calls B at 1.
     */
    private fun notifyListeners(onAction: (DownloadListener) -> Unit) = synchronized(listeners) {
        var i = 0
        while (i < listeners.size) {
            // 已被回收的监听器会从列表中移除
            var isStrongReference = false
            try {
                val strongReference = listeners[i].get()
                if (strongReference != null) {
                    isStrongReference = true
                    onAction(strongReference)
                }
            } catch (e: Exception) {
                // A listener that throws is counted as live, so it stays in the list and the other
                // listeners are still called.
                isStrongReference = true
            } finally {
                if (!isStrongReference) {
                    try {
                        listeners.removeAt(i)
                    } catch (e: Exception) {
                    }
                }
            }
            if (isStrongReference) {
                i++
            }
        }
    }

    override fun run() {
        var needDownload = false
        // The lock on this task, together with the null check on bean, makes setup happen once;
        // any later run finds bean set and returns at the needDownload check.
        synchronized(this) {
            if (bean == null) {
                synchronized(DownloadStore::class.java) {
                    if (DownloadStore.instance == null) {
                        DownloadStore.instance = DownloadStore(context)
                    }
                }
                localHelper = DownloadStore.instance ?: throw NullPointerException("helper")

                var entity = localHelper.findTask(
                    url,
                    path
                )
                if (entity != null) {
                    // The final file, the temp file and the row are all removed, and entity is set
                    // to null so a fresh row is inserted below.
                    if (override) {
                        // 覆盖下载
                        // 需要删除文件和数据库记录
                        File(path).delete()
                        val cachePath = entity.tempPath
                        if (cachePath != null) {
                            File(cachePath).delete()
                        }
                        val id = entity.id
                        localHelper.helper.writableDatabase.delete(
                            "tyfDownloadTable",
                            "id=?",
                            arrayOf(
                                id.toString()
                            )
                        )
                        entity = null
                    } else {
                        val state = entity.state
                        // A record left at state 2 would otherwise only repeat onProgress below;
                        // resetting it to 0 sends it to the branch that restarts the download.
                        if (state == 2 || state == 4) {
                            entity.state = 0
                        }

                        // 设置已下载文件大小
                        val tempFile = File(entity.path + "_")
                        entity.downloadedSize = if (tempFile.exists()) {
                            tempFile.length()
                        } else {
                            0L
                        }
                    }
                }
                if (entity == null) {
                    // After inserting, the row is read back, so bean holds the stored record.
                    localHelper.insertTask(url, path)
                    entity = localHelper.findTask(url, path)
                }
                bean = entity!!
                downloader = FileDownloadTask(entity, this)
                needDownload = true
            }
        }

        if (!needDownload) return

        val bean = this.bean ?: throw NullPointerException("bean")

        // These two checks report errors through onError with codes -2 and -3, so the store row is
        // set to 4 before listeners hear of it.
        if (!bean.url.startsWith("http")) {
            onError(bean, -2, "非法的下载地址：" + bean.url)
        } else if (bean.path.isEmpty()) {
            onError(bean, -3, "保存的本地路径为空")
        } else if (bean.state == 2) {
            onProgress(bean)
        } else if (bean.state == 3 && File(bean.path).exists()) {
            onCompleted(bean)
        } else {
            // onPending writes state 1 to the row before the downloader starts.
            onPending(bean)
            downloader.start()
        }
    }
}

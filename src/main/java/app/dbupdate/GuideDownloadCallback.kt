package app.dbupdate

import app.download2.DownloadListener
import app.util2.ToolLog
import app.download.bean.DownloadBean

/**
 * Listener for a guide update. It stores the values needed to install and runs
 * CheckDBHelper.installDatabase only when the download completes. Errors, pauses and cancellations
 * are ignored, and the type passed in decides how installDatabase treats the zip.
 */
class GuideDownloadCallback : DownloadListener {

    var type: Int
    private var helper: CheckDBHelper
    private var dirPath: String
    private var fileName: String

    constructor(t: Int, h: CheckDBHelper, dp: String, fn: String) {
        type = t
        helper = h
        dirPath = dp
        fileName = fn
    }

    override fun onPending(passBean: DownloadBean?) {
    }

    override fun onStarted(passBean: DownloadBean) {
    }

    override fun onProgress(passBean: DownloadBean) {
    }

    override fun onError(passBean: DownloadBean, errMsg: Int, msg: String) {
    }

    override fun onPaused(passBean: DownloadBean) {
    }

    /**
     * Runs after the file is fully written to dirPath/fileName, which is where installDatabase
     * expects the zip.
     */
    override fun onCompleted(passBean: DownloadBean) {
        ToolLog.logInfoWithTag(
            "TAG",
            "checkDBVersion C- " + type + ": onSuccess"
        )

        CheckDBHelper.installDatabase(helper, type, dirPath, fileName)
    }

    override fun onCancelled(passBean: DownloadBean) {
    }


}

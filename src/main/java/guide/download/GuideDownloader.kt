package guide.download

import android.content.Context
import app.download.DownloadManager2
import app.download2.DownloadListener
import app.util.CommonUtils
import descriptors.u0_2
import descriptors.u_2
import descriptors.v0_2
import cn.org.dalrifen.module_guide.introduction.GuideDetailBean
import java.io.File
import tg.j_2
import tg.k_2
import tg.x_2

object GuideDownloader {
    /**
     * Last guide started here; its task is stopped before the next begins.
     */
    private var currentGuide : GuideDetailBean? = null

    // Map the serialized enums to their descriptor counterparts by ordinal
    @JvmStatic
    fun memberKind(kind: j_2?): bg.b_2.a_2 = when (kind?.ordinal) {
        1 -> bg.b_2.a_2.FAKE_OVERRIDE
        2 -> bg.b_2.a_2.DELEGATION
        3 -> bg.b_2.a_2.SYNTHESIZED
        else -> bg.b_2.a_2.DECLARATION
    }

    @JvmStatic
    fun modality(modality: k_2?): u_2 = when (modality?.ordinal) {
        1 -> u_2.OPEN
        2 -> u_2.ABSTRACT
        3 -> u_2.SEALED
        else -> u_2.FINAL
    }

    @JvmStatic
    fun visibility(visibility: x_2?): v0_2 = when (visibility?.ordinal) {
        0 -> u0_2.d
        1 -> u0_2.a
        2 -> u0_2.c
        3 -> u0_2.e
        4 -> u0_2.b
        5 -> u0_2.f
        else -> u0_2.a
    }

    fun downloadPdf(context: Context, bean: GuideDetailBean, callback: DownloadListener) {
        val downloadManager = DownloadManager2.instance
        // Removes and stops the previous guide's task before starting this one.
        currentGuide?.pdfUrl?.let {
            downloadManager.tasks.remove(it)?.stopDownload()
        }
        currentGuide = bean
        downloadManager.startDownload(
            saveUrl = bean.pdfUrl,
            savePath = StringBuilder().append(context.filesDir)
                .append(File.separator).append("guide").append(File.separator)
                .append(CommonUtils.md5(bean.pdfUrl.orEmpty() + (bean.onlineTime ?: 0L)))
                .toString(),
            listener = callback
        )
    }
}

/*
 * Starts guide PDF downloads and converts serialized Kotlin metadata enums into descriptor values.
 * downloadPdf stops the previous guide's task and records the new guide in a shared field before
 * starting it. Each file is cached under a guide folder by a hash of its URL and online time. The
 * mapping functions match on ordinals and fall back when the value is null or unknown.
 */
package guide.download

import android.content.Context
import app.download.DownloadManager2
import app.download2.DownloadListener
import app.util.CommonUtils
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import cn.org.dalrifen.module_guide.introduction.GuideDetailBean
import java.io.File
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

object GuideDownloader {
    /**
     * This is the last guide passed to downloadPdf, which reads it to find and stop that guide's
     * task before replacing it.
     */
    @JvmField
    var downloadingGuide : GuideDetailBean? = null

    // Map the serialized enums to their descriptor counterparts by ordinal
    @JvmStatic
    fun memberKind(kind: ProtoBuf.MemberKind?): CallableMemberDescriptor.Kind = when (kind?.ordinal) {
        1 -> CallableMemberDescriptor.Kind.FAKE_OVERRIDE
        2 -> CallableMemberDescriptor.Kind.DELEGATION
        3 -> CallableMemberDescriptor.Kind.SYNTHESIZED
        else -> CallableMemberDescriptor.Kind.DECLARATION
    }

    @JvmStatic
    fun modality(modality: ProtoBuf.Modality?): Modality = when (modality?.ordinal) {
        1 -> Modality.OPEN
        2 -> Modality.ABSTRACT
        3 -> Modality.SEALED
        else -> Modality.FINAL
    }

    /**
     * Ordinal 0 maps to INTERNAL, while a null or out-of-range value falls back to PRIVATE.
     */
    @JvmStatic
    fun visibility(visibility: ProtoBuf.Visibility?): DescriptorVisibility = when (visibility?.ordinal) {
        0 -> DescriptorVisibilities.INTERNAL
        1 -> DescriptorVisibilities.PRIVATE
        2 -> DescriptorVisibilities.PROTECTED
        3 -> DescriptorVisibilities.PUBLIC
        4 -> DescriptorVisibilities.PRIVATE_TO_THIS
        5 -> DescriptorVisibilities.LOCAL
        else -> DescriptorVisibilities.PRIVATE
    }

    fun downloadPdf(context: Context, bean: GuideDetailBean, callback: DownloadListener) {
        val downloadManager = DownloadManager2.getInstance(context)
        // The old task is removed by URL and stopped; if the new guide has the same URL, that task
        // is still stopped before restarting.
        downloadingGuide?.pdfUrl?.let {
            downloadManager.tasks.remove(it)?.stopDownload()
        }
        downloadingGuide = bean
        // The path is filesDir/guide/ plus md5(pdfUrl + onlineTime), with null onlineTime becoming
        // 0, so a changed online time yields a new cache file.
        downloadManager.startDownload(
            url = bean.pdfUrl,
            cachePath = StringBuilder().append(context.filesDir)
                .append(File.separator).append("guide").append(File.separator)
                .append(CommonUtils.md5(bean.pdfUrl.orEmpty() + (bean.onlineTime ?: 0L)))
                .toString(),
            downLoadListener = callback
        )
    }
}

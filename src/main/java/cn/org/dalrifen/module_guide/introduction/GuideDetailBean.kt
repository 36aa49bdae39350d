/*
 * Holds a guide's metadata in mutable, defaulted fields and implements Parcelable by hand. getSMap
 * projects selected fields into a string-keyed map, while writeToParcel and the CREATOR companion
 * write and read the fourteen fields in one shared order, with a marker int ahead of the nullable
 * translation flag.
 */
package cn.org.dalrifen.module_guide.introduction

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class GuideDetailBean(
    var guideUuid: String? = null,    //指南id
    var title: String? = null,   //指南标题
    var authors: String? = null,  //作者机构
    var cnPdfUrl: String? = null,   //翻译后的pdf
    var collectStatus: Int = 0, //收藏状态
    var fileSize: Long = 0, //文件大小
    var pdfUrl: String? = null,  //原文pdf地址
    var jumpOut: Int = 0,   //是否跳出
    var linkUrl: String? = null, //链接地址
    var onlineTime: Long = 0,   //上线时间
    var publishDate: Long = 0,    //发表日期
    var bpGuideDep: String? = null,   //来源（科室）
    var pageSource: String? = null,
    var showTranslationFlag: Int? = null    //是否有翻译指南
) : Parcelable {


    /**
     * With type 1, tool_isTranslated is true when cnPdfUrl is non-empty; other types test
     * showTranslationFlag == 1. publishDate is scaled from seconds to milliseconds, e.g. 2 to
     * 2000, then formatted in the default time zone; authors "A,B" becomes [A, B], null stays
     * null.
     */
    fun getSMap(type: Int = 1): Map<String, Any?> = mapOf(
        "tool_contentID" to guideUuid,
        "tool_contentName" to title,
        "tool_subject" to bpGuideDep,
        "tool_contentProducer" to authors?.split(","),
        "tool_viewSource" to pageSource,
        "tool_isTranslated" to if (type == 1) !cnPdfUrl.isNullOrEmpty() else showTranslationFlag == 1,
        "tool_onlineTime" to SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Date(publishDate * 1000)),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guideUuid)
        dest.writeString(title)
        dest.writeString(authors)
        dest.writeString(cnPdfUrl)
        dest.writeInt(collectStatus)
        dest.writeLong(fileSize)
        dest.writeString(pdfUrl)
        dest.writeInt(jumpOut)
        dest.writeString(linkUrl)
        dest.writeLong(onlineTime)
        dest.writeLong(publishDate)
        dest.writeString(bpGuideDep)
        dest.writeString(pageSource)
        // The argument is evaluated before the outer write, so a non-null flag emits 1 then the
        // value, and null emits a lone 0; createFromParcel reads the marker first to match.
        dest.writeInt(
            if (showTranslationFlag == null) {
                0
            } else {
                dest.writeInt(1)
                showTranslationFlag ?: 0
            }
        )
    }

    companion object CREATOR : Parcelable.Creator<GuideDetailBean> {
        /**
         * Reads in exactly the write order; changing either side alone shifts every later field.
         */
        override fun createFromParcel(source: Parcel): GuideDetailBean = GuideDetailBean(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readLong(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readLong(),
            source.readLong(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt()
        )

        override fun newArray(size: Int): Array<GuideDetailBean?> = arrayOfNulls(size)
    }
}

/*
 * Carries the content of one share as nine nullable strings, among them title, brief, cover image,
 * link, identifiers and file path, and makes it Parcelable. writeToParcel and the creator both
 * follow the constructor's parameter order, so a bean rebuilt from a parcel has the same field
 * values it was written with.
 */
package cn.org.dalrifen.module_api.share.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class ShareContentBean(
    var title: String? = null,
    var brief: String? = null,
    var coverImageUrl: String? = null,
    var linkUrl: String? = null,
    var uuid: String? = null,
    var wbShareData: String? = null,
    var bpContentType: String? = null,
    val bpViewSource: String? = null,
    var filePath: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nulls survive the round trip because writeString and readString both accept null; a new
     * field must go in at the same position here and in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(brief)
        out.writeString(coverImageUrl)
        out.writeString(linkUrl)
        out.writeString(uuid)
        out.writeString(wbShareData)
        out.writeString(bpContentType)
        out.writeString(bpViewSource)
        out.writeString(filePath)
    }

    class ShareContentBeanCreator : Parcelable.Creator<ShareContentBean> {
        override fun createFromParcel(parcel: Parcel): ShareContentBean {
            return ShareContentBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ShareContentBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareContentBean> = ShareContentBeanCreator()
    }
}

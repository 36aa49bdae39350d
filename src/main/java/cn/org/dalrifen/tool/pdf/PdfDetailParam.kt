/*
 * Wraps one mutable, nullable PDF link URL for a Parcel. writeToParcel and the creator each handle
 * exactly one string, so both must change together, in the same order, if a field is added.
 */
package cn.org.dalrifen.tool.pdf

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PdfDetailParam(var linkUrl: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(linkUrl)
    }

    class PdfDetailParamCreator : Parcelable.Creator<PdfDetailParam> {
        override fun createFromParcel(parcel: Parcel): PdfDetailParam {
            return PdfDetailParam(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PdfDetailParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdfDetailParam> = PdfDetailParamCreator()
    }
}

/*
 * Base Parcelable for opening a web page, holding a URL, a title, a nav-bar flag and a source tag,
 * written as string, string, int, string. The class is open, and its subclasses either append to
 * this writeToParcel or replace it.
 */
package cn.org.dalrifen.module_api.h5.params

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
open class H5Param(
        var linkUrl: String?,
        var navigationTitle: String? = null,
        var hiddenNavBar: Int = 0,
        var bpViewSource: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(linkUrl)
        out.writeString(navigationTitle)
        out.writeInt(hiddenNavBar)
        out.writeString(bpViewSource)
    }

    /**
     * Always builds a plain H5Param, so subclasses declare their own CREATOR to keep their extra
     * fields when unparceled.
     */
    companion object CREATOR : Parcelable.Creator<H5Param> {

        override fun createFromParcel(parcel: Parcel): H5Param {
            return H5Param(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<H5Param?> {
            return arrayOfNulls(size)
        }
    }

}

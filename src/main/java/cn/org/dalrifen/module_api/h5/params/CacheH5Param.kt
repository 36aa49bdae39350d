/*
 * Extends H5Param with a uuid and a right-button flag, fixing the inherited linkUrl to "http" in
 * the superclass call. Its writeToParcel replaces the parent's, and the Parcel constructor reads
 * the same five values in the same order, ints and strings as written.
 */
package cn.org.dalrifen.module_api.h5.params

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class CacheH5Param(
        hiddenNavBar: Int = 0,
        bpViewSource: String? = null,
        val uuid: String? = null,
        navigationTitle: String? = null,
        hiddenNavRightButton: Int = 1,
) : H5Param("http", navigationTitle, hiddenNavBar, bpViewSource) {

    /**
     * Defaults to 1, while hiddenNavBar defaults to 0.
     */
    var hiddenNavRightButton: Int = hiddenNavRightButton

    companion object CREATOR : Parcelable.Creator<CacheH5Param> {
        override fun createFromParcel(parcel: Parcel): CacheH5Param {
            return CacheH5Param(parcel)
        }

        override fun newArray(size: Int): Array<CacheH5Param?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads follow this constructor's own parameter order: hiddenNavBar, bpViewSource, uuid,
     * navigationTitle, hiddenNavRightButton.
     */
    constructor(parcel: Parcel):this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * super is not called, so linkUrl is not written, and a copy rebuilt from a Parcel gets "http"
     * again from the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hiddenNavBar)
        parcel.writeString(bpViewSource)
        parcel.writeString(uuid)
        parcel.writeString(navigationTitle)
        parcel.writeInt(hiddenNavRightButton)
    }

}

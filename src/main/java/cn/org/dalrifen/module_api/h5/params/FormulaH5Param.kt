/*
 * H5Param for formula pages that adds a uuid and passes from through as the parent's bpViewSource.
 * Its Parcel constructor reads string, string, int, string, string, which is the parent's four
 * fields followed by uuid.
 */
package cn.org.dalrifen.module_api.h5.params

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class FormulaH5Param(
        linkUrl: String?,
        navigationTitle: String? = null,
        hiddenNavBar: Int = 0,
        from: String? = null,
        var uuid: String? = null
) : H5Param(linkUrl, navigationTitle, hiddenNavBar, from) {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parent's fields must be written first, because the Parcel constructor reads them
        // before uuid.
        super.writeToParcel(parcel, flags)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormulaH5Param> {
        override fun createFromParcel(parcel: Parcel): FormulaH5Param {
            return FormulaH5Param(parcel)
        }

        override fun newArray(size: Int): Array<FormulaH5Param?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries the arguments for the global new drug detail screen and flattens them into a Parcel so
 * they can travel as an intent extra. Fields are written and read back in one fixed order.
 */
package cn.org.dalrifen.module_drug.global.params

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class GlobalNewDrugDetailParam(
    var globalNewDrugId: String? = null,
    var linkUrl: String? = null,
    var bpViewSource: String? = null,
    var navigationTitle: String? = null,
    var hiddenNavRightButton: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is globalNewDrugId, linkUrl, bpViewSource, navigationTitle, then
     * hiddenNavRightButton. createFromParcel reads by position, so adding or reordering a field
     * must change both sides together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.globalNewDrugId)
        out.writeString(this.linkUrl)
        out.writeString(this.bpViewSource)
        out.writeString(this.navigationTitle)
        out.writeInt(this.hiddenNavRightButton)
    }

    companion object CREATOR : Parcelable.Creator<GlobalNewDrugDetailParam> {
        override fun createFromParcel(parcel: Parcel): GlobalNewDrugDetailParam {
            // Arguments map by position to the constructor and must follow the order used in
            // writeToParcel.
            return GlobalNewDrugDetailParam(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GlobalNewDrugDetailParam?> {
            return arrayOfNulls(size)
        }
    }
}

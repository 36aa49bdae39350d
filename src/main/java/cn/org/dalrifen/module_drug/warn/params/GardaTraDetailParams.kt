/*
 * Holds a detail screen's link, tracking and title values and passes them between components as a
 * Parcelable. writeToParcel writes the four strings and then the int. ParamsCreator reads them
 * back in that same order through the primary constructor.
 */
package cn.org.dalrifen.module_drug.warn.params

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class GardaTraDetailParams(
    var uuid: String? = null,
    var linkUrl: String? = null,
    var bpViewSource: String? = null,
    var navigationTitle: String? = null,
    var hiddenNavRightButton: Int = 0
) : Parcelable {

    override fun describeContents(): Int {  return 0 }

    /**
     * The write order must match the reads in createFromParcel. Moving a string would put values
     * in the wrong fields, and moving the int would misread the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(linkUrl)
        out.writeString(bpViewSource)
        out.writeString(navigationTitle)
        out.writeInt(hiddenNavRightButton)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GardaTraDetailParams> = ParamsCreator()
    }
    class ParamsCreator : Parcelable.Creator<GardaTraDetailParams> {
        override fun createFromParcel(parcel: Parcel): GardaTraDetailParams {
            return GardaTraDetailParams(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GardaTraDetailParams?> {
            return arrayOfNulls(size)
        }
    }
}

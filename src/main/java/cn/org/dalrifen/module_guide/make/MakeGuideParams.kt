/*
 * Carries a nullable uuid and navigation title between Android components as a Parcelable.
 * writeToParcel writes the two strings in a fixed order, and ParamsCreator reads them back in that
 * same order, so the two methods must always be changed together.
 */
package cn.org.dalrifen.module_guide.make

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class MakeGuideParams(
    var uuid: String?,
    var navigationTitle: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(navigationTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MakeGuideParams> = ParamsCreator()
    }

    class ParamsCreator : Parcelable.Creator<MakeGuideParams> {
        override fun createFromParcel(parcel: Parcel): MakeGuideParams {
            // Reads fields in the order writeToParcel wrote them; swapping these lines would swap
            // uuid and title.
            return MakeGuideParams(
                uuid = parcel.readString(),
                navigationTitle = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MakeGuideParams?> {
            return arrayOfNulls(size)
        }
    }
}

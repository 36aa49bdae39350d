/*
 * Carries the zone screen's optional title as a Parcelable. writeToParcel and createFromParcel
 * must handle the same single string field in the same order. A null title survives the round trip
 * as null.
 */
package cn.org.dalrifen.module_mine.zone

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ZoneParams(var navigationTitle: String?=null) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(navigationTitle)
    }

    companion object CREATOR : Parcelable.Creator<ZoneParams> {
        override fun createFromParcel(parcel: Parcel): ZoneParams {
            return ZoneParams(
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ZoneParams?> = arrayOfNulls(size)
    }
}

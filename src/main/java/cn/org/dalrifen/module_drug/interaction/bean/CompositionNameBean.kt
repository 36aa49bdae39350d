/*
 * Carries a pureInnUuid, pureName, initial and nullable selected flag, and can be written to and
 * rebuilt from an Android Parcel. A Parcel has no field names, so writeToParcel and CREATOR must
 * handle the fields in the same order.
 */
package cn.org.dalrifen.module_drug.interaction.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 成分名
 */
@Keep
class CompositionNameBean(
    var pureInnUuid: String? = null,
    var pureName: String? = null,
    var initial: String? = null,
    var selected: Boolean? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompositionNameBean> {
            override fun createFromParcel(parcel: Parcel): CompositionNameBean {
                val pureInnUuidX = parcel.readString()
                val pureNameX = parcel.readString()
                val initialX = parcel.readString()
                // The second readInt only runs when the first is nonzero, so a null flag consumes
                // one int and a set flag consumes two.
                val selectedX = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                return CompositionNameBean(pureInnUuidX, pureNameX, initialX, selectedX)
            }

            override fun newArray(size: Int): Array<CompositionNameBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pureInnUuid)
        parcel.writeString(pureName)
        parcel.writeString(initial)
        // Writes 0 for null, or else 1 followed by 1 for true or 0 for false, matching the two
        // reads in createFromParcel.
        parcel.writeInt(selected?.let { 1} ?: 0)
        selected?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
    }
}

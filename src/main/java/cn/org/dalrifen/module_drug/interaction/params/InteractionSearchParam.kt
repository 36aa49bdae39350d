/*
 * Carries the two search texts and source strings for the interaction search page through a
 * Parcel. All four properties are nullable strings, written and read back in constructor order.
 */
package cn.org.dalrifen.module_drug.interaction.params

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * <p>
 * Description: 相互作用搜索页面参数类
 * </p>
 */
@Keep
class InteractionSearchParam(
        var text1: String? = null,
        var text2: String? = null,
        var bpViewSource:String?=null,
        var hotWord:String?=null
) :
        Parcelable {

    /**
     * No count or flag is written, so the parcel holds exactly four strings, nulls included.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text1)
        parcel.writeString(text2)
        parcel.writeString(bpViewSource)
        parcel.writeString(hotWord)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InteractionSearchParam> {
            override fun createFromParcel(parcel: Parcel): InteractionSearchParam {

                // Reading in the written order restores each text to its own property; swapping
                // two reads would silently swap those values.
                return InteractionSearchParam(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )

            }

            override fun newArray(size: Int): Array<InteractionSearchParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}

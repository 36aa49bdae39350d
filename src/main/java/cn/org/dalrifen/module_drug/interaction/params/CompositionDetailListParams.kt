/*
 * Carries the arguments for the composition detail list page through an Android Parcel.
 * writeToParcel writes the six properties in constructor order, and CREATOR reads them back in
 * that same order, so any added or reordered property must change both sides together.
 */
package cn.org.dalrifen.module_drug.interaction.params

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * <p>
 * Description: 成分详情列表页面，传参类
 * </p>
 */
@Keep
class CompositionDetailListParams(
        var composition: String? = null,
        var navigationTitle: String? = null,
        var bpViewSource:String?=null,
        var isSearch:Boolean=false,
        var searchViewSource:String?=null,
        var hotWord:String?=null
) :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(composition)
        parcel.writeString(navigationTitle)
        parcel.writeString(bpViewSource)
        // The Boolean is stored as an Int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isSearch) 1 else 0)
        parcel.writeString(searchViewSource)
        parcel.writeString(hotWord)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompositionDetailListParams> {
            override fun createFromParcel(parcel: Parcel): CompositionDetailListParams {

                // Values are read by position only, so each read must match the write at the same
                // step; nullable String properties let a written null come back as null.
                return CompositionDetailListParams(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString()
                )

            }

            override fun newArray(size: Int): Array<CompositionDetailListParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries the two composition names, a search flag and source strings for the interaction detail
 * page through a Parcel. writeToParcel and CREATOR share one fixed field order, so both must
 * change together.
 */
package cn.org.dalrifen.module_drug.interaction.params

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * <p>
 * Description: 相互作用详情页面需传参数
 * </p>
 */
@Keep
class InteractionDetailParams(
        var firstComposition: String? = null,
        var secondComposition: String? = null,
        var isSearch:Boolean=false,
        var bpViewSource:String?=null,
        var searchViewSource:String?=null,
        var hotWord:String?=null
) :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstComposition)
        parcel.writeString(secondComposition)
        // isSearch comes third here, before bpViewSource, unlike CompositionDetailListParams. Each
        // class's reader follows only its own writer's order.
        parcel.writeInt(if (isSearch) 1 else 0)
        parcel.writeString(bpViewSource)
        parcel.writeString(searchViewSource)
        parcel.writeString(hotWord)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InteractionDetailParams> {
            override fun createFromParcel(parcel: Parcel): InteractionDetailParams {

                // The read order matches the writes: two names, the flag from an Int where
                // non-zero means true, then three nullable strings.
                return InteractionDetailParams(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )

            }

            override fun newArray(size: Int): Array<InteractionDetailParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}

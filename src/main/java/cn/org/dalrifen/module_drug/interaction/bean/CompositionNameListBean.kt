/*
 * Holds an initial, a nullable hot flag and a nullable list of CompositionNameBean, and flattens
 * them into a Parcel. writeToParcel writes the fields in order and CREATOR reads them back in that
 * same order. Each list item is handled by CompositionNameBean's own parcel code.
 */
package cn.org.dalrifen.module_drug.interaction.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 成分名列表
 */
@Keep
class CompositionNameListBean(
    var initial: String? = null,
    var hot: Boolean? = null,
    var interactionPureList: ArrayList<CompositionNameBean>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompositionNameListBean> {
            override fun createFromParcel(parcel: Parcel): CompositionNameListBean {
                val initialX = parcel.readString()
                // Like the selected flag in CompositionNameBean, hot is a presence int and then a
                // value int, so null reads one int.
                val hotX = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // A leading 0 means the list was null. Otherwise a count follows and exactly that
                // many items are read, so an empty list comes back empty rather than null.
                val interactionPureListX = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<CompositionNameBean>(size).apply {
                        for (i in 0 until size) {
                            add(CompositionNameBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return CompositionNameListBean(initialX, hotX, interactionPureListX)
            }

            override fun newArray(size: Int): Array<CompositionNameListBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(initial)
        if (hot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hot == true) 1 else 0)
        }
        if (interactionPureList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many nested beans to read.
            // For example, two items are written as 1, 2, then both beans.
            parcel.writeInt(interactionPureList?.size ?: 0)
            interactionPureList?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}

/*
 * Holds an effectDegree label, nested CompositionNameListBean groups, two image url strings and
 * two flags, and round-trips them through a Parcel. The write order is effectDegree, the list,
 * both urls, isSelect, then isShow, and createFromParcel must read in that same order. The nested
 * list delegates to CompositionNameListBean, which in turn delegates to CompositionNameBean.
 */
package cn.org.dalrifen.module_drug.interaction.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class DegreeListBean constructor(
    var effectDegree: String? = null,
    var interactionPureList: ArrayList<CompositionNameListBean>? = null,
    var selectImageUrl: String,
    var unSelectImageUrl: String,
    var isSelect: Boolean? = null,
    var isShow: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DegreeListBean> {
            override fun createFromParcel(parcel: Parcel): DegreeListBean {
                val effectDegreeX = parcel.readString()
                // The presence int and count follow the same layout as in CompositionNameListBean,
                // so 0 restores null and 1, 0 restores an empty list.
                val interactionPureListX = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<CompositionNameListBean>(size).apply {
                        for (i in 0 until size) {
                            add(CompositionNameListBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val selectImageUrlX = parcel.readString()
                val unSelectImageUrlX = parcel.readString()
                val isSelectX = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isShowX = parcel.readInt() != 0
                // Both url fields are non-null constructor parameters, so the strings read back
                // are asserted with !!. A null string in the parcel throws a NullPointerException
                // here.
                return DegreeListBean(
                    effectDegreeX,
                    interactionPureListX,
                    selectImageUrlX!!,
                    unSelectImageUrlX!!,
                    isSelectX,
                    isShowX
                )
            }

            override fun newArray(size: Int): Array<DegreeListBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(effectDegree)
        if (interactionPureList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(interactionPureList?.size ?: 0)
            interactionPureList?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(selectImageUrl)
        parcel.writeString(unSelectImageUrl)
        // Nullable isSelect writes a presence int before its value, so null takes one int and true
        // is written as 1, 1.
        if (isSelect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelect == true) 1 else 0)
        }
        // isShow cannot be null, so it is written as one plain int with no presence flag.
        parcel.writeInt(if (isShow) 1 else 0)
    }
}

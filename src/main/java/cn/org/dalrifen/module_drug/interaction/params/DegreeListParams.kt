/*
 * Carries the degree list page arguments through a Parcel, including a nested list of
 * DegreeListBean items. writeToParcel writes a count, then each bean's own parcel data, then two
 * names, a flag and hotWord. CREATOR rebuilds them in that exact order.
 */
package cn.org.dalrifen.module_drug.interaction.params

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.org.dalrifen.module_drug.interaction.bean.DegreeListBean

import java.util.ArrayList

/**
 * <p>
 * Description: 分级列表页面，传参类
 * </p>
 */
@Keep
class DegreeListParams(
        var degreeList: ArrayList<DegreeListBean>,
        var compositionName: String,
        var scTitle:String,
        var isSingle:Boolean,
        var hotWord:String?
) :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many beans follow; an empty list writes 0 and
        // reads back as an empty list.
        parcel.writeInt(degreeList.size)
        degreeList.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeString(compositionName)
        parcel.writeString(scTitle)
        parcel.writeInt(if (isSingle) 1 else 0)
        parcel.writeString(hotWord)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DegreeListParams> {
            override fun createFromParcel(parcel: Parcel): DegreeListParams {
                // For example, a count of 2 makes the loop read two beans before compositionName.
                // DegreeListBean.CREATOR must consume exactly what each bean wrote, or the later
                // reads start at the wrong position.
                val readInt = parcel.readInt()
                val list = ArrayList<DegreeListBean>(readInt)
                for (i in 0..<readInt) {
                    list.add(DegreeListBean.CREATOR.createFromParcel(parcel))
                }
                // compositionName and scTitle are non-null, so the !! throws if a null string is
                // read; hotWord stays nullable.
                val kind =
                        DegreeListParams(
                                list,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt() != 0,
                                parcel.readString())
                return kind
            }

            override fun newArray(size: Int): Array<DegreeListParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a city's id, name and optional list of districts, and writes them to and reads them from
 * an Android Parcel so the object can be passed in Intents or Bundles. writeToParcel and
 * CREATOR.createFromParcel must use the same order: id, name, a flag for whether districts exists,
 * then a count followed by each DistrictBean.
 */
package cn.org.dalrifen.module_mine.message

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class CityBean (
    var ctyid: String? = null,
    var ctyName: String? = null,
    var districts: ArrayList<DistrictBean>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(ctyid)
        out.writeString(ctyName)
        // A 0/1 flag separates a null list from an empty one. An empty list writes 1 and then a
        // count of 0, so it reads back as an empty list, not as null.
        if (districts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(districts?.size ?: 0)
            for (obj in districts!!) {
                obj.writeToParcel(out, i)
            }
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<CityBean> = object : Parcelable.Creator<CityBean> {
            override fun createFromParcel(parcel: Parcel): CityBean {
                val bean = CityBean()
                bean.ctyid = parcel.readString()
                bean.ctyName = parcel.readString()
                var arrayList: ArrayList<DistrictBean>? = null
                // Mirrors the writer. A flag of 0 leaves districts null. Otherwise the count sets
                // the list size: for example, flag 1 with count 2 reads two DistrictBeans one
                // after the other from the same parcel.
                if (parcel.readInt() != 0) {
                    val readInt = parcel.readInt()
                    arrayList = ArrayList<DistrictBean>(readInt)
                    for (i in 0 until readInt) {
                        arrayList.add(DistrictBean.CREATOR.createFromParcel(parcel))
                    }
                }
                bean.districts = arrayList
                return bean
            }

            override fun newArray(size: Int) = Array<CityBean?>(size) { null }
        }
    }
}

/*
 * Parcelable province record with an id, a name and an optional list of CityBean entries. Writing
 * and reading must follow the same order: two strings, a presence flag, and then the city count
 * followed by each city.
 */
package cn.org.dalrifen.module_mine.message

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class ProvinceBean(var pvcid: String? = null, var pvcName: String? = null, var cities: ArrayList<CityBean>? = null): Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pvcid)
        out.writeString(pvcName)
        // The 0/1 flag tells a null list apart from an empty one. For example, two cities write 1,
        // then 2, then both cities.
        if (cities == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cities!!.size)
            cities!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    class ProvinceBeanCreator: Parcelable.Creator<ProvinceBean> {
          override fun createFromParcel(parcel: Parcel) = ProvinceBean(
              parcel.readString(),
              parcel.readString(),
              if (parcel.readInt() != 0) {
                  val size = parcel.readInt()
                     ArrayList<CityBean>(size).apply {
                         // 1..size runs size times and is empty when size is 0, so an empty list
                         // reads back as empty, not null.
                         for (i in 1..size) {
                             // This works only if CityBean.CREATOR reads exactly what
                             // CityBean.writeToParcel wrote; otherwise every later city is read
                             // out of step.
                             add(CityBean.CREATOR.createFromParcel(parcel))
                         }
                     }
                  } else {
                 null
              }

              )

          override fun newArray(size: Int): Array<ProvinceBean?> {
              return arrayOfNulls(size)
          }
      }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProvinceBean> =  ProvinceBeanCreator()
    }

}

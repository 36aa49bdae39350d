/*
 * Holds a district's id and name and writes them to a Parcel as two strings, id first;
 * createFromParcel reads them back in that same order. CityBean embeds these records in its own
 * parcel by calling writeToParcel and CREATOR directly, so both sides must keep this two-field
 * layout.
 */
package cn.org.dalrifen.module_mine.message

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class DistrictBean (
    var dstid: String? = null,
    var dstName: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(dstid)
        out.writeString(dstName)
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<DistrictBean> = object : Parcelable.Creator<DistrictBean> {
            override fun createFromParcel(parcel: Parcel): DistrictBean {
                val bean = DistrictBean()
                bean.dstid = parcel.readString()
                bean.dstName = parcel.readString()
                return bean
            }

            override fun newArray(size: Int) = Array<DistrictBean?>(size) { null }
        }
    }
}

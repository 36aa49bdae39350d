/*
 * Stores a search word and status as a Parcelable, so the search screen's state survives being
 * saved and restored. Fields are written string then int and must be read in that same order.
 */
package cn.org.dalrifen.module_search.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class SearchSaveStateBean(val searchWord: String,val status:Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(searchWord)
        parcel.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<SearchSaveStateBean> {
        override fun createFromParcel(parcel: Parcel): SearchSaveStateBean {
            // The !! is safe for parcels written by writeToParcel, since searchWord is non-null. A
            // parcel with a null string there throws.
            return SearchSaveStateBean(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SearchSaveStateBean?> = arrayOfNulls(size)
    }
}

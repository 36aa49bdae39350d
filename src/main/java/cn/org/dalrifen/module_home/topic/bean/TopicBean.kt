/*
 * Holds one topic entry and lets it pass between Android components as a Parcelable.
 */
package cn.org.dalrifen.module_home.topic.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class TopicBean(
    var albumContentTitleList: java.util.ArrayList<String>?=null,
    var pvNumber: Int =0,
    var routeUrl: String?=null,
    var title: String?=null,
    var typeId: Long=0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in a fixed order, and createFromParcel reads them back in that same order,
     * so any field that is added, removed or reordered must change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(albumContentTitleList)
        dest.writeInt(pvNumber)
        dest.writeString(routeUrl)
        dest.writeString(title)
        dest.writeLong(typeId)
    }

    companion object CREATOR : Parcelable.Creator<TopicBean> {
        override fun createFromParcel(parcel: Parcel): TopicBean {
            return TopicBean(
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        /**
         * Returns an empty array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<TopicBean?> {
            return arrayOfNulls(size)
        }
    }

}

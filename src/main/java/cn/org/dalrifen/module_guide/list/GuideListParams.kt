/*
 * Carries the guide list query options as a Parcelable so they can travel in a Bundle or Intent.
 * writeToParcel and CREATOR.createFromParcel must handle the four fields in the same order: type,
 * uuid, sortType, languageType.
 */
package cn.org.dalrifen.module_guide.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class GuideListParams(var type:Int,// 1-- 制定者id查询
                      var uuid:String? = null,
                      var sortType:String?=null,
                      var languageType:String? = null//语种
):
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeString(uuid)
        out.writeString(sortType)
        out.writeString(languageType)
    }
    companion object CREATOR : Parcelable.Creator<GuideListParams> {
        override fun createFromParcel(parcel: Parcel): GuideListParams {
            // Reads the fields in exactly the order writeToParcel wrote them. Strings written as
            // null read back as null, so the nullable fields survive the round trip.
            return GuideListParams(parcel.readInt(),parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<GuideListParams?> {
            return arrayOfNulls(size)
        }
    }

}

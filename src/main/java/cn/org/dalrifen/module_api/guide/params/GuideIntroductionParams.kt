/*
 * Parcelable arguments for a guide introduction screen, holding a required uuid plus an optional
 * link and title, written and read back in that order.
 */
package cn.org.dalrifen.module_api.guide.params

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class GuideIntroductionParams(
        var uuid: String,
        var linkUrl: String?,
        var guideTitle: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(linkUrl)
        out.writeString(guideTitle)
    }

    companion object CREATOR : Parcelable.Creator<GuideIntroductionParams> {

        override fun createFromParcel(parcel: Parcel): GuideIntroductionParams {
            return GuideIntroductionParams(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GuideIntroductionParams?> {
            return arrayOfNulls(size)
        }
    }

}

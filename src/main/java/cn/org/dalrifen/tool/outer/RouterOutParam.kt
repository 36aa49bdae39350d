/*
 * Carries one nullable link URL through a Parcel. writeToParcel writes only linkUrl, and the
 * creator reads that one string back. Any added field must be written and read in the same order.
 */
package cn.org.dalrifen.tool.outer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class RouterOutParam(val linkUrl: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(linkUrl)
    }

    class RouterOutParamCreator : Parcelable.Creator<RouterOutParam> {
        override fun createFromParcel(parcel: Parcel): RouterOutParam {
            return RouterOutParam(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RouterOutParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouterOutParam> = RouterOutParamCreator()
    }
}

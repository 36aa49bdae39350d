/*
 * Parcelable that carries an optional navigation title into DailyNewsActivity.
 */
package cn.org.dalrifen.module_home.news

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class DailyNewsParams(var navigationTitle: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel must read back this single nullable string, in this order.
        out.writeString(this.navigationTitle)
    }

    class ParamsCreator : Parcelable.Creator<DailyNewsParams?> {
        override fun createFromParcel(parcel: Parcel): DailyNewsParams {
            return DailyNewsParams(parcel.readString())
        }

        override fun newArray(size: Int): Array<DailyNewsParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyNewsParams?> = ParamsCreator()
    }
}

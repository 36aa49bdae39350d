/*
 * Parcelable wrapper for one typeId string. writeToParcel writes only typeId, and CREATOR reads
 * that single string back in the same order. A null read becomes an empty string, so typeId is
 * never null after unparcelling.
 */
package cn.org.dalrifen.module_mine.message

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class ExchangePrizeParams(var typeId:String): Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(typeId)
    }

    companion object CREATOR : Parcelable.Creator<ExchangePrizeParams> {
        override fun createFromParcel(parcel: Parcel) = ExchangePrizeParams(
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<ExchangePrizeParams?> {
            return arrayOfNulls(size)
        }
    }
}

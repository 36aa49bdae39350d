/*
 * Carries a push time and a record id between Android components as a Parcelable. writeToParcel
 * writes the string and then the long, and ParcelCreator, exposed through the CREATOR field the
 * platform looks up, reads them back in that same order.
 */
package cn.org.dalrifen.module_literature.literature.params

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class LatelyPeriodicalLiteratureParams(
    var pushTime: String,
    var recordId: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pushTime)
        out.writeLong(recordId)
    }

    class ParcelCreator : Parcelable.Creator<LatelyPeriodicalLiteratureParams> {
        override fun createFromParcel(input: Parcel): LatelyPeriodicalLiteratureParams {
            // The reads must follow writeToParcel's order. The !! throws if the parcel holds a
            // null string, because pushTime cannot be null.
            return LatelyPeriodicalLiteratureParams(input.readString()!!, input.readLong())
        }

        override fun newArray(size: Int): Array<LatelyPeriodicalLiteratureParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatelyPeriodicalLiteratureParams> = ParcelCreator()
    }
}

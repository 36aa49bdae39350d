/*
 * Carries a periodical id, two required nullable strings, an optional subject and a Float as a
 * Parcelable. bpViewSource and navigationTitle have no defaults, so every caller must supply them.
 * writeToParcel and ParcelCreator, exposed as CREATOR, share one fixed field order.
 */
package cn.org.dalrifen.module_literature.literature.params

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PeriodicalLiteratureListParams @JvmOverloads constructor(
    var typeId: Long = 0, //期刊id
    var bpViewSource: String?,
    var navigationTitle: String?,
    var bpSubject: String? = null,
    var bpIF: Float = 0f
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(typeId)
        out.writeString(bpViewSource)
        out.writeString(navigationTitle)
        out.writeString(bpSubject)
        // A null bpSubject is written as null and is read back as null.
        out.writeFloat(bpIF)
    }

    class ParcelCreator : Parcelable.Creator<PeriodicalLiteratureListParams> {
        override fun createFromParcel(input: Parcel): PeriodicalLiteratureListParams {
            // The positional arguments must match writeToParcel: first the long, then
            // bpViewSource, navigationTitle and bpSubject in that order, then the float.
            return PeriodicalLiteratureListParams(
                input.readLong(), input.readString(), input.readString(), input.readString(), input.readFloat()
            )
        }

        override fun newArray(size: Int): Array<PeriodicalLiteratureListParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodicalLiteratureListParams> = ParcelCreator()
    }
}

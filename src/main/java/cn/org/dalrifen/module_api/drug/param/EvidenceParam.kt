/*
 * Parcelable argument holder for an evidence screen, with four nullable strings written and read
 * back in constructor order.
 */
package cn.org.dalrifen.module_api.drug.param

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class EvidenceParam(
        var uuid: String?,
        var navigationTitle: String? = null,
        var anchorFieldId: String? = null,
        var bpViewSource: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(navigationTitle)
        out.writeString(anchorFieldId)
        out.writeString(bpViewSource)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static field with that name, which the
     * Android runtime needs in order to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<EvidenceParam> {

        override fun createFromParcel(parcel: Parcel): EvidenceParam {
            // Four reads in the same order as writeToParcel; a null that was written comes back as
            // null.
            return EvidenceParam(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<EvidenceParam?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * A parcelable wrapper for one nullable pureId string. writeToParcel writes it with writeString
 * and CenterParamsCreator reads it back with readString, so a null pureId comes back as null.
 */
package cn.org.dalrifen.module_drug.evidence.params

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class EvidenceCenterParams(
    var pureId: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pureId)
    }

    class CenterParamsCreator : Parcelable.Creator<EvidenceCenterParams> {
        override fun createFromParcel(source: Parcel): EvidenceCenterParams {
            return EvidenceCenterParams(source.readString())
        }

        override fun newArray(size: Int): Array<EvidenceCenterParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvidenceCenterParams> = CenterParamsCreator()
    }
}

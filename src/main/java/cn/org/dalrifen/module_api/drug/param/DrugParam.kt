/*
 * Packs five optional strings for opening a drug screen into a Parcel so they can travel in an
 * Intent or Bundle. writeToParcel and DrugParamCreator mirror each other, writing and reading in
 * constructor order, so adding or moving a field means changing both in step or values land in the
 * wrong property.
 */
package cn.org.dalrifen.module_api.drug.param

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class DrugParam(
        val uuid: String?,
        var linkUrl: String?,
        var drugName: String? = null,
        var anchorFieldId: String? = null,
        var bpViewSource: String? = null,
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(linkUrl)
        out.writeString(drugName)
        out.writeString(anchorFieldId)
        out.writeString(bpViewSource)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrugParam> = DrugParamCreator()

        class DrugParamCreator : Parcelable.Creator<DrugParam> {
            override fun createFromParcel(parcel: Parcel): DrugParam {
                return DrugParam(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DrugParam?> {
                return arrayOfNulls(size)
            }

        }
    }
}

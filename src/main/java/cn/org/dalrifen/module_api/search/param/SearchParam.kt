/*
 * Holds an optional search type and origin as strings and makes them Parcelable, so they can be
 * written to a Parcel and rebuilt from it; writeToParcel and the creator must agree on field
 * order.
 */
package cn.org.dalrifen.module_api.search.param

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class SearchParam(
    var searchType: String? = null,
    var from: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes searchType and then from; createFromParcel reads them back in that same order, so
     * reordering either side swaps the two values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(searchType)
        out.writeString(from)
    }

    class SearchParamCreator : Parcelable.Creator<SearchParam> {
        override fun createFromParcel(parcel: Parcel): SearchParam {
            return SearchParam(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SearchParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchParam> = SearchParamCreator()
    }
}

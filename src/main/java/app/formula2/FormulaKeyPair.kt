/*
 * Parcelable holder for a nullable name and code. Both are written as strings and read back in the
 * same order.
 */
package app.formula2

import android.os.Parcel
import android.os.Parcelable

class FormulaKeyPair(val name: String?, val code: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormulaKeyPair> = object : Parcelable.Creator<FormulaKeyPair> {
            override fun createFromParcel(parcel: Parcel): FormulaKeyPair {
                // The reads must stay in the order name, code, because writeToParcel writes them
                // that way.
                return FormulaKeyPair(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<FormulaKeyPair?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
    }
}

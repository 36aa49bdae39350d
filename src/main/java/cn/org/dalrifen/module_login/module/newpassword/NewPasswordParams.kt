/*
 * Carries the phone, SMS code, old password and mode type for the new-password screen as nullable
 * strings. It can travel as a Parcelable extra.
 */
package cn.org.dalrifen.module_login.module.newpassword

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class NewPasswordParams(
    val phone: String? = null,
    val code: String? = null,
    val oldPassword: String? = null,
    val type:String? = null
): Parcelable{

    override fun describeContents() = 0

    /**
     * Writes the four strings in constructor order, which createFromParcel must read back in the
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone)
        out.writeString(code)
        out.writeString(oldPassword)
        out.writeString(type)
    }


    class ParamsCreator: Parcelable.Creator<NewPasswordParams> {

        /**
         * Reads positionally, so reordering the writes or the constructor parameters would swap
         * the fields silently.
         */
        override fun createFromParcel(parcel: Parcel): NewPasswordParams {
            return NewPasswordParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<out NewPasswordParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NewPasswordParams> = ParamsCreator()
    }
}

/*
 * Carries a phone number between screens, either as a Parcelable extra or as JSON mapped onto the
 * same class.
 */
package cn.org.dalrifen.module_login.module.findpaswrod

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PhoneParams(
	val phone: String
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(phone)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PhoneParams> =
			PhoneParamsCreator()
	}

	class PhoneParamsCreator : Parcelable.Creator<PhoneParams> {
		override fun createFromParcel(parcel: Parcel): PhoneParams {
			// Reads back the one string that writeToParcel wrote; a null string throws here.
			return PhoneParams(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<PhoneParams?> {
			return arrayOfNulls(size)
		}
	}
}

/*
 * Carries the nickname, openId and unionId given to the bind-phone screen, and can be sent as a
 * Parcelable extra as well as JSON. The fields are written and read in the same order: nickName,
 * openId, unionId.
 */
package cn.org.dalrifen.module_login.module.bindphone

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class BindPhoneParam(var nickName : String?, var openId : String, var unionId : String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nickName)
        out.writeString(openId)
        out.writeString(unionId)
    }

    companion object CREATOR : Parcelable.Creator<BindPhoneParam> {
        override fun createFromParcel(parcel: Parcel): BindPhoneParam {
            return BindPhoneParam(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BindPhoneParam?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries an edit flag and an optional HomeColumnBean through an Android Parcel. writeToParcel and
 * ParamsCreator must agree on the field order.
 */
package cn.org.dalrifen.module_home.home.edit

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.org.dalrifen.module_api.home.bean.HomeColumnBean

@Keep
class MenuEditParams(
        var eidt: Boolean = false,
        var bean: HomeColumnBean? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Parcel gets the Boolean as 1 or 0, and createFromParcel turns it back with readInt()
            // != 0. The int is written before the bean, so it must also be read first.
            writeInt(if (eidt) 1 else 0)
            writeParcelable(bean, flags)
        }
    }

    class ParamsCreator : Parcelable.Creator<MenuEditParams> {
        override fun createFromParcel(parcel: Parcel): MenuEditParams {
            return MenuEditParams(
                    parcel.readInt() != 0,
                    parcel.readParcelable(MenuEditParams::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MenuEditParams?> {
            return arrayOfNulls<MenuEditParams>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuEditParams> = ParamsCreator()
    }
}

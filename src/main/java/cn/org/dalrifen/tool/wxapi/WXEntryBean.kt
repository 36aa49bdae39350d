/*
 * Holds the routeUrl parsed from WeChat's extInfo JSON. @Keep stops shrinking from renaming the
 * field, so it still matches the JSON key. Parcelable lets the bean travel as the var1 extra.
 */
package cn.org.dalrifen.tool.wxapi

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 微信回调参数
 */
@Keep
class WXEntryBean(
    var routeUrl:String? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    /**
     * Writes routeUrl in the same order the Parcel constructor reads it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(routeUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WXEntryBean> {
        override fun createFromParcel(parcel: Parcel): WXEntryBean {
            return WXEntryBean(parcel)
        }

        override fun newArray(size: Int): Array<WXEntryBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries the old phone number and its SMS code into the bind-new-phone screen, either as a
 * Parcelable or as JSON. writeToParcel writes oldPhone and then oldCode, and ParamsCreator reads
 * them back in that same order, so the two must change together.
 */
package cn.org.dalrifen.module_mine.phone

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 绑定新手机页面参数。
 *
 * @param oldPhone 原手机号
 * @param oldCode 短信验证码
 */
@Keep
class BindNewPhoneParams(
  /**
   * 旧手机号
   */
  val oldPhone: String?,

  /**
   * 旧手机验证码
   */
  val oldCode: String

) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(this.oldPhone)
    out.writeString(this.oldCode)
  }

  class ParamsCreator : Parcelable.Creator<BindNewPhoneParams> {

    /**
     * oldPhone may come back null, but oldCode is non-null, so the second readString() is asserted
     * with !!.
     */
    override fun createFromParcel(parcel: Parcel): BindNewPhoneParams {
      return BindNewPhoneParams(
        parcel.readString(),
        parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<BindNewPhoneParams?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR = ParamsCreator()
  }
}

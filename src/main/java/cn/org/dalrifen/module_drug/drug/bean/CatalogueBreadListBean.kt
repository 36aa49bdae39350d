/*
 * Parcelable wrapper around one CatalogueBreadBean, with no fields of its own. Writing and reading
 * both pass straight to the wrapped bean's writeToParcel and CREATOR, so the parcel layout is
 * exactly that bean's layout.
 */
package cn.org.dalrifen.module_drug.drug.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CatalogueBreadListBean(
    val params: CatalogueBreadBean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogueBreadListBean> =
            object : Parcelable.Creator<CatalogueBreadListBean> {
                override fun createFromParcel(
                    parcel: Parcel
                ): CatalogueBreadListBean {
                    // Reads back exactly the data that params.writeToParcel wrote.
                    val params = CatalogueBreadBean.CREATOR.createFromParcel(parcel)
                    return CatalogueBreadListBean(
                        params
                    )
                }

                override fun newArray(size: Int): Array<CatalogueBreadListBean?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        params.writeToParcel(out, flags)
    }
}

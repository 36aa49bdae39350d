/*
 * Carries the local PDF path and the optional detail, share and limit beans that open the guide
 * detail screen. It is written to and read from a Parcel in a fixed order. The detail and limit
 * beans each carry an int presence flag and are written in place, while the share bean uses
 * writeParcelable.
 */
package cn.org.dalrifen.module_guide.detail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_guide.introduction.GuideDetailBean
import cn.org.dalrifen.module_guide.introduction.GuideLimitBean

@Keep
class GuideDetailParams(
    var pdfPath: String,
    var detailBean: GuideDetailBean?,
    var shareBean: ShareContentBean?,
    var limitBean: GuideLimitBean?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here is path, flag and detail, share, flag and limit. createFromParcel reads in
     * the same order, so changing one side alone misreads every field after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pdfPath)
        if (detailBean != null) {
            out.writeInt(1)
            detailBean!!.writeToParcel(out, flags)
        } else out.writeInt(0)
        out.writeParcelable(shareBean, flags)
        if (limitBean != null) {
            out.writeInt(1)
            limitBean!!.writeToParcel(out, flags)
        } else out.writeInt(0)
    }

    class ParamsCreator : Parcelable.Creator<GuideDetailParams> {
        override fun createFromParcel(parcel: Parcel): GuideDetailParams {
            return GuideDetailParams(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else GuideDetailBean.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(GuideDetailParams::class.java.classLoader),
                if (parcel.readInt() != 0) GuideLimitBean.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<GuideDetailParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuideDetailParams> = ParamsCreator()
    }
}

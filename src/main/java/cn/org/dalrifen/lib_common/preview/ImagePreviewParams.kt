/*
 * Parcelable carrier for the preview screen's image URL list and start index. `writeToParcel`
 * writes the list before the int, and `ParamsCreator` must read them back in that same order.
 */
package cn.org.dalrifen.lib_common.preview

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class ImagePreviewParams(
    var imgList: ArrayList<String>,
    var activeIndex: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(imgList)
        out.writeInt(activeIndex)
    }

    class ParamsCreator : Parcelable.Creator<ImagePreviewParams> {
        override fun createFromParcel(parcel: Parcel): ImagePreviewParams {
            // The `!!` throws if the parcel holds a null list where the string list should be.
            return ImagePreviewParams(parcel.createStringArrayList()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ImagePreviewParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePreviewParams> = ParamsCreator()
    }
}

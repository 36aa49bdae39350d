/*
 * Packs a link, a source tag, a title and an Int flag into a Parcelable. writeToParcel writes the
 * three nullable strings and then the Int. ParcelCreator, exposed as CREATOR, reads them back by
 * position in the same order, so nulls round-trip as nulls.
 */
package cn.org.dalrifen.module_literature.literature.params

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class LiteratureDetailParams @JvmOverloads constructor(
    var linkUrl: String? = null,  //详情页路由
    var bpViewSource: String? = null,
    var navigationTitle: String? = null,  //导航标题
    var hiddenNavRightButton: Int = 0  //是否隐藏右上角按钮
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(linkUrl)
        out.writeString(bpViewSource)
        out.writeString(navigationTitle)
        out.writeInt(hiddenNavRightButton)
    }

    class ParcelCreator : Parcelable.Creator<LiteratureDetailParams> {
        override fun createFromParcel(input: Parcel): LiteratureDetailParams {
            // Arguments are matched by position, so the three readString calls fill linkUrl,
            // bpViewSource and navigationTitle in turn. If the writes and the reads fall out of
            // order, values are swapped without any error.
            return LiteratureDetailParams(
                input.readString(), input.readString(), input.readString(),
                input.readInt()
            )
        }

        override fun newArray(size: Int): Array<LiteratureDetailParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiteratureDetailParams> = ParcelCreator()
    }
}

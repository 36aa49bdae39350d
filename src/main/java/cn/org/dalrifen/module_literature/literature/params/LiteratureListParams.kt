/*
 * Carries a page type, plus an optional type id, push time and record id, as a Parcelable. Each
 * nullable Long is written with a presence marker so that null survives the round trip, and
 * ParcelCreator reads the fields back in exactly the order writeToParcel wrote them.
 */
package cn.org.dalrifen.module_literature.literature.params

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

//列表args
@Keep
class LiteratureListParams @JvmOverloads constructor(
    var pageType: Int,//页面类型
    var typeId: Long? = null,
    var pushTime: String? = null,
    var recordId: Long? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pageType)
        // A null Long is written as a single 0. A present one is written as 1 followed by the
        // value, so a typeId of 5 writes 1 and then 5L.
        if (typeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(typeId!!)
        }
        out.writeString(pushTime)
        if (recordId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(recordId!!)
        }
    }

    class ParcelCreator : Parcelable.Creator<LiteratureListParams> {
        override fun createFromParcel(input: Parcel): LiteratureListParams {
            // Each marker decides whether a long follows it. Reading in any other order would
            // shift every later field out of place.
            return LiteratureListParams(
                input.readInt(),
                if (input.readInt() == 0) null else input.readLong(),
                input.readString(),
                if (input.readInt() != 0) input.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<LiteratureListParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiteratureListParams> = ParcelCreator()
        /**
         * These are the values meant for pageType, but nothing in this class checks that pageType
         * is one of them.
         */
        const val LITERATURE_COLLECT = 1 //文献收藏
        const val PERIODICAL_LITERATURE_LIST = 2 //期刊文献列表
        const val LATELY_PERIODICAL_LITERATURE_LIST = 3 //最近期刊文献列表
    }
}

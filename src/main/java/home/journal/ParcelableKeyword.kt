/*
 * Carries the journal search keyword through a Parcel as one nullable string, written and read
 * back as the only field.
 */
package home.journal

import android.os.Parcel
import android.os.Parcelable

// 首页 - 期刊, 关键词模型
class ParcelableKeyword(var text: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableKeyword> = Creator()
    }

    class Creator : Parcelable.Creator<ParcelableKeyword> {
        override fun createFromParcel(parcel: Parcel): ParcelableKeyword {
            return ParcelableKeyword(parcel.readString())
        }

        override fun newArray(size: Int): Array<ParcelableKeyword?> {
            return arrayOfNulls(size)
        }
    }
}

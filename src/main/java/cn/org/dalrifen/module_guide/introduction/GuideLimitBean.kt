/*
 * Carries five optional limit flags between components as a Parcelable. Each flag is written as a
 * presence int, 0 for null and 1 otherwise. Only when the flag is present, a 1 or 0 for its value
 * follows. The creator reads the same five flags in the same order, so both sides must change
 * together.
 */
package cn.org.dalrifen.module_guide.introduction

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class GuideLimitBean(
    var browseLimit: Boolean? = null,
    var sendOriginalGuideLimit: Boolean? = null,
    var sendTranslationGuideLimit: Boolean? = null,
    var shareLimit: Boolean? = null,
    var translateLimit: Boolean? = null,
) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    // [Def] Parcelable 协议：约束跨组件参数序列化字段顺序与类型。
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: browseLimit true with the rest null writes 1, 1, 0, 0, 0, 0, which is six ints.
        if (browseLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (browseLimit!!) 1 else 0)
        }
        if (sendOriginalGuideLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (sendOriginalGuideLimit!!) 1 else 0)
        }
        if (sendTranslationGuideLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (sendTranslationGuideLimit!!) 1 else 0)
        }
        if (shareLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (shareLimit!!) 1 else 0)
        }
        if (translateLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (translateLimit!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GuideLimitBean> {
        override fun createFromParcel(parcel: Parcel): GuideLimitBean {
            // Kotlin evaluates arguments left to right, so each presence int is read before its
            // value, and a 0 skips the value read entirely.
            return GuideLimitBean(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GuideLimitBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A parcelable tree of category params in which id, list and indexList may each be null. Each
 * nullable field is written as a 0/1 presence flag followed by its value, so null and empty are
 * told apart. Booleans go as ints. CategoryParamsCreator reads the fields back in exactly the
 * order writeToParcel writes them. The text getter builds a display label from title and level.
 */
package cn.org.dalrifen.module_drug.evidence.params

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class EvidenceCategoryParams(
    var id: Long? = null, var list: List<EvidenceCategoryParams>? = null,
    var isPure: Boolean = false, var isMain: Boolean = false, var title: String? = null,
    var level: Int = 0, var indexList: ArrayList<Int>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The output is 1 then the value, or only 0 for null; the creator checks this flag first,
        // so both sides must keep the same order.
        id?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        list?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (i in it) {
                i.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isPure) 1 else 0)
        dest.writeInt(if (isMain) 1 else 0)
        dest.writeString(title)
        dest.writeInt(level)
        indexList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (i in it) {
                dest.writeInt(i)
            }
        } ?: dest.writeInt(0)
    }

    class CategoryParamsCreator : Parcelable.Creator<EvidenceCategoryParams> {
        override fun createFromParcel(source: Parcel): EvidenceCategoryParams {
            return EvidenceCategoryParams(
                if (source.readInt() == 0) null else source.readLong(),
                /*list*/if (source.readInt() == 0) null else mutableListOf<EvidenceCategoryParams>().apply {
                    // A null list writes only 0 and reads back as null; an empty list writes 1 and
                    // then size 0, and reads back empty.
                    val size: Int = source.readInt()
                    for (i in 0 until size) {
                        // Children are rebuilt by recursion through CREATOR, and the list comes
                        // back as a MutableList.
                        add(CREATOR.createFromParcel(source))
                    }
                },
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString(),
                source.readInt(),
                /*indexList*/if (source.readInt() == 0) null else arrayListOf<Int>().apply {
                    val size: Int = source.readInt()
                    for (i in 0 until size) {
                        add(source.readInt())
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<EvidenceCategoryParams?> {
            return arrayOfNulls(size)
        }
    }

    val text: String
        get() = title.let {
            // A null or empty title gives "" whatever the level.
            if (it.isNullOrEmpty()) "" else {
                // Above level 1, the label gets a "/" prefix, and a title longer than 7 characters
                // keeps its first 6 plus "...". For example, level 2 and "Antibiotics" give
                // "/Antibi...", while a 7-character title stays whole; at level 1 or below the
                // full title is returned.
                if (level > 1) {
                    "/${if (it.length > 7) "${it.substring(0, 6)}..." else it}"
                } else {
                    it
                }
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvidenceCategoryParams> = CategoryParamsCreator()
    }
}

/*
 * A parcelable tree node holding a title, a level, an int list and child nodes of its own type, so
 * a whole tree can pass through one Parcel. writeToParcel writes the title, the level, the
 * size-prefixed int list, then the size-prefixed children, each by recursion; BreadBeanCreator
 * reads the same fields in the same order. The two methods must stay in step field for field, or
 * every later read is shifted.
 */
package cn.org.dalrifen.module_drug.evidence.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class EvidenceBreadBean(
    var title: String?,
    var level: Int,
    var indexList: ArrayList<Int>,
    var list: ArrayList<EvidenceBreadBean>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(level)
        // The count goes before the items so the reader knows how many ints follow; an empty list
        // writes only 0 and reads back empty.
        dest.writeInt(indexList.size)
        for (i in indexList) {
            dest.writeInt(i)
        }
        dest.writeInt(list.size)
        for (j in list) {
            j.writeToParcel(dest, flags)
        }
    }

    class BreadBeanCreator : Parcelable.Creator<EvidenceBreadBean> {
        override fun createFromParcel(source: Parcel): EvidenceBreadBean {
            return EvidenceBreadBean(source.readString(), source.readInt(), ArrayList<Int>().apply {
                val size = source.readInt()
                for (i in 0 until size) {
                    add(source.readInt())
                }
            }, ArrayList<EvidenceBreadBean>().apply {
                val size = source.readInt()
                for (i in 0 until size) {
                    // Each child is decoded by recursion through CREATOR, so deep trees mean deep
                    // call stacks on both sides.
                    add(CREATOR.createFromParcel(source))
                }
            })
        }

        override fun newArray(size: Int): Array<EvidenceBreadBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvidenceBreadBean> = BreadBeanCreator()
    }
}

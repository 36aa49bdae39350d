/*
 * Parcelable breadcrumb node for drug catalogue navigation, which can carry a nested list of child
 * nodes. writeToParcel and CREATOR.createFromParcel mirror each other field by field and recurse
 * into crumbList, so the two must keep exactly the same order. getText turns the node's title into
 * its breadcrumb label.
 */
package cn.org.dalrifen.module_drug.drug.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class CatalogueBreadBean(
    var typeId: String, //1：药品分类；2：治疗领域；3：治疗重点
    var title: String?, //字段来源类型名称
    var level: Int,  //0：默认展示；非0：根据type + level同类型id去拿分类列表
    var crumbList: List<CatalogueBreadBean>? = null,  //面包屑处理过的children
    var categoryId: String? = null, //1,2,3类型都会有：药品分类id，或治疗领域id，或治疗重点id；
    var uuid: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogueBreadBean> =
            object : Parcelable.Creator<CatalogueBreadBean> {
                override fun createFromParcel(parcel: Parcel): CatalogueBreadBean {
                    val typeId = parcel.readString()!!
                    val title = parcel.readString()
                    val level = parcel.readInt()
                    // A leading 0 marks a null list and a 1 marks a present one, so an empty list
                    // comes back empty rather than null. The size follows, then each child is read
                    // recursively with the same layout.
                    val crumbList = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<CatalogueBreadBean>(size).apply {
                            for (i in 0 until size) add(CREATOR.createFromParcel(parcel))
                        }
                    }
                    val categoryId = parcel.readString()
                    val uuid = parcel.readString()
                    return CatalogueBreadBean(
                        typeId,
                        title,
                        level,
                        crumbList,
                        categoryId,
                        uuid
                    )
                }

                override fun newArray(size: Int): Array<CatalogueBreadBean?> = arrayOfNulls(size)
            }
    }

    /**
     * A null or empty title gives "". At level 0 or below, the title is returned unchanged. At
     * deeper levels it gets a leading "/", and a title longer than 7 characters is cut to 6 plus
     * "...". For example, a 9-character title becomes "/" plus its first 6 characters plus "...",
     * while a 7-character title is kept whole.
     */
    fun getText(): String {
        val currentName = title.orEmpty()

        return when {
            currentName.isEmpty() -> ""
            level >= 1 -> {
                val formattedName =
                    if (currentName.length > 7) currentName.take(6) + "..." else currentName
                "/" + formattedName
            }

            else -> currentName
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(typeId)
        out.writeString(title)
        out.writeInt(level)
        if (crumbList == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(crumbList!!.size)
            crumbList!!.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(categoryId)
        out.writeString(uuid)
    }
}

/*
 * A catalogue node that can hold nested children, read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and CatalogBeanCreator.createFromParcel must
 * stay in exactly the same field order. A nullable non-string field is written as an int flag, 0
 * for null and 1 for present, followed by its value. Strings go through writeString and readString
 * directly. Children recurse, so a whole subtree travels in one parcel, and adding or reordering a
 * field means changing both sides together.
 */
package cn.org.dalrifen.module_api.drug.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class EvidenceCatalogBean (
    var children :ArrayList<EvidenceCatalogBean> ?= null,
    @field:SerializedName(value = "cnName", alternate = ["name"])
    var cnName :String ?= null,
    var enName :String ?= null,
    var id :Long ?= null,
    var isPure :Boolean ?= null,
    var routeUrl :String ?= null,
    var uuid :String ?= null,
    var level: Int? = null,
    ):Parcelable{

    override fun describeContents():Int {
        return 0
    }
    override fun writeToParcel(dest:Parcel,flags:Int) {
        // Children are written as a flag, a count, then each child's full record inline; for
        // example, two leaf children write 1, 2, then two records that each begin with 0.
        if(children == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(children!!.size)
            for(item in children!!){
                item.writeToParcel(dest,flags)
            }
        }
        dest.writeString(cnName)
        dest.writeString(enName)

        if(id==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(id!!)
        }

        if(isPure==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // A Boolean is stored as 1 or 0 after its presence flag, so false writes 1 then 0.
            dest.writeInt(if(isPure!!) 1 else 0)
        }

        dest.writeString(routeUrl)
        dest.writeString(uuid)
        if(level==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(level!!)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<EvidenceCatalogBean> = CatalogBeanCreator()
    }
    class CatalogBeanCreator:Parcelable.Creator<EvidenceCatalogBean>{
        override fun createFromParcel(source:Parcel):EvidenceCatalogBean {
            // Kotlin evaluates constructor arguments left to right, which keeps these reads in the
            // order writeToParcel wrote them.
            return EvidenceCatalogBean(
                if(source.readInt()==0)null else arrayListOf<EvidenceCatalogBean>().apply {
                    // The count is read once, then CREATOR is called recursively for each child,
                    // matching the loop on the write side.
                    repeat(source.readInt()){ add(CREATOR.createFromParcel(source)) }
                },
                source.readString(),
                source.readString(),
                if(source.readInt()==0) null else source.readLong(),
                if(source.readInt()==0) null else source.readInt()!=0,
                source.readString(),
                source.readString(),
                if(source.readInt() == 0)null else source.readInt(),
            )
        }
        override fun newArray(size:Int):Array<EvidenceCatalogBean?> {
            return arrayOfNulls(size)
        }
    }
}

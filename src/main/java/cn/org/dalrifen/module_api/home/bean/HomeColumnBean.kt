/*
 * Holds one home icon entry's text, URL, flag and number settings, lets it sit in a multi-type
 * list through itemType, and carries it between Android components as a Parcelable. writeToParcel
 * and CREATOR must read and write the same fields in the same order. Nullable Int and Boolean
 * fields go through the parcel as a presence int followed by the value. sMap builds a fresh map of
 * five fields on each read.
 */
package cn.org.dalrifen.module_api.home.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep //不进行混淆处理
data class HomeColumnBean(var iconTitle: String? = null,
                          var iconName: String? = null,
                          var iconType: String? = null,
                          var contentType: String? = null,
                          var contentInfo: String? = null,
                          var iconUrl: String? = null,
                          var angleUrl: String? = null,
                          var sort: String? = null,
                          var routeUrl: String? = null,
                          var bpContentType: String? = null,
                          var bpUuid: String? = null,
                          var bpIconType: String? = null,
                          var itemIsShow: Boolean = false,
                          var bpContentSort: String? = null,
                          var isHomeIcon: Int? = null,
                          var isCanEdit: Int? = null,
                          var configUuid: String? = null,
                          var addButton: Boolean? = null,
                          var iconListName: String? = null,
                          var isHomeIconList: Int? = null) : MultiItemEntity, Parcelable {

    /**
     * Defaults to 1, the same value as MENU_EDIT_ITEM. It is not written to the parcel, so a copy
     * rebuilt by CREATOR has 1 again whatever value was set here.
     */
    override var itemType: Int = 1


    /**
     * Builds a new map on every access, so editing the returned map never changes the bean. Values
     * can be null when the matching fields are unset.
     */
    val sMap: MutableMap<String, Any?>
        get() = mutableMapOf(
            "tool_contentID" to bpUuid,
            "tool_contentName" to iconName,
            "tool_contentType" to bpContentType,
            "tool_contentSort" to bpContentSort,
            "tool_iconType" to bpIconType
        )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel argument for argument. Adding a field means
     * changing both places, or every later read shifts onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconTitle)
        parcel.writeString(iconName)
        parcel.writeString(iconType)
        parcel.writeString(contentType)
        parcel.writeString(contentInfo)
        parcel.writeString(iconUrl)
        parcel.writeString(angleUrl)
        parcel.writeString(sort)
        parcel.writeString(routeUrl)
        parcel.writeString(bpContentType)
        parcel.writeString(bpUuid)
        parcel.writeString(bpIconType)
        // Written as 1 or 0, and read back as true for any nonzero int.
        parcel.writeInt(if (itemIsShow) 1 else 0)
        parcel.writeString(bpContentSort)
        // Writes a presence marker first. For example, isHomeIcon = 5 writes 1 then 5, while null
        // writes only 0, and the reader skips the value read when it sees 0.
        if (isHomeIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isHomeIcon!!)
        }
        if (isCanEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isCanEdit!!)
        }
        parcel.writeString(configUuid)
        // Uses two ints: the marker, then 1 or 0. For example, false writes 1, 0 and reads back as
        // false, while null writes only 0.
        if (addButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (addButton!!) 1 else 0)
        }
        parcel.writeString(iconListName)
        if (isHomeIconList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isHomeIconList!!)
        }
    }

    companion object {
        const val MENU_EDIT_TITLE = 0
        const val MENU_EDIT_ITEM = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeColumnBean> {
            // Kotlin evaluates the arguments left to right, so the parcel reads run in constructor
            // parameter order, which is also the write order.
            override fun createFromParcel(parcel: Parcel): HomeColumnBean {
                return HomeColumnBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            // Returns an array of the requested size with every slot null, for the Parcelable
            // array machinery to fill.
            override fun newArray(size: Int): Array<HomeColumnBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

package cn.org.dalrifen.lib_push.getui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class GeTuiData(var title: String?, var pushId: Long?, var url: String?, var content: String?, var bpContentType: String?) : Parcelable {
    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // An int flag precedes pushId: 0 means null, 1 means a long follows.
        if (pushId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pushId?.let { dest.writeLong(it) }
        }

        dest.writeString(url)
        dest.writeString(content)
        dest.writeString(bpContentType)
    }
    class ParcelCreator : Parcelable.Creator<GeTuiData?> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [Parcelable.writeToParcel].
         *
         * @param source Parcel from which the object should be read
         *
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel): GeTuiData? {
            // Arguments are evaluated left to right, reading title, the flag, the optional pushId,
            // url, content and bpContentType in written order.
            return GeTuiData(source.readString(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readString())
        }

        /**
         * Create a new array of the Parcelable class.
         *
         *
         * @param size Size of the array.
         *
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<GeTuiData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = ParcelCreator()
    }
}

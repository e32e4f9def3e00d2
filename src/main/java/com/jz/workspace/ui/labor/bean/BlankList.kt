/*
 * Groups two transfer types under an otherwise empty holder class: AddRequest carries user ids,
 * tag ids and a description, sent with Java serialization and with tagIds under the JSON key
 * tag_ids, while TagItem is an id and name pair that can also travel through an Android Parcel.
 */
package com.jz.workspace.ui.labor.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BlankList {
    data class AddRequest(
        var uids: List<Long>? = null,

        /**
         * 标签id列表
         */
        @SerializedName("tag_ids")
        var tagIds: List<Long>? = null,
        var desc: String? = null
    ) : Serializable

    data class TagItem(
        var id: Long? = null,
        var name: String? = null
    ) : Parcelable,Serializable {
        /**
         * Reads back in the order writeToParcel writes: the id through readValue, so a null id
         * survives as null, then the name; changing one side without the other misreads the
         * parcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TagItem> {
            override fun createFromParcel(parcel: Parcel): TagItem {
                return TagItem(parcel)
            }

            override fun newArray(size: Int): Array<TagItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

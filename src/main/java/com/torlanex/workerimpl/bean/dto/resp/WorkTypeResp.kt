/*
 * Models one node of the work-type tree, read from JSON with Gson and passed between components as
 * a Parcelable. The parcel carries id, name and level in that order, and the parcel constructor
 * reads them back in the same order.
 */
package com.torlanex.workerimpl.bean.dto.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 工种（树形，level 1 起）。
 */
class WorkTypeResp() : Parcelable {
    @SerializedName("id")
    var id: Long? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("level")
    var level: Int? = null

    @SerializedName("children")
    var children: List<WorkTypeResp>? = null

    constructor(parcel: Parcel) : this() {
        // writeValue keeps null distinct from a number, so a missing id comes back as null; as?
        // also turns a value of any other type into null.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
        level = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Only the work type itself travels; its children stay behind.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(level)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "WorkTypeResp(id=$id, name=$name, level=$level)"

    companion object CREATOR : Parcelable.Creator<WorkTypeResp> {
        override fun createFromParcel(parcel: Parcel): WorkTypeResp = WorkTypeResp(parcel)
        override fun newArray(size: Int): Array<WorkTypeResp?> = arrayOfNulls(size)
    }
}

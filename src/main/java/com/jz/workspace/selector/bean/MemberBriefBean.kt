/*
 * Holds the reduced member data used by the selector, with Gson field names, and can be passed
 * through a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: id, name, telephone, avatar. The id is boxed with writeValue, so a null id survives the
 * round trip.
 */
package com.jz.workspace.selector.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 人员选择器中员工的信息，在此选择器中使用精简后的信息为主
 */
data class MemberBriefBean(

        @SerializedName("uid")
        var id: Long?,

        @SerializedName("name")
        var name: String?,

        @SerializedName("phone")
        var telephone: String?,

        @SerializedName("avatar")
        var avatar: String?
) : Parcelable {

    /**
     * The read order must match writeToParcel exactly, or fields will be shifted into the wrong
     * properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(telephone)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MemberBriefBean> {
        override fun createFromParcel(parcel: Parcel): MemberBriefBean {
            return MemberBriefBean(parcel)
        }

        override fun newArray(size: Int): Array<MemberBriefBean?> {
            return arrayOfNulls(size)
        }
    }
}

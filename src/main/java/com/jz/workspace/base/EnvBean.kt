package com.jz.workspace.base

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable holder for type, id and companyId. writeToParcel and createFromParcel must keep the
 * same field order, or values swap on arrival.
 */
data class EnvBean(
    var type: String,
    var id: String,
    var companyId: String,
) : Parcelable {

    /**
     * Overwrites fields in place, so every holder of this object sees the new values.
     */
    fun reset(newEnv:EnvBean){
        type=newEnv.type
        id=newEnv.id
        companyId=newEnv.companyId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(companyId)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnvBean> {
        override fun createFromParcel(parcel: Parcel): EnvBean {
            return EnvBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<EnvBean?> {
            return arrayOfNulls(size)
        }
    }


}

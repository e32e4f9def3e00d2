/*
 * Models one worker record as delivered as JSON: identity, contact, bank data, certificates, work
 * types, enrollment states and tags, with companion constants naming the numeric status codes. The
 * object can also cross Android components as a Parcelable, but only a subset of its fields
 * travels that way. The top-level extensions accept a null receiver and fall back to empty strings
 * or defaults, so display code needs no null checks.
 */
package com.jz.workspace.ui.labor.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.jz.workspace.widget.fileuploadview.bean.FileOssUrlBean
import java.io.Serializable

/**
 * JSON keys follow the property names except inBlackList, read from in_black_list. Defaults differ
 * by field: is_medical_history starts at 3, several contact strings start empty, and the rest
 * start null.
 */
data class LaborListBean(
    var id: Int? = 0,//员工id
    var uid: Int? = 0,
    var is_medical_history: Int? = 3,//体检状态
    var emergency_contact_name: String? = "",//紧急联系人姓名
    var emergency_contact_phone: String? = "",//紧急联系人电话
    var address: String? = "",//联系地址
    var city_code: String? = "",//城市编码
    var city_str: String? = "",
    var work_types: List<JsonElement>? = null,//工种
    var work_types_str: String? = "",//作业工种
    var contract_url: List<FileOssUrlBean>? = null,//合同
    var bank_card_no: String? = null,//银行卡号
    var bank_name: String? = null,//开户银行
    var bank_create: String? = null,//开户支行
    var remark: String? = null,//备注信息
    var certificates: List<CertificatesBean>? = null,//证书
    var join_company_status: Int? = null,//工人入职状态 1待确认 2同意 3拒绝
    var phone: String? = null,
    var login_phone: String? = null,
    var nick_name: String? = null,

    var real_name: String? = null,
    var head_pic: String? = null,
    var verified: Int? = null,
    var id_card: String? = null,
    var id_card_front: String? = null,
    var id_card_back: String? = null,
    var id_card_start_time: Long? = null,
    var id_card_end_time: Long? = null,
    var issuing_authority: String? = null,
    var gender: Int? = null,
    var age: Int? = null,
    var nationality: String? = null,
    var nationality_str: String? = null,
    var birth: Long? = null,
    var education: String? = null,
    var education_str: String? = null,
    var politics_status: String? = null,// 政治面貌
    var politics_status_str: String? = null,//政治面貌
    var join_working_team: JoinWorkingTeamBean? = null,
    @SerializedName("in_black_list")
    var inBlackList: Boolean? = null,//是否在企业黑名单里 true在,false不在
    var identity_str: String? = null,
    //身份类型(1.普通工人 2.班组长)
    var enter_status: Int? = null,//工人入职状态,1=未入职,2=已入职,3=离职,4=待确认
    var age_status: Int? = null,//1.暂无 2.超龄 3.未满龄
    var verified_from: Int? = null,//实名认证方式
    var tags: List<BlankList.TagItem>? = null,
    var desc: String? = null,
    var worker_uid: Int? = null,//甲方工人的uid
    var worker_real_name: String? = null,//甲方工人的姓名
) : Serializable, Parcelable {

    // Named CREATOR so Android can rebuild instances from a Parcel; it also holds the status codes
    // listed beside the fields.
    companion object CREATOR : Parcelable.Creator<LaborListBean> {
        override fun createFromParcel(parcel: Parcel): LaborListBean {
            return LaborListBean(parcel)
        }

        override fun newArray(size: Int): Array<LaborListBean?> {
            return arrayOfNulls(size)
        }

        //工人入职状态 1待确认 2同意 3拒绝
        const val JOIN_COMPANY_STATUS_WAIT = 1
        const val JOIN_COMPANY_STATUS_JOIN = 2
        const val JOIN_COMPANY_STATUS_REFUSE = 3

        const val VERIFIED_NO = 1
        const val VERIFIED_YES = 2
        const val VERIFIED_YES_3 = 3

        /**
         * 性别
         */
        const val GENDER_MAN = 1
        const val GENDER_WOMAN = 2

        /**身份类型(1.普通工人 2.班组长)*/
        const val IDENTITY_WORKER = 1
        const val IDENTITY_TEAM_LEADER = 2

        //工人入职状态,1=未入职,2=已入职,3=离职,4=待确认
        const val ENTER_STATUS_NO = 1
        const val ENTER_STATUS_YES = 2
        const val ENTER_STATUS_OUT = 3
        const val ENTER_STATUS_WAIT = 4

        //1.暂无 2.超龄 3.未满龄
        const val AGE_STATUS_NONE = 1
        const val AGE_STATUS_OVER = 2
        const val AGE_STATUS_BELOW = 3
    }

    // Reads in exactly the order writeToParcel writes; id and uid are positional and the rest
    // named. Fields not written, such as address, certificates, bank data or inBlackList, take
    // their constructor defaults, so a parceled copy is partial: is_medical_history comes back as
    // 3 whatever it was.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        head_pic = parcel.readString(),
        phone = parcel.readString(),
        login_phone = parcel.readString(),
        gender = parcel.readValue(Int::class.java.classLoader) as? Int,
        age = parcel.readValue(Int::class.java.classLoader) as? Int,
        work_types_str = parcel.readString(),
        join_company_status = parcel.readValue(Int::class.java.classLoader) as? Int,
        nick_name = parcel.readString(),
        real_name = parcel.readString(),
        verified = parcel.readValue(Int::class.java.classLoader) as? Int,
        identity_str = parcel.readString(),
        enter_status = parcel.readValue(Int::class.java.classLoader) as? Int,
        age_status = parcel.readValue(Int::class.java.classLoader) as? Int,
        birth = parcel.readValue(Long::class.java.classLoader) as? Long,
        tags = parcel.createTypedArrayList(BlankList.TagItem),
        desc = parcel.readString()
    ) {}

    // Writes only these 18 fields; nullable numbers go through writeValue so null is kept, which
    // is why the reader casts with as? instead of reading plain ints.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(uid)
        parcel.writeString(head_pic)
        parcel.writeString(phone)
        parcel.writeString(login_phone)
        parcel.writeValue(gender)
        parcel.writeValue(age)
        parcel.writeString(work_types_str)
        parcel.writeValue(join_company_status)
        parcel.writeString(nick_name)
        parcel.writeString(real_name)
        parcel.writeValue(verified)
        parcel.writeString(identity_str)
        parcel.writeValue(enter_status)
        parcel.writeValue(age_status)
        parcel.writeValue(birth)
        // A null tags list is read back as null by createTypedArrayList, which rebuilds each item
        // through TagItem's CREATOR.
        parcel.writeTypedList(tags)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

}


/**
 * True only when age is null or 0 and birth is null or not positive; a null receiver counts as
 * empty. Example: age 0 with birth 1 gives false, while age null with birth 0 gives true.
 */
fun LaborListBean?.isAgeEmpty(): Boolean {
    return (this?.age ?: 0) == 0 && (this?.birth ?: 0L) <= 0L
}

/**
 * Prefers real_name even when it is an empty string, so real_name "" with nick_name "Li" yields ""
 * and not the nickname; only a null real_name falls back.
 */
fun LaborListBean?.getShowName(): String {
    return this?.real_name ?: this?.nick_name ?: ""
}

/** 显示的名称，同 [getShowName] */
val LaborListBean.showName: String
    @JvmName("showNameOf") get() = getShowName()

/** 显示的电话，同 [getShowTel] */
val LaborListBean.showTel: String
    @JvmName("showTelOf") get() = getShowTel()

/**
 * Uses phone only, never login_phone; a null receiver or phone gives "".
 */
fun LaborListBean?.getShowTel(): String {
    return this?.phone ?: ""
}

/**
 * Returns the login phone, kept separate from the contact phone used by getShowTel.
 */
fun LaborListBean?.getLoginPhone(): String {
    return this?.login_phone ?: ""
}

/**
 * Returns the certificate's cert_name, or "" when the certificate or its name is null.
 */
fun CertificatesBean?.getCerName(): String {
    return this?.cert_name ?: ""
}

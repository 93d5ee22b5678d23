/*
 * Holds one medal record, filled by Gson from the JSON keys given in @SerializedName, and passes
 * it between Android components through a Parcel. writeToParcel and
 * MedalInfoParcelCreator.createFromParcel must handle the fields in one fixed order, so adding or
 * moving a field means changing both together. status, score and createTime are mutable so that
 * updateWithGetMedalNotify can apply an achievement notice in place. The flags declared in the
 * class body hold UI selection state that neither Gson nor the Parcel keeps.
 */
package com.lanlatix.weparty.module.medal.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class MedalInfoData(
    @SerializedName("medalId") // 模板ID --- medal配置ID
    val medalId: Long,
    @SerializedName("name") // 模板名称
    val medalName: String,
    @SerializedName("level") // 等级
    val level: Int,
    @SerializedName("url") // 徽章模板静态图
    @GsonNullable
    val staticUrl: String? = null,
    @SerializedName("dynamicUrl") // 徽章模板动态图
    @GsonNullable
    val dynamicUrl: String? = null,
    @SerializedName("status") // 是否已获得：1：已获取
    var status: Int = 0,
    @SerializedName("myStatus") // 我是否已获得：1：已获取
    val myStatus: Int = 0,
    @SerializedName("desc") // 提供给勋章更新展示备注文字
    val desc: String = "",
    @SerializedName("greetings") // 获取勋章提示语
    val greetings: String = "",
    @SerializedName("currExp") // 当前经验
    val currExp: Long = 0,
    @SerializedName("exp") // 当前等级最低经验
    val exp: Long = 0,
    @SerializedName("createTime") // 获得时间
    var createTime: Long = 0,
    @SerializedName("expireTime") // 过期时间
    val expireTime: Long = 0,
    @SerializedName("score") // 徽章成长值
    var score: Long = 0,
    @SerializedName("groupId") // 模板所属组ID
    val groupId: Int = 0,
    @SerializedName("ownerCount") // 徽章拥有者数
    val ownerCount: Int = 0,
    @SerializedName("ownerUserInfoList") // 用户数据列表
    @GsonNullable
    val ownerUserInfoList: List<BasicUserInfo>? = null,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("tab")
    val tab: Int = 0,
    @SerializedName("jumpUrl") // 跳转url
    @GsonNullable
    val jumpUrl: String? = null,
    @SerializedName("msg") // 备注
    @GsonNullable
    val msg: String? = null
) : MedalPageItemData(), Parcelable {

    // True only for the exact value 1; 0, 2 or any other code counts as not obtained.
    val isObtained: Boolean get() {
        return status == 1
    }

    // Same rule as isObtained but on myStatus, so status can say obtained while myStatus does not.
    val isMineObtained : Boolean get() {
        return myStatus == 1
    }

    // Level 3 gives false, while level 4 or higher gives true; no upper bound is checked.
    val isTopMedal: Boolean get() {
        return level >= 4
    }

    // These flags are declared in the class body, so the data-class equals, hashCode, toString and
    // generated copy leave them out. Gson skips transient fields by default, and writeToParcel
    // does not write them, so after unparcelling they are back to false, false and true.
    @Transient
    var isNew: Boolean = false

    @Transient
    var isSelected: Boolean = false

    @Transient
    var allowSelect: Boolean = true

    // Reads the fields in exactly the order writeToParcel writes them; any mismatch shifts every
    // later read.
    class MedalInfoParcelCreator : Parcelable.Creator<MedalInfoData> {
        override fun createFromParcel(parcel: Parcel): MedalInfoData {
            val medalId = parcel.readLong()
            // medalName, desc and greetings are non-null in the constructor, so these reads rely
            // on the writer having written real strings, which writeToParcel does because those
            // properties are non-null.
            val medalName = parcel.readString()!!
            val level = parcel.readInt()
            val staticUrl = parcel.readString()
            val dynamicUrl = parcel.readString()
            val status = parcel.readInt()
            val myStatus = parcel.readInt()
            val desc = parcel.readString()!!
            val greeting = parcel.readString()!!
            val currExp = parcel.readLong()
            val exp = parcel.readLong()
            val createTime = parcel.readLong()
            val expireTime = parcel.readLong()
            val score = parcel.readLong()
            val groupId = parcel.readInt()
            val ownerCount = parcel.readInt()
            // A leading int 0 means the list was null. Any other value is followed by the size and
            // that many BasicUserInfo records, e.g. 1, 2, A, B gives a two-item list.
            val ownerUserInfoList: List<BasicUserInfo>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<BasicUserInfo>(size)
                repeat(size) {
                    list.add(BasicUserInfo.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val type = parcel.readInt()
            val tab = parcel.readInt()
            val jumpUrl = parcel.readString()
            val msg = parcel.readString()

            return MedalInfoData(
                medalId = medalId,
                medalName = medalName,
                level = level,
                staticUrl = staticUrl,
                dynamicUrl = dynamicUrl,
                status = status,
                myStatus = myStatus,
                desc = desc,
                greetings = greeting,
                currExp = currExp,
                exp = exp,
                createTime = createTime,
                expireTime = expireTime,
                score = score,
                groupId = groupId,
                ownerCount = ownerCount,
                ownerUserInfoList = ownerUserInfoList,
                type = type,
                tab = tab,
                jumpUrl = jumpUrl,
                msg = msg
            )
        }

        override fun newArray(size: Int): Array<MedalInfoData?> {
            return arrayOfNulls(size)
        }
    }

    // The field order here is the wire format that MedalInfoParcelCreator reads back; the
    // transient UI flags are not part of it.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(medalId)
        out.writeString(medalName)
        out.writeInt(level)
        out.writeString(staticUrl)
        out.writeString(dynamicUrl)
        out.writeInt(status)
        out.writeInt(myStatus)
        out.writeString(desc)
        out.writeString(greetings)
        out.writeLong(currExp)
        out.writeLong(exp)
        out.writeLong(createTime)
        out.writeLong(expireTime)
        out.writeLong(score)
        out.writeInt(groupId)
        out.writeInt(ownerCount)
        // A presence flag keeps null and empty apart: null writes only 0, while an empty list
        // writes 1 and then size 0.
        if (ownerUserInfoList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ownerUserInfoList.size)
            ownerUserInfoList.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeInt(type)
        out.writeInt(tab)
        out.writeString(jumpUrl)
        out.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalInfoData> = MedalInfoParcelCreator()
    }

    // Every medal reports view type 1, whatever its position.
    override fun getItemType(position: Int): Int {
        return 1
    }

    // Overwrites only the three mutable fields from the notice. They are constructor properties,
    // so equals and hashCode change afterwards, which matters if this object sits in a hash-based
    // set or map.
    fun updateWithGetMedalNotify(notify: MedalAchieveNotify) {
        status = notify.status
        score = notify.score
        createTime = notify.createTime
    }

    // 深拷贝拥有者列表，msg 不复制
    fun copy(): MedalInfoData {
        // Positional arguments must follow the constructor order. isNew, isSelected and
        // allowSelect are not carried over and restart at false, false and true.
        return MedalInfoData(
            medalId,
            medalName,
            level,
            staticUrl,
            dynamicUrl,
            status,
            myStatus,
            desc,
            greetings,
            currExp,
            exp,
            createTime,
            expireTime,
            score,
            groupId,
            ownerCount,
            ownerUserInfoList?.map { it.copy() },
            type,
            tab,
            jumpUrl
        )
    }
}

/*
 * Models one nameplate that Gson reads from JSON and that passes between Android components as a
 * Parcelable. Server fields come through the constructor. wearState and sortTag are mutable fields
 * outside the constructor. extraObj lazily decodes the extraInfo JSON string into a
 * NameplateExtraConfig. equals compares wearState and sortTag as well as every constructor field,
 * but hashCode and the parcel cover only the constructor fields, so a Nameplate rebuilt from a
 * Parcel has both fields back at 0. NameplateCreator must read fields in exactly the order that
 * writeToParcel writes them.
 */
package com.lanlatix.weparty.module.nameplate.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.lanlatix.frame.data.json.getGson
import com.lanlatix.weparty.module.medal.data.BasicUserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class Nameplate(
    @SerializedName("createTime")
    val createTime: Long = 0L,
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("dynamicUrl")
    val dynamicUrl: String? = null,
    @SerializedName("extraInfo")
    val extraInfo: String? = null,
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("medalId")
    val medalId: Long = 0L,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("score")
    val score: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("jumpUrl")
    val jumpUrl: String? = null,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("expireTime")
    val expireTime: Long = 0L,
    @SerializedName("ownerCount")
    val ownerCount: Int = 0,
    @SerializedName("ownerUserInfoList")
    @GsonNullable
    val ownerUserInfoList: List<BasicUserInfo>? = null
): Parcelable {

    /**
     * The numeric values match wearState, so WEARING is 0, OWNED is 1 and OTHER is 2.
     */
    enum class State(val value: Int) {
        WEARING(0),
        OWNED(1),
        OTHER(2);
    }

    /**
     * Parsed once, on first access. A null extraInfo gives null because Gson returns null for null
     * input, and any parse exception is logged and turned into null.
     */
    val extraObj: NameplateExtraConfig? by lazy {
        try {
            getGson().fromJson(extraInfo, ExtraConfigTypeToken().type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        }
    }

    /**
     * 0已穿戴 1已获取 2未获取
     */
    var wearState: Int = 0
    /**
     * Not a constructor field, so it is neither parceled nor hashed, but equals still compares it.
     */
    var sortTag: Int = 0

    /**
     * True for WEARING (0) or OWNED (1); for example, wearState 2 gives false.
     */
    val isObtain: Boolean
        get() = wearState == State.WEARING.value || wearState == State.OWNED.value

    fun isWearing() = wearState == 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two nameplates with identical server fields but a different wearState or sortTag are
     * unequal. hashCode leaves out those two fields, so equal objects still hash the same.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Nameplate) return false
        if (other.wearState != wearState || other.sortTag != sortTag) {
            return false
        }
        return createTime == other.createTime && desc == other.desc &&
            dynamicUrl == other.dynamicUrl && extraInfo == other.extraInfo &&
            level == other.level && medalId == other.medalId && name == other.name &&
            score == other.score && status == other.status && jumpUrl == other.jumpUrl &&
            msg == other.msg && expireTime == other.expireTime &&
            ownerCount == other.ownerCount && ownerUserInfoList == other.ownerUserInfoList
    }

    /**
     * Combines the constructor fields in declaration order with the usual multiplier of 31, and a
     * null field adds 0.
     */
    override fun hashCode(): Int {
        var result = createTime.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + (dynamicUrl?.hashCode() ?: 0)
        result = 31 * result + (extraInfo?.hashCode() ?: 0)
        result = 31 * result + level
        result = 31 * result + medalId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + score
        result = 31 * result + status
        result = 31 * result + (jumpUrl?.hashCode() ?: 0)
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + ownerCount
        result = 31 * result + (ownerUserInfoList?.hashCode() ?: 0)
        return result
    }


    /**
     * The write order here is the wire format that createFromParcel reads back, so adding or
     * reordering a field means changing both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(createTime)
        dest.writeString(desc)
        dest.writeString(dynamicUrl)
        dest.writeString(extraInfo)
        dest.writeInt(level)
        dest.writeLong(medalId)
        dest.writeString(name)
        dest.writeInt(score)
        dest.writeInt(status)
        dest.writeString(jumpUrl)
        dest.writeString(msg)
        dest.writeLong(expireTime)
        dest.writeInt(ownerCount)
        // Writes a flag of 0 for a null list, or 1 followed by the size and each BasicUserInfo, so
        // an empty list comes back empty rather than null.
        if (ownerUserInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ownerUserInfoList.size)
            ownerUserInfoList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class NameplateCreator : Parcelable.Creator<Nameplate> {

        override fun createFromParcel(source: Parcel): Nameplate {
            // Reads values in writeToParcel's order. desc and name are asserted non-null to match
            // their non-null declarations.
            return Nameplate(
                source.readLong(),
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readLong(),
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readLong(),
                source.readInt(),
                if (source.readInt() == 0) {
                    null
                } else {
                    // Sizes the list to the written count and rebuilds each element through
                    // BasicUserInfo.CREATOR.
                    val size = source.readInt()
                    val list = ArrayList<BasicUserInfo>(size)
                    for (i in 0 until size) {
                        list += BasicUserInfo.CREATOR.createFromParcel(source)
                    }
                    list
                }

            )
        }

        override fun newArray(size: Int): Array<Nameplate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Nameplate> = NameplateCreator()
    }



}

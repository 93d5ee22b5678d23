/*
 * Describes the author shown on a topic, filled by Gson from the named JSON keys and carried
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay
 * in step field by field, ending with the optional config map. equals and hashCode cover every
 * constructor field, including the map.
 */
package com.lanlatix.weparty.module.moment.data

import android.os.Parcel
import android.os.Parcelable

import game.config.model.CommonConfigInfo
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserRole
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class TopicUserInfo(
    @SerializedName("uid") val uid: Long,
    @SerializedName("name") var name: String,
    @SerializedName("url") var url: String,
    @SerializedName("birthday") var birthday: Long,
    @SerializedName("gender") var gender: Int = Gender.NO_INIT.gender,
    @SerializedName("role") var role: Int = UserRole.NORMAL.role,
    @SerializedName("level") var level: Int = 0,
    @SerializedName("vipLevel") var vipLevel: Int = 0,
    @SerializedName("svipLevel") var sVipLevel: Int = 0,
    @GsonNullable
    @SerializedName("configType2ConfigInfoMap")
    val configType2ConfigInfoMap: Map<String, CommonConfigInfo>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the parcel layout: uid, name, url, birthday, the five ints, then the map.
     * The map is written as a 0 flag for null, or as a 1 flag, the entry count, and each key
     * string followed by its value's own parcel data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeLong(birthday)
        parcel.writeInt(gender)
        parcel.writeInt(role)
        parcel.writeInt(level)
        parcel.writeInt(vipLevel)
        parcel.writeInt(sVipLevel)
        if (configType2ConfigInfoMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(configType2ConfigInfoMap.size)
            configType2ConfigInfoMap.forEach {
                parcel.writeString(it.key)
                it.value.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TopicUserInfo> {
        /**
         * Each read mirrors one write in writeToParcel; reading one field too many or too few
         * misaligns every value after it.
         */
        override fun createFromParcel(parcel: Parcel): TopicUserInfo {
            val uid = parcel.readLong()
            val name = parcel.readString()
            val url = parcel.readString()
            val birthday = parcel.readLong()
            val gender = parcel.readInt()
            val role = parcel.readInt()
            val level = parcel.readInt()
            val vipLevel = parcel.readInt()
            val svipLevel = parcel.readInt()
            val hasConfigType2ConfigInfoMap = parcel.readInt()
            val configType2ConfigInfoMap: MutableMap<String, CommonConfigInfo>? =
                if (hasConfigType2ConfigInfoMap == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the entries in the order they were written, so the map's
                    // iteration order survives the round trip.
                    val map: MutableMap<String, CommonConfigInfo> = LinkedHashMap(size)
                    for (i in 0 until size) {
                        // A null key read from the parcel throws here rather than being stored.
                        map[parcel.readString()!!] = CommonConfigInfo.CREATOR.createFromParcel(parcel)
                    }
                    map
                }
            // name and url are non-null properties, so a null string read from the parcel throws
            // at the !! instead of building the object.
            return TopicUserInfo(
                uid,
                name!!,
                url!!,
                birthday,
                gender,
                role,
                level,
                vipLevel,
                svipLevel,
                configType2ConfigInfoMap
            )
        }

        override fun newArray(size: Int): Array<TopicUserInfo?> {
            return arrayOfNulls(size)
        }
    }


    override fun toString(): String {
        return "TopicUserInfo(uid=$uid, name=$name, url=$url, birthday=$birthday, gender=$gender, role=$role, level=$level, vipLevel=$vipLevel, sVipLevel=$sVipLevel, configType2ConfigInfoMap=$configType2ConfigInfoMap)"
    }


    /**
     * Two users match only when every constructor field matches; the config map is compared with
     * Map equality, so entry order does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null) {
            if (other !is TopicUserInfo) return false
        } else return false
        if (uid != other.uid) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (birthday != other.birthday) return false
        if (gender != other.gender) return false
        if (role != other.role) return false
        if (level != other.level) return false
        if (vipLevel != other.vipLevel) return false
        if (sVipLevel != other.sVipLevel) return false
        if (configType2ConfigInfoMap != other.configType2ConfigInfoMap) return false

        return true
    }

    /**
     * Starts from uid and folds in each later field as 31 * result + field, covering the same
     * fields that equals checks. For example, uid 1 and a name hash h give 31 * 1 + h after two
     * steps.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + birthday.hashCode()
        result = 31 * result + gender
        result = 31 * result + role
        result = 31 * result + level
        result = 31 * result + vipLevel
        result = 31 * result + sVipLevel
        result = 31 * result + (configType2ConfigInfoMap?.hashCode() ?: 0)
        return result
    }
}

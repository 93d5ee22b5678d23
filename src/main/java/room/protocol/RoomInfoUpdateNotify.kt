/*
 * Represents a room update pushed as JSON in which only roomId is marked @Must. Every other field
 * is nullable and defaults to null, so one notification may carry any subset of the room's name,
 * picture, notice, password, theme data and admin list. Equality, hashing and text form cover all
 * nine fields.
 */
package room.protocol

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

class RoomInfoUpdateNotify(
    @Must @SerializedName("roomId") val roomId: Long,
    @GsonNullable @SerializedName("name") val name: String? = null,
    @GsonNullable @SerializedName("picurl") val picUrl: String? = null,
    @GsonNullable @SerializedName("notice") val notice: String? = null,
    @GsonNullable @SerializedName("password") val password: String? = null,
    @GsonNullable @SerializedName("themeImg") var themeImg: String? = null,
    @GsonNullable @SerializedName("themeDynamicResource") var themeDynamicResource: String? = null,
    @GsonNullable @SerializedName("adminList") var adminList: List<Long>? = null,
    @GsonNullable @SerializedName("themeExtraConfigInfo") val themeExtraConfigInfo: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomInfoUpdateNotify) return false

        if (roomId != other.roomId) return false
        if (name != other.name) return false
        if (picUrl != other.picUrl) return false
        if (notice != other.notice) return false
        if (password != other.password) return false
        if (themeImg != other.themeImg) return false
        if (themeDynamicResource != other.themeDynamicResource) return false
        // A null adminList and an empty one are unequal, and they also hash differently: null adds
        // 0, while an empty list hashes to 1.
        if (adminList != other.adminList) return false
        if (themeExtraConfigInfo != other.themeExtraConfigInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (picUrl?.hashCode() ?: 0)
        result = 31 * result + (notice?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (themeImg?.hashCode() ?: 0)
        result = 31 * result + (themeDynamicResource?.hashCode() ?: 0)
        result = 31 * result + (adminList?.hashCode() ?: 0)
        result = 31 * result + (themeExtraConfigInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoomInfoUpdateNotify(roomId=$roomId, name=$name, picUrl=$picUrl, notice=$notice, password=$password, themeImg=$themeImg, themeDynamicResource=$themeDynamicResource, adminList=$adminList, themeExtraConfigInfo=$themeExtraConfigInfo)"
    }
}

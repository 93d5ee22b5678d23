/*
 * Describes a team in a supporter activity, with names in three languages and a flag, plus a
 * mutable support status. Every constructor parameter has a default. status has no SerializedName
 * and starts as SUPPORTED_TEAM. All six fields, including status, take part in equals and
 * hashCode.
 */
package room.activity

import com.lanlatix.weparty.module.operation.roomactivity.data.WorldCupSupportStatus
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

class WorldCupActivityInfo constructor(
    @Must @SerializedName("id") private val id: Int = 0,
    @SerializedName("nameCn") private val nameCn: String = "",
    @SerializedName("nameEn") val nameEn: String = "",
    @SerializedName("nameAr") val nameAr: String = "",
    @SerializedName("flag") val flag: String = "",
    var status: WorldCupSupportStatus = WorldCupSupportStatus.SUPPORTED_TEAM
): RoomActivityItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorldCupActivityInfo) return false

        if (id != other.id) return false
        if (nameCn != other.nameCn) return false
        if (nameEn != other.nameEn) return false
        if (nameAr != other.nameAr) return false
        if (flag != other.flag) return false
        // Since status is a var, the same team compares unequal to a copy of itself once its
        // status changes.
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the Int id itself and folds in the other fields in the same order
        // that equals checks them.
        var result = id
        result = 31 * result + nameCn.hashCode()
        result = 31 * result + nameEn.hashCode()
        result = 31 * result + nameAr.hashCode()
        result = 31 * result + flag.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "WorldCupActivityInfo(id=$id, nameCn=$nameCn, nameEn=$nameEn, nameAr=$nameAr, flag=$flag, status=$status)"
    }

}

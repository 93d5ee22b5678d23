package family

import com.lanlatix.weparty.room.data.CpRoomInfo
import com.lanlatix.weparty.module.family.data.FamilyRoomInfo
import com.lanlatix.weparty.module.family.data.FamilyStarInfoData
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * 房间最强cp/最佳家族数据类
 */
data class RelationShipRoomInfo(
    @SerializedName("cpRoomInfo")
    @GsonNullable
    val cpRoomInfo: CpRoomInfo?,
    @SerializedName("familyInfos")
    @GsonNullable
    val familyInfos: List<FamilyRoomInfo>?,
    @SerializedName("topCpStarInfo")
    @GsonNullable
    val topCpStarInfo: CPStarInfo?,
    @SerializedName("topFamilyStarInfo")
    @GsonNullable
    val topFamilyStarInfo: FamilyStarInfoData?,
)

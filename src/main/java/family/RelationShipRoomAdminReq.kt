package family

import com.google.gson.annotations.SerializedName

/**
 * 房间最强cp/最佳家族请求数据类
 */
data class RelationShipRoomAdminReq(
    @SerializedName("myCpUid")
    val myCpUid: Long?,
    @SerializedName("myFamilyId")
    val myFamilyId: Long?,
    @SerializedName("needTopCpStar")
    val needTopCpStar: Boolean = true,
    @SerializedName("needTopFamilyStar")
    val needTopFamilyStar: Boolean = true,
    @SerializedName("needUserInfo")
    val needUserInfo: Boolean = false,
    @SerializedName("seqId")
    val seqId: Long = System.currentTimeMillis(),
)

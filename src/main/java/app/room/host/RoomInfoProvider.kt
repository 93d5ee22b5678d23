package app.room.host

import app.network.response.BaseResponse
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.module.room.sdk.data.RoomType
import com.lanlatix.weparty.room.data.CpRoomInfo
import com.lanlatix.weparty.room.data.RoomOnMicMode
import platform.ApiResult
import room.listener.RoomSettingListener
import room.protocol.RoomUpdateReq

/**
 * 房间信息查询职责边界。
 * 房间信息查询能力接口，提供房间基础信息访问。
 */
interface RoomInfoProvider<L: RoomSettingListener> : RoomStateListener<L> {

    /** 拉取指定房间的基础信息。 */
    suspend fun fetchRoomInfo(roomId: Long): ApiResult<WPRoomInfo>

    /** 更新房间基础信息。 */
    suspend fun updateRoomInfo(req: RoomUpdateReq): ApiResult<BaseResponse<Any>>

    /** 获取 CP 房间信息。 */
    suspend fun getCpRoomInfo(): ApiResult<CpRoomInfo>

    /** 修改房间标签。 */
    suspend fun modifyRoomTag(tagType: Int, value: String): ApiResult<Any>

    /** 获取麦位上麦模式。 */
    fun getRoomOnMicMode(): RoomOnMicMode

    /** 加载房间基础信息。 */
    suspend fun loadRoomInfo(forceLoad: Boolean): ApiResult<WPRoomInfo>

    /** 获取房间标签列表。 */
    fun getRoomTagList(tagType: Int): List<String>?

    /** 获取房间类型。 */
    fun getRoomType(): RoomType

    /** 检查房间标签状态。 */
    fun isRoomTagEnabled(tagType: Int, defaultValue: Boolean): Boolean

    /** 设置房间主持人ID。 */
    fun setHostUid(uid: Long)

    /** 获取房间标签映射。 */
    suspend fun getRoomTagMap(roomId: Long, tagType: Int): ApiResult<Map<Int, List<String>>>

    /** 批量获取房间信息。 */
    suspend fun getRoomInfo(
        roomIds: List<Long>,
        currentRoomId: Long? = null,
        forceRefresh: Boolean = false
    ): ApiResult<List<WPRoomInfo>>
}

package app.room.host

import room.protocol.MicSeatsInfoRes
import app.network.response.BaseResponse
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.network.NotifyFlow
import com.lanlatix.weparty.couple.data.WeddingBlessNotifyData
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.RoomMicMode
import app.room.mic.RoomMicModeInfo
import com.lanlatix.weparty.module.room.data.RoomUserInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.data.ApplyOnMicStatus
import app.ixsatec.model.MicSeatsInfo
import platform.ApiResult
import room.listener.MicListener

/**
 * 房间麦位职责边界。
 * 聚合麦位状态、麦位申请与操作入口。
 */
interface RoomMicController<L : MicListener> : RoomStateListener<L> {
    /** 检查指定用户是否在麦上。 */
    fun isUserOnMic(uid: Long): Boolean

    /** 获取结婚祝福通知事件流。 */
    fun getBlessNotifyLiveData(): EventLiveData<WeddingBlessNotifyData>

    /** 操作麦位。 */
    suspend fun operateMic(operate: MicOperate, micIndex: MicIndex, targetUid: Long): ApiResult<BaseResponse<Any>>

    /** 显示取消上麦申请的弹窗。 */
    fun showCancelOnMicApplyDialog(roomInfo: EnterRoomInfo?, onCancel: (() -> Unit)? = null): Boolean

    /** 检查麦位座位索引是否有效。 */
    fun isMicSeatIndexValid(index: Int): Boolean

    /** 申请上麦。 */
    suspend fun applyOnMic(): ApiResult<Any>

    /** 同意指定用户的上麦申请。 */
    suspend fun acceptOnMicApply(uid: Long): ApiResult<Any>

    /** 清空麦位相关缓存。 */
    fun clearMicSeats()

    /** 闭麦或取消闭麦。 */
    suspend fun muteMic(mute: Boolean, fromUser: Boolean): ApiResult<Any>

    /** 麦位模式变更回调。 */
    fun onMicModeChanged(oldMode: RoomMicMode, newMode: RoomMicMode, modeInfoMap: Map<String, RoomMicModeInfo>?)

    /** 检查指定用户的麦是否被禁音。 */
    fun isUserMicMuted(uid: Long): Boolean

    /** 获取当前麦位模式。 */
    fun getCurrentMicMode(): RoomMicMode

    /** 检查指定用户是否被锁定在麦位上。 */
    fun isUserLockedOnMic(uid: Long): Boolean

    /** 获取指定用户所在麦位索引。 */
    fun getMicUserIndex(uid: Long): MicIndex

    /** 获取上麦申请状态。 */
    fun getApplyOnMicStatus(): ApplyOnMicStatus

    /** 根据索引获取麦位座位信息。 */
    fun getMicSeatInfo(index: MicIndex): MicSeatInfo

    /** 获取上一次的麦位模式。 */
    fun getPreviousMicMode(): RoomMicMode

    /** The current seat layout (one of RoomMicMode's layouts). */
    fun getMicLayout(): RoomMicMode

    /** 获取当前用户的麦位索引。 */
    fun getSelfMicIndex(): MicIndex?

    /** 获取结婚祝福通知流。 */
    fun getBlessNotifyFlow(): NotifyFlow<WeddingBlessNotifyData>

    /** 拒绝指定用户的上麦申请。 */
    suspend fun rejectOnMicApply(uid: Long): ApiResult<Any>

    /** 处理麦位列表信息。 */
    fun handleMicSeatsInfo(
        roomId: Long,
        micSeatsInfo: MicSeatsInfo,
        userInfoMap: Map<Long, RoomUserInfo>? = null,
        force: Boolean = false,
        notify: Boolean = true
    )

    /** 获取麦上用户ID集合。 */
    fun getMicUserIds(): Set<Long>

    /** 获取完整麦位列表（按麦位索引 -> 座位信息）。 */
    fun getMicSeatMap(): Map<Int, MicSeatInfo>

    /** 取消上麦申请。 */
    suspend fun cancelApplyOnMic(): ApiResult<Any>

    /** 重置上麦申请状态。 */
    fun resetApplyStatus()

    /** 获取申请上麦的用户列表。 */
    suspend fun getApplyOnMicUsers(): ApiResult<List<UserInfo>>

    /** Fetches the room's seats (MIC_GET_REQUEST) and takes them in; [force] takes them even if not newer. */
    suspend fun getMicSeatsInfo(reqDecorInfo: Boolean, force: Boolean): ApiResult<BaseResponse<MicSeatsInfoRes>>

    /** Whether [uid] has been invited to a seat. */
    fun isMicInvited(uid: Long): Boolean
}

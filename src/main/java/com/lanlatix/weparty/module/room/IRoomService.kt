/*
 * Declares the room contract that callers use without seeing an implementation. Plain getters
 * report the current room, RTC channel, mic seats, owner and media flags, while suspend functions
 * do network or channel work and wrap outcomes in ApiResult. Listeners are registered and
 * unregistered through matching add/remove pairs, and several UI helpers are looked up per
 * ViewModelStoreOwner and may be null. The lifecycle hooks init, release, reset and destroy are
 * declared here, but the interface fixes no order among them.
 */
package com.lanlatix.weparty.module.room

import androidx.lifecycle.ViewModelStoreOwner
import app.room.api.RoomInfoProvider
import app.chat.ui.EmotionPanelApi
import app.chat.ui.RoomChatPanel
import app.chat.ui.UserInfoQuery
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.frame.media.LoggerProvider
import com.lanlatix.frame.media.data.RtcType
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.MelsaLorInfo
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.data.JoinChannelReason
import com.lanlatix.weparty.room.data.LeaveChannelReason
import app.room.listener.MelsaLorInfoListener
import app.room.listener.RoomListener
import app.room.notify.GlobalRoomConfigRes
import app.room.notify.Notification
import app.room.notify.SeatMicStatus
import platform.ApiResult
import app.network.response.BaseResponse
import app.selectable.TypedItem
import app.placeholder.DecorView
import roomconfig.GlobalRoomConfigReq

/**
 * Passes itself as the type argument of BaseService, so members BaseService declares in terms of
 * that parameter are typed as IRoomService.
 */
interface IRoomService : BaseService<IRoomService>, LoggerProvider {
    /**
     * 房间基础信息
     */
    fun getRoomInfo(): WPRoomInfo?
    fun getRoomId(): String?
    fun isInRoom(): Boolean
    /**
     * The id here is a nullable String, while fetchRoomInfos keys rooms by Long, so callers
     * holding a numeric id must convert it.
     */
    fun isCurrentRoom(roomId: String?): Boolean
    /**
     * 房间RTC频道信息
     */
    fun getChannelId(): Long?
    fun isChannelJoined(): Boolean

    /**
     * 房间麦位信息
     */
    fun getMicModes(): Pair<RoomMicMode, RoomMicMode>?
    fun getMicUserIds(): Set<Long>
    /**
     * The return type is non-null, so an implementation can report no seats only with an empty
     * list.
     */
    fun getSeatMicStatusList(): List<SeatMicStatus>
    /**
     * Takes a set, so duplicate ids collapse before the check.
     */
    fun containsUsers(userIds: Set<Long>): Boolean
    fun isIAmRoomOwner(): Boolean

    /** Whether the room is closed to this user: he is in no room (it was closed or left). */
    fun isRoomClosed(): Boolean
    fun isMicOn(): Boolean
    fun hasOwner(): Boolean
    fun getOwnerId(): Long?
    fun observeOwnerId(): ApiResult<Long?>

    fun isPrivateRoom(): Boolean
    fun isScreenShared(): Boolean
    fun isAudioEnabled(): Boolean
    fun isVideoEnabled(): Boolean

    /*
    * 房间装扮信息
    * */
    fun hasDecorType(type: DecorType): Boolean

    /*
    * 房间小游戏
    * */
    fun getGameInfo(): MelsaLorInfo?
    suspend fun fetchRoomInfos(roomIds: Set<Long>, ignoreCache: Boolean): ApiResult<Map<Long, WPRoomInfo>>
    suspend fun joinChannel(reason: JoinChannelReason): ApiResult<Any>
    suspend fun leaveChannel(reason: LeaveChannelReason)
    suspend fun requestRtcToken(channelName: String, rtcType: RtcType): ApiResult<String>
    /**
     * Both a seat index and a target user are passed, so one call can address another user's seat,
     * not only the caller's own.
     */
    suspend fun operateMic(operate: MicOperate, micIndex: MicIndex, targetUserId: Long): ApiResult<BaseResponse<Any>>
    /**
     * The result is wrapped twice, ApiResult around BaseResponse, so callers unwrap both layers to
     * reach GlobalRoomConfigRes.
     */
    suspend fun fetchGlobalRoomConfig(req: GlobalRoomConfigReq): ApiResult<BaseResponse<GlobalRoomConfigRes>>

    suspend fun refreshRoom(): ApiResult<Any>

    suspend fun queryRoomState(): ApiResult<Boolean>

    /**
     * A successful ApiResult can still carry a null id.
     */
    suspend fun queryRoomId(): ApiResult<Long?>

    /**
     * Returns a nullable Boolean rather than ApiResult, so null is a third outcome besides true
     * and false.
     */
    suspend fun checkIsOwner(): Boolean?

    /**
     * 房间监听器
     */
    fun addRoomListener(listener: RoomListener)
    /**
     * Pass the same listener instance that was added.
     */
    fun removeRoomListener(listener: RoomListener)
    fun <T : Notification> addEventListener(listener: EventListener<T>)
    fun <T : Notification> removeEventListener(listener: EventListener<T>)

    fun addGameInfoListener(listener: MelsaLorInfoListener)

    fun removeGameInfoListener(listener: MelsaLorInfoListener)

    /**
     * The owner scopes the returned helper; this getter and the next four may each return null.
     */
    fun getRoomInfoProvider(owner: ViewModelStoreOwner): RoomInfoProvider?
    fun getRoomChatPanel(owner: ViewModelStoreOwner): RoomChatPanel?
    fun getDecorView(owner: ViewModelStoreOwner): DecorView?
    fun getEmotionPanelApi(owner: ViewModelStoreOwner): EmotionPanelApi?
    fun getUserInfoQuery(owner: ViewModelStoreOwner): UserInfoQuery?
    fun getRoomDecorView(): BaseFloatView?

    fun createFloatView(item: TypedItem): BaseFloatView?
    suspend fun startGame(game: Game): ApiResult<Any>
    fun isConnected(): Boolean

    fun init()

    fun release()

    fun reset()

    fun destroy()
}

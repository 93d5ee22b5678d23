/*
 * Lets the rest of the app reach the room module through one object. RoomModule is both the loader
 * of the dynamic module named "room" and an IRoomService itself, so callers use it directly. Each
 * of its methods resolves a service with getService() and hands the call on with the same
 * arguments. That service covers room and channel state queries, suspend requests returning
 * ApiResult, listener registration, chat and decor UI parts for a ViewModelStoreOwner, and the
 * init, release, reset and destroy commands.
 */
package com.lanlatix.weparty.module.room

import androidx.lifecycle.ViewModelStoreOwner
import app.chat.ui.EmotionPanelApi
import app.chat.ui.RoomChatPanel
import app.chat.ui.UserInfoQuery
import app.network.response.BaseResponse
import app.placeholder.DecorView
import app.room.api.RoomInfoProvider
import app.room.listener.MelsaLorInfoListener
import app.room.listener.RoomListener
import app.room.notify.GlobalRoomConfigRes
import app.room.notify.Notification
import app.room.notify.SeatMicStatus
import app.selectable.TypedItem
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import com.lanlatix.frame.media.MediaStateSource
import com.lanlatix.frame.media.data.RtcType
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.data.MelsaLorInfo
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.data.JoinChannelReason
import com.lanlatix.weparty.room.data.LeaveChannelReason
import com.lanlatix.weparty.zalvovo.data.Game
import platform.ApiResult
import roomconfig.GlobalRoomConfigReq

/**
 * Facade of the room module: every call is forwarded to its service. While the module is not
 * loaded, the empty service answers as if no room were joined: queries give null, false or
 * empty, requests fail with AABModuleNotInitError and commands do nothing.
 */
object RoomModule : BaseDynamicModule<IRoomService>(IRoomService::class), IRoomService {

    /**
     * The name this module reports to BaseDynamicModule.
     */
    override fun getModuleName(): String = "room"

    /**
     * Builds the fallback service. Every method returns a fixed value and the object keeps no
     * state, so repeated calls always answer alike.
     */
    override fun createEmptyService(): IRoomService = object : IRoomService {
        // This fallback wraps no further service, so it reports none.
        override fun getService(): IRoomService? = null
        override fun getLogger(): MediaStateSource? = null
        override fun getRoomInfo(): WPRoomInfo? = null
        override fun getRoomId(): String? = null
        override fun isInRoom(): Boolean = false
        // Returns false for any roomId, null included.
        override fun isCurrentRoom(roomId: String?): Boolean = false
        override fun getChannelId(): Long? = null
        override fun isChannelJoined(): Boolean = false
        // Returns null rather than a pair of default modes, so callers must handle a missing mode.
        override fun getMicModes(): Pair<RoomMicMode, RoomMicMode>? = null
        override fun getMicUserIds(): Set<Long> = emptySet()
        override fun getSeatMicStatusList(): List<SeatMicStatus> = emptyList()
        // Returns false even for an empty set.
        override fun containsUsers(userIds: Set<Long>): Boolean = false
        override fun isIAmRoomOwner(): Boolean = false
        // Also false, so here a closed room and no room at all look the same. isInRoom is the
        // check that tells them apart.
        override fun isRoomClosed(): Boolean = false
        override fun isMicOn(): Boolean = false
        override fun hasOwner(): Boolean = false
        override fun getOwnerId(): Long? = null
        // This method is not suspend, yet it fails the same way as the suspend requests below.
        override fun observeOwnerId(): ApiResult<Long?> = ApiResult.Failure(AABModuleNotInitError())
        override fun isPrivateRoom(): Boolean = false
        override fun isScreenShared(): Boolean = false
        override fun isAudioEnabled(): Boolean = false
        override fun isVideoEnabled(): Boolean = false
        override fun hasDecorType(type: DecorType): Boolean = false
        override fun getGameInfo(): MelsaLorInfo? = null
        // Fails whatever roomIds and ignoreCache are, even for an empty set.
        override suspend fun fetchRoomInfos(roomIds: Set<Long>, ignoreCache: Boolean): ApiResult<Map<Long, WPRoomInfo>> =
            ApiResult.Failure(AABModuleNotInitError())
        override suspend fun joinChannel(reason: JoinChannelReason): ApiResult<Any> = ApiResult.Failure(AABModuleNotInitError())
        // Unlike joinChannel, leaving returns Unit and reports no failure, so a leave made while
        // unloaded passes silently.
        override suspend fun leaveChannel(reason: LeaveChannelReason) = Unit
        override suspend fun requestRtcToken(channelName: String, rtcType: RtcType): ApiResult<String> =
            ApiResult.Failure(AABModuleNotInitError())
        override suspend fun operateMic(operate: MicOperate, micIndex: MicIndex, targetUserId: Long): ApiResult<BaseResponse<Any>> =
            ApiResult.Failure(AABModuleNotInitError())
        override suspend fun fetchGlobalRoomConfig(req: GlobalRoomConfigReq): ApiResult<BaseResponse<GlobalRoomConfigRes>> =
            ApiResult.Failure(AABModuleNotInitError())
        override suspend fun refreshRoom(): ApiResult<Any> = ApiResult.Failure(AABModuleNotInitError())
        override suspend fun queryRoomState(): ApiResult<Boolean> = ApiResult.Failure(AABModuleNotInitError())
        override suspend fun queryRoomId(): ApiResult<Long?> = ApiResult.Failure(AABModuleNotInitError())
        // Returns null, not false: the caller gets no answer about ownership rather than a no.
        override suspend fun checkIsOwner(): Boolean? = null
        // The listener is dropped, and nothing here passes it on to a service loaded later. The
        // same holds for the other add methods below.
        override fun addRoomListener(listener: RoomListener) = Unit
        override fun removeRoomListener(listener: RoomListener) = Unit
        override fun <T : Notification> addEventListener(listener: EventListener<T>) = Unit
        override fun <T : Notification> removeEventListener(listener: EventListener<T>) = Unit
        override fun addGameInfoListener(listener: MelsaLorInfoListener) = Unit
        override fun removeGameInfoListener(listener: MelsaLorInfoListener) = Unit
        // No UI part is built for the owner; callers get null.
        override fun getRoomInfoProvider(owner: ViewModelStoreOwner): RoomInfoProvider? = null
        override fun getRoomChatPanel(owner: ViewModelStoreOwner): RoomChatPanel? = null
        override fun getDecorView(owner: ViewModelStoreOwner): DecorView? = null
        override fun getEmotionPanelApi(owner: ViewModelStoreOwner): EmotionPanelApi? = null
        override fun getUserInfoQuery(owner: ViewModelStoreOwner): UserInfoQuery? = null
        override fun getRoomDecorView(): BaseFloatView? = null
        override fun createFloatView(item: TypedItem): BaseFloatView? = null
        // Starting a game fails like the other requests.
        override suspend fun startGame(game: Game): ApiResult<Any> = ApiResult.Failure(AABModuleNotInitError())
        override fun isConnected(): Boolean = false
        // The lifecycle commands are no-ops, so calling them in any order has no effect.
        override fun init() = Unit
        override fun release() = Unit
        override fun reset() = Unit
        override fun destroy() = Unit
    }

    /**
     * getService() is called anew on each forward. Its result is used without a null check, so its
     * type is non-null. Which service answers is decided per call, not cached here.
     */
    override fun getLogger(): MediaStateSource? = getService().getLogger()
    override fun getRoomInfo(): WPRoomInfo? = getService().getRoomInfo()
    override fun getRoomId(): String? = getService().getRoomId()
    override fun isInRoom(): Boolean = getService().isInRoom()
    override fun isCurrentRoom(roomId: String?): Boolean = getService().isCurrentRoom(roomId)
    override fun getChannelId(): Long? = getService().getChannelId()
    override fun isChannelJoined(): Boolean = getService().isChannelJoined()
    override fun getMicModes(): Pair<RoomMicMode, RoomMicMode>? = getService().getMicModes()
    override fun getMicUserIds(): Set<Long> = getService().getMicUserIds()
    override fun getSeatMicStatusList(): List<SeatMicStatus> = getService().getSeatMicStatusList()
    override fun containsUsers(userIds: Set<Long>): Boolean = getService().containsUsers(userIds)
    override fun isIAmRoomOwner(): Boolean = getService().isIAmRoomOwner()
    override fun isRoomClosed(): Boolean = getService().isRoomClosed()
    override fun isMicOn(): Boolean = getService().isMicOn()
    override fun hasOwner(): Boolean = getService().hasOwner()
    override fun getOwnerId(): Long? = getService().getOwnerId()
    /**
     * Forwarded without suspending, so the ApiResult comes back at once.
     */
    override fun observeOwnerId(): ApiResult<Long?> = getService().observeOwnerId()
    override fun isPrivateRoom(): Boolean = getService().isPrivateRoom()
    override fun isScreenShared(): Boolean = getService().isScreenShared()
    override fun isAudioEnabled(): Boolean = getService().isAudioEnabled()
    override fun isVideoEnabled(): Boolean = getService().isVideoEnabled()
    override fun hasDecorType(type: DecorType): Boolean = getService().hasDecorType(type)
    override fun getGameInfo(): MelsaLorInfo? = getService().getGameInfo()
    /**
     * The suspend forwards declare no return type. Each takes the type of the service call it
     * makes, which is the interface's ApiResult type.
     */
    override suspend fun fetchRoomInfos(roomIds: Set<Long>, ignoreCache: Boolean) = getService().fetchRoomInfos(roomIds, ignoreCache)
    override suspend fun joinChannel(reason: JoinChannelReason) = getService().joinChannel(reason)
    override suspend fun leaveChannel(reason: LeaveChannelReason) = getService().leaveChannel(reason)
    override suspend fun requestRtcToken(channelName: String, rtcType: RtcType) = getService().requestRtcToken(channelName, rtcType)
    /**
     * The arguments pass through unchanged and in the same order.
     */
    override suspend fun operateMic(operate: MicOperate, micIndex: MicIndex, targetUserId: Long) =
        getService().operateMic(operate, micIndex, targetUserId)
    override suspend fun fetchGlobalRoomConfig(req: GlobalRoomConfigReq) = getService().fetchGlobalRoomConfig(req)
    override suspend fun refreshRoom() = getService().refreshRoom()
    override suspend fun queryRoomState() = getService().queryRoomState()
    override suspend fun queryRoomId() = getService().queryRoomId()
    /**
     * A Boolean? is passed back as it is, so null stays null.
     */
    override suspend fun checkIsOwner() = getService().checkIsOwner()
    /**
     * Add and remove each resolve the service at their own call. A listener added before the
     * module loads and removed after it reaches two different services.
     */
    override fun addRoomListener(listener: RoomListener) = getService().addRoomListener(listener)
    override fun removeRoomListener(listener: RoomListener) = getService().removeRoomListener(listener)
    override fun <T : Notification> addEventListener(listener: EventListener<T>) = getService().addEventListener(listener)
    override fun <T : Notification> removeEventListener(listener: EventListener<T>) = getService().removeEventListener(listener)
    override fun addGameInfoListener(listener: MelsaLorInfoListener) = getService().addGameInfoListener(listener)
    override fun removeGameInfoListener(listener: MelsaLorInfoListener) = getService().removeGameInfoListener(listener)
    /**
     * The owner is passed through as given. The result is null whenever the answering service has
     * no such part.
     */
    override fun getRoomInfoProvider(owner: ViewModelStoreOwner) = getService().getRoomInfoProvider(owner)
    override fun getRoomChatPanel(owner: ViewModelStoreOwner) = getService().getRoomChatPanel(owner)
    override fun getDecorView(owner: ViewModelStoreOwner) = getService().getDecorView(owner)
    override fun getEmotionPanelApi(owner: ViewModelStoreOwner) = getService().getEmotionPanelApi(owner)
    override fun getUserInfoQuery(owner: ViewModelStoreOwner) = getService().getUserInfoQuery(owner)
    override fun getRoomDecorView() = getService().getRoomDecorView()
    override fun createFloatView(item: TypedItem) = getService().createFloatView(item)
    override suspend fun startGame(game: Game) = getService().startGame(game)
    override fun isConnected(): Boolean = getService().isConnected()
    /**
     * Lifecycle calls are forwarded like the rest; nothing here checks their order.
     */
    override fun init() = getService().init()
    override fun release() = getService().release()
    override fun reset() = getService().reset()
    override fun destroy() = getService().destroy()
}

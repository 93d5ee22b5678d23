/*
 * Implements IRoomService by delegating to the room backend returned by wpRoomService(), which
 * exposes channelHost, micController, memberController and melsaLorController. It also delegates
 * to a lazily created RoomHttpService and to several singleton managers. Most queries read the
 * controllers' live state on every call instead of caching it. The class is also a
 * RoomStateListener and a MelsaLorListener: it registers itself with channelHost or
 * melsaLorController when the first app listener is added to the matching HostList, then relays
 * callbacks to those listeners. The HTTP wrappers reshape ApiResult payloads, and several of them
 * replace an empty or failed result with a new ServerError.
 */
package com.lanlatix.weparty.room

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.media.MediaConflictConfig
import com.lanlatix.frame.media.MediaInfo
import com.lanlatix.frame.media.MediaStateSource
import com.lanlatix.frame.media.data.RtcType
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameInviteNotify
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.media.MediaType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.IRoomService
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.MelsaLorInfo
import com.lanlatix.weparty.module.room.data.RoomListType
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.attr.info.manager.roomMicMemberManager
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.chat.viewmodel.ChatMessageViewModel
import com.lanlatix.weparty.room.data.JoinChannelReason
import com.lanlatix.weparty.room.data.LeaveChannelReason
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.data.RoomState
import com.lanlatix.weparty.room.game.manager.melsaLorCenter
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.micseat.globalbroadcast.manager.roomGlobalBroadcastManager
import com.lanlatix.weparty.room.minimize.manager.minimizeRoomManager
import com.lanlatix.weparty.room.minimize.view.MinimizedRoomFloatView
import com.lanlatix.weparty.room.playcenter.manager.getPlayCenterManager
import com.lanlatix.weparty.room.roomlist.recently.manager.recentRoomListManager
import com.lanlatix.weparty.room.roomlist.viewmodel.RoomListViewModel
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.sdk.service.getRoomService as wpRoomService
import com.lanlatix.weparty.room.service.KeepForegroundService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import floatview.MinimizeRoomData
import observer.HostList
import platform.ApiResult
import platform.ServerError
import app.network.response.BaseResponse
import app.room.api.RoomInfoProvider
import room.listener.MelsaLorListener
import room.listener.RoomStateListener
import app.chat.ui.RoomChatPanel
import room.protocol.FlowStateInfo
import roomdata.RoomInfoReq
import app.billing.room.RoomHttpService
import app.room.listener.MelsaLorInfoListener
import app.room.listener.RoomListener
import roomlist.IRoomListViewModel
import com.lanlatix.weparty.module.room.RoomModule
import app.room.notify.Notification
import app.selectable.TypedItem
import app.network.response.BaseResponse as Response
import app.room.notify.GlobalRoomConfigRes
import roomconfig.GlobalRoomConfigReq
import roomproto.RoomListReq
import roomproto.RoomListRes
import app.room.notify.SeatMicStatus
import app.chat.ui.EmotionPanelApi
import app.chat.ui.UserInfoQuery
import app.placeholder.DecorView

class RoomServiceImpl : IRoomService, RoomStateListener, MelsaLorListener {

    /**
     * Filled by addRoomListener and emptied by removeRoomListener, and onRoomStateChanged
     * dispatches to it. Whether it is empty decides whether this object is registered on
     * channelHost.
     */
    private val roomStateListeners = HostList<RoomListener>()
    /**
     * Filled by addGameInfoListener, and onMelsaLorInfoChanged dispatches to it. Adding the first
     * entry registers this object with melsaLorController.
     */
    private val gameInfoListeners = HostList<MelsaLorInfoListener>()

    /**
     * Resolved on the first HTTP call rather than at construction, so App.instance.networkService
     * must be ready by then.
     */
    private val roomHttpService by lazy { App.instance.networkService.getService(RoomHttpService::class.java) }

    suspend fun fetchRoomList(
        params: RoomListReq
    ): ApiResult<BaseResponse<RoomListRes>> {
        // Only the first two fields are carried over; the rest keep their defaults.
        val req = RoomListReq(params.component1(), params.component2())
        return roomHttpService.fetchRoomList(req)
    }

    /**
     * The implementation is its own service object, so callers get this same instance back.
     */
    override fun getService(): IRoomService {
        return this
    }

    fun getServiceName(): String {
        return RoomModule.getModuleName()
    }

    override fun isInRoom(): Boolean {
        return wpRoomService().channelHost.isInRoom
    }

    /**
     * A null roomId gives false even when no room is current; it never matches a null getRoomId().
     * For example, with current room 42, "42" gives true and "7" gives false.
     */
    override fun isCurrentRoom(roomId: String?): Boolean {
        return roomId != null && roomId == getRoomId()
    }

    override fun getSeatMicStatusList(): List<SeatMicStatus> {
        return wpRoomService().melsaLorController.seatUsers
    }

    /**
     * True only when every uid is on a mic. An empty set gives false rather than a vacuous true.
     * For {1, 2} with only user 1 on a mic, the loop returns false at 2.
     */
    override fun containsUsers(uidSet: Set<Long>): Boolean {
        if (uidSet.isEmpty()) return false
        for (uid in uidSet) {
            if (!wpRoomService().micController.isUserOnMic(uid)) return false
        }
        return true
    }

    override suspend fun leaveChannel(reason: LeaveChannelReason) {
        wpRoomService().channelHost.leaveChannel(reason)
    }

    override fun addRoomListener(l: RoomListener) {
        // Subscribe to the channel only when the first listener arrives.
        if (roomStateListeners.isEmpty()) {
            wpRoomService().channelHost.addListener(this)
        }
        // The emptiness check runs before the add, so registration on channelHost happens once
        // each time the list goes from empty to non-empty.
        roomStateListeners.add(l)
    }

    override fun isChannelJoined(): Boolean {
        return wpRoomService().channelHost.isInChannel
    }

    override suspend fun operateMic(
        operate: MicOperate,
        index: MicIndex,
        uid: Long
    ): ApiResult<BaseResponse<Any>> {
        return wpRoomService().micController.operateMic(operate, index, uid)
    }

    /**
     * Reports the same flag as isChannelJoined: audio counts as enabled exactly while the channel
     * is joined.
     */
    override fun isAudioEnabled(): Boolean {
        return wpRoomService().channelHost.isInChannel
    }

    fun getRoomListViewModel(owner: ViewModelStoreOwner): IRoomListViewModel {
        return ViewModelProvider(owner, RoomAttrViewModelFactory()).get(RoomListViewModel::class.java)
    }

    /**
     * The numeric room id is turned into a string, and it is null when channelHost has no room.
     * isCurrentRoom compares against this string.
     */
    override fun getRoomId(): String? {
        return wpRoomService().channelHost.roomId?.toString()
    }

    override fun removeRoomListener(l: RoomListener) {
        // The listener is removed first, so the emptiness check sees the list after removal.
        // Removing the last one unregisters, and a later addRoomListener registers again.
        roomStateListeners.remove(l)
        // Unsubscribe from the channel once the last listener is gone.
        if (roomStateListeners.isEmpty()) {
            wpRoomService().channelHost.removeListener(this)
        }
    }

    fun getChatMessageManager() = com.lanlatix.weparty.room.chat.manager.getChatMessageManager()

    /**
     * Only transitions into ROOM_IN or ROOM_LEAVE reach listeners, using the room id carried in
     * flowStateInfo. fromState and every other target state are ignored.
     */
    override fun onRoomStateChanged(fromState: RoomState, toState: RoomState, flowStateInfo: FlowStateInfo) {
        when (toState) {
            RoomState.ROOM_IN -> roomStateListeners.dispatch {
                it.onRoomIn(flowStateInfo.roomId, flowStateInfo)
            }
            RoomState.ROOM_LEAVE -> roomStateListeners.dispatch {
                it.onRoomLeaved(flowStateInfo.roomId, flowStateInfo)
            }
            else -> {}
        }
    }

    fun isGlobalBroadcastEnabled(): Boolean {
        return roomGlobalBroadcastManager.isLuckyProEnabled()
    }

    override fun getRoomChatPanel(owner: ViewModelStoreOwner): RoomChatPanel {
        // ViewModelProvider keys the instance by owner and class, so repeated calls with the same
        // owner return the same MelsaLorViewModel.
        return ViewModelProvider(owner, RoomAttrViewModelFactory()).get(MelsaLorViewModel::class.java)
    }

    override suspend fun fetchRoomInfos(
        roomId: Set<Long>,
        withRec: Boolean
    ): ApiResult<Map<Long, WPRoomInfo>> {
        // The id set is sent as a list. The reply is re-keyed by each info's own roomId, so a
        // requested id missing from the reply is absent from the map, and null data yields an
        // empty successful map.
        val response = roomHttpService.getRoomInfo(RoomInfoReq(roomId.toList(), withRec))
        return when (response) {
            is ApiResult.Success -> {
                val map = HashMap<Long, WPRoomInfo>()
                for (info in response.value.data?.roomInfoList ?: emptyList()) {
                    map[info.roomId] = info
                }
                ApiResult.Success(map)
            }
            is ApiResult.Failure -> return response
        }
    }

    override suspend fun queryRoomState(): ApiResult<Boolean> {
        // Success carries true only when data is present and configStatus is true. A null data
        // gives Success(false), while a transport failure is passed through unchanged.
        val resultCoroutine = roomHttpService.isSuperMicOpen()
        return when (resultCoroutine) {
            is ApiResult.Success -> ApiResult.Success(resultCoroutine.value.data?.configStatus == true)
            is ApiResult.Failure -> resultCoroutine
        }
    }

    fun startKeepForeground() {
        // Paired with release(), which stops the same service.
        KeepForegroundService.start()
    }

    override fun release() {
        KeepForegroundService.stop()
    }

    override fun hasDecorType(type: DecorType): Boolean {
        // With no current channel the unlock check is skipped and the result is false.
        return getChannelId()?.let {
            melsaLorCenter.isDecorUnlocked(it, type)
        } ?: false
    }

    override suspend fun requestRtcToken(
        token: String,
        type: RtcType
    ): ApiResult<String> {
        // A successful call with a null token is turned into Failure(ServerError()), so callers
        // only ever see a non-null token on success.
        return when (val result = wpRoomService().channelHost.getRtcToken(token, type)) {
            is ApiResult.Success -> result.value?.let { ApiResult.Success(it) } ?: ApiResult.Failure(ServerError())
            is ApiResult.Failure -> result
        }
    }

    override suspend fun queryRoomId(): ApiResult<Long> {
        val type = RoomListType.Popular.value
        // Asks for the first page of at most three popular rooms, then picks one at random. With
        // three ids the index is drawn from 0..2. A null or empty list, or any request failure,
        // becomes a fresh ServerError, so the original error is not passed on.
        val resultCoroutine = roomHttpService.getRoomList(
            type = type,
            page = 0,
            pageSize = 3
        )
        when (resultCoroutine) {
            is ApiResult.Success -> {
                val response = resultCoroutine.value
                val pageRoomIdsSize = response.data?.pageRoomIds?.size
                if (pageRoomIdsSize == null || pageRoomIdsSize == 0) {
                    return ApiResult.Failure(ServerError())
                }
                val randomNumber = (0 until pageRoomIdsSize).random()
                return response.data?.pageRoomIds?.getOrNull(randomNumber)?.let { ApiResult.Success(it) }
                    ?: ApiResult.Failure(ServerError())
            }

            is ApiResult.Failure -> {
                return ApiResult.Failure(ServerError())
            }
        }
    }

    suspend fun getTop1HotRoomId(): ApiResult<Long> {
        val type = RoomListType.Popular.value
        // Sends the same request as queryRoomId but always takes the first id instead of a random
        // one. An empty list or a failed request gives Failure(ServerError()).
        val resultCoroutine = roomHttpService.getRoomList(
            type = type,
            page = 0,
            pageSize = 3
        )
        when (resultCoroutine) {
            is ApiResult.Success -> {
                val response = resultCoroutine.value
                return response.data?.pageRoomIds?.firstOrNull()
                    ?.let { ApiResult.Success(it) }
                    ?: ApiResult.Failure(ServerError())
            }

            is ApiResult.Failure -> {
                return ApiResult.Failure(ServerError())
            }
        }
    }

    override suspend fun joinChannel(reason: JoinChannelReason): ApiResult<Any> {
        return wpRoomService().channelHost.requestJoinChannel(reason)
    }

    override fun <T : Notification> addEventListener(l: EventListener<T>) {
        // Listeners go straight to channelHost; this class keeps no list of its own, so
        // removeEventListener must pass the same instance.
        wpRoomService().channelHost.addNetworkHandler(l)
    }

    override fun onRoomInfoUpdated(info: WPRoomInfo) {
        // Uses RoomStateListener's default body; the qualified super names that interface
        // explicitly.
        super<RoomStateListener>.onRoomInfoUpdated(info)
    }

    /**
     * Each call builds a new MediaStateSource that presents the chat room to media conflict
     * handling. With sameTypeConflict set to false, a second media of the same type is not treated
     * as a conflict.
     */
    override fun getLogger(): MediaStateSource = object : MediaStateSource {
        override fun getConfig(): MediaConflictConfig =
            MediaConflictConfig(
                mediaInfo = MediaInfo(MediaType.CHAT_ROOM.type, ResourceUtils.getString(R.string.room_chat)),
                sameTypeConflict = false
            )

        // Returns the current room id, or null when no room is current.
        override fun getTimestamp(): Long? = wpRoomService().channelHost.roomId

        override suspend fun checkReady(): Boolean {
            return wpRoomService().channelHost.isInChannel
        }

        override suspend fun fetchState(): ApiResult<Any> {
            // Leaves the room with ENTER_OTHER_MEDIA and then reports success whatever that call
            // did.
            wpRoomService().channelHost.tryLeaveRoom(LeaveRoomReason.ENTER_OTHER_MEDIA, true)
            return ApiResult.Success(Any())
        }

        override suspend fun prepare(): ApiResult<Any> {
            // Rejoins the channel with the ON_LINE_MEMBER_GT_1 reason and returns channelHost's
            // result unchanged.
            return wpRoomService().channelHost.requestJoinChannel(JoinChannelReason.ON_LINE_MEMBER_GT_1)
        }
    }

    /** The app's rooms are voice rooms: RoomType has no video room. */
    override fun isVideoEnabled(): Boolean {
        return false
    }

    fun isSelfAdmin(): Boolean {
        // The current user's role must equal ADMIN exactly, so a user whose role is OWNER gets
        // false here.
        return wpRoomService().memberController.getUserRole(ProfileModule.getCurrentUid()) == MemberRoomRole.ADMIN
    }

    override fun isIAmRoomOwner(): Boolean {
        return wpRoomService().memberController.getUserRole(ProfileModule.getCurrentUid()) == MemberRoomRole.OWNER
    }

    /**
     * Defined purely as the negation of isInRoom.
     */
    override fun isRoomClosed(): Boolean = !isInRoom()

    fun isGlobalBroadcastVisible(): Boolean {
        return roomGlobalBroadcastManager.isVehicleEffectEnabled()
    }

    fun hasGlobalBroadcast(messageKey: String?): Boolean {
        return roomGlobalBroadcastManager.isNotifyTypeEnabled(messageKey)
    }

    override fun <T : Notification> removeEventListener(l: EventListener<T>) {
        wpRoomService().channelHost.removeNetworkHandler(l)
    }

    override suspend fun refreshRoom(): ApiResult<Any> {
        return wpRoomService().channelHost.refreshRoom()
    }

    override fun getChannelId(): Long? {
        return wpRoomService().channelHost.roomId
    }

    override fun getRoomInfo(): WPRoomInfo? {
        return wpRoomService().channelHost.roomInfo
    }

    override suspend fun checkIsOwner(): Boolean {
        // With no current channel this is false. Otherwise it takes the first element of the pair
        // from isRoomMember.
        return getChannelId()?.let { roomMicMemberManager
            .isRoomMember(it).first
        } ?: false
    }

    override fun addGameInfoListener(l: MelsaLorInfoListener) {
        // Subscribe to the game updates only when the first listener arrives.
        if (gameInfoListeners.isEmpty()) {
            wpRoomService().melsaLorController.addListener(this)
        }
        gameInfoListeners.add(l)
    }

    override fun removeGameInfoListener(l: MelsaLorInfoListener) {
        // Only drops the listener from the local list. This object stays registered with
        // melsaLorController, and later changes are dispatched to whatever listeners remain.
        gameInfoListeners.remove(l)
    }

    override fun getRoomInfoProvider(owner: ViewModelStoreOwner): RoomInfoProvider {
        return ViewModelProvider(owner, RoomAttrViewModelFactory()).get(RoomAttrViewModel::class.java)
    }

    override fun getUserInfoQuery(owner: ViewModelStoreOwner): UserInfoQuery {
        return ViewModelProvider(owner, RoomAttrViewModelFactory()).get(RoomMemberViewModel::class.java)
    }

    // The player leaves the room's game; the games' view models call it as they exit.
    @Suppress("UNCHECKED_CAST")
    override suspend fun startGame(game: Game): ApiResult<Any> {
        return wpRoomService().melsaLorController.exitMelsaLor(game) as ApiResult<Any>
    }

    override fun isMicOn(): Boolean {
        // Checks whether the current user's uid is on a mic seat.
        return wpRoomService().micController.isUserOnMic(ProfileModule.getCurrentUid())
    }

    override fun observeOwnerId(): ApiResult<Long> {
        return wpRoomService().channelHost.fetchOwnerUid()
    }

    override fun getMicModes(): Pair<RoomMicMode, RoomMicMode>? {
        // Null when no room is current. Otherwise it holds the room's mode first and then its seat
        // layout.
        return wpRoomService().channelHost.roomId?.let {
            // Both values are read from micController at call time, so the pair reflects the live
            // state.
            wpRoomService().micController.getCurrentMicMode() to wpRoomService().micController.getMicLayout()
        }
    }

    override fun onMelsaLorInfoChanged(info: MelsaLorInfo?) {
        // A null info is forwarded as is, so listeners must handle it.
        gameInfoListeners.dispatch { it.onMelsaLorInfoChanged(info) }
    }

    override fun getGameInfo(): MelsaLorInfo? {
        return wpRoomService().melsaLorController.currentGame
    }

    override fun onGamePlayersChanged(playerRecords: Map<Int, MicSeatInfo>) {
        // Each of these game callbacks runs MelsaLorListener's default body and is not relayed to
        // gameInfoListeners. Only onMelsaLorInfoChanged reaches them.
        super<MelsaLorListener>.onGamePlayersChanged(playerRecords)
    }

    override fun onGameInvite(gameInfo: GameInviteNotify) {
        super<MelsaLorListener>.onGameInvite(gameInfo)
    }

    override fun onGameStopped() {
        super<MelsaLorListener>.onGameStopped()
    }

    override fun onMelsaLorStarted(info: MelsaLorInfo) {
        super<MelsaLorListener>.onMelsaLorStarted(info)
    }

    override fun onMelsaLorEnded(info: MelsaLorInfo) {
        super<MelsaLorListener>.onMelsaLorEnded(info)
    }

    override fun getMicUserIds(): Set<Long> {
        return wpRoomService().micController.getMicUserIds()
    }

    override fun reset() {
        // Clears mic seats and the broadcast, play centre and recent room list managers. Listener
        // lists and the foreground service are left untouched.
        wpRoomService().micController.clearMicSeats()
        roomGlobalBroadcastManager.clear()
        getPlayCenterManager().clear()
        recentRoomListManager.clear()
    }

    override fun getEmotionPanelApi(owner: ViewModelStoreOwner): EmotionPanelApi {
        return ViewModelProvider(owner, RoomAttrViewModelFactory()).get(ChatMessageViewModel::class.java)
    }

    fun isBroadcastActive(): Boolean {
        return roomGlobalBroadcastManager.isLucky77Enabled()
    }

    override fun createFloatView(item: TypedItem): BaseFloatView? {
        // Only MinimizeRoomData produces a float view; any other item gives null.
        return (item as? MinimizeRoomData)?.let { MinimizedRoomFloatView(it) }
    }

    override fun init() {
        // Sets up the minimize manager, then loads the global broadcast data.
        minimizeRoomManager.init()
        roomGlobalBroadcastManager.initRoomGlobalBroadcastData()
    }

    /**
     * True exactly when memberController reports an owner uid.
     */
    override fun hasOwner(): Boolean = getOwnerId() != null

    override fun getOwnerId(): Long? = wpRoomService().memberController.getRoomOwnerUid()

    /**
     * A missing room info counts as not private.
     */
    override fun isPrivateRoom(): Boolean = getRoomInfo()?.setPassword == true

    /** Rooms share no screen: nothing in the app starts a screen share. */
    override fun isScreenShared(): Boolean = false

    override fun isConnected(): Boolean = wpRoomService().channelHost.isConnected

    /** The tree holds no call for a room's global configs. */
    override suspend fun fetchGlobalRoomConfig(req: GlobalRoomConfigReq): ApiResult<Response<GlobalRoomConfigRes>> =
        ApiResult.Failure(ServerError())

    /** [DecorView] is an empty placeholder type: the room hands none out. */
    override fun getDecorView(owner: ViewModelStoreOwner): DecorView? = null

    /**
     * Always null, so no room decor float view is ever created.
     */
    override fun getRoomDecorView(): BaseFloatView? = null

    /**
     * Nothing to tear down here; the foreground service is stopped in release().
     */
    override fun destroy() = Unit
}

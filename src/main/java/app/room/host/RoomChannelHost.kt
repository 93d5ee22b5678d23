/*
 * Contract for the host that tracks room and channel membership. It exposes ids, connection state
 * and room info, and it offers suspend calls to join, leave and refresh the channel or room.
 * Several of these calls report their outcome through ApiResult, while leaveChannel and
 * tryLeaveRoom return nothing. State listeners come through RoomStateListener, and network
 * notifications are registered per Notification type. Joining comes in three forms: a request-only
 * call, a non-suspending call with an optional request id and callback, and a suspend call that
 * takes a full JoinRoomReq.
 */
package app.room.host

import app.room.notify.Notification
import com.lanlatix.frame.media.data.RtcType
import com.lanlatix.frame.network.NetworkHandler
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.room.data.JoinChannelReason
import com.lanlatix.weparty.room.data.LeaveChannelReason
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.data.RoomState
import platform.ApiResult
import room.listener.RoomStateListener as RoomChannelListener
import room.protocol.JoinRoomReq
import room.protocol.LeaveRoomReq
import room.protocol.RoomInfoUpdateNotify

/**
 * 频道服务相关状态托管接口
 */
interface RoomChannelHost<L : RoomChannelListener> : RoomStateListener<L> {
    /**
     * 获取房间 id
     */
    val roomId: Long?

    /**
     * 获取频道 id
     */
    val channelId: String?

    /**
     * 当前服务状态
     */
    val roomState: RoomState

    /**
     * 当前网络连接状态
     */
    val isConnected: Boolean

    /**
     * 是否已经处于房间中
     */
    val isInRoom: Boolean

    /**
     * 是否已经处于频道中
     */
    val isInChannel: Boolean

    /**
     * 获取房主
     */
    fun fetchOwnerUid(): ApiResult<Long>

    /**
     * 加载房间信息
     */
    suspend fun loadRoomInfo(): ApiResult<Any>

    /**
     * 获取房间信息
     */
    val roomInfo: WPRoomInfo?

    /** Where the joined room was entered from (a JoinRoomFrom's from), null while in none. */
    val joinFrom: String?

    fun addStateListener(l: L) = addListener(l)

    /**
     * Like addStateListener, this defaults to the inherited method, so overriding removeListener
     * changes both paths.
     */
    fun removeStateListener(l: L) = removeListener(l)

    /**
     * 注册网络通知处理
     */
    fun <T : Notification> addNetworkHandler(handler: NetworkHandler<T>)

    /**
     * 取消注册网络通知处理
     */
    fun <T : Notification> removeNetworkHandler(handler: NetworkHandler<T>)

    /**
     * 请求加入频道
     */
    suspend fun requestJoinChannel(reason: JoinChannelReason): ApiResult<Any>

    /**
     * 加入频道
     */
    fun joinChannel(reason: JoinChannelReason, requestId: String? = null, callback: JoinChannelCallback? = null)

    /**
     * 加入频道
     */
    suspend fun joinChannelAsync(req: JoinRoomReq): ApiResult<Any>

    /**
     * Applies the RTC settings carried by a room info update notification; it suspends, so callers
     * need a coroutine.
     */
    suspend fun updateRtcConfig(update: RoomInfoUpdateNotify)

    /**
     * 离开频道
     */
    suspend fun leaveChannel(reason: LeaveChannelReason)

    /**
     * 离开频道
     */
    suspend fun leaveChannelWithResult(reason: LeaveChannelReason): ApiResult<Any>

    /**
     * 退出房间
     */
    suspend fun tryLeaveRoom(reason: LeaveRoomReason, remindRoomClosed: Boolean = false)

    /**
     * 退出房间
     */
    suspend fun tryLeaveRoom(req: LeaveRoomReq, remindRoomClosed: Boolean = false)

    /**
     * 获取指定 channel 的 RTC 令牌
     */
    suspend fun getRtcToken(channelId: String, rtcType: RtcType): ApiResult<String?>

    /**
     * 刷新房间
     */
    suspend fun refreshRoom(): ApiResult<Any>
}

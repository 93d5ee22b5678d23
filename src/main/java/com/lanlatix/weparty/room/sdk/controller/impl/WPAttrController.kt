package com.lanlatix.weparty.room.sdk.controller.impl

import android.os.Handler
import app.api.activity.ActivityApi
import app.billing.room.RoomHttpService
import app.network.response.BaseResponse
import app.room.host.BaseRoomListener
import app.room.host.RoomInfoProvider
import app.room.service2.RoomComponents
import app.room.stats.mapServerError
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.module.room.sdk.data.RoomType
import com.lanlatix.weparty.room.data.CpRoomInfo
import com.lanlatix.weparty.room.data.RoomOnMicMode
import platform.ApiResult
import platform.ServerError
import room.listener.RoomSettingListener
import com.lanlatix.weparty.config.GlobalConfigType
import room.protocol.FlowStateInfo
import room.protocol.RoomConfigInfo
import room.protocol.RoomConfigMsgReq
import room.protocol.RoomInfoUpdateNotify
import room.protocol.RoomUpdateReq
import roomdata.RoomInfoReq
import config.GlobalConfigReq
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * The room's attribute controller: looks up rooms' infos (kept by id until asked to refresh),
 * gives the joined room's info and type, loads the joined room's configs (its on-mic and member
 * modes, ...) as it is entered, and changes the joined room's name, notice, cover or
 * password (room/updateRoomInfo), which the joined room's info then shows.
 */
internal class WPAttrController(ctx: RoomComponents, serialHandler: Handler) :
    BaseRoomListener<RoomSettingListener>(ctx, serialHandler), RoomInfoProvider<RoomSettingListener> {

    private val roomHttpService by lazy { App.instance.networkService.getService(RoomHttpService::class.java) }
    private val infoCache = ConcurrentHashMap<Long, WPRoomInfo>()
    private var onMicMode = RoomOnMicMode.Open
    /** The joined room's configs by config type: loaded as the room is entered (config/getGlobalRoomConfig), and as set from here (room/setRoomConfig). */
    private val roomConfigs = ConcurrentHashMap<Int, List<String>>()
    private var hostUid = 0L

    override suspend fun fetchRoomInfo(roomId: Long): ApiResult<WPRoomInfo> =
        when (val result = getRoomInfo(listOf(roomId), forceRefresh = true)) {
            is ApiResult.Success -> result.value.firstOrNull()?.let { ApiResult.Success(it) } ?: ApiResult.Failure(ServerError("no room $roomId"))
            is ApiResult.Failure -> result
        }

    override suspend fun getRoomInfo(roomIds: List<Long>, currentRoomId: Long?, forceRefresh: Boolean): ApiResult<List<WPRoomInfo>> {
        val missing = if (forceRefresh) roomIds else roomIds.filter { !infoCache.containsKey(it) }
        if (missing.isNotEmpty()) {
            val result = roomHttpService.getRoomInfo(RoomInfoReq(missing.distinct(), false))
            if (result is ApiResult.Failure) return result
            (result as ApiResult.Success).value.data?.roomInfoList?.forEach { infoCache[it.roomId] = it }
        }
        return ApiResult.Success(roomIds.mapNotNull { infoCache[it] })
    }

    override suspend fun updateRoomInfo(req: RoomUpdateReq): ApiResult<BaseResponse<Any>> {
        val roomId = ctx.roomSdkService.joinController.roomId ?: return ApiResult.Failure(ServerError("not in a room"))
        req.roomId = roomId
        val result = roomHttpService.updateRoomInfo(req)
        if (result is ApiResult.Failure) return ApiResult.Failure(mapServerError(result.error))
        infoCache.remove(roomId)
        ctx.roomSdkService.joinController.updateRtcConfig(RoomInfoUpdateNotify(roomId, req.name, req.picUrl, req.notice, req.password))
        return result
    }

    override suspend fun loadRoomInfo(forceLoad: Boolean): ApiResult<WPRoomInfo> {
        val join = ctx.roomSdkService.joinController
        if (forceLoad || join.roomInfo == null) {
            val result = join.loadRoomInfo()
            if (result is ApiResult.Failure) return result
        }
        return join.roomInfo?.let { ApiResult.Success(it) } ?: ApiResult.Failure(ServerError("not in a room"))
    }

    override fun getRoomType(): RoomType =
        RoomType.getRoomTypeBy(ctx.roomSdkService.joinController.roomInfo?.roomType ?: RoomType.CHAT.type, RoomType.CHAT)

    override fun getRoomOnMicMode(): RoomOnMicMode = onMicMode

    override fun setHostUid(uid: Long) {
        hostUid = uid
    }

    /** The tree holds no call of the server for a couple's room. */
    override suspend fun getCpRoomInfo(): ApiResult<CpRoomInfo> = ApiResult.Failure(ServerError("no couple room call"))

    /**
     * Sets one of the joined room's settings (room/setRoomConfig); once the server took it, the
     * on-mic mode ("1" open, "2" members, "0" invited) and the setting are told to the listeners.
     */
    override suspend fun modifyRoomTag(tagType: Int, value: String): ApiResult<Any> {
        val roomId = ctx.roomSdkService.joinController.roomId ?: return ApiResult.Failure(ServerError("not in a room"))
        val result = roomHttpService.setRoomConfig(RoomConfigMsgReq(roomId, RoomConfigInfo(tagType, value)))
        if (result is ApiResult.Failure) return ApiResult.Failure(mapServerError(result.error))
        roomConfigs[tagType] = listOf(value)
        if (tagType == GlobalConfigType.GLOBAL_ROOM_ON_MIC_MODE.value) setOnMicMode(value)
        listeners.dispatch { it.onRoomExtraChanged(tagType, value) }
        return result
    }

    /** The on-mic mode that the room's setting [value] names ("1" open, "2" members, "0" invited), told to the listeners. */
    private fun setOnMicMode(value: String) {
        onMicMode = when (value) {
            "0" -> RoomOnMicMode.Invite
            "2" -> RoomOnMicMode.Member
            else -> RoomOnMicMode.Open
        }
        listeners.dispatch { it.onRoomOnMicModeChanged(onMicMode) }
    }

    override suspend fun getRoomTagMap(roomId: Long, tagType: Int): ApiResult<Map<Int, List<String>>> = loadRoomTags(roomId, listOf(tagType))

    /** The room's configs of [tagTypes] from the server; those of the joined room are kept, its on-mic mode told. */
    private suspend fun loadRoomTags(roomId: Long, tagTypes: List<Int>): ApiResult<Map<Int, List<String>>> =
        when (val result = App.instance.networkService.getService(ActivityApi::class.java).getGlobalRoomConfig(GlobalConfigReq(roomId, tagTypes))) {
            is ApiResult.Success -> result.value.data?.configsMap.orEmpty().also {
                if (roomId == ctx.roomSdkService.joinController.roomId) {
                    roomConfigs.putAll(it)
                    it[GlobalConfigType.GLOBAL_ROOM_ON_MIC_MODE.value]?.firstOrNull()?.let(::setOnMicMode)
                }
            }.let { ApiResult.Success(it) }
            is ApiResult.Failure -> result
        }

    override fun getRoomTagList(tagType: Int): List<String>? = roomConfigs[tagType]

    override fun isRoomTagEnabled(tagType: Int, defaultValue: Boolean): Boolean =
        roomConfigs[tagType]?.firstOrNull()?.let { it == "1" } ?: defaultValue

    override fun onRoomIn(flowStateInfo: FlowStateInfo) {
        launch { loadRoomTags(flowStateInfo.roomId, GlobalConfigType.values().map { it.value }) }
    }

    override fun onRoomLeave(flowStateInfo: FlowStateInfo) {
        onMicMode = RoomOnMicMode.Open
        roomConfigs.clear()
        hostUid = 0L
    }
}

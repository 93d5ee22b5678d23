/*
 * Connects the red-packet feature to the server, local storage and UI listeners. Each suspend
 * method builds a request, forwards it to the lazily resolved RedPacketHttpService and returns its
 * ApiResult unchanged. Two push subscriptions and a global-config subscription are all registered
 * at construction. They turn server events into RedPacketListener callbacks through BaseFrame's
 * dispatch, and push events are kept only for the room the user is currently in. Red-packet info
 * is cached as JSON through GameLocalService and parsed back on demand.
 */
package com.lanlatix.weparty.game.redpacket.manager

import android.util.Log
import com.lanlatix.frame.data.json.getGson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.game.redpacket.datasource.local.GameLocalService
import com.lanlatix.weparty.module.game.data.GrabDialogDismissResult
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.RedPacketInfo
import com.google.gson.reflect.TypeToken
import app.game.data.RedPacketGrabNotify
import redpacketapi.RedPacketHttpService
import room.redpacket.RedPacketListener
import app.redpacket.GetRedPacketGrabRecordReq
import app.redpacket.GetRedPacketHistoryReq
import app.redpacket.GetRoomRedPacketReq
import app.redpacket.GrabRedPacketReq
import app.redpacket.RedPacketConfig
import app.redpacket.SendRedPacketReq
import app.room.notify.RoomRedPacketQueueNotify

class RedPacketManager :
    BaseFrame<RedPacketListener>(),
    RedPacketService,
    GlobalConfigListener {

    /**
     * These tokens give Gson the target Type for fromJson, one for cached info and one for the
     * remote config.
     */
    class RedPacketInfoTypeToken : TypeToken<RedPacketInfo?>()
    class RedPacketConfigTypeToken : TypeToken<RedPacketConfig?>()

    /**
     * The service is looked up from the app's network service only on first use, so constructing
     * the manager does no service lookup.
     */
    private val redPacketHttpService: Lazy<RedPacketHttpService> = lazy {
        App.instance.networkService.getService(RedPacketHttpService::class.java)
    }

    private val newRedPacketListener = object : EventListener<RoomRedPacketQueueNotify> {
        override fun getEventKey(): String = "NEW_REDPACKET"

        override fun onEvent(data: RoomRedPacketQueueNotify) {
            // Only notifications for the room the user is currently in are handled
            if (RoomModule.getRoomId()?.toLongOrNull() == data.roomId) {
                handleRedPacketQueueNotify(data)
            }
        }

        // Null payloads are rejected here, which lets onEvent take a non-null parameter.
        override fun accept(data: RoomRedPacketQueueNotify?): Boolean = data != null
    }

    private val grabRedPacketListener = object : EventListener<RedPacketGrabNotify> {
        override fun getEventKey(): String = "GRAB_REDPACKET"

        override fun onEvent(data: RedPacketGrabNotify) {
            // The string room id is parsed with toLongOrNull, so a missing or non-numeric id
            // becomes null instead of throwing.
            if (RoomModule.getRoomId()?.toLongOrNull() == data.roomId) {
                handleRedPacketGrabNotify(data)
            }
        }

        override fun accept(data: RedPacketGrabNotify?): Boolean = data != null
    }

    /**
     * This runs once per instance. With the lazy singleton in RedPacketManagerKt, that happens on
     * first access, and from then on pushes and RED_PACKET config updates reach this manager.
     */
    init {
        App.instance.networkService.subscribe(newRedPacketListener)
        App.instance.networkService.subscribe(grabRedPacketListener)
        getGlobalConfigManager().addConfigListener(GlobalConfigType.RED_PACKET, this)
    }

    override suspend fun fetchRedPacket(roomId: Long) = getRedPacketHttpService().getRoomRedPacket(GetRoomRedPacketReq(roomId = roomId))

    override fun saveRedPacketInfo(info: RedPacketInfo?) {
        // A null info, or a null serialization result, is stored as an empty string rather than
        // skipped.
        GameLocalService.saveRedPacketInfo(info.toJson() ?: "")
    }

    /**
     * This sends a GetRedPacketGrabRecordReq to getGrabRecord, so it returns the grab record for
     * that packet rather than performing a grab.
     */
    override suspend fun grabRedPacket(
        roomId: Long,
        redPacketId: String
    ) = getRedPacketHttpService().getGrabRecord(GetRedPacketGrabRecordReq(roomId = roomId, redPacketId = redPacketId))

    override suspend fun fetchRedPacketRecord(roomId: Long) = getRedPacketHttpService().getRedPacketHistory(GetRedPacketHistoryReq(roomId = roomId))

    fun getRedPacketHttpService(): RedPacketHttpService = redPacketHttpService.value

    /**
     * This performs the grab itself: the code is passed as redPacketId to the grabRedPacket
     * endpoint.
     */
    override suspend fun fetchRedPacketByCode(
        code: String,
        roomId: Long
    ) = getRedPacketHttpService().grabRedPacket(GrabRedPacketReq(roomId = roomId, redPacketId = code))

    /**
     * The result arrives later through onConfigGet, because init registered this manager for
     * RED_PACKET.
     */
    override fun requestRedPacketConfig() {
        getGlobalConfigManager().requestConfig(
            false,
            GlobalConfigType.RED_PACKET
        )
    }

    override fun onConfigGet(
        configType: GlobalConfigType,
        config: List<String>
    ) {
        // Only RED_PACKET is handled and only the first string is parsed; an empty list, a Gson
        // error or a null result dispatches nothing.
        if (configType != GlobalConfigType.RED_PACKET) return
        if (config.isNotEmpty()) {
            val configString = config.getOrNull(0)
            val configObj: RedPacketConfig? = try {
                getGson().fromJson<RedPacketConfig?>(configString, RedPacketConfigTypeToken().type)
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                null
            }
            configObj?.let { cfg ->
                dispatch {
                    // A successfully parsed config reaches listeners as onRedPacketOpened.
                    it.onRedPacketOpened(cfg)
                }
            }
        }
    }

    override fun notifyGrabDialogDismissResult(
        redPacketId: String,
        result: GrabDialogDismissResult
    ) {
        dispatch {
            it.onGrabDialogDismissed(redPacketId, result)
        }
    }

    /**
     * This reads back the JSON written by saveRedPacketInfo. A parse error is logged and null is
     * returned instead of an exception.
     */
    override fun getCachedRedPacketInfo(): RedPacketInfo? {
        var result: RedPacketInfo? = null
        val json = GameLocalService.getRedPacketInfo()
        try {
            result = getGson().fromJson<RedPacketInfo?>(json, RedPacketInfoTypeToken().type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
        }
        return result
    }

    /**
     * This issues a SendRedPacketReq, sending a red packet with the given coinValue and grabNum,
     * and returns that send response.
     */
    override suspend fun fetchRedPacketHistory(
        roomId: Long,
        coinValue: Int,
        grabNum: Int
    ) = getRedPacketHttpService().sendRedPacket(
        SendRedPacketReq(
            roomId = roomId,
            coinValue = coinValue,
            grabNum = grabNum
        )
    )

    private fun handleRedPacketGrabNotify(notify: RedPacketGrabNotify) {
        // Each grab notification from the current room is forwarded to listeners as
        // onRedPacketSent.
        dispatch {
            it.onRedPacketSent(notify)
        }
    }

    private fun handleRedPacketQueueNotify(notify: RoomRedPacketQueueNotify) {
        // The ids are extracted only for the log line; listeners receive the full redPackets list.
        val ids = notify.redPackets.map { it.redPacketId }
        AppLogger.d("tag_red_packet", "handleRedPacketQueueNotify, ids:$ids")
        dispatch {
            it.onRedPacketsLoaded(notify.redPackets)
        }
    }
}

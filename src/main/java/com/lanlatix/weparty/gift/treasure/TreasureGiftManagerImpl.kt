/*
 * Wraps the gift HTTP service's treasure calls so each returns an ApiResult the view model can
 * pass straight on. It also keeps in memory which treasures are still open to grab. Listing a
 * room's treasures adds their packet ids to the shared key set. A successful grab removes its id
 * and stores the grab response, so treasureKeys holds what this instance has listed and not yet
 * grabbed. Failures from the service pass through unchanged, and only a grab that succeeds with no
 * data is turned into a failure here.
 */
package com.lanlatix.weparty.gift.treasure

import app.redpacket.GrabRedPacketReq
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.weparty.gift.R
import com.lanlatix.weparty.gift.data.GetGiftTreasureGrabRecordReq
import com.lanlatix.weparty.gift.data.GetRoomGiftTreasureReq
import com.lanlatix.weparty.gift.data.PacketGrabRecordRes
import com.lanlatix.weparty.gift.manager.GiftHttpServiceFactory
import com.lanlatix.weparty.module.gift.data.GrabGiftTreasureRes
import com.lanlatix.weparty.module.gift.data.TreasurePackageInfo
import platform.ApiResult
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The treasure gifts of the rooms over GiftApi's redpacket/boxGift paths: a room's waiting
 * treasure gifts, opening one, and who opened it. The interface's names stand for: [key] and
 * clientRequestId the treasure's packet id, packageId and userId the room's id.
 */
class TreasureGiftManagerImpl : BaseFrame<TreasureGiftListener>(), TreasureGiftManager {

    /**
     * Built on first use, so the factory is made only when one of the service calls runs.
     */
    private val giftApi by lazy { GiftHttpServiceFactory() }

    /**
     * Set only by a successful grab and never cleared, so a failed grab that follows leaves the
     * previous result in place.
     */
    override var lastGrabResult: GrabGiftTreasureRes? = null
        private set

    /**
     * A copy-on-write set, so treasureKeys can be read while a coroutine adds or removes ids; a
     * packet id listed twice is kept once.
     */
    private val keys = CopyOnWriteArraySet<String>()

    /**
     * Hands out the live set itself, not a snapshot, so readers see later adds and removes.
     */
    override val treasureKeys: Set<String> get() = keys

    /**
     * Ignores key and answers with the same local rule text for any room, without a network call.
     */
    override suspend fun fetchTreasureRule(key: String): ApiResult<String> =
        ApiResult.Success(ResourceUtils.getString(R.string.gift_treasure_rule))

    /**
     * Fetches the grab records of the treasure key, and packageId is not sent. Missing data
     * becomes an empty PacketGrabRecordRes, so callers get a success with no records rather than a
     * null.
     */
    override suspend fun sendTreasureGift(key: String, packageId: Long): ApiResult<PacketGrabRecordRes> =
        when (val result = giftApi.getGrabRecords(GetGiftTreasureGrabRecordReq(key))) {
            is ApiResult.Success -> ApiResult.Success(result.value.data ?: PacketGrabRecordRes())
            is ApiResult.Failure -> result
        }

    override suspend fun getTreasurePackages(packageId: Long): ApiResult<List<TreasurePackageInfo>> =
        when (val result = giftApi.getRoomRedPackets(GetRoomGiftTreasureReq(packageId))) {
            is ApiResult.Success -> {
                // A missing data body or packet list is read as no packets, so the call still
                // succeeds with an empty list.
                val packets = result.value.data?.redPackets.orEmpty()
                // Ids are only added here, so a treasure that stops being listed stays in keys
                // until a grab of it succeeds.
                keys.addAll(packets.map { it.redPacketId })
                ApiResult.Success(packets)
            }
            is ApiResult.Failure -> result
        }

    override suspend fun grabTreasureGift(clientRequestId: String, userId: Long): ApiResult<GrabGiftTreasureRes> =
        when (val result = giftApi.grabRedPacket(GrabRedPacketReq(roomId = userId, redPacketId = clientRequestId))) {
            is ApiResult.Success -> {
                // A success with no data becomes CommonDataNullError before any state changes, so
                // lastGrabResult and keys stay as they were.
                val grabbed = result.value.data ?: return ApiResult.Failure(CommonDataNullError())
                lastGrabResult = grabbed
                // Dropping the id only after a success keeps treasureKeys to treasures not yet
                // opened; a failed grab leaves the id in.
                keys.remove(clientRequestId)
                ApiResult.Success(grabbed)
            }
            is ApiResult.Failure -> result
        }
}

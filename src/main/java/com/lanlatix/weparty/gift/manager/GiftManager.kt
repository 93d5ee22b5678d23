/*
 * Holds the gifts twice, ordered in giftList and by id in giftMap; addGift, fetchGiftsFromCache
 * and clearCache change both. At start the list can come from the JSON cache in GiftLocalService.
 * fetchGiftsFromNet then asks config/getGiftConfig with the held version and replaces the gifts
 * only when the version changed. Changes reach the panels through notifyListeners on every
 * GiftEventListener. Each room's time-limited gifts sit in timeLimitGifts, and they are pulled
 * again whenever the room changes.
 */
package com.lanlatix.weparty.gift.manager

import app.gift.notify.mapGiftError
import app.gift.notify.mapGiftErrorWithoutInfo
import app.gift.api.GiftApi
import app.gift.notify.SendGiftParam
import app.gift.notify.ServerSendGiftNotify
import app.network.response.BaseResponse
import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.download.manager.downloadRepository
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.util.VideoUtil
import com.lanlatix.weparty.App
import com.lanlatix.weparty.couple.data.CoupleGiftInfo
import com.lanlatix.weparty.effect.EffectSaveResource
import com.lanlatix.weparty.gift.data.GetGiftConfigReq
import com.lanlatix.weparty.gift.data.SendGiftReq
import com.lanlatix.weparty.gift.data.UploadCustomGiftReq
import com.lanlatix.weparty.gift.datasource.local.GiftLocalService
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftPageType
import com.lanlatix.weparty.module.gift.data.UpgradeableGiftGroupInfo
import com.lanlatix.weparty.module.gift.data.VideoSize
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.RoomLimitTimeGiftData
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import com.lanlatix.weparty.storage.file.FilePath
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import giftlistener.GiftEventListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.ApiResult

/**
 * The gifts of the gift panel: their configs (fetched from config/getGiftConfig and kept in
 * [GiftLocalService]), their effect downloads, sending them, and the socket's send-gift notifies,
 * each told to the [GiftEventListener]s. Its own coroutines run one at a time ([BaseFrame]).
 */
class GiftManager : BaseFrame<GiftEventListener>(), GiftRepository {

    /**
     * Built on first use.
     */
    internal val giftHttpService: GiftApi by lazy { GiftHttpServiceFactory() }

    /**
     * The JvmName is needed because the property's getter would otherwise clash with the
     * getGiftList() function on the JVM; the same holds for giftSnapshot.
     */
    @get:JvmName("giftListField")
    internal val giftList = CopyOnWriteArrayList<GiftInfo>()
    internal val giftMap = ConcurrentHashMap<Long, GiftInfo>()
    @get:JvmName("giftSnapshotField")
    internal val giftSnapshot: List<GiftInfo> get() = getGiftSnapshot()

    /** The last combo count of each combo id, so that a stale or repeated notify is dropped. */
    internal val comboCountMap = ConcurrentHashMap<String, Int>()

    /** Room id to that room's time-limited gifts by gift id. */
    internal val timeLimitGifts = ConcurrentHashMap<Long, Map<Long, RoomLimitTimeGiftData>>()

    /**
     * Zero until a cache or a response sets it; it is sent with getGiftConfig and compared with
     * the reply.
     */
    private var version = 0L
    private var boardVisible = false

    init {
        // Subscribed once per manager, and each notify is handled in its own coroutine.
        App.instance.networkService.subscribe(object : EventListener<ServerSendGiftNotify> {
            override fun getEventKey() = RoomNotifyType.SendGift.uri
            override fun onEvent(data: ServerSendGiftNotify) {
                launch { handleSendGiftNotify(data) }
            }
        })
    }

    /**
     * Hands out the live list itself, so edits made through it do not reach giftMap.
     */
    internal fun getGiftList(): MutableList<GiftInfo> = giftList

    internal fun getGiftSnapshot(): List<GiftInfo> = giftList.toList()

    internal fun addGift(gift: GiftInfo) {
        giftList.add(gift)
        giftMap[gift.id] = gift
    }

    /** Whether the gift was there to remove. */
    internal fun removeGift(gift: GiftInfo): Boolean {
        // Matches by id, so a different GiftInfo object with the same id removes the held one.
        giftMap.remove(gift.id)
        return giftList.removeAll { it.id == gift.id }
    }

    /** Keeps the list as the cache that the next start reads first. */
    internal fun publishGifts(gifts: List<GiftInfo>) {
        // The version is stored with the list so that the next start asks the server with it; a
        // null JSON is stored as an empty string.
        GiftLocalService.gifts = GiftCache(version, gifts).toJson().orEmpty()
    }

    internal fun notifyGifts(gifts: List<GiftInfo>, type: GiftPageType) = dispatchToListeners { it.onGiftListUpdate(gifts, type) }

    internal fun notifyGiftsChanged(gifts: List<GiftInfo>) = dispatchToListeners { it.onGiftListUpdate(gifts, null) }

    internal fun dispatchToListeners(action: (GiftEventListener) -> Unit) = notifyListeners(action)

    internal fun fetchGiftsFromCache(): ApiResult<List<GiftInfo>> {
        // An unreadable cache, or one with no gifts, is a failure and leaves the held list
        // untouched.
        val cache = GiftLocalService.gifts.fromJson(GiftCache::class.java)?.takeIf { !it.gifts.isNullOrEmpty() }
            ?: return ApiResult.Failure(com.lanlatix.frame.base.CommonDataNullError())
        version = cache.version
        // The cache replaces the list rather than merging with it.
        giftList.clear()
        giftMap.clear()
        cache.gifts!!.forEach { addGift(it) }
        return ApiResult.Success(getGiftSnapshot())
    }

    internal suspend fun fetchGiftsFromNet(): ApiResult<List<GiftInfo>> {
        return when (val result = giftHttpService.getGiftConfig(GetGiftConfigReq(version))) {
            is ApiResult.Success -> {
                val res = result.value.data
                // A reply with the held version, or with no data, keeps the list; for example,
                // holding 12 and receiving 12 replaces nothing, and the call still succeeds.
                if (res != null && res.version != version) {
                    version = res.version
                    updateGifts(res.gifts.orEmpty(), notify = false, preDownload = true, priority = TaskPriority.LOW, forceUpdate = false)
                }
                ApiResult.Success(getGiftSnapshot())
            }
            is ApiResult.Failure -> result
        }
    }

    internal fun preDownloadGifts(gifts: List<GiftInfo>, priority: TaskPriority) = downloadGiftEffects(gifts, priority)

    internal fun downloadGiftEffects(gifts: List<GiftInfo>, priority: TaskPriority) {
        // Starts one coroutine per gift that passes EffectGiftFilter.
        gifts.filter(EffectGiftFilter).forEach { gift -> launch { downloadGiftEffect(gift, priority) } }
    }

    override suspend fun downloadGiftEffect(gift: GiftInfo, priority: TaskPriority): ApiResult<EffectSaveResource> {
        val effect = gift.getGiftEffectInfo()
        // Saved into the effect directory; a success is paired with the effect's animType.
        return when (val result = downloadRepository().downloadResource(FilePath.getEffectDir(), effect.resourceUrl, priority)) {
            is ApiResult.Success -> ApiResult.Success(EffectSaveResource(result.value, effect.animType))
            is ApiResult.Failure -> result
        }
    }

    internal suspend fun downloadFlashEffect(url: String, priority: TaskPriority): ApiResult<String> =
        downloadRepository().downloadResource(FilePath.getEffectDir(), url, priority)

    /** A combo count that jumped past the notifies in between: the gift shows once at the count reached. */
    internal suspend fun notifyComboReset(oldComboCount: Int, notify: ServerSendGiftNotify) {
        // A failed lookup leaves the gift null, and listeners are still told, with notify.combo as
        // the count.
        val gift = (getGiftInfo(notify.giftId) as? ApiResult.Success)?.value
        dispatchToListeners(CompensateSendGiftComboNotifyCallback(gift, notify, notify.combo))
    }

    /** The sends counted toward the next level of an upgradeable gift's level group, shown on each gift of the group. */
    internal fun notifyGiftLevelUpgrade(groupId: Int, resourceId: Long, curSendNum: Int, unlockNum: Int) {
        // These are the same objects giftMap holds, so lookups by id see the new counts too.
        giftList.filter { it.giftGroupId == groupId }.forEach {
            it.curSendNum = curSendNum
            it.unLockNum = unlockNum
        }
        notifyGiftsChanged(getGiftSnapshot())
    }

    /** A level of the group was reached: the group is asked again, and its gifts take the locks it now has. */
    internal suspend fun unlockLevelGroup(groupId: Int) {
        // A failed or empty request returns without telling listeners.
        val group = (getUpgradeableGroup(groupId) as? ApiResult.Success)?.value ?: return
        // Only gifts already held change; gifts of the group that the manager does not hold are
        // skipped.
        group.gifts.orEmpty().forEach { gift -> giftMap[gift.id]?.lockStatus = gift.lockStatus }
        notifyGiftsChanged(getGiftSnapshot())
    }

    override fun refreshGiftList() {
        // Always loads the NORMAL page.
        launch { loadGifts(true, GiftPageType.NORMAL) }
    }

    override suspend fun getGiftsByIds(giftIds: Set<Long>): ApiResult<List<GiftInfo>?> = loadGiftsByIds(giftIds)

    override suspend fun getUpgradeableGroup(group: Int): ApiResult<UpgradeableGiftGroupInfo?> =
        when (val result = giftHttpService.getUserLevelGiftGroups(group)) {
            is ApiResult.Success -> ApiResult.Success(result.value.data)
            is ApiResult.Failure -> result
        }

    /** Sends what the gift panel put together: [SendGiftParam]'s gift, count and receivers. */
    override suspend fun sendGift(sendGiftParam: SendGiftParam): ApiResult<BaseResponse<CoupleGiftInfo>?> =
        sendBatchGift(sendGiftParam.toUidSet, sendGiftParam.gift, sendGiftParam.count, sendGiftParam.combo, sendGiftParam.comboFlag != null)

    override fun updateTabState(selected: Boolean, type: GiftPageType?) {
        if (selected) launch { loadGifts(false, type ?: GiftPageType.NORMAL) }
    }

    override suspend fun getGiftInfo(id: Long): ApiResult<GiftInfo?> {
        // A held gift is returned without a request; a gift fetched from the server is not added
        // to the map.
        giftMap[id]?.let { return ApiResult.Success(it) }
        return when (val result = giftHttpService.getGiftConfigById(id)) {
            is ApiResult.Success -> ApiResult.Success(result.value.data)
            is ApiResult.Failure -> result
        }
    }

    override fun setRoomLimitTimeGifts(roomId: Long, giftDataList: List<RoomLimitTimeGiftData>) = updateTimeLimitGift(giftDataList, roomId)

    /**
     * A copy of the room's gifts, or null for a room that was never set.
     */
    override fun getRoomLimitTimeGifts(roomId: Long): List<RoomLimitTimeGiftData>? = timeLimitGifts[roomId]?.values?.toList()

    /** A locked gift of the panel becomes sendable here; the server unlocks it by the sends it counts. */
    override suspend fun unlockGift(roomId: Long, giftId: Long): ApiResult<BaseResponse<Any>?> {
        // Sets lockStatus to 1 on the held gift and tells listeners; no request is made here, and
        // a gift that is not held fails with CommonDataNullError.
        val gift = giftMap[giftId] ?: return ApiResult.Failure(com.lanlatix.frame.base.CommonDataNullError())
        gift.lockStatus = 1
        notifyGiftsChanged(getGiftSnapshot())
        return ApiResult.Success(null)
    }

    override suspend fun saveCustomGift(animType: Int, iconUrl: String?, resourceUrl: String?, giftId: Long?): ApiResult<Any> =
        when (val result = giftHttpService.uploadCustomGift(UploadCustomGiftReq(animType, iconUrl, resourceUrl, giftId))) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> result
        }

    override suspend fun sendGift(giftNum: Int, giftId: String?, roomId: String?, toUid: Long?): ApiResult<BaseResponse<Any>?> {
        // A giftId that does not parse becomes 0, a roomId that does not parse becomes null, and a
        // null toUid sends to an empty receiver list.
        val req = SendGiftReq(giftId?.toLongOrNull() ?: 0L, giftNum, listOfNotNull(toUid), roomId?.toLongOrNull())
        return when (val result = giftHttpService.sendGift(req)) {
            is ApiResult.Success -> ApiResult.Success(BaseResponse<Any>().apply { code = result.value.code; message = result.value.message })
            is ApiResult.Failure -> ApiResult.Failure(mapGiftErrorWithoutInfo(result.error))
        }
    }

    /**
     * Reads the video on the IO dispatcher.
     */
    override suspend fun getVideoSize(videoUri: String, defaultWidth: Int, defaultHeight: Int): VideoSize = withContext(Dispatcher.io()) {
        val (width, height) = VideoUtil.getVideoSize(videoUri)
        // A missing, zero or negative side takes its default; for example, a read of 0×720 with
        // defaults 720×1280 gives 720×720.
        VideoSize(width?.takeIf { it > 0 } ?: defaultWidth, height?.takeIf { it > 0 } ?: defaultHeight)
    }

    override suspend fun fetchRoomConfig(roomId: Long): ApiResult<BaseResponse<Any>?> {
        // Always reports success with no body, whatever the pull did.
        pullTimeLimitGiftConfig(roomId)
        return ApiResult.Success(null)
    }

    override suspend fun sendBatchGift(
        ids: Set<Long>,
        giftInfo: GiftInfo?,
        giftNum: Int,
        comboGiftCount: Int,
        comboGiftEnable: Boolean
    ): ApiResult<BaseResponse<CoupleGiftInfo>?> {
        giftInfo ?: return ApiResult.Failure(com.lanlatix.frame.base.CommonDataNullError())
        // Null when there is no current room or its id does not parse.
        val roomId = RoomModule.getRoomId()?.toLongOrNull()
        // comboGiftCount and comboGiftEnable go to the server as giftComboCount and
        // giftComboEnable.
        return when (val result = giftHttpService.sendGift(SendGiftReq(giftInfo.id, giftNum, ids.toList(), roomId, comboGiftCount, comboGiftEnable))) {
            is ApiResult.Success -> result
            is ApiResult.Failure -> ApiResult.Failure(mapGiftError(result.error, giftInfo))
        }
    }

    override fun setBoardVisible(visible: Boolean) {
        // Only stored here.
        boardVisible = visible
    }

    override fun clearCache() {
        // Also empties the saved cache and the version, so a following fetchGiftsFromCache fails
        // and the next getGiftConfig asks with version 0.
        giftList.clear()
        giftMap.clear()
        comboCountMap.clear()
        timeLimitGifts.clear()
        version = 0L
        GiftLocalService.gifts = ""
    }

    override fun onRoomChanged(roomId: Long) {
        // Cleared so that the old room's last combo counts are not compared with the new room's
        // notifies.
        comboCountMap.clear()
        launch { pullTimeLimitGiftConfig(roomId) }
    }

    /** A gift goes to a chosen user once it is not locked, and a time-limited one only while its room still offers it. */
    override fun canSendGift(selectId: Long?, roomId: Long, giftInfo: GiftInfo?): Boolean {
        if (selectId == null || giftInfo == null || giftInfo.isLockedGift) return false
        // A time-limited gift needs an entry for its id in this room's map; for example, a room
        // never set, or a gift missing from it, gives false.
        return !giftInfo.isLimitTimeGift || timeLimitGifts[roomId]?.containsKey(giftInfo.id) == true
    }

    /** The gift list as [publishGifts] keeps it. */
    private class GiftCache(val version: Long, val gifts: List<GiftInfo>?)
}

/*
 * Loads each user's gift wish info by uid, caches successful results and reports wish status to
 * registered RoomStateListener objects through updateCounts. A successful fetch fills the cache
 * and notifies listeners. The notify listener is subscribed at construction, updates the cached
 * status for the current room, and notifies listeners only when that status differs.
 * submitBriroNix and queryBriroNixStatus pass requests straight to the HTTP service and touch
 * neither the cache nor the listeners.
 */
package com.lanlatix.weparty.operation.brironix.manager

import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.storage.cache.TimeoutLruCache
import com.lanlatix.weparty.App
import com.lanlatix.weparty.error.CommonFunctionNoOpenError
import com.lanlatix.weparty.module.operation.brironix.data.UserBriroNixInfo
import com.lanlatix.weparty.module.room.RoomModule
import errormapper.serviceErrorMapper
import app.gift.wish.BriroNixUpdateNotify
import app.gift.wish.SendBriroNixReq
import app.gift.wish.SendBriroNixRes
import app.gift.wish.SetBriroNixReq
import giftwishhttp.BriroNixHttpService
import kotlinx.coroutines.launch
import app.room.listener2.RoomStateListener
import platform.ApiResult
import app.network.response.BaseResponse

class BriroNixManager : BaseFrame<RoomStateListener>(), BriroNixService {

    /**
     * Set when a request maps to CommonFunctionNoOpenError. From then on, getUserBriroNixInfo
     * fails at once and makes no network request.
     */
    @Volatile
    private var functionNotOpen = false

    private val briroNixHttpService by lazy {
        App.instance.networkService.getService(BriroNixHttpService::class.java)
    }

    /**
     * Keyed by uid, and written only by getUserBriroNixInfo when the response carries a non-empty
     * giftWishes list.
     */
    private val userBriroNixInfoCache by lazy {
        TimeoutLruCache<Long, UserBriroNixInfo>()
    }

    /**
     * Null payloads are dropped. A notify is applied only when RoomModule.getRoomId()?.toLongOrNull() equals
     * its roomId.
     */
    private val briroNixUpdateListener = object : EventListener<BriroNixUpdateNotify> {
        override fun getEventKey(): String = "GIFT_WISH_UPDATE_NOTIFY"

        override fun accept(data: BriroNixUpdateNotify?): Boolean {
            return data != null
        }

        override fun onEvent(data: BriroNixUpdateNotify) {
            RoomModule.getRoomId()?.toLongOrNull()?.takeIf { it == data.roomId }?.let {
                updateBriroNixStatus(data)
            }
        }
    }

    /**
     * Subscribing at construction means notifies are handled even before any getUserBriroNixInfo
     * call.
     */
    init {
        App.instance.networkService.subscribe(briroNixUpdateListener)
    }

    override suspend fun getUserBriroNixInfo(uid: Long, useCache: Boolean): ApiResult<UserBriroNixInfo> {
        // This check comes before the cache read, so once the flag is set even cached entries are
        // not returned.
        if (functionNotOpen) return ApiResult.Failure(CommonFunctionNoOpenError())
        // useCache only controls the read. A fetched result is written to the cache either way.
        if (useCache) {
            userBriroNixInfoCache.get(uid)?.let {
                return ApiResult.Success(it)
            }
        }
        val result = briroNixHttpService.getUserBriroNixInfo(uid)
        return when (result) {
            is ApiResult.Success -> {
                functionNotOpen = false
                val userBriroNixInfo = result.value.data
                // Null data or an empty giftWishes list is reported as CommonDataNullError, and it
                // is neither cached nor sent to listeners.
                if (userBriroNixInfo == null || userBriroNixInfo.giftWishes.isEmpty()) {
                    ApiResult.Failure(CommonDataNullError())
                } else {
                    userBriroNixInfoCache.put(uid, userBriroNixInfo)
                    // 更新许愿状态
                    notifyBriroNixStatus(uid, userBriroNixInfo.status)
                    ApiResult.Success(userBriroNixInfo)
                }
            }
            is ApiResult.Failure -> {
                // The caller receives the mapped error. Only a mapped CommonFunctionNoOpenError
                // sets the flag.
                val error = result.error.serviceErrorMapper()
                if (error is CommonFunctionNoOpenError) {
                    functionNotOpen = true
                }
                ApiResult.Failure(error)
            }
        }
    }

    override suspend fun submitBriroNix(receiver: Long, roomId: Long, giftId: Long): ApiResult<BaseResponse<SendBriroNixRes>> {
        val request = SendBriroNixReq(giftId = giftId, receiver = receiver, roomId = roomId)
        return briroNixHttpService.sendBriroNix(request)
    }

    /**
     * Sends a SetBriroNixReq through setBriroNix and returns the raw result.
     */
    override suspend fun queryBriroNixStatus(giftIds: List<Long>, roomId: Long): ApiResult<BaseResponse<Any>> {
        val request = SetBriroNixReq(giftIds, roomId)
        return briroNixHttpService.setBriroNix(request)
    }

    override fun refreshUserBriroNixInfo(uid: Long) {
        // Skips the cache read. The result reaches the app only through the cache write and the
        // listener notify.
        launch {
            getUserBriroNixInfo(uid, false)
        }
    }

    override fun addBriroNixListener(listener: RoomStateListener) {
        addListener(listener)
    }

    override fun removeBriroNixListener(listener: RoomStateListener) {
        removeListener(listener)
    }

    private fun updateBriroNixStatus(notify: BriroNixUpdateNotify) {
        val cache = userBriroNixInfoCache.get(notify.uid)
        // If cached status 1 meets notify status 1, the method returns and nothing is sent. With
        // no cached entry, null never equals the Int, so listeners are notified anyway.
        if (cache?.status == notify.status) return
        userBriroNixInfoCache.get(notify.uid)?.let {
            it.status = notify.status
        }
        notifyBriroNixStatus(notify.uid, notify.status)
    }

    private fun notifyBriroNixStatus(uid: Long, status: Int) {
        // updateCounts takes a map, so each call wraps exactly one uid-to-status entry.
        val map = hashMapOf(uid to status)
        notifyListeners {
            it.updateCounts(map)
        }
    }
}

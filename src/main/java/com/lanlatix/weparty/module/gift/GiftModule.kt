/*
 * Exposes gift operations through one singleton that is both a BaseDynamicModule over IGiftService
 * and an IGiftService itself. Each interface method on the object only forwards to getService(),
 * so every answer comes from whichever implementation that call returns. createEmptyService
 * supplies a fallback that does nothing and returns null or false, and its suspend fetches return
 * ApiResult.Failure wrapping AABModuleNotInitError. Callers of the fetches must therefore handle
 * the Failure branch.
 */
package com.lanlatix.weparty.module.gift

import viewmodel.IGiftViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.gift.notify.GetUserGiftWallRes
import app.network.response.BaseResponse
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftPageType
import com.lanlatix.weparty.module.room.data.RoomLimitTimeGiftData
import platform.ApiResult

/**
 * The object keeps no state of its own, so callers can call GiftModule.getGifts(...) directly
 * without obtaining the service first.
 */
object GiftModule: BaseDynamicModule<IGiftService>(IGiftService::class), IGiftService {
    /**
     * No method of this anonymous object keeps state, so setGiftEnabled(true) followed by
     * isGiftEnabled() still yields false on it.
     */
    override fun createEmptyService() = object: IGiftService {
        override fun getGifts(refresh: Boolean, type: GiftPageType?) {
            // Nothing
        }

        // The failure is returned, not thrown, with a new AABModuleNotInitError on each call.
        override suspend fun fetchGiftInfo(giftId: Long): ApiResult<GiftInfo> {
            return ApiResult.Failure(AABModuleNotInitError())
        }

        override fun clearGiftCache() {
            // Nothing
        }

        override fun removeGift(giftId: Long) {
            // Nothing
        }

        override fun observeGiftState(owner: ViewModelStoreOwner): IGiftViewModel? {
            return null
        }

        override fun getLimitTimeGifts(giftId: Long): List<RoomLimitTimeGiftData>? {
            return null
        }

        override fun updateLimitTimeGifts(giftId: Long, gifts: List<RoomLimitTimeGiftData>) {
            // Nothing
        }

        override suspend fun fetchGiftsByIds(giftIds: Set<Long>): ApiResult<out List<GiftInfo>> {
            return ApiResult.Failure(AABModuleNotInitError())
        }

        override fun reset() {
            // Nothing
        }

        override fun observeGiftList(owner: ViewModelStoreOwner): IGiftViewModel? {
            return null
        }

        override suspend fun fetchGiftWall(giftId: Long): ApiResult<out BaseResponse<GetUserGiftWallRes>> {
            return ApiResult.Failure(AABModuleNotInitError())
        }

        override fun setGiftEnabled(enabled: Boolean) {
            // Nothing
        }

        override fun isGiftEnabled(): Boolean = false

        // The empty service's own getService answers null.
        override fun getService(): IGiftService? = null
    }

    override fun getModuleName(): String = "gift"

    /**
     * An override inherits the interface default type = null, so GiftModule.getGifts(true)
     * compiles and passes null.
     */
    override fun getGifts(refresh: Boolean, type: GiftPageType?) {
        getService().getGifts(refresh, type)
    }

    override suspend fun fetchGiftInfo(giftId: Long) = getService().fetchGiftInfo(giftId)

    override fun clearGiftCache() {
        getService().clearGiftCache()
    }

    override fun removeGift(giftId: Long) {
        getService().removeGift(giftId)
    }

    override fun observeGiftState(owner: ViewModelStoreOwner) = getService().observeGiftState(owner)

    /**
     * Returns exactly what observeGiftState returns, including null from the empty service.
     */
    fun getGiftViewModel(owner: ViewModelStoreOwner) = observeGiftState(owner)

    /** A newcomer sent a first gift ([notify]): the gifts the panel offers change, so they are fetched again. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun handleNewerSendFirstGift(notify: app.gift.notify.NewerSendFirstGiftNotify) = getGifts(true, null)


    override fun getLimitTimeGifts(giftId: Long): List<RoomLimitTimeGiftData>? {
        return getService().getLimitTimeGifts(giftId)
    }

    override fun updateLimitTimeGifts(giftId: Long, gifts: List<RoomLimitTimeGiftData>) {
        getService().updateLimitTimeGifts(giftId, gifts)
    }

    override suspend fun fetchGiftsByIds(giftIds: Set<Long>) = getService().fetchGiftsByIds(giftIds)

    override fun reset() {
        getService().reset()
    }

    override fun observeGiftList(owner: ViewModelStoreOwner) = getService().observeGiftList(owner)

    override suspend fun fetchGiftWall(giftId: Long) = getService().fetchGiftWall(giftId)

    override fun setGiftEnabled(enabled: Boolean) {
        getService().setGiftEnabled(enabled)
    }

    override fun isGiftEnabled() = getService().isGiftEnabled()
}

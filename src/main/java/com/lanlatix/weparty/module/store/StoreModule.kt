/*
 * Exposes the store feature as a singleton that implements IStoreService itself, so callers use
 * StoreModule directly while each call goes to getService() from BaseDynamicModule under the
 * module name "store". createEmptyService builds a no-op IStoreService whose own getService() is
 * null. The forwarding methods add no checks, caching or argument changes of their own.
 */
package com.lanlatix.weparty.module.store

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import app.goods.UserGoodsListRes
import app.store.goods.StoreRepository
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo
import com.lanlatix.weparty.module.store.data.GoodInfo
import com.lanlatix.weparty.module.store.data.LudoSkinGoodType
import platform.ApiResult
import platform.ServerError

object StoreModule : BaseDynamicModule<IStoreService>(IStoreService::class), IStoreService {
    override fun getModuleName(): String = "store"

    /**
     * Used while the store module is not loaded. Suspend fetches return a ApiResult.Failure instead
     * of throwing; lookups return null and other calls do nothing.
     */
    override fun createEmptyService(): IStoreService = object : IStoreService {
        override fun getService(): IStoreService? = null

        override fun observeStore(owner: ViewModelStoreOwner): StoreRepository? = null

        // Fails with AABModuleNotInitError, the same error that fetchGoodDetail uses here.
        override suspend fun fetchGiftGoods(ownerId: Long): ApiResult<List<GiftGoodsInfo>> {
            return ApiResult.Failure(AABModuleNotInitError())
        }

        // Unlike the other two fetches, this one fails with ServerError rather than
        // AABModuleNotInitError, so callers that branch on the error type see a server-style
        // failure for grouped goods.
        override suspend fun fetchGiftGoodsGrouped(ownerId: Long, targetId: Long, scene: Int): ApiResult<Map<String, List<GiftGoodsInfo>>> {
            return ApiResult.Failure(ServerError())
        }

        // reset and release do nothing, so calling them before the module loads has no effect.
        override fun reset() = Unit

        override fun release() = Unit

        override suspend fun fetchGoodDetail(uid: Long?): ApiResult<UserGoodsListRes> {
            return ApiResult.Failure(AABModuleNotInitError())
        }

        // Shows nothing and never invokes notThemeCallback or previewCallback, so code that waits
        // on either callback gets no signal.
        override fun goodPreview(
            goodInfo: GoodInfo,
            fragmentManager: FragmentManager,
            buyText: String?,
            buyRoute: String?,
            notThemeCallback: (() -> Unit)?,
            previewCallback: (() -> Unit)?,
            autoShowPreview: Boolean
        ) = Unit

        override fun buildSkinPath(
            url: String,
            assetName: String,
            goodType: LudoSkinGoodType,
            chessColorSuffix: String
        ): String? {
            // Always null here, so callers must already handle a null skin path.
            return null
        }

        override fun handleIntent(intent: Intent, fragmentManager: FragmentManager) = Unit
    }

    /**
     * The methods below pass their arguments through unchanged and return the service's result as
     * is, the suspend methods included.
     */
    override fun observeStore(owner: ViewModelStoreOwner): StoreRepository? {
        return getService().observeStore(owner)
    }

    override suspend fun fetchGiftGoods(ownerId: Long): ApiResult<List<GiftGoodsInfo>> {
        return getService().fetchGiftGoods(ownerId)
    }

    override suspend fun fetchGiftGoodsGrouped(ownerId: Long, targetId: Long, scene: Int): ApiResult<Map<String, List<GiftGoodsInfo>>> {
        return getService().fetchGiftGoodsGrouped(ownerId, targetId, scene)
    }

    override fun reset() {
        getService().reset()
    }

    override fun release() {
        getService().release()
    }

    override suspend fun fetchGoodDetail(uid: Long?): ApiResult<UserGoodsListRes> {
        return getService().fetchGoodDetail(uid)
    }

    /**
     * The interface's default values still apply when callers pass fewer arguments to StoreModule.
     */
    override fun goodPreview(
        goodInfo: GoodInfo,
        fragmentManager: FragmentManager,
        buyText: String?,
        buyRoute: String?,
        notThemeCallback: (() -> Unit)?,
        previewCallback: (() -> Unit)?,
        autoShowPreview: Boolean
    ) {
        // All seven arguments go through in declaration order, so a new IStoreService parameter
        // means updating this call and the no-op override.
        getService().goodPreview(goodInfo, fragmentManager, buyText, buyRoute, notThemeCallback, previewCallback, autoShowPreview)
    }

    override fun buildSkinPath(
        url: String,
        assetName: String,
        goodType: LudoSkinGoodType,
        chessColorSuffix: String
    ): String? {
        return getService().buildSkinPath(url, assetName, goodType, chessColorSuffix)
    }

    override fun handleIntent(intent: Intent, fragmentManager: FragmentManager) {
        getService().handleIntent(intent, fragmentManager)
    }
}

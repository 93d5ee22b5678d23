/*
 * Implements the store service interface by forwarding each call to the shared storeService, the
 * preview helpers or the ViewModel machinery, and keeps no state of its own. Preview requests go
 * straight to showStorePreview. For an Intent, the extras are first built into a StoreGoodsInfo
 * and passed to StoreReviewHelper. The three fetch methods share one unwrapping step: a Success
 * whose inner data field is null becomes a Failure carrying CommonDataNullError, a non-null
 * payload becomes a Success holding just that payload, and a Failure is returned as it came.
 */
package com.lanlatix.weparty.store

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.goods.UserGoodsListRes
import app.store.goods.StoreRepository
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.weparty.module.store.IStoreService
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo
import com.lanlatix.weparty.module.store.data.GoodInfo
import com.lanlatix.weparty.module.store.data.LudoSkinGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.store.manager.storeService
import com.lanlatix.weparty.store.util.StoreReviewHelper
import com.lanlatix.weparty.store.util.showStorePreview
import com.lanlatix.weparty.store.viewmodel.StoreViewModel
import com.lanlatix.weparty.store.viewmodel.StoreViewModelFactory
import platform.ApiResult

class StoreServiceImpl : IStoreService {

    /**
     * ViewModelProvider returns the StoreViewModel already held by this owner and creates it
     * through StoreViewModelFactory only on the first request, so callers sharing an owner share
     * one instance; it is handed out only through its StoreRepository type.
     */
    override fun observeStore(owner: ViewModelStoreOwner): StoreRepository {
        return ViewModelProvider(owner, StoreViewModelFactory())[StoreViewModel::class.java]
    }

    override fun getService(): IStoreService {
        return this
    }

    override fun buildSkinPath(url: String, assetName: String, goodType: LudoSkinGoodType, chessColorSuffix: String): String? {
        return storeService.getLudoSkinPath(url, assetName, goodType, chessColorSuffix)
    }

    override fun goodPreview(goodInfo: GoodInfo, fragmentManager: FragmentManager, source: String?, extra: String?, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?, needConfirm: Boolean) {
        showStorePreview(goodInfo, fragmentManager, source, extra, onConfirm, onCancel, needConfirm)
    }

    /**
     * Each missing extra falls back to a default: 0 for the numbers, 0f for scaleRatio and an
     * empty string for the two URLs, so an Intent carrying only goodsType still builds a
     * StoreGoodsInfo. If createReviewFragment returns null, the safe call skips startPreview and
     * nothing is shown.
     */
    override fun handleIntent(intent: Intent, fragmentManager: FragmentManager) {
        StoreReviewHelper.createReviewFragment(
            goodsInfo = StoreGoodsInfo(
                goodsType = intent.getIntExtra("goodsType", 0),
                resUrl = intent.getStringExtra("resUrl").orEmpty(),
                dynamicResourceUrl = intent.getStringExtra("dynamicResourceUrl").orEmpty(),
                validPeriod = intent.getLongExtra("validPeriod", 0),
                scaleRatio = intent.getFloatExtra("scaleRatio", 0f)
            ),
            level = intent.getIntExtra("level", 0),
            subLevel = intent.getIntExtra("subLevel", 0),
            uid = intent.getLongExtra("uid", 0)
        )?.startPreview(fragmentManager)
    }

    override suspend fun fetchGoodDetail(goodId: Long?): ApiResult<UserGoodsListRes> {
        return when (val result = storeService.fetchGoodsSummary(goodId)) {
            is ApiResult.Success -> {
                // The payload sits two levels down: result.data is the response wrapper and its
                // data field is the payload, and only the payload is returned to the caller.
                val res = result.data.data
                if (res != null) {
                    ApiResult.Success(res)
                } else {
                    ApiResult.Failure(CommonDataNullError())
                }
            }
            is ApiResult.Failure -> result
        }
    }

    override fun release() {
        storeService.downloadGameGoodResource()
    }

    override fun reset() {
        storeService.downloadGameGoodResource()
    }

    override suspend fun fetchGiftGoods(id: Long): ApiResult<List<GiftGoodsInfo>> {
        return when (val result = storeService.fetchGiftGoods(id)) {
            is ApiResult.Success -> {
                val res = result.data.data
                if (res != null) {
                    ApiResult.Success(res)
                } else {
                    ApiResult.Failure(CommonDataNullError())
                }
            }
            is ApiResult.Failure -> result
        }
    }

    override suspend fun fetchGiftGoodsGrouped(startTime: Long, endTime: Long, index: Int): ApiResult<Map<String, List<GiftGoodsInfo>>> {
        // This uses the same unwrapping as fetchGoodDetail, applied to the lookup for the
        // startTime to endTime window at the given index.
        return when (val result = storeService.getGiftGoodsInWindow(startTime, endTime, index)) {
            is ApiResult.Success -> {
                val res = result.data.data
                if (res != null) {
                    ApiResult.Success(res)
                } else {
                    ApiResult.Failure(CommonDataNullError())
                }
            }
            is ApiResult.Failure -> result
        }
    }
}

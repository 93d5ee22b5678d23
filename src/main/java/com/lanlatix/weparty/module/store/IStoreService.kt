/*
 * Contract for the store feature: a repository bound to a ViewModelStoreOwner, suspend fetches of
 * gift goods and good details wrapped in ApiResult, a goods preview shown through a
 * FragmentManager, skin path building and intent handling.
 */
package com.lanlatix.weparty.module.store

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import app.goods.UserGoodsListRes
import app.store.goods.StoreRepository
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo
import com.lanlatix.weparty.module.store.data.GoodInfo
import com.lanlatix.weparty.module.store.data.LudoSkinGoodType
import platform.ApiResult

interface IStoreService : BaseService<IStoreService> {
    fun observeStore(owner: ViewModelStoreOwner): StoreRepository?

    suspend fun fetchGiftGoods(ownerId: Long): ApiResult<List<GiftGoodsInfo>>

    /**
     * Also takes a target id and a scene, and returns the goods grouped under String keys.
     */
    suspend fun fetchGiftGoodsGrouped(ownerId: Long, targetId: Long, scene: Int): ApiResult<Map<String, List<GiftGoodsInfo>>>

    fun reset()

    fun release()

    suspend fun fetchGoodDetail(uid: Long?): ApiResult<UserGoodsListRes>

    /**
     * Every parameter after fragmentManager is optional, and autoShowPreview defaults to true;
     * overrides inherit these defaults because Kotlin does not let them redeclare them.
     */
    fun goodPreview(
        goodInfo: GoodInfo,
        fragmentManager: FragmentManager,
        buyText: String? = null,
        buyRoute: String? = null,
        notThemeCallback: (() -> Unit)? = null,
        previewCallback: (() -> Unit)? = null,
        autoShowPreview: Boolean = true,
    )

    fun buildSkinPath(
        url: String,
        assetName: String,
        goodType: LudoSkinGoodType,
        chessColorSuffix: String
    ): String?

    fun handleIntent(intent: Intent, fragmentManager: FragmentManager)
}

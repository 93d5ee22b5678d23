package com.lanlatix.weparty.store

import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.module.store.data.toGoodInfo
import com.lanlatix.weparty.module.store.data.StoreType
import com.lanlatix.weparty.module.store.data.UserGoodOpType
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.store.manager.storeService
import com.lanlatix.weparty.wallet.MoneyServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ApiResult

/** Buying in the store, as the store's view model does it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    @Test
    fun buyingAGoodTakesItsPriceFromTheCoinsAndOwnsIt() = runBlocking {
        val uid = MoneyServer.signIn("store-user-${System.nanoTime()}")
        MoneyServer.backend.state.profiles[uid]!!.coins = 1000
        val frames = storeService.fetchStoreGoods(StoreGoodType.FRAME, StoreType.Normal, null)
        val frame = (frames as ApiResult.Success).value.data!!.single()

        // fetchUserGoods is the buying call for the given good id.
        assertTrue(storeService.fetchUserGoods(frame.id) is ApiResult.Success)
        // The balance is 1000 minus goldCoins; a frame of 300 would leave 700.
        assertEquals(ApiResult.Success(1000L - frame.goldCoins), WalletModule.queryBalance(Currency.Coin))
        val owned = storeService.fetchGoodsSummary(null) as ApiResult.Success
        assertEquals(listOf(frame.id), owned.value.data!!.goods!!.map { it.goodsId })
    }

    @Test
    fun wearingAnOwnedGoodPutsItInUseUntilItIsTakenOff() = runBlocking {
        val uid = MoneyServer.signIn("store-wearer-${System.nanoTime()}")
        val frame = MoneyServer.backend.state.goods.values.first { it.type == StoreGoodType.FRAME.type }
        // Ownership is set directly, so wearing is tested without buying first.
        MoneyServer.backend.state.ownedGoods[uid] = linkedSetOf(frame.id)

        assertTrue(storeService.updateUserGood(frame.id, UserGoodOpType.USE) is ApiResult.Success)
        // Status 1 marks the good as in use, and 0 after NO_USE marks it as off.
        assertEquals(listOf(frame.id to 1), (storeService.fetchGoodsSummary(null) as ApiResult.Success).value.data!!.goods!!.map { it.goodsId to it.status })
        storeService.updateUserGood(frame.id, UserGoodOpType.NO_USE)
        assertEquals(listOf(frame.id to 0), (storeService.fetchGoodsSummary(null) as ApiResult.Success).value.data!!.goods!!.map { it.goodsId to it.status })
    }

    @Test
    fun aStoreEntryEffectWithOnlyTheOlderDynamicUrlPreviewsThatUrl() {
        val effect = StoreGoodsInfo(goodsType = StoreGoodType.ENTRY_EFFECTS.type, dynamicResourceUrl = "https://cdn.example/car.svga")
        // The older dynamicResourceUrl field alone is enough for toGoodInfo to carry that URL.
        assertEquals("https://cdn.example/car.svga", effect.toGoodInfo().dynamicResourceUrl)
    }
}

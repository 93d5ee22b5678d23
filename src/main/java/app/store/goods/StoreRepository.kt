package app.store.goods

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.module.store.data.StoreType
import com.lanlatix.weparty.module.store.data.UserGoodOpType
import platform.Result2

/**
 * 商城的顶层repo
 */
interface StoreRepository  {
    fun observeGoods(): LiveData<Triple<StoreType, StoreGoodType, Result2<List<StoreGoodsInfo>>>>
    fun operateGood(goodId: Long, opType: UserGoodOpType, day: Int): LiveData<Result2<Boolean>>
    fun reload()
    fun getGiftGoods(uid: Long, targetUid: Long): LiveData<Result2<Map<String, List<GiftGoodsInfo>>>>
}

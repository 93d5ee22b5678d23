package app.store.goods

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.module.store.data.StoreType
import com.lanlatix.weparty.module.store.data.UserGoodOpType
import platform.ApiResult

/**
 * 商城的顶层repo
 */
interface StoreRepository  {
    fun observeGoods(): LiveData<Triple<StoreType, StoreGoodType, ApiResult<List<StoreGoodsInfo>>>>
    fun operateGood(goodId: Long, opType: UserGoodOpType, day: Int): LiveData<ApiResult<Boolean>>
    fun reload()
    fun getGiftGoods(uid: Long, targetUid: Long): LiveData<ApiResult<Map<String, List<GiftGoodsInfo>>>>
}

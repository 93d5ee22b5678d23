package app.store.item

import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.store.data.StoreListErrorEmptyType

/** A row of a store page: a good, or the one row of an empty or failed list. */
interface StoreListItem

data class StoreGoodItem(val goodsInfo: StoreGoodsInfo) : StoreListItem

data class StoreErrorItem(val type: StoreListErrorEmptyType) : StoreListItem

/** A child good of a pair good in the picker strip, and whether it is the picked one. */
data class StoreRequest(val goodInfo: StoreGoodsInfo, var isSelected: Boolean = false)

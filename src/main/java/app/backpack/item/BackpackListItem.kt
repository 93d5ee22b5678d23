package app.backpack.item

import app.goods.UserGoodsInfo
import com.lanlatix.weparty.backpack.data.BackpackListErrorEmptyType

/** An item of the backpack's lists. */
interface BackpackListItem

/** A good of the user's backpack; [selected] when the user uses it now. */
data class BackpackGoodsItem(val goodsInfo: UserGoodsInfo, val selected: Boolean = false) : BackpackListItem

/** The place of an empty list or of one that failed to load. */
data class BackpackEmptyItem(val type: BackpackListErrorEmptyType) : BackpackListItem

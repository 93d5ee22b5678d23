package app.backpack.item

import app.goods.UserGoodsInfo
import com.lanlatix.weparty.backpack.data.BackpackListErrorEmptyType
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import com.lanlatix.weparty.module.store.data.GoodUseStatus

/** An item of the backpack's lists. */
interface BackpackListItem

/** A good of the user's backpack; [selected] when the user uses it now. */
data class BackpackGoodsItem(val goodsInfo: UserGoodsInfo, val selected: Boolean = false) : BackpackListItem {
    /** A good the user may not use yet: its privilege (VIP, SVIP or level) unlocks it. */
    val isPrivilegeItem: Boolean get() = goodsInfo.status == GoodUseStatus.UNABLE.status
}

/** An item of the user's package (a good, a gift, an id, ...), with its count or time left. */
data class BackpackItem(val packageInfo: UserPackageInfo) : BackpackListItem

/** The place of an empty list or of one that failed to load. */
data class BackpackEmptyItem(val type: BackpackListErrorEmptyType) : BackpackListItem

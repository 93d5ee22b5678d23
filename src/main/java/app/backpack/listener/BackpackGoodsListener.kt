package app.backpack.listener

import app.goods.UserGoodsInfo

/** The buttons of a good on the backpack's in-use tab. */
interface BackpackGoodsListener {
    /** A locked good's button: the page of the privilege ([activityType]) that unlocks it. */
    fun goMoreBtnClick(activityType: Int)
    /** Wears or takes off the good. */
    fun onUsingTabUseBtnClick(userGoodInfo: UserGoodsInfo)
    fun ringPreviewClick(storeGoodsInfo: UserGoodsInfo)
}

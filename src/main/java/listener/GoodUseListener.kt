package listener

import app.goods.UserGoodsInfo

/** Told when the user taps use (or stop using) on one of their goods in the profile header. */
interface GoodUseListener {
    fun onUseBtnClick(userGoodInfo: UserGoodsInfo)
}

package app.goods

import com.lanlatix.weparty.module.store.data.GiftGoodsInfo

/** Whether two owned goods are the same in every field that the lists show. */
fun UserGoodsInfo.isSameGoods(o: UserGoodsInfo): Boolean = this == o

/** Whether two received gift goods are the same in every field. */
fun GiftGoodsInfo.isSameGoods(o: GiftGoodsInfo): Boolean = this == o

/*
 * Field-by-field equality checks for three goods models. Each one returns true only when every
 * field it lists is equal under ==. Fields these functions do not list are never compared, so two
 * items that differ only in such a field count as the same. Each check reads the receiver as old
 * and the argument as o.
 */
package app.goods

import com.lanlatix.weparty.module.store.data.GiftGoodsInfo
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo

/**
 * The && chain stops at the first field that differs, so a goodsId mismatch ends the check before
 * the image or coin fields are read.
 */
fun GiftGoodsInfo.isSameGift(o: GiftGoodsInfo): Boolean {
    val old = this
    return old.goodsId == o.goodsId &&
            old.goodsType == o.goodsType &&
            old.img == o.img &&
            old.intimacyType == o.intimacyType &&
            old.num == o.num &&
            old.goldCoins == o.goldCoins
}

fun StoreGoodsInfo.isSameStoreGoods(o: StoreGoodsInfo): Boolean {
    val old = this
    return old.goldCoins == o.goldCoins &&
            old.goodsType == o.goodsType &&
            old.id == o.id &&
            old.payType == o.payType &&
            old.previewUrl == o.previewUrl &&
            old.resUrl == o.resUrl &&
            old.validPeriod == o.validPeriod
}

fun UserGoodsInfo.isSameUserGoods(o: UserGoodsInfo): Boolean {
    val old = this
    return old.status == o.status &&
            old.goodsId == o.goodsId &&
            old.goodsType == o.goodsType &&
            old.uid == o.uid &&
            old.url == o.url &&
            old.previewUrl == o.previewUrl &&
            old.expireTime == o.expireTime &&
            old.dynamicResourceUrl == o.dynamicResourceUrl &&
            old.scaleRatio == o.scaleRatio
}

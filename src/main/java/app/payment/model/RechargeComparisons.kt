/*
 * Field-by-field equality checks for coin, product and diamond configs; each compares only the
 * fields it lists, so records differing elsewhere still count as the same.
 */
package app.payment.model

/**
 * 判断两个金币游戏币配置信息是否一致
 */
fun GoldGameCoinsConfigInfo.isSameCoinRecord(other: GoldGameCoinsConfigInfo): Boolean {
    return this.diamondNum == other.diamondNum &&
            this.exchangeType == other.exchangeType &&
            this.gameCoinNum == other.gameCoinNum &&
            this.id == other.id
}

/**
 * 判断两个产品信息是否一致
 */
fun ProductInfo.isSameRecharge(other: ProductInfo): Boolean {
    // Price is matched as both cents and currency code, so an equal amount in another currency is
    // a different recharge.
    return this.productId == other.productId &&
            this.skuId == other.skuId &&
            this.priceAmountCents == other.priceAmountCents &&
            this.priceCurrencyCode == other.priceCurrencyCode &&
            this.channel == other.channel
}

fun GoldDiamondConfigInfo.isSameChannel(other: GoldDiamondConfigInfo): Boolean {
    return this.diamondNum == other.diamondNum &&
            this.goldNum == other.goldNum &&
            this.giftCoins == other.giftCoins &&
            this.id == other.id
}

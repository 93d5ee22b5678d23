package app.gift.notify

/**
 * 定制礼物续领信息
 * @param time  过期时间
 * @param coin  追加的花费
 */
data class CustomGiftRenewData(val time: Long, val coin: Int)

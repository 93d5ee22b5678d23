package app.order.history

/**
 * 兑换列表项密封类
 */
sealed class ExchangeItem

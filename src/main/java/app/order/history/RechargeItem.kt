package app.order.history

/**
 * 充值列表项密封类
 */
sealed class RechargeItem

package app.order.history

/**
 * 历史记录列表项密封类
 */
sealed class HistoryItem

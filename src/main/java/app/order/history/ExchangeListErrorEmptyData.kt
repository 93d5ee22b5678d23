package app.order.history

import com.lanlatix.weparty.wallet.data.ExchangeListErrorEmptyType

/**
 * 兑换错误项
 * @property emptyType 错误类型（见 [ExchangeListErrorEmptyType]）
 */
data class ExchangeListErrorEmptyData(
  val emptyType: ExchangeListErrorEmptyType
) : ExchangeItem()

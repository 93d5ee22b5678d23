package app.order.history

import com.lanlatix.weparty.wallet.data.RechargeListErrorEmptyType

/**
 * 充值错误项
 * @property emptyType 错误类型（见 [RechargeListErrorEmptyType]）
 */
data class RechargeListErrorEmptyData(
  val emptyType: RechargeListErrorEmptyType
) : RechargeItem()

package app.order.history

import app.payment.model.UserDiamondRecordInfo
import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * 收益历史列表数据类
 * @property diamondRecordInfo 钻石记录信息
 * @property senderInfo 赠送用户信息
 * @property giftIcon 礼物图标
 */
data class IncomeHistoryListItemData(
    val diamondRecordInfo: UserDiamondRecordInfo,
    val senderInfo: UserInfo?,
    val giftIcon:String?,
) : HistoryItem()

package com.lanlatix.weparty.gift.data

import com.lanlatix.weparty.module.gift.data.GiftInfo

/** An item of a gift page: a gift cell or an activity's banner. */
interface GiftItemBase

/** A gift cell of the gift panel: its gift, whether it is picked, and the combo it shows (count, start). */
class RoomFlowStateInfo(val giftInfo: GiftInfo, var isSelected: Boolean) : GiftItemBase {
    var comboCount: Int = 0
    var comboStartTime: Long = 0L
}

/** A time-limited gift's cell: its gift (with the room's end time and experience multiple) and whether it is picked. */
class TimeLimitGiftItemData(val giftInfo: GiftInfo, var isSelected: Boolean = false) : GiftItemBase

/** The banner of an activity's gift page: its image, name and the link it opens. */
class ActivityBannerItemData(val activityId: Long, val imgUrl: String, val activityName: String, val jumpUrl: String?) : GiftItemBase

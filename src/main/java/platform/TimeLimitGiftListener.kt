package platform

import com.lanlatix.weparty.module.gift.data.GiftInfo

/** Told when a cell of the gift panel picks its gift. */
interface TimeLimitGiftListener {
    fun onGiftSelected(giftInfo: GiftInfo)
}

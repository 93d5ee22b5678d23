package giftlistener

import app.gift.notify.BackpackItemNotify
import app.gift.notify.MomentSendGiftNotify
import app.gift.notify.NewerSendFirstGiftNotify
import app.gift.notify.SendGiftNotify
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.gift.data.BelriLorLotteryNotify
import com.lanlatix.weparty.module.gift.data.CustomGiftConfig
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftLevelUpgradeNotify
import com.lanlatix.weparty.module.gift.data.NewUserGiftNotify
import com.lanlatix.weparty.module.gift.data.GiftPageType

/** What the gift manager tells its listeners (the gift panels' view models); each is optional. */
interface GiftEventListener : BaseListener {
    /** The gifts of a panel page, or with a null [type] the whole list after a change. */
    fun onGiftListUpdate(gifts: List<GiftInfo>, type: GiftPageType?) {}

    /** A gift that was sent (the socket's send-gift notify), its config looked up. */
    fun onSendGift(notify: SendGiftNotify) {}

    /** The manager's other notifies, each handed on by its action (the gift manager's actions). */
    fun onNewUserGift(notify: NewUserGiftNotify) {}

    fun onGiftLevelUpgrade(notify: GiftLevelUpgradeNotify) {}

    fun onPersonalBackpackItem(notify: BackpackItemNotify) {}

    fun onSendBackpackItem(notify: BackpackItemNotify) {}

    fun onBelriLorReward(notify: BelriLorLotteryNotify) {}

    fun onNewerSendGift(notify: NewerSendFirstGiftNotify) {}

    fun onMomentSendGift(notify: MomentSendGiftNotify) {}

    fun onFreeGiftInfoUpdated(giftInfo: GiftInfo) {}

    fun onCustomGiftConfig(config: CustomGiftConfig) {}
}

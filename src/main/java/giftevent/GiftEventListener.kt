/*
 * Adapts the gift manager's listener to the hook names the gift view model uses. Six manager
 * callbacks are overridden to forward their notify to a hook of the same type with an empty
 * default, so an implementer overrides only the hooks it needs.
 */
package giftevent

import app.gift.notify.BackpackItemNotify
import app.gift.notify.MomentSendGiftNotify
import app.gift.notify.NewerSendFirstGiftNotify
import app.gift.notify.SendGiftNotify
import com.lanlatix.weparty.module.gift.data.BelriLorLotteryNotify
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftLevelUpgradeNotify
import com.lanlatix.weparty.module.gift.data.NewUserGiftNotify
import giftlistener.GiftEventListener as ManagerGiftEventListener

/**
 * The gift manager's listener under the names the gift view model takes its events by; the
 * manager's own calls are handed on to them.
 */
interface GiftEventListener : ManagerGiftEventListener {
    /**
     * An implementer that overrides onSendGift itself bypasses onSendGiftNotify; the same holds
     * for each forwarding override here.
     */
    override fun onSendGift(notify: SendGiftNotify) = onSendGiftNotify(notify)

    override fun onNewUserGift(notify: NewUserGiftNotify) = onNewUserGiftNotify(notify)

    override fun onGiftLevelUpgrade(notify: GiftLevelUpgradeNotify) = onGiftLevelUpgradeNotify(notify)

    override fun onBelriLorReward(notify: BelriLorLotteryNotify) = onBelriLorLotteryNotify(notify)

    override fun onNewerSendGift(notify: NewerSendFirstGiftNotify) = onNewerSendFirstGiftNotify(notify)

    /**
     * Moment gifts arrive on the hook named onGiftCoinsNotify, not one named after moments.
     */
    override fun onMomentSendGift(notify: MomentSendGiftNotify) = onGiftCoinsNotify(notify)

    fun onSendGiftNotify(giftNotify: SendGiftNotify) {}

    fun onNewUserGiftNotify(giftNotify: NewUserGiftNotify) {}

    fun onGiftLevelUpgradeNotify(giftLevelUpgradeNotify: GiftLevelUpgradeNotify) {}

    fun onBackpackItemsNotify(notify: BackpackItemNotify) {}

    fun onBackpackNotify(notify: BackpackItemNotify) {}

    fun onBelriLorLotteryNotify(notify: BelriLorLotteryNotify) {}

    fun onNewerSendFirstGiftNotify(notify: NewerSendFirstGiftNotify) {}

    fun onGiftCoinsNotify(giftCoinsNotify: MomentSendGiftNotify) {}

    /**
     * Redeclared with an empty body, so free-gift updates are dropped unless an implementer
     * overrides it.
     */
    override fun onFreeGiftInfoUpdated(giftInfo: GiftInfo) {}
}

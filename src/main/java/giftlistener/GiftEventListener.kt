package giftlistener

import app.gift.notify.SendGiftNotify
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftPageType

/** What the gift manager tells its listeners (the gift panels' view models); each is optional. */
interface GiftEventListener : BaseListener {
    /** The gifts of a panel page, or with a null [type] the whole list after a change. */
    fun onGiftListUpdate(gifts: List<GiftInfo>, type: GiftPageType?) {}

    /** A gift that was sent (the socket's send-gift notify), its config looked up. */
    fun onSendGift(notify: SendGiftNotify) {}
}

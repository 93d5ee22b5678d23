package listener

import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo

/** A tap on a party card's subscribe button: [subscribed] is the state asked for. */
interface PartyActivityListener {
    fun onSubscribedClick(statusInfo: PartyActivityStatusInfo, subscribed: Boolean)
}

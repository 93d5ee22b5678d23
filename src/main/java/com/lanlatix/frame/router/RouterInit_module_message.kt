/*
 * Registers messaging routes, including the "/chat_match/" group, as a path-to-class map built
 * when an instance is constructed and returned by getRoutes without copying.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.message.MessageHomeFragment
import com.lanlatix.weparty.message.activity.MessageActivity
import com.lanlatix.weparty.message.activity.MessageRewardActivity
import com.lanlatix.weparty.message.common.giftnotice.GiftNoticeMessageActivity
import com.lanlatix.weparty.message.fragment.MessageListFragment
import com.lanlatix.weparty.message.match.GarvaNixActivity
import com.lanlatix.weparty.message.match.GarvaNixFragment
import com.lanlatix.weparty.message.match.GarvaNixIntentSelectActivity
import com.lanlatix.weparty.message.match.GarvaNixIntentSelectFragment
import com.lanlatix.weparty.message.sessiondetail.SessionDetailActivity

class RouterInit_module_message : IRouterInit {
    /**
     * "/message", "/message/home" and "/message/list" are three separate keys, since the map has
     * no prefix matching. The "/chat_match/" entries come in pairs: "/chat_match/match" gives
     * GarvaNixActivity and "/chat_match/half_match" gives GarvaNixFragment, and "intent_select"
     * and "intent_select_dialog" split the same way.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/message" to MessageActivity::class.java,
        "/message/home" to MessageHomeFragment::class.java,
        "/message/list" to MessageListFragment::class.java,
        "/session_list" to SessionDetailActivity::class.java,
        "/message_reward" to MessageRewardActivity::class.java,
        "/gift_notice_message" to GiftNoticeMessageActivity::class.java,
        "/chat_match/match" to GarvaNixActivity::class.java,
        "/chat_match/half_match" to GarvaNixFragment::class.java,
        "/chat_match/intent_select" to GarvaNixIntentSelectActivity::class.java,
        "/chat_match/intent_select_dialog" to GarvaNixIntentSelectFragment::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}

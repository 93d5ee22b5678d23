/*
 * Registers game routes: create dialogs for several games, plus red packet, mic charm PK, rocket
 * and roulette screens, each a path string tied to one class. The map is filled once when an
 * instance is constructed, and getRoutes returns that same instance, so callers of one instance
 * share one table. Values are typed Class<*>, so the map itself puts no bound on what kind of
 * class a path yields.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.domino.dialog.create.DominoCreateDialog
import com.lanlatix.weparty.game.miccharmpk.MicCharmPKFragment
import com.lanlatix.weparty.ludo.dialog.create.LudoCreateDialog
import com.lanlatix.weparty.norvovo.NorvoVoDialog
import com.lanlatix.weparty.game.miccharmpk.dialog.MicCharmPKResultDialog
import com.lanlatix.weparty.game.redpacket.RedPacketGrabResultActivity
import com.lanlatix.weparty.game.redpacket.dialog.GrabRedPacketDialog
import com.lanlatix.weparty.game.redpacket.dialog.SendRedPacketDialog
import com.lanlatix.weparty.game.redpacket.history.RedPacketHistoryActivity
import com.lanlatix.weparty.game.rocket.activity.RocketKingActivity
import com.lanlatix.weparty.game.rocket.dialog.RocketKingRuleDialog
import com.lanlatix.weparty.game.rocket.dialog.RocketLimitTimeGiftDialog
import com.lanlatix.weparty.game.rocket.dialog.RocketPanelDialog
import com.lanlatix.weparty.game.rocket.dialog.RocketRecordDialog
import com.lanlatix.weparty.game.rocket.dialog.RocketRuleDialog
import com.lanlatix.weparty.oblanex.dialog.create.OblanexCreateDialog
import com.lanlatix.weparty.oblanex.fragment.GameStartFragment
import com.lanlatix.weparty.ralsatra.dialog.create.RalsatraCreateDialog
import com.lanlatix.weparty.game.rocket.dialog.RocketUserRewardDialog
import com.lanlatix.weparty.game.rocket.fragment.LevelRewardFragment
import com.lanlatix.weparty.game.rocket.fragment.LimitGiftRewardFragment
import com.lanlatix.weparty.game.roulette.dialog.RouletteDialog
import com.lanlatix.weparty.game.roulette.dialog.RouletteRuleDialog
import com.lanlatix.weparty.game.roulette.dialog.RouletteWinnerDialog
import com.lanlatix.weparty.uno.dialog.create.UnoCreateDialog

class RouterInit_module_game : IRouterInit {
    /**
     * Paths within one feature use mixed separators, and each form is its own key:
     * "/game/rocket/limit_time_gift" gives RocketLimitTimeGiftDialog, while
     * "/game/rocket_limit_gift" gives LimitGiftRewardFragment, and "/game/roulette_rule" is not
     * "/game/roulette/rule". There is no prefix matching, so "/game/rocket" returns only
     * RocketPanelDialog and never stands in for "/game/rocket/rule". Not every key sits under
     * "/game/": the create dialogs use "/domino/", "/uno/" and others, and "/norvoVo" is camel
     * case, so a lookup must use the exact string.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/domino/create_dialog" to DominoCreateDialog::class.java,
        "/uno/create_dialog" to UnoCreateDialog::class.java,
        "/ludo/create_dialog" to LudoCreateDialog::class.java,

        "/game/send_red_packet" to SendRedPacketDialog::class.java,
        "/game/grab_red_packet" to GrabRedPacketDialog::class.java,
        "/game/grab_result" to RedPacketGrabResultActivity::class.java,
        "/game/red_packet_history" to RedPacketHistoryActivity::class.java,

        "/game/mic_charm_pk/setting" to MicCharmPKFragment::class.java,
        "/game/mic_charm_pk/result" to MicCharmPKResultDialog::class.java,

        "/game/rocket" to RocketPanelDialog::class.java,
        "/game/rocket/limit_time_gift" to RocketLimitTimeGiftDialog::class.java,
        "/game/rocket_limit_gift" to LimitGiftRewardFragment::class.java,
        "/game/rocket_level_reward" to LevelRewardFragment::class.java,
        "/game/rocket/rule" to RocketRuleDialog::class.java,
        "/game/rocket/record" to RocketRecordDialog::class.java,
        "/game/rocket_king" to RocketKingActivity::class.java,
        "/game/rocket/king/rule" to RocketKingRuleDialog::class.java,
        "/game/rocket/user_reward" to RocketUserRewardDialog::class.java,

        "/game/roulette" to RouletteDialog::class.java,
        "/game/roulette_rule" to RouletteRuleDialog::class.java,
        "/game/roulette_winner" to RouletteWinnerDialog::class.java,

        "/ralsatra/create_dialog" to RalsatraCreateDialog::class.java,
        "/oblanex/create_dialog" to OblanexCreateDialog::class.java,
        "/oblanex/page" to GameStartFragment::class.java,
        "/norvoVo" to NorvoVoDialog::class.java,
    )

    /**
     * Returns routeMap itself rather than building a new map per call.
     */
    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}

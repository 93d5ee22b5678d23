/*
 * Listener contract, extending BaseListener, for rocket level changes, upgrade and reward-issue
 * notifications, and a stats update with a joining uid, remaining time and reward total.
 */
package app.callback2

import app.rocket.data.RocketRewardIssueNotify
import app.rocket.data.RocketUpgradeNotify
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.game.rocket.RocketLevel

interface RocketCallback : BaseListener {
    fun onRocketLevelChanged(level: RocketLevel)

    fun onRocketSelected(notify: RocketUpgradeNotify)

    fun onRocketInfo(notify: RocketRewardIssueNotify)

    fun onRocketStats(joinUid: Long, remainTime: Long, totalRewardNum: Long)
}

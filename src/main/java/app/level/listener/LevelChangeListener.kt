/*
 * Callback contract for level notifications; both methods have empty default bodies, so
 * implementers override only the events they need.
 */
package app.level.listener

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.level.data.GameLevelChangeNotify
import com.lanlatix.weparty.module.level.data.LevelUpgradeNotify

interface LevelChangeListener: BaseListener {

    /**
     * 等级提升
     */
    fun onLevelUpgraded(notify: LevelUpgradeNotify) {
    }

    /**
     * 游戏等级变化
     */
    fun onGameLevelChanged(notify: GameLevelChangeNotify) {
    }
}

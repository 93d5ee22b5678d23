package bridge

import androidx.lifecycle.LiveData
import app.rocket.data.RocketRewardIssueNotify
import app.rocket.data.RocketUpgradeNotify
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.game.rocket.RocketLevel
import platform.ApiResult

/** What a room screen reads of the room's rocket game (the game module's rocket view model). */
interface GameBridge {
    /** The selected rocket level and the room's score in it. */
    val levelAndScoreLiveData: LiveData<Pair<RocketLevel, Int>>

    /** The room's rocket reached a new level. */
    val rocketInfoLiveData: ObservableData<RocketUpgradeNotify>

    /** A rocket launched and its rewards were given out. */
    val notifyLiveData: ObservableData<RocketRewardIssueNotify>

    fun updateLevel(level: RocketLevel, loadData: Boolean, isSelect: Boolean = false)

    /** The local path of a level's launch effect. */
    fun getRocketLaunchEffectPath(level: RocketLevel): LiveData<ApiResult<String>>

    /** Loads the room's rocket; null when it can't be loaded. */
    fun getRocketInfo(roomId: Long, getReward: Boolean): LiveData<RocketInfoState?>
}

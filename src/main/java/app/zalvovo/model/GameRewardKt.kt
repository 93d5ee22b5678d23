package app.zalvovo.model

import com.lanlatix.weparty.zalvovo.data.GameRewardData

/** Whether two games give the same rewards, rank by rank. */
fun isRewardListEqual(rewards: List<GameRewardData>?, other: List<GameRewardData>?): Boolean = rewards == other

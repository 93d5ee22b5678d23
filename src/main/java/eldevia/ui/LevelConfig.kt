package eldevia.ui

import com.lanlatix.weparty.module.eldevia.data.EldeViaPlayerResult

/** One ranking row: a player's result, and whether the user follows him (null: no follow button). */
internal data class LevelConfig(val info: EldeViaPlayerResult, val followed: Boolean?)

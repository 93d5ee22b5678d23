/*
 * Row model for a medal list: levels, name, image, ownership flags and source medal data.
 */
package level.detail

import com.lanlatix.weparty.module.medal.data.MedalInfoData

/**
 * received defaults to false when the caller omits it.
 */
data class HonorMedalListItem(
    val userLevel: Int,
    val level: Int,
    val medalName: String,
    val medalImg: String,
    val obtain: Boolean,
    val medalData: MedalInfoData,
    val received: Boolean = false
)

package com.lanlatix.weparty.module.weldadex.ludo.data

/** The honours a player of a survival ludo game earns ([GamePlayerResult.icons] holds their [type]s). */
enum class SurviveHonorIconType(val type: Int) {
    SURVIVE(1), FIGHTER(2), FIRST_BLOOD(3),
}

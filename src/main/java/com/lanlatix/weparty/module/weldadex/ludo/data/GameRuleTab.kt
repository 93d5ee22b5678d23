package com.lanlatix.weparty.module.weldadex.ludo.data

/** The tab of the ludo rule page ([tab], its `index` parameter) that tells of each mode. */
enum class GameRuleTab(val tab: Int) {
    CLASSIC(0), QUICK(1), SURVIVE(2);

    companion object {
        /** The tab of [mode]'s rules; the classic one when the mode is not known. */
        fun fromMode(mode: LudoGameMode?): GameRuleTab = when (mode) {
            LudoGameMode.QUICK -> QUICK
            LudoGameMode.SURVIVE -> SURVIVE
            else -> CLASSIC
        }
    }
}

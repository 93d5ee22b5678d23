package com.lanlatix.weparty.module.game.data

import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/** The lucky games a page may open, by the game type it sends: the game's [DecorType] value. */
enum class ProbabilityGameType(val decorType: DecorType) {
    GREEDY_PRO(DecorType.GREEDY_PRO),
    LUCKY_FRUIT_GAME(DecorType.LUCKY_FRUIT_GAME),
    TEEN_PATTI(DecorType.TEEN_PATTI),
    JACKPOT_SLOT(DecorType.JACKPOT_SLOT),
    GREEDY_BOX(DecorType.GREEDY_BOX),
    DRAGON_TIGER(DecorType.DRAGON_TIGER),
    RUSSIA_ROULETTE(DecorType.RUSSIA_ROULETTE),
    TEXAS_COWBOY(DecorType.TEXAS_COWBOY),
    LUCKY_JACKPOT_GAME(DecorType.LUCKY_JACKPOT_GAME),
    LUCKY_PRO(DecorType.LUCKY_PRO),
    GREEDY_PERSONAL(DecorType.GREEDY_PERSONAL);

    val type: String get() = decorType.value.toString()

    companion object {
        fun fromType(type: String?): ProbabilityGameType? = entries.find { it.type == type }
    }
}

package app.game.entrance

import com.lanlatix.weparty.room.game.data.GameEntranceType

/**
 * An entrance of the room's game banner (GameComp): the rocket with its level and progress, or a
 * game, the recharge package or "more" by its icon.
 */
sealed class GameEntrance(val type: GameEntranceType) {
    /** The icon's URL; the rocket draws its own. */
    open var icon: String = ""
}

class RocketEntrance(var rocketLevel: Int, var progress: Int) : GameEntrance(GameEntranceType.ROCKET)

class LuckyFruitEntrance(override var icon: String, var title: String) : GameEntrance(GameEntranceType.LUCKY_FRUIT)

class SlotEntrance(override var icon: String) : GameEntrance(GameEntranceType.SLOT)

class GreedyProEntrance(override var icon: String) : GameEntrance(GameEntranceType.GREEDY_PRO)

class LuckyProEntrance(override var icon: String) : GameEntrance(GameEntranceType.LUCKY_PRO)

class RechargeEntrance(override var icon: String) : GameEntrance(GameEntranceType.RECHARGE)

class MoreEntrance(override var icon: String) : GameEntrance(GameEntranceType.MORE)

package broadcastswitch

/**
 * A user's switches for the room's global broadcasts, one per broadcast kind; each is on until the
 * user turns it off. Kept on the device as JSON by the broadcast manager.
 */
data class BroadcastSwitches(
    var sendGift: Boolean = true,
    var newSlotReward: Boolean = true,
    var newGreedyProReward: Boolean = true,
    var greedyPro: Boolean = true,
    var luckyFruit: Boolean = true,
    var dragonTiger: Boolean = true,
    var slotPro: Boolean = true,
    var luckyPro: Boolean = true,
    var slot: Boolean = true,
    var teenPatti: Boolean = true,
    var greedyPersonal: Boolean = true,
    var greedyBox: Boolean = true,
    var russiaRoulette: Boolean = true,
    var vehicleEffect: Boolean = true,
    var lucky77: Boolean = true,
    var texasCowboy: Boolean = true,
    var level1Rocket: Boolean = true,
    var level2Rocket: Boolean = true,
)

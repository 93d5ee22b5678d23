/*
 * Returns allowed stake amounts for a game type and mode; only MATCH with CLASSIC exists, giving
 * 500 and 1000.
 */
package weldadex.ralsatra.config

import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameMode
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameType

fun getStakeOptions(
    gameType: RalsatraGameType,
    gameMode: RalsatraGameMode
): List<Int> {
    // The when expressions have no else branch, so any new type or mode must get options here
    // before this compiles.
    return when(gameType) {
        RalsatraGameType.MATCH -> {
            when (gameMode) {
                RalsatraGameMode.CLASSIC -> {
                    listOf(500, 1000)
                }
            }
        }
    }
}

package gamemodel

import app.game.data.mapGamePlayConflict
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.wallet.data.GameCoinNotSufficientError
import platform.ServerError

/**
 * The error a room game's request shows: too few coins for the game's fee is
 * [GameCoinNotSufficientError], a game of another kind under way is the play conflict; every other
 * error passes unchanged.
 */
fun ServerError.toServerError(): ServerError = when (serverCode) {
    ServerCode.GAME_COIN_NOT_ENOUGH.code -> GameCoinNotSufficientError()
    else -> mapGamePlayConflict(this)
}

/** [toServerError] under the name the ralsatra manager calls it by. */
fun convertGameError(error: ServerError): ServerError = error.toServerError()

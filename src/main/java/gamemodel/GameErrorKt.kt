package gamemodel

import app.game.data.mapGamePlayConflict
import app.level.log.ToastHelper
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.wallet.data.GameCoinNotSufficientError
import platform.ApiResult
import platform.ServerError

/**
 * The error a room game's request shows: too few coins for the game's fee is
 * [GameCoinNotSufficientError] (with the server's code), a game of another kind under way is the
 * play conflict; every other error passes unchanged.
 */
fun ServerError.toServerError(): ServerError = when (serverCode) {
    ServerCode.GAME_COIN_NOT_ENOUGH.code -> GameCoinNotSufficientError().also { it.serverCode = serverCode }
    else -> mapGamePlayConflict(this)
}

/** [toServerError] under the name the ralsatra manager calls it by. */
fun convertGameError(error: ServerError): ServerError = error.toServerError()

/** A room game's request refused: its error in the game's words ([toServerError]) as a toast. */
fun showGameFailure(result: ApiResult<*>) {
    if (result is ApiResult.Failure) ToastHelper.showFailureResult(ApiResult.Failure(result.error.toServerError()))
}

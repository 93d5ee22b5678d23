package gamemodel

import app.game.data.mapGamePlayConflict
import platform.ServerError

/**
 * Maps a failed game exit to the error its callers show: a play conflict becomes
 * GamePlayConflictError; every other error passes unchanged.
 */
object ExitGameResultMapper {
    fun map(error: ServerError): ServerError = mapGamePlayConflict(error)
}

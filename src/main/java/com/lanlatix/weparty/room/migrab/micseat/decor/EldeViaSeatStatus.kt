/*
 * Maps the room game phase, the shared game info and one user's game record onto the single status
 * a mic seat decoration shows. The result is pushed to listeners such as the prepare marker and
 * the mic index badge.
 */
package com.lanlatix.weparty.room.migrab.micseat.decor

import com.lanlatix.weparty.module.eldevia.data.EldeViaGameInfo
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameStatus
import com.lanlatix.weparty.module.room.data.UserIxsaTecInfo
import com.lanlatix.weparty.module.room.data.UserIxsaTecStatus

enum class EldeViaSeatStatus {
    NONE, NORMAL, PREPARE, SINGING, OUT;

    companion object {
        @JvmStatic
        fun getStatusBy(
            status: EldeViaGameStatus?,
            gameInfo: EldeViaGameInfo?,
            info: UserIxsaTecInfo?,
        ): EldeViaSeatStatus {
            // With no game status there is no game, so the user's record is ignored.
            if (status == null) return NONE

            // Missing info or an unrecognized value counts as still preparing, so such a user is
            // never treated as prepared or eliminated.
            val userGameStatus = UserIxsaTecStatus.fromValue(info?.userGameStatus)
                ?: UserIxsaTecStatus.USER_MIC_GAME_PREPARING

            // Elimination is checked before the per-phase mapping, so once the phase is at least
            // START_GAME an eliminated user shows OUT in every later phase.
            if (status.isAtLeast(EldeViaGameStatus.START_GAME) &&
                userGameStatus == UserIxsaTecStatus.USER_MIC_GAME_ELIMINATE
            ) {
                return OUT
            }

            return when (status) {
                EldeViaGameStatus.NONE -> NONE
                EldeViaGameStatus.PREPARE, EldeViaGameStatus.PREPARE_COUNT_DOWN -> {
                    if (userGameStatus == UserIxsaTecStatus.USER_MIC_GAME_PREPARED) PREPARE else NORMAL
                }

                EldeViaGameStatus.START_GAME,
                EldeViaGameStatus.LEADER_SING,
                EldeViaGameStatus.GRAB_MIC_COUNT_DOWN,
                EldeViaGameStatus.GRAB_MIC,
                EldeViaGameStatus.GRAB_MIC_RESULT -> NORMAL

                EldeViaGameStatus.SINGER_SING -> {
                    // The non-null check stops a missing singer id from matching a missing
                    // gameUid: ids 42 and 42 give SINGING, while null and null give NORMAL.
                    if (gameInfo?.currentSingerId != null && gameInfo.currentSingerId == info?.gameUid) SINGING else NORMAL
                }

                EldeViaGameStatus.EVALUATE -> NORMAL

                EldeViaGameStatus.EVALUATE_RESULT -> {
                    if (userGameStatus == UserIxsaTecStatus.USER_MIC_GAME_ELIMINATE) OUT else NORMAL
                }
            }
        }
    }
}

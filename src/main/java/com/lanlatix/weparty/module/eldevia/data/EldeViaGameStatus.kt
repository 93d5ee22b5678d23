package com.lanlatix.weparty.module.eldevia.data

/**
 * The phases of a mic-grab game, in their order; `EldeViaGameInfo.getGameStatus` maps the
 * server's states 1..10 to them, NONE is no game.
 */
enum class EldeViaGameStatus {
    NONE,
    PREPARE,
    PREPARE_COUNT_DOWN,
    START_GAME,
    LEADER_SING,
    GRAB_MIC_COUNT_DOWN,
    GRAB_MIC,
    GRAB_MIC_RESULT,
    SINGER_SING,
    EVALUATE,
    EVALUATE_RESULT;

    /** Whether this phase is [status] or a later one. */
    fun isAtLeast(status: EldeViaGameStatus) = ordinal >= status.ordinal
}

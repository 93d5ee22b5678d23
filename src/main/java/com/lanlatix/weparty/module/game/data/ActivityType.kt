package com.lanlatix.weparty.module.game.data

/** The activity whose reward info is asked for ([type] is the request's requestType). */
enum class ActivityType(val type: Int) {
    TYPE_GAME(1),
}

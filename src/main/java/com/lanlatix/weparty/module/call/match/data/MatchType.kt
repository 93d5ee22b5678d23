package com.lanlatix.weparty.module.call.match.data

/** The kinds of call match, by the code the server takes. */
enum class MatchType(val type: Int) {
    VOICE_CHAT(1)
}

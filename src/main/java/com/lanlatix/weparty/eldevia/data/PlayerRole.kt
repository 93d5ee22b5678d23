package com.lanlatix.weparty.eldevia.data

/** The user's part in the game being prepared: none (mic full), audience, player, or starter (the host). */
enum class PlayerRole {
    NONE,
    AUDIENCE,
    PLAYER,
    STARTER,
}

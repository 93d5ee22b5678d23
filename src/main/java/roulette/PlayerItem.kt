package roulette

/** A player that the roulette wheel shows: its id and avatar. */
data class PlayerItem(val id: Long, val avatarUrl: String)

package app.rank.data

/** The head of a room's board: its first three users. */
data class RoomRankHeaderItem(val topUsers: List<RoomRankItem>)

package app.rank.data

import com.lanlatix.weparty.module.profile.data.UserInfo

/** A user's place on a room's board: the coins given, the user, the place (from 1). */
data class RoomRankItem(val coins: Long, val userInfo: UserInfo, val rank: Int)

/*
 * Combines a supporter team with room-owner status and optional game and rank details into one
 * banner item. Its equality and hash depend on those parts, including the mutable status of the
 * team.
 */
package room.activity

import app.worldcup.WorldCupGameInfo
import app.worldcup.WorldCupRoomRankInfo

class WorldCupBannerInfo constructor(
    val supportTeamInfo: WorldCupActivityInfo,
    val isRoomOwner: Boolean,
    val gameInfo: WorldCupGameInfo? = null,
    val rankInfo: WorldCupRoomRankInfo? = null
) : BannerItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorldCupBannerInfo) return false

        if (supportTeamInfo != other.supportTeamInfo) return false
        if (isRoomOwner != other.isRoomOwner) return false
        if (gameInfo != other.gameInfo) return false
        // gameInfo and rankInfo are compared with their own equals, and two nulls count as equal.
        if (rankInfo != other.rankInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = supportTeamInfo.hashCode()
        // The Boolean is mapped to 1 or 0, and a null gameInfo or rankInfo contributes 0, so
        // missing details still hash in a consistent way.
        result = 31 * result + (if (isRoomOwner) 1 else 0)
        result = 31 * result + (gameInfo?.hashCode() ?: 0)
        result = 31 * result + (rankInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WorldCupBannerInfo(supportTeamInfo=$supportTeamInfo, isRoomOwner=$isRoomOwner, gameInfo=$gameInfo, rankInfo=$rankInfo)"
    }
}

/*
 * Holds a family's star list as a tab UI state, with a default built from shared placeholder
 * stars.
 */
package app.family.model

import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.family.data.FamilySeasonScoreType
import com.facebook.common.util.UriUtil
import family.FamilyStarInfo

/*
 * 家族明星列表
 */
data class FamilyStars(
    val familyId: Long,
    val starList: List<FamilyStarInfo>
) : FamilyUiState() {
    /**
     * Placeholder stars, one per season score type. Each has no user (uid 0), a "-" name and the
     * empty-avatar drawable as a resource URI.
     */
    companion object {
        /**
         * These vals are built once, when the companion object is first used, so every default
         * instance shares the same three objects.
         */
        val sendGiftStar = FamilyStarInfo(
            uid = 0,
            name = "-",
            avatar = UriUtil.getUriForResourceId(R.drawable.family_star_empty_avatar_ic).toString(),
            contribute = 0,
            type = FamilySeasonScoreType.SEND_GIFT.type,
        )

        val receiveGiftStar = FamilyStarInfo(
            uid = 0,
            name = "-",
            avatar = UriUtil.getUriForResourceId(R.drawable.family_star_empty_avatar_ic).toString(),
            contribute = 0,
            type = FamilySeasonScoreType.RECEIVE_GIFT.type,
        )

        val roomStar = FamilyStarInfo(
            uid = 0,
            name = "-",
            avatar = UriUtil.getUriForResourceId(R.drawable.family_star_empty_avatar_ic).toString(),
            contribute = 0,
            type = FamilySeasonScoreType.ROOM.type,
        )

        fun createDefault(): FamilyStars {
            // The order is send-gift, then receive-gift, then room; the list is mutable underneath
            // but exposed as a read-only List.
            val familyStarList = mutableListOf<FamilyStarInfo>().apply {
                add(sendGiftStar)
                add(receiveGiftStar)
                add(roomStar)
            }
            return FamilyStars(familyId = 0, starList = familyStarList)
        }
    }
}

/*
 * List row for diffing: two rows are the same item when their user uids match, and unchanged when
 * their follow states are equal.
 */
package family

import com.lanlatix.weparty.module.family.data.FollowState
import com.lanlatix.weparty.module.profile.data.UserInfo

data class FamilyMemberListData(
    val userInfo: UserInfo,
    var followState: FollowState,
) : FamilyDiffItem() {
    override fun areItemsTheSame(newItem: FamilyDiffItem): Boolean {
        return newItem is FamilyMemberListData && userInfo.uid == newItem.userInfo.uid
    }

    /**
     * Only followState is compared, so a change elsewhere in userInfo with the same follow state
     * still reports equal contents.
     */
    override fun areContentsTheSame(newItem: FamilyDiffItem): Boolean {
        return newItem is FamilyMemberListData && followState == newItem.followState
    }
}

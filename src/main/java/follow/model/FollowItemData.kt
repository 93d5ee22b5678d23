/*
 * Wraps one followed user's info so it can sit in the follow list.
 */
package follow.model

data class FollowItemData(val followInfo: UserFollowingInfo) : FollowListItem()

/*
 * Wraps one fan's info so it can sit in the follow list.
 */
package follow.model

data class FansItemData(val fansInfo: UserFanInfo) : FollowListItem()

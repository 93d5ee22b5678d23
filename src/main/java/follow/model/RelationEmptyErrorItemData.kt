/*
 * A follow-list row that shows an empty or error state, picked by type.
 */
package follow.model

import com.lanlatix.weparty.module.follow.data.RelationEmptyErrorType

data class RelationEmptyErrorItemData(val type: RelationEmptyErrorType) : FollowListItem()

package contract

import androidx.lifecycle.LiveData
import app.friend.model.RelationshipItem
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import platform.ApiResult

/** What the screens ask of the friend view model. */
interface FriendViewContract {
    /** The count of friend applications not answered yet. */
    val unreadCount: LiveData<Int>

    /** Each relationship that changed: the peer and its new status. */
    val relationshipChanges: LiveData<Pair<Long, RelationshipStatus>>

    fun getFriendUnreadCount(): LiveData<ApiResult<Int>>

    fun findFriendRelationshipInfoByUid(uid: Long): LiveData<RelationshipItem>

    fun getRelationshipList(relationshipType: RelationshipType, targetStatus: List<RelationshipStatus>?): LiveData<ApiResult<List<RelationshipItem>>>

    fun applyRelationship(peerUid: Long, relationshipType: RelationshipType, scene: FromScene): LiveData<ApiResult<Any>>

    fun getRelationshipStatus(peerUid: Long, relationshipType: RelationshipType): LiveData<ApiResult<RelationshipStatus>>

    fun batchGetRelationshipStatus(peerUids: List<Long>, relationshipType: RelationshipType): LiveData<ApiResult<Map<Long, RelationshipStatus>>>

    fun brokeRelationship(peerUid: Long, relationshipType: RelationshipType): LiveData<ApiResult<Any>>
}

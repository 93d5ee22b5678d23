/*
 * Looser comparison of relationship items than equals: ts, status, online and user uid must match,
 * while unread and inGame are ignored.
 */
package app.friend.model

fun RelationshipItem.isSameRelationship(other: RelationshipItem): Boolean {
    return this.ts == other.ts &&
            this.status == other.status &&
            this.online == other.online &&
            ((this.userInfo == null && other.userInfo == null)
                    || (this.userInfo != null && other.userInfo != null && this.userInfo.uid == other.userInfo.uid))
}

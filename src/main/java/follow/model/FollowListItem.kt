/*
 * Sealed base for follow-list rows, so a when over rows must cover each subtype.
 */
package follow.model

sealed class FollowListItem

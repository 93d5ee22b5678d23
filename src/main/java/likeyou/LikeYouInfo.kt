package likeyou

/** Whether the viewer liked the user's photos, how many likes they have and how many are unread. */
data class LikeYouInfo(val isLiked: Boolean, val likeNum: Long, val unreadNum: Long)

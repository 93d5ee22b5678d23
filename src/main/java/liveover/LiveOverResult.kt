package liveover

import com.lanlatix.weparty.module.profile.data.UserInfo

/** Whether a room's live is over (no one is in it), with its owner, for the live-over screen. */
data class LiveOverResult(
    val isLiveOver: Boolean,
    val ownerUid: Long,
    val ownerUserInfo: UserInfo? = null,
    val isFollow: Boolean = false
)

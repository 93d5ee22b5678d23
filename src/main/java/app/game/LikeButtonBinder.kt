/*
 * Shows the like button only when the target is another user and the relationship is not already
 * established. The object wraps the extension for callers that pass the button in as an argument.
 */
package app.game

import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.widget.LikeButton

fun LikeButton.bindLikeButton(
    targetUserId: Long?,
    relationshipStatus: RelationshipStatus?
) {
    val currentUserId = AccountModule.getUid()

    // The own-profile check comes first, so it hides the button whatever the relationship status
    // is.
    when {
        // 自己主页：隐藏按钮
        targetUserId == currentUserId -> {
            setGone()
        }

        // 已经是好友：隐藏按钮
        relationshipStatus == RelationshipStatus.Established -> {
            setGone()
        }

        // 其他情况：显示按钮
        else -> {
            setVisible()
        }
    }
}

/** [bindLikeButton] for callers that hand the button in. */
object LikeButtonBinder {
    fun bindLikeButton(button: LikeButton, uid: Long?, status: RelationshipStatus?) =
        button.bindLikeButton(uid, status)
}

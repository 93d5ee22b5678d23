/*
 * Pairs a UserInfo with its LevelData as one diffable entry whose content check is handed to
 * external comparators.
 */
package level.detail

import app.level.LevelData
import app.level.ResourceUtil
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.data.UserInfoComparator

data class LevelUserInfoData(
    val userInfo: UserInfo,
    val userLevelInfo: LevelData
) : DiffableItem {
    override fun isContentSame(newItem: DiffableItem): Boolean {
        if (newItem !is LevelUserInfoData) return false
        // Both the user fields and the level data must match; if either check fails, the content
        // counts as changed.
        return UserInfoComparator.areContentsTheSame(
            userInfo,
            newItem.userInfo
        ) && ResourceUtil.isLevelDataSame(userLevelInfo, newItem.userLevelInfo)
    }

    override fun isItemSame(newItem: DiffableItem): Boolean {
        return newItem is LevelUserInfoData
    }
}

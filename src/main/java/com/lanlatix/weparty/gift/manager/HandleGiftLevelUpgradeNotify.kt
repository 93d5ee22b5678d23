/*
 * Routes a gift level-upgrade notification by isLockGift: otherwise its group, resource and counts
 * go to notifyGiftLevelUpgrade; when true the level group is unlocked before the whole notify
 * reaches every listener.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.weparty.module.gift.data.GiftLevelUpgradeNotify

internal suspend fun GiftManager.handleGiftLevelUpgradeNotify(isLockGift: Boolean, giftLevelUpgradeNotify: GiftLevelUpgradeNotify) {
    if (!isLockGift) {
        notifyGiftLevelUpgrade(
            giftLevelUpgradeNotify.levelGroupId,
            giftLevelUpgradeNotify.resourceId,
            giftLevelUpgradeNotify.curSendNum,
            giftLevelUpgradeNotify.unlockNum
        )
    } else {
        val groupId = giftLevelUpgradeNotify.levelGroupId
        unlockLevelGroup(groupId)
        dispatchToListeners {
            it.onGiftLevelUpgrade(giftLevelUpgradeNotify)
        }
    }
}

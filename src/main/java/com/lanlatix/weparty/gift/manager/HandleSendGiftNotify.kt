/*
 * Turns a server send-gift notification into a local SendGiftNotify by dropping stale combo
 * repeats, resolving the gift and downloading its effect files at high priority, then dispatching
 * the notify to every listener.
 */
package com.lanlatix.weparty.gift.manager

import app.gift.notify.SendGiftNotify
import app.gift.notify.ServerSendGiftNotify
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.log.AppLogger
import java.util.Random
import platform.ApiResult

internal suspend fun GiftManager.handleSendGiftNotify(sendGiftNotify: ServerSendGiftNotify) {
    sendGiftNotify.comboFlag?.let { id ->
        val oldComboCount = comboCountMap[id]
        // A combo that is not above the last one stored for this comboFlag is a repeat or arrived
        // out of order, so it is ignored.
        if (oldComboCount != null && sendGiftNotify.combo <= oldComboCount) return
        comboCountMap[id] = sendGiftNotify.combo
        // A jump larger than this notify's count means updates were missed: with stored 3, combo
        // 10 and count 2, 10 - 3 = 7 > 2, so a reset is sent instead. The new combo is already
        // stored at this point.
        if (oldComboCount != null && sendGiftNotify.combo - oldComboCount > sendGiftNotify.count) {
            notifyComboReset(oldComboCount, sendGiftNotify)
            return
        }
    }
    val beginTime = System.currentTimeMillis()
    val gift = when (val result = getGiftInfo(sendGiftNotify.giftId)) {
        is ApiResult.Success -> result.value
        else -> {
            if (result is ApiResult.Failure) {
                AppLogger.logFailure("tag_gift_send", "handleSendGiftNotify, getGift, giftId:${sendGiftNotify.giftId}", result)
            }
            return
        }
    }
    // A successful lookup can still hold no gift, and then nothing is dispatched.
    gift ?: return
    if (gift.isEffectGift()) {
        val result = downloadGiftEffect(gift, TaskPriority.HIGH)
        // A failed download leaves the saved field unchanged, and the notify is still dispatched.
        if (result is ApiResult.Success) gift.effectSaveResource = result.value
    }
    if (gift.flashUrl.isNotEmpty()) {
        val result = downloadFlashEffect(gift.flashUrl, TaskPriority.HIGH)
        if (result is ApiResult.Success) gift.flashEffectSavePath = result.value
    }
    val notify = SendGiftNotify(
        sendGiftNotify.roomId,
        sendGiftNotify.fromUid,
        sendGiftNotify.toUidList.toSet(),
        gift,
        sendGiftNotify.count,
        System.currentTimeMillis(),
        sendGiftNotify.fromUid + System.nanoTime() + Random().nextInt(10),
        beginTime,
        sendGiftNotify.notifyUserInfo,
        sendGiftNotify.combo,
        sendGiftNotify.comboFlag,
        sendGiftNotify.fromScene,
        sendGiftNotify.receiverCount,
        sendGiftNotify.extraInfo?.dynamicEntities,
        sendGiftNotify.giftScene)
    dispatchToListeners {
        it.onSendGift(notify)
    }
}

/*
 * Fetches birthday bag messages from the SVip API and picks the first one whose body parses into a
 * non-empty reward list. It turns those rewards into GiftItemData and hands them, with the message
 * id, to handleReceiveBirthdayBagMsg. A failed request or missing data ends the check without any
 * report.
 */
package com.lanlatix.weparty.level.manager

import android.util.Log
import com.lanlatix.frame.data.json.gson
import com.lanlatix.weparty.module.level.data.GiftItemData
import com.lanlatix.weparty.module.level.data.UserLevelConfigRewardData
import platform.ApiResult

private suspend fun LevelManager.checkBirthdayDay() {
    val birthdayBagResult = getSVipApi().getBirthdayBag()
    if (birthdayBagResult !is ApiResult.Success) {
        return
    }
    // Null data, or no message passing isBirthdayBagMessage, ends the check on the next line.
    val birthdayBagData = birthdayBagResult.value.data?.filter {
        it.isBirthdayBagMessage()
    }
    if (birthdayBagData.isNullOrEmpty()) return
    for (item in birthdayBagData) {
        val messageBody = item.messageBody
        // The TypeToken subclass supplies the generic List type Gson needs to build
        // UserLevelConfigRewardData elements.
        val giftListType = RewardListType().type
        // A malformed body is logged and treated as null, so the loop skips to the next message.
        val itemListData = try {
            gson.fromJson<List<UserLevelConfigRewardData>?>(messageBody, giftListType)
        } catch (e: Exception) {
            Log.e(
                "tag_gson",
                "froJsonErrorNull, e:$e"
            )
            null
        }
        if (itemListData.isNullOrEmpty()) {
            continue
        }
        val giftMapList = itemListData.map {
            // rewardDuration is integer-divided by 86400, so 172800 gives 2 and 100000 gives 1.
            GiftItemData(
                it.rewardResourceId,
                it.rewardResourceUrl,
                it.dynamicResourceUrl,
                it.resourceName,
                it.num,
                it.rewardNum,
                it.rewardDuration / 86400
            )
        }
        handleReceiveBirthdayBagMsg(item.messageId, giftMapList)
        // Only the first message that yields gifts is handled, and later messages are ignored in
        // this pass.
        break
    }
}

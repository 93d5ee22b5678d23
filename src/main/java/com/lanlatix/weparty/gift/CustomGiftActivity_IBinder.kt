/*
 * Sets CustomGiftActivity.giftInfo from the intent's "extra_custom_gift_info" parcelable, keeping
 * the old value without an intent; a non-GiftInfo extra gives null.
 */
package com.lanlatix.weparty.gift

import android.os.Parcelable

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.gift.data.GiftInfo

class CustomGiftActivity_IBinder: TargetBinder {

    override fun bind(target: Any) {
       (target as CustomGiftActivity).let {
           it.giftInfo = if (it.intent == null) (it.giftInfo) else (it.intent.getParcelableExtra<Parcelable>("extra_custom_gift_info") as? GiftInfo)
       }
    }
}

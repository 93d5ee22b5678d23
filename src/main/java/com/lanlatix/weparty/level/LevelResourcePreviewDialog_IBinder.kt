/*
 * Fills LevelResourcePreviewDialog's fields from its fragment arguments. When arguments are
 * absent, every field keeps its current value.
 */
package com.lanlatix.weparty.level

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo

internal class LevelResourcePreviewDialog_IBinder : TargetBinder {
    override fun bind(target: Any) {
        target as LevelResourcePreviewDialog
        // Accepts the value as an Int or as a numeric String. getInt returns the default when the
        // key is missing or not an Int, so a String "3" becomes 3. A non-numeric string falls back
        // to the current enterType, then to 0.
        target.enterType = target.arguments?.getInt(
            "key_reward_type",
            target.arguments?.getString("key_reward_type")?.toIntOrNull() ?: target.enterType ?: 0
        ) ?: target.enterType
        target.imgUrl = target.arguments?.getString("key_reward_img")
            ?: target.imgUrl
        target.dynamicSource = target.arguments?.getString("key_reward_dynamic_source")
            ?: target.dynamicSource
        // Unlike the other fields, goodsInfo becomes null whenever arguments exist but hold no
        // "extra_good_info".
        target.goodsInfo = if (target.arguments != null) {
            target.arguments?.getParcelable<StoreGoodsInfo>("extra_good_info")
        } else {
            target.goodsInfo
        }
        // Same Int-or-String rule as enterType, e.g. "level"="12" as a String yields 12.
        target.level = target.arguments?.getInt(
            "level",
            target.arguments?.getString("level")?.toIntOrNull() ?: target.level ?: 0
        ) ?: target.level
    }
}

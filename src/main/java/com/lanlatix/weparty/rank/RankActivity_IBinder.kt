/*
 * Copies intent extras into six RankActivity fields; with a null intent each field keeps its
 * value. Per key, a typed extra wins, then a string extra parsed to the field's type, then the
 * field's current value, then zero or false.
 */
package com.lanlatix.weparty.rank

import com.lanlatix.frame.router.TargetBinder

/**
 * 从 intent 的 extra 为 [RankActivity] 的字段赋值, 字符串形式的 extra 优先, 其次为字段当前值
 */
class RankActivity_IBinder : TargetBinder {

  override fun bind(target: Any) {
    target as RankActivity
    // Example: extra_rank_range stored as the String "3" fails the Int lookup, so the parsed 3 is
    // used; "x" parses to null and preferredType stays.
    target.preferredType = if (target.intent == null) target.preferredType else target.intent.getIntExtra("extra_rank_range", target.intent.getStringExtra("extra_rank_range")?.toIntOrNull() ?: target.preferredType ?: 0)
    target.rankFilter = if (target.intent == null) target.rankFilter else target.intent.getIntExtra("extra_rank_type", target.intent.getStringExtra("extra_rank_type")?.toIntOrNull() ?: target.rankFilter ?: 0)
    target.savedPageIndex = if (target.intent == null) target.savedPageIndex else target.intent.getIntExtra("extra_time_type", target.intent.getStringExtra("extra_time_type")?.toIntOrNull() ?: target.savedPageIndex ?: 0)
    target.selectedTime = if (target.intent == null) target.selectedTime else target.intent.getLongExtra("extra_selected_time", target.intent.getStringExtra("extra_selected_time")?.toLongOrNull() ?: target.selectedTime ?: 0L)
    // Only "true", ignoring case, parses to true; any other string gives false, not dialogEnabled.
    target.dialogEnabled = if (target.intent == null) target.dialogEnabled else target.intent.getBooleanExtra("extra_show_reward", target.intent.getStringExtra("extra_show_reward")?.toBoolean() ?: target.dialogEnabled ?: false)
    target.pageIndex = if (target.intent == null) target.pageIndex else target.intent.getIntExtra("extra_show_reward_page_index", target.intent.getStringExtra("extra_show_reward_page_index")?.toIntOrNull() ?: target.pageIndex ?: 0)
  }
}

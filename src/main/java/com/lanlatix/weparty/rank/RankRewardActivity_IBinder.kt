package com.lanlatix.weparty.rank

import com.lanlatix.frame.router.TargetBinder

/**
 * 从 intent 的 extra 为 [RankRewardActivity] 的字段赋值, 字符串形式的 extra 优先, 其次为字段当前值
 */
class RankRewardActivity_IBinder : TargetBinder {

  override fun bind(target: Any) {
    target as RankRewardActivity
    // An absent or unparseable extra keeps rankType, with no fallback to zero.
    target.rankType = if (target.intent == null) target.rankType else target.intent.getIntExtra("extra_rank_type", target.intent.getStringExtra("extra_rank_type")?.toIntOrNull() ?: target.rankType)
  }
}

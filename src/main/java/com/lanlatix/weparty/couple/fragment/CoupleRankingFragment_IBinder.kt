/*
 * Router binding that fills a CoupleRankingFragment's userUid from extra_uid, run when the router
 * binds that fragment.
 */
package com.lanlatix.weparty.couple.fragment

import com.lanlatix.frame.router.TargetBinder

/**
 * Function does:
 * Fragment参数绑定器：从arguments中读取extra_uid（支持Long或字符串形式）并写入userUid，缺失时保留原值。
 *
 */
class CoupleRankingFragment_IBinder : TargetBinder {
    override fun bind(target: Any) {
        (target as CoupleRankingFragment).apply {
            val args = arguments
            // A Long under extra_uid wins; otherwise a numeric string is parsed, then userUid is
            // kept.
            userUid = if (arguments == null || args == null) userUid else args.getLong("extra_uid", arguments?.getString("extra_uid")?.toLongOrNull() ?: userUid)
        }
    }
}

package com.lanlatix.weparty.store

import com.lanlatix.frame.router.TargetBinder

/** Fills a store page's store type ("extra_type") and goods type ("extra_good_type") from its arguments. */
class StoreFragment_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val t = target as StoreFragment
        val args = t.arguments ?: return
        t.setType(args.getInt("extra_type", t.getType()))
        t.setGoodType(args.getInt("extra_good_type", t.getGoodType()))
    }
}

/*
 * Sets GiftPageFragment.giftPageType from the "extra_page_type" argument, keeping it without
 * arguments; a missing or other-typed value gives null.
 */
package com.lanlatix.weparty.gift

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.gift.data.GiftPageType

class GiftPageFragment_IBinder: TargetBinder {

    override fun bind(target: Any) {
       (target as GiftPageFragment).let {
           it.giftPageType = if (it.arguments == null) (it.giftPageType) else (it.arguments?.getSerializable("extra_page_type") as? GiftPageType)
       }
    }
}

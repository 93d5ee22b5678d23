/*
 * Copies navigation arguments from a RingPreviewDialog's arguments bundle into its fields: the
 * ring, the id of the ring in use, a ring list and a bottom title. When there is no bundle, every
 * field keeps its value; with a bundle, a missing key or wrong type leaves ringInfo or ringList
 * null.
 */
package com.lanlatix.weparty.couple.fragment

import android.os.Parcelable
import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.couple.data.RingInfo

class RingPreviewDialog_IBinder : TargetBinder {
    override fun inject(target: Any) {
        target as RingPreviewDialog
        target.ringInfo = if (target.arguments == null) {
            target.ringInfo
        } else {
            //获取当前参数
            target.arguments?.run {
                getParcelable<Parcelable>("RingViewRingInfo") as? RingInfo
            }
        }
        target.currencyCpUsingRingId = if (target.arguments == null) {
            target.currencyCpUsingRingId
        } else {
            //获取当前参数
            target.arguments?.run {
                // A stored long wins; if there is none, the default parses a string under the same
                // key, so "42" gives 42, then falls back to the current value, then 0.
                getLong("RingViewCurrencyCpUsingRingId",getString("RingViewCurrencyCpUsingRingId")?.toLongOrNull()?:target.currencyCpUsingRingId?:0L)
            } ?: target.currencyCpUsingRingId
        }
        target.ringList = if (target.arguments == null) {
            target.ringList
        } else {
            //获取当前参数
            target.arguments?.run {
                getSerializable("RingViewRingList") as? ArrayList<RingInfo>
            }
        }
        // Keeps the current title when there is no bundle or no such key.
        target.bottomTitle = target.arguments?.getString("RingViewBottomTitle") ?: target.bottomTitle
    }
}

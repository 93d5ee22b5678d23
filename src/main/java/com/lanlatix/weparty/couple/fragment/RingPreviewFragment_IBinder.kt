/*
 * Reads the RingPreviewRingInfo parcelable from a RingPreviewFragment's arguments into ringInfo.
 * With no bundle the field is left unchanged; a missing key or non-RingInfo value sets it to null.
 */
package com.lanlatix.weparty.couple.fragment

import android.os.Parcelable
import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.couple.data.RingInfo

class RingPreviewFragment_IBinder : TargetBinder {
    override fun inject(target: Any) {
        target as RingPreviewFragment
        target.ringInfo = if (target.arguments == null) {
            target.ringInfo
        } else {
            //获取当前参数
            target.arguments?.run {
                getParcelable<Parcelable>("RingPreviewRingInfo") as? RingInfo
            }
        }
    }
}

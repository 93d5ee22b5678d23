/*
 * Turns the SDK's license result into a stat event and into state changes on TCEffectManager. On
 * failure it retries through the same manager: at once for the first three failures, then after a
 * 30-second delay.
 */
package com.lanlatix.frame.tceffect

import com.lanlatix.frame.tceffect.stat.EffectStatEvent
import com.lanlatix.frame.util.postDelayed as runDelayed
import com.tencent.tcmediax.api.ILicenseCallback

internal class LicenseResultListener : ILicenseCallback {

    override fun onResult(errCode: Int, msg: String) {
        TCEffectManager.getStatLogger()?.logD(TAG, "setLicenseCallback, errCode:$errCode, msg:$msg")

        EffectStatEvent(EffectStatEvent.Action.INIT)
            .apply {
                errorCode.setValue(errCode)
                initErrorMsg.setValue(if (errCode == 0) null else msg)
                effectType.setValue(EffectStatEvent.Type.TC)
            }.send()

        // Cleared before any retry, because requestLicense returns early while this flag is still
        // set.
        TCEffectManager.setLicenseRequesting(false)
        if (errCode == 0) {
            TCEffectManager.setLicensed(true)
        } else {
            var retryCount = TCEffectManager.getRetryCount()
            TCEffectManager.setRetryCount(++retryCount)
            // retryCount is never reset here. Failures one to three re-request at once. From the
            // fourth failure on, each retry waits 30 seconds.
            if (retryCount <= 3) {
                TCEffectManager.requestLicense()
            } else {
                runDelayed(
                    TCEffectManager.getRetrySetLicenseRunnable(),
                    30 * 1000L
                )
            }
        }
    }

    companion object {
        private const val TAG = "TCEffectManager"
    }
}

/*
 * Bridges one device-id update to a suspended getNewDeviceId call. Whichever callback arrives
 * first unregisters the listener and resumes the continuation with success or failure. The shared
 * resumed flag and the isActive check keep a cancelled continuation from being resumed and prevent
 * a second resume.
 */
package com.lanlatix.frame.deviceid

import app.config.contract.ConfigListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import platform.ApiResult
import platform.ServerError

internal class GetDeviceIdListener(
    private val parent: DeviceIdService,
    private val continuation: CancellableContinuation<ApiResult<String>>,
    private val resumed: Ref.BooleanRef
) : ConfigListener {

    override fun onKeyChanged(deviceId: String) {
        // Removed before resuming, so later updates no longer reach this listener.
        parent.removeListener(this)
        if (continuation.isActive) {
            if (!resumed.element) {
                resumed.element = true
                continuation.resumeWith(Result.success(ApiResult.Success(deviceId)))
            }
        }
    }

    override fun onUpdate(error: ServerError) {
        parent.removeListener(this)
        if (continuation.isActive) {
            if (!resumed.element) {
                resumed.element = true
                continuation.resumeWith(Result.success(ApiResult.Failure(error)))
            }
        }
    }
}

/*
 * Shows a failure toast for a result that must not be null.
 */
package com.lanlatix.weparty.profile.userprofile

import app.level.log.ToastHelper
import platform.ApiResult

internal object ShowFailureResultHandler : Function1<ApiResult<out Any>?, Unit> {
    public override fun invoke(result: ApiResult<out Any>?) {
        // A null result fails the assertion before anything is shown.
        ToastHelper.showFailureResult(result!!)
    }
}

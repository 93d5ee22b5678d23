/*
 * Shows the failure toast for a result and requires that result to be non-null.
 */
package com.lanlatix.weparty.profile.userprofile

import app.level.log.ToastHelper
import platform.ApiResult

internal object ShowFailureResultHandlerAlt : Function1<ApiResult<out Any>?, Unit> {
    public override fun invoke(result: ApiResult<out Any>?) {
        // Passing null throws at the assertion instead of showing a toast.
        ToastHelper.showFailureResult(result!!)
    }
}

/*
 * A callback that passes an operation result to the failure-toast helper, where a null result
 * throws at the !! instead.
 */
package com.lanlatix.weparty.message.sessiondetail

import app.level.log.ToastHelper
import platform.ApiResult as OperationResult

internal object UnfollowFailureToast : Function1<OperationResult<out Any>?, Unit> {

    override fun invoke(result: OperationResult<out Any>?) {
        ToastHelper.showFailureResult(result!!)
    }
}

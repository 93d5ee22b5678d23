package com.lanlatix.weparty.profile.userprofile

import app.level.log.ToastHelper
import platform.Result2

internal object ShowFailureResultHandler : Function1<Result2<out Any>?, Unit> {
    public override fun invoke(result: Result2<out Any>?) {
        // Callers must pass a non-null result; null throws NullPointerException.
        ToastHelper.showFailureResult(result!!)
    }
}

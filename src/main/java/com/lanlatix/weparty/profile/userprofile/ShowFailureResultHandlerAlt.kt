package com.lanlatix.weparty.profile.userprofile

import app.level.log.ToastHelper
import platform.Result2

internal object ShowFailureResultHandlerAlt : Function1<Result2<out Any>?, Unit> {
    public override fun invoke(result: Result2<out Any>?) {
        // A null result throws NullPointerException, so callers must pass one.
        ToastHelper.showFailureResult(result!!)
    }
}

package com.lanlatix.weparty.message.sessiondetail

import app.level.log.ToastHelper
import com.lanlatix.weparty.module.family.data.FamilyInfo
import platform.Result2

internal object ClickJoinResultHandler : (Result2<FamilyInfo>) -> Unit {
    override fun invoke(result: Result2<FamilyInfo>) {
        // Passes the whole result, success or failure alike, to the toast helper.
        ToastHelper.showResult(result)
    }
}

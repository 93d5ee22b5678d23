/*
 * Stateless singleton callback that hands every ApiResult of FamilyInfo to ToastHelper.showResult
 * and does nothing else with it.
 */
package com.lanlatix.weparty.message.sessiondetail

import app.level.log.ToastHelper
import com.lanlatix.weparty.module.family.data.FamilyInfo
import platform.ApiResult

internal object ClickJoinResultHandler : (ApiResult<FamilyInfo>) -> Unit {
    override fun invoke(result: ApiResult<FamilyInfo>) {
        ToastHelper.showResult(result)
    }
}

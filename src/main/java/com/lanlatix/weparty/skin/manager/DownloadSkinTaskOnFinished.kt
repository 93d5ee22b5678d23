package com.lanlatix.weparty.skin.manager

import skinmodel.SkinInfo
import platform.ApiResult
import platform.ServerError

internal fun SkinManager.downloadSkinTaskOnFinished(
    skinInfo: SkinInfo,
    savePath: String,
    success: ((String) -> Unit)?,
    failed: ((ServerError) -> Unit)?
) {
    // Any other ApiResult case is ignored, so neither callback runs; both callbacks are optional.
    when(val resolvePathResult = runResolveSkinPath(skinInfo, savePath)) {
        is ApiResult.Success -> {
            success?.invoke(resolvePathResult.data)
        }
        is ApiResult.Failure -> {
            failed?.invoke(resolvePathResult.data)
        }
        else -> {}
    }
}

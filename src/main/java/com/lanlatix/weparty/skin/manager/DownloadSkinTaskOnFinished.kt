package com.lanlatix.weparty.skin.manager

import skinmodel.SkinInfo
import platform.Result2
import platform.ServerError

internal fun SkinManager.downloadSkinTaskOnFinished(
    skinInfo: SkinInfo,
    savePath: String,
    success: ((String) -> Unit)?,
    failed: ((ServerError) -> Unit)?
) {
    // Any other Result2 case is ignored, so neither callback runs; both callbacks are optional.
    when(val resolvePathResult = runResolveSkinPath(skinInfo, savePath)) {
        is Result2.Success -> {
            success?.invoke(resolvePathResult.data)
        }
        is Result2.Failure -> {
            failed?.invoke(resolvePathResult.data)
        }
        else -> {}
    }
}

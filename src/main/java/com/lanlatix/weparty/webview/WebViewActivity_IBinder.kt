/*
 * Copies the URL, game name and offline H5 game info extras of its Intent onto the WebViewActivity
 * passed in.
 */
package com.lanlatix.weparty.webview

import android.os.Parcelable
import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.webview.data.OfflineH5GameInfo

/**
 * Binds the intent extras of a [WebViewActivity] to its fields.
 */
class WebViewActivity_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val target = target as WebViewActivity
        target.url = target.intent?.getStringExtra("extra_url") ?: target.url
        target.gameName = target.intent?.getStringExtra("extra_loading_url") ?: target.gameName
        // Unlike the string fields, gameInfo keeps its value only when there is no intent; a
        // missing extra or one that is not OfflineH5GameInfo sets it to null.
        target.gameInfo = if (target.intent == null) target.gameInfo else target.intent?.getParcelableExtra<Parcelable>("extra_offline_h5_game_info") as? OfflineH5GameInfo
    }
}

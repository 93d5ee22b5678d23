/*
 * Web view for the game page, whose bridge is a BSJSBridge given RoomLocalService.gameId as its
 * room id.
 */
package com.lanlatix.weparty.webview.game

import android.content.Context
import android.util.AttributeSet
import com.lanlatix.weparty.module.room.datasource.local.RoomLocalService
import com.lanlatix.weparty.webview.BaseWebView
import jsbridge.JsBridge

class BSWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseWebView(context, attrs) {

    /**
     * gameId is read each time this runs, so the bridge keeps the value from its creation.
     */
    override fun createJsBridge(): JsBridge {
        return BSJSBridge(this, RoomLocalService.gameId)
    }

    override fun addSoundName(soundName: String) {
        //nothing
    }
}

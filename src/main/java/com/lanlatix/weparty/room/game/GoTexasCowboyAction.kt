/*
 * Reacts to a version-check pair: on true, opens the Texas-cowboy game in a half-screen web dialog
 * on the fragment's parent fragment manager.
 */
package com.lanlatix.weparty.room.game

import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.config.GameVersionConfig
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.webview.WebViewDialogFragmentBuilder
import com.lanlatix.weparty.module.webview.data.OfflineH5GameInfo

private class GoTexasCowboyAction(
    private val loadingUrl: String?,
    private val showGameHeader: Boolean,
    private val fragment: MelsaLorCenterPanelFragment,
) : Function1<Pair<Boolean, GameVersionConfig?>, Unit> {
    override fun invoke(p1: Pair<Boolean, GameVersionConfig?>) {
        val result = p1.first
        if (!result) return
        val resourceUrl = p1.second?.resourceUrl
        // A null config gives a null resource URL and ignoreUpdate false.
        val ignoreUpdate = p1.second?.ignoreUpdate == true

        // Height scales a 750-wide design to the screen width, for example 1230 * 1080 / 750 =
        // 1771 px after integer division.
        val webDialog =
            WebViewDialogFragmentBuilder().setHeight(1230 * ScreenUtils.screenWidth() / 750)
                .setLoadingUrl(loadingUrl)
                .setOfflineGameInfo(
                    OfflineH5GameInfo(
                        resourceUrl,
                        DecorType.TEXAS_COWBOY.value,
                        showGameHeader,
                        ignoreUpdate
                    )
                ).build()
        // If build returns null, the safe call skips showing anything.
        webDialog?.showUrl(
            fragment.parentFragmentManager,
            url = "",
            tag = "tag_half_screen_game"
        )
    }
}

/*
 * Copies the looping background video asset into the cache, then plays it on the fragment as a
 * loop. Playback is skipped if the fragment is no longer alive or the copy reported no file.
 */
package com.lanlatix.weparty.medal.ui.fragment

import android.content.Context
import com.lanlatix.frame.ext.isFragmentAlive

internal class MedalBgPlayAction(
    private val medal: FragmentPageMedal,
    private val context: Context
) : Function0<Unit> {

    override fun invoke() {
        medal.copyAssetToCacheIfNeeded(
            context,
            "medal_page_top_bg_loop.mp4"
        ) { file ->
            if (!medal.isFragmentAlive()) return@copyAssetToCacheIfNeeded
            if (file == null) return@copyAssetToCacheIfNeeded
            medal.playBackgroundVideo(file, true)
        }
    }
}

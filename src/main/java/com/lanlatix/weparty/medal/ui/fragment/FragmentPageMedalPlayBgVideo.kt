/*
 * Starts background playback of a video file with a MedalBgPlayAction, and skips it once the
 * fragment is no longer alive.
 */
package com.lanlatix.weparty.medal.ui.fragment

import android.content.Context
import com.lanlatix.frame.ext.isFragmentAlive
import java.io.File

internal suspend fun FragmentPageMedal.playBgVideo(file: File, context: Context) {
    if (!isFragmentAlive()) return
    playBackgroundVideo(
        file,
        false,
        MedalBgPlayAction(this, context)
    )
}

/*
 * Runs VodStartRunnable synchronously against a PlayerController that is set up by hand. One test
 * checks how loopCount maps onto the player's looping flag and remainLoopCount, and that the
 * current URL becomes the playing path. The other shows that a task whose URL differs from the
 * player's, or a task that was canceled, leaves playingPath null.
 */
package com.tencent.tcmediax.tceffectplayer.task

import com.tencent.tcmediax.tceffectplayer.api.TCEffectPlayerConstant
import com.tencent.tcmediax.tceffectplayer.model.PlayInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VodStartRunnableTest {

    /**
     * playUrl is always "gift.mp4", and url goes only into the PlayInfo. Passing any other url
     * therefore makes the task's info differ from what the player expects.
     */
    private fun start(loopCount: Int, url: String = "gift.mp4"): PlayerController {
        val player = PlayerController().apply {
            playUrl = "gift.mp4"
            surfaceAvailable = true
            videoMode = TCEffectPlayerConstant.VideoMode.VIDEO_MODE_SPLIT_HORIZONTAL
            vodPlayer = PlayerController.VodPlayer()
            this.loopCount = loopCount
        }
        VodStartRunnable(player, PlayInfo(url)).run()
        return player
    }

    @Test
    fun loopCountGivesLoopingAndRemainingLoops() {
        // The remaining count is loopCount − 1, so 1 gives 0 without looping, and 3 gives 2 with
        // looping.
        start(1).let { assertFalse(it.vodPlayer.looping); assertEquals(0, it.remainLoopCount) }
        start(3).let { assertTrue(it.vodPlayer.looping); assertEquals(2, it.remainLoopCount) }
        // zero or less loops until stopped
        start(0).let { assertTrue(it.vodPlayer.looping); assertEquals(Int.MAX_VALUE - 1, it.remainLoopCount) }
        assertEquals("gift.mp4", start(1).vodPlayer.playingPath)
    }

    @Test
    fun staleOrCanceledTaskStartsNothing() {
        assertNull(start(1, url = "old.mp4").vodPlayer.playingPath)
        // This player is built without the surface and mode flags, but cancel() alone has to keep
        // run() from starting anything.
        val player = PlayerController().apply { playUrl = "gift.mp4"; vodPlayer = PlayerController.VodPlayer() }
        VodStartRunnable(player, PlayInfo("gift.mp4")).apply { cancel() }.run()
        assertNull(player.vodPlayer.playingPath)
    }
}

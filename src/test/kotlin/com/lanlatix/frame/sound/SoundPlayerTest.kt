/*
 * Plays a music file through the player that SoundPlayerFactory builds from a UserStatusInfo,
 * under Robolectric's ShadowMediaPlayer. The file is first registered with the shadow. Play then
 * reports the system media player, and isPlaying holds until stop. After the Settings foreground
 * flag is switched off, a later play leaves the file not playing.
 */
package com.lanlatix.frame.sound

import app.room.state.UserStatusInfo
import app.sound.SoundEngine
import com.lanlatix.frame.sound.data.PlayerType
import com.lanlatix.frame.sound.data.SoundPriority
import com.lanlatix.frame.sound.data.SoundType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SoundPlayerTest {

    /**
     * Every answer is fixed except foreground, which the test switches off between the two plays.
     */
    private class Settings(val folder: File) : UserStatusInfo {
        var foreground = true
        override fun isForeground() = foreground
        override fun isMusicOn() = true
        override fun isMediaFocusHeld() = false
        override fun getVolume() = 100
        override fun isSoundOn() = true
        override fun getRequiredFileName() = ""
        override fun soundEngine(): SoundEngine = throw UnsupportedOperationException()
        /**
         * Ends with the separator so that a bare file name such as song.mp3 can be appended to it.
         */
        override fun getSoundFolder() = folder.path + File.separator
    }

    @Test
    fun musicPlaysAndStopsOnTheSystemPlayerOnlyInTheForeground() {
        val folder = Files.createTempDirectory("sound").toFile()
        File(folder, "song.mp3").writeBytes(ByteArray(16))
        // Registers song.mp3 with the shadow player, with a duration of 1000 ms and a preparation
        // delay of 0.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(File(folder, "song.mp3").path),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        val settings = Settings(folder)
        val player = SoundPlayerFactory.create(settings)

        player.play("song.mp3", SoundType.MUSIC, SoundPriority.NORMAL, -1)
        assertEquals(PlayerType.SYSTEM_MEDIA, player.getPlayerType("song.mp3"))
        assertTrue(player.isPlaying("song.mp3"))
        player.stop("song.mp3")
        assertFalse(player.isPlaying("song.mp3"))

        settings.foreground = false
        player.play("song.mp3", SoundType.MUSIC, SoundPriority.NORMAL, -1)
        assertFalse(player.isPlaying("song.mp3"))
    }
}

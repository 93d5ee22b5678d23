/*
 * Checks MediaService against a real SDK engine wrapped to note role and mute calls. The
 * RtcService given to the factory returns a fixed token and keeps the engine and event handler it
 * opens, so tests can fire engine callbacks by hand. An AudioListener and a MediaEventListener
 * collect what the service reports: user id sets, speaking volumes, messages and the finish event.
 * Each test first joins channel 1001 as user 42, then checks volumes, role switches, microphone
 * muting or leaving.
 */
package com.lanlatix.frame.media

import app.rtc.AudioVolumeInfo
import app.rtc.RtcEngine
import app.rtc.RtcEventHandler
import app.rtc.api.RtcService
import com.lanlatix.frame.media.data.RtcType
import com.lanlatix.frame.media.rtc.RtcRole
import kotlinx.coroutines.runBlocking
import media.listener.AudioListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ApiResult
import rtcsdk.RtcSdkEngine

@RunWith(RobolectricTestRunner::class)
class MediaServiceTest {

    /** The SDK engine, noting the role and local mute calls that reach it. */
    private class NotingEngine(private val engine: RtcEngine) : RtcEngine by engine {
        val calls = mutableListOf<String>()
        override fun setRole(role: RtcRole): Int = engine.setRole(role).also { calls += "role $role" }
        override fun muteLocalAudio(muted: Int): Int = engine.muteLocalAudio(muted).also { calls += "mute $muted" }
    }

    /**
     * These are set by openRtcChannel, so they stay null until a join opens a channel.
     */
    private var engine: NotingEngine? = null
    private var handler: RtcEventHandler? = null
    private val uidSets = mutableListOf<Set<Int>>()
    private val volumes = mutableListOf<List<AudioVolumeInfo>>()
    private val events = mutableListOf<String>()
    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh service and
     * empty lists.
     */
    private val service = MediaServiceFactory.create(object : RtcService {
        override suspend fun getRtcToken(channelName: String, rtcType: RtcType) = ApiResult.Success("t")
        override fun openRtcChannel(rtcType: RtcType, eventHandler: RtcEventHandler) =
            NotingEngine(RtcSdkEngine(rtcType, eventHandler)).also { engine = it; handler = eventHandler }
        override fun isInitialized() = true
    }).apply {
        setRtcListener(object : AudioListener {
            override fun onUidSetChanged(uidSet: Set<Int>) { uidSets += uidSet }
            override fun onAudioVolumes(volumes: List<AudioVolumeInfo>) { this@MediaServiceTest.volumes += volumes }
        })
    }
    private val eventListener = object : MediaEventListener {
        override fun onFinished() { events += "finished" }
        override fun onMessage(tag: String?, message: String) { events += message }
    }

    /**
     * Joins channel 1001 as uid 42 and blocks until the suspend call returns.
     */
    private fun join(token: String = "token-1") = runBlocking { service.joinChannel("1001", token, 42, listener = eventListener) }

    @Test
    fun joinReportsTheChannelAndTheLocalUser() {
        // the engine refuses a join without a token, and nothing is reported
        assertTrue(join(token = "") is ApiResult.Failure)
        assertEquals(emptyList<Set<Int>>(), uidSets)
        assertEquals(ApiResult.Success("1001"), join())
        // A successful join reports a set holding only the local uid 42.
        assertEquals(listOf(setOf(42)), uidSets)
        assertTrue("joined 1001" in events)
    }

    @Test
    fun theChannelsSpeakingVolumesReachTheListeners() {
        join()
        val speaking = listOf(AudioVolumeInfo(42, 180, 1), AudioVolumeInfo(7, 60, 1))
        handler!!.onAudioVolumes(speaking)
        handler!!.onSpeakingVolume(AudioVolumeInfo(42, 90, 1))
        handler!!.onSpeakingVolume(null)
        // The null speaking volume adds nothing, and the single speaking volume arrives as a
        // one-element list.
        assertEquals(listOf(speaking, listOf(AudioVolumeInfo(42, 90, 1))), volumes)
    }

    @Test
    fun roleSwitchesReachTheJoinedEngine() {
        join()
        service.setRole(RtcRole.BROADCASTER)
        service.setRole(RtcRole.AUDIENCE)
        // The first AUDIENCE entry comes from the join itself, so two switches give three entries.
        assertEquals(listOf("role AUDIENCE", "role BROADCASTER", "role AUDIENCE"), engine!!.calls)
    }

    @Test
    fun muteAndUnmuteTheLocalMic() {
        join()
        service.muteLocalAudio(true)
        assertTrue(service.isMicMuted())
        service.muteLocalAudio(false)
        assertFalse(service.isMicMuted())
        // muted true and false reach the engine as 1 and 0.
        assertEquals(listOf("mute 1", "mute 0"), engine!!.calls.filter { it.startsWith("mute") })
    }

    @Test
    fun leaveEndsTheChannelOnce() {
        join()
        assertEquals(ApiResult.Success("1001"), runBlocking { service.leaveChannel() })
        // Leaving reports an empty user set and the finish event.
        assertEquals(emptySet<Int>(), uidSets.last())
        assertEquals("finished", events.last())
        // A second leave with no channel joined fails instead of finishing again.
        assertTrue(runBlocking { service.leaveChannel() } is ApiResult.Failure)
        // a later join opens a new engine
        assertEquals(ApiResult.Success("1001"), join())
    }
}

/*
 * Ties a Media3 ExoPlayer's life to an Android lifecycle so that one URL plays through a disk
 * cache shared by the whole process. The Builder copies the URL, playback settings and callbacks
 * into a helper that holds the context only weakly, and observeLifecycle then registers that
 * helper. On API 24 and above a player is built in onStart and released in onStop; below API 24
 * this happens in onResume and onPause. Each build runs createMediaSource and then preparePlayer,
 * whose callback stores the player and passes it on to onPlayerInit. PlayerListener turns the
 * player's events into the helper's callbacks.
 */
package com.lanlatix.weparty.exoplayer

import androidx.media3.database.StandaloneDatabaseProvider as ContextDatabaseProvider
import android.content.Context
import android.os.Build
import androidx.annotation.OptIn
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.storage.file.FilePath
import java.io.File
import java.lang.ref.WeakReference

@OptIn(UnstableApi::class)
class ExoPlayerHelper : DefaultLifecycleObserver {
    /**
     * A weak reference does not keep the context alive; once it is cleared, createMediaSource and
     * preparePlayer quietly return and no player is made.
     */
    private var contextRef = WeakReference<Context>(null)
    private val context
        get() = contextRef.get()
    private var playbackSpeed = 1f
    private var playWhenReady = true
    private var repeatMode = Player.REPEAT_MODE_OFF
    private var audioSessionId: Int? = null
    private var url: String? = null
    /**
     * Assigned only by the callback passed to preparePlayer, and reset to null by releasePlayer,
     * so it is null before the first start and after each stop.
     */
    var player: ExoPlayer? = null
        private set
    private var onPlayerInit: ((Player) -> Unit)? = null
    private var onReady: (() -> Unit)? = null
    private var onError: ((PlaybackException) -> Unit)? = null
    private var onPlayingChanged: ((Boolean) -> Unit)? = null

    /**
     * When the lifecycle is already started, registering replays the missed events, so a player
     * can be built right away.
     */
    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null result, from a cleared context or a missing URL, leaves no player for this
            // start.
            val mediaSource = createMediaSource() ?: return
            preparePlayer(mediaSource) {
                player = it
                onPlayerInit?.invoke(it)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val mediaSource = createMediaSource() ?: return
            preparePlayer(mediaSource) {
                player = it
                onPlayerInit?.invoke(it)
            }
        }
    }

    @OptIn(UnstableApi::class)
    fun preparePlayer(mediaSource: MediaSource, onPlayerInit: (ExoPlayer) -> Unit) {
        val currentContext = context ?: return
        // apply(onPlayerInit) runs the callback before the source and settings below are applied,
        // so the callback receives a player that is not yet prepared.
        val exoPlayer = ExoPlayer.Builder(currentContext)
            .setLoadControl(loadControl)
            .build()
            .apply(onPlayerInit)
        // Attach the media source to the player.
        exoPlayer.setMediaSource(mediaSource)
        // The player's own audio session is replaced only when the Builder set one.
        audioSessionId?.let { exoPlayer.audioSessionId = it }
        exoPlayer.playWhenReady = playWhenReady
        exoPlayer.repeatMode = repeatMode
        exoPlayer.setPlaybackSpeed(playbackSpeed)
        // Each new player gets its own listener, bound to that player instance.
        exoPlayer.addListener(PlayerListener(exoPlayer, this))
        exoPlayer.prepare()
    }

    /**
     * Removing the observer dispatches no events, so a live player is not released by this call.
     */
    fun unobserveLifecycle(lifecycle: Lifecycle) {
        lifecycle.removeObserver(this)
    }

    /**
     * Nulling the field after release makes the next start build a new player; if the field is
     * already null, nothing happens.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
    }

    @OptIn(UnstableApi::class)
    fun createMediaSource(): MediaSource? {
        val currentContext = context ?: return null
        val url = url ?: return null
        val mediaItem = MediaItem.fromUri(url)
        // The upstream factories allow redirects between http and https;
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads skip the cache after a cache error instead of
        // failing playback.
        val dataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(currentContext, DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)))
            .setCacheReadDataSourceFactory(DefaultDataSource.Factory(currentContext, DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    class PlayerListener(private val player: ExoPlayer, private val helper: ExoPlayerHelper) : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            // The real isPlaying value is passed on only while buffering; in every other state the
            // callback gets true, so a pause in STATE_READY is reported as true.
            if (player.playbackState == Player.STATE_BUFFERING) {
                helper.onPlayingChanged?.invoke(isPlaying)
            } else {
                helper.onPlayingChanged?.invoke(true)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_BUFFERING) {
                helper.onPlayingChanged?.invoke(player.isPlaying)
            } else {
                helper.onPlayingChanged?.invoke(true)
            }
            // onReady lives on the helper and is cleared after the first STATE_READY, so later
            // ready states and players rebuilt after a stop never call it again.
            when(playbackState) {
                Player.STATE_READY -> {
                    helper.onReady?.invoke()
                    helper.onReady = null
                }
            }
        }

        override fun onPlayerErrorChanged(error: PlaybackException?) {
            super.onPlayerErrorChanged(error)
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            // Unlike onReady, onError stays set and fires for every error of every player.
            helper.onError?.invoke(error)
        }
    }

    /**
     * The defaults are: repeat off, play when ready, speed 1, and the player's own audio session.
     */
    class Builder(private val context: Context, private val onPlayerInit: (Player) -> Unit) {
        private var audioSessionId: Int? = null
        private var url: String? = null
        private var repeatMode = Player.REPEAT_MODE_OFF
        private var onPlayerError: ((PlaybackException) -> Unit)? = null
        private var onReady: (() -> Unit)? = null
        private var onPlayingChanged: ((Boolean) -> Unit)? = null
        private var playWhenReady = true
        private var playbackSpeed = 1f

        fun setUrl(url: String) = apply {
            this.url = url
        }
        fun setRepeatMode(repeatMode: Int) = apply {
            this.repeatMode = repeatMode
        }
        fun setPlaybackSpeed(speed: Float) = apply {
            this.playbackSpeed = speed
        }

        fun setPlayWhenReady(playWhenReady: Boolean) = apply {
            this.playWhenReady = playWhenReady
        }

        fun setAudioSessionId(audioSessionId: Int) = apply {
            this.audioSessionId = audioSessionId
        }
        /**
         * Both callbacks are replaced together, so passing null for either one clears it.
         */
        fun setOnReadyOrError(onReady: (() -> Unit)?, onError: ((PlaybackException) -> Unit)?) = apply {
            this.onReady = onReady
            this.onPlayerError = onError
        }

        fun setOnPlayingChanged(onPlayingChanged: ((Boolean) -> Unit)?): Builder {
            this.onPlayingChanged = onPlayingChanged
            return this
        }

        /**
         * build does not register the helper with a lifecycle; the caller must still call
         * observeLifecycle, or no player is ever created.
         */
        fun build(): ExoPlayerHelper {
            val helper = ExoPlayerHelper()
            helper.contextRef = WeakReference(context)
            helper.onPlayerInit = onPlayerInit
            helper.url = url
            helper.audioSessionId = audioSessionId
            helper.repeatMode = repeatMode
            helper.playWhenReady = playWhenReady
            helper.playbackSpeed = playbackSpeed
            helper.onPlayingChanged = onPlayingChanged
            helper.onReady = onReady
            helper.onError = onPlayerError
            return helper
        }
    }

    companion object {
        /**
         * A single instance in the companion serves every helper, because Media3 rejects a second
         * SimpleCache on the same folder; LRU eviction keeps it at or below 50 × 1024 × 1024 =
         * 52,428,800 bytes, in FilePath.cachePath() or else the app cache directory.
         */
        private val cache: SimpleCache = SimpleCache(
            File(FilePath.cachePath() ?: AppUtil.context.cacheDir.absolutePath),
            LeastRecentlyUsedCacheEvictor(50L * 1024 * 1024),
            ContextDatabaseProvider(AppUtil.context)
        )

        /**
         * The arguments are min buffer 1500 ms, max buffer 3000 ms, and 1000 ms buffered before
         * playback starts and again after a rebuffer; loading also stops near 10 × 1024 × 1024 =
         * 10,485,760 bytes.
         */
        private val loadControl: DefaultLoadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(1500, 3000, 1000, 1000)
            .setTargetBufferBytes(10 * 1024 * 1024)
            .build()
    }
}

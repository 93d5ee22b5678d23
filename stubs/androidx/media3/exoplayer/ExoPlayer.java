// Stand-in for androidx.media3's ExoPlayer (a player that no registry serves here; a renderer and
// audio device): it decodes nothing, but goes through its states as a player does: prepare with a
// source makes it ready, it plays while ready and asked to, and its listeners hear each change.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Builder ignores its context and load control. Its player goes from idle straight to ready
 * inside prepare, and only once a source is set. It tells listeners at once, on the calling
 * thread, whereas media3 passes through buffering and reports later on the application thread.
 * This player never reaches the ended state. Volume, speed, repeat mode and audio session are only
 * stored.
 */
public interface ExoPlayer extends Player {
    void setMediaSource(MediaSource mediaSource);

    int getAudioSessionId();

    void setAudioSessionId(int audioSessionId);

    void setPlaybackSpeed(float speed);

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            return this;
        }

        public ExoPlayer build() {
            return new StandInPlayer();
        }
    }

    final class StandInPlayer implements ExoPlayer {
        private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
        private MediaSource source;
        private int state = STATE_IDLE;
        private boolean playWhenReady;
        private int repeatMode = REPEAT_MODE_OFF;
        private int audioSessionId;
        private float speed = 1f;
        private float volume = 1f;

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void setMediaSource(MediaSource mediaSource) {
            source = mediaSource;
        }

        @Override
        public void prepare() {
            if (source != null && state == STATE_IDLE) {
                boolean wasPlaying = isPlaying();
                state = STATE_READY;
                for (Listener l : listeners) l.onPlaybackStateChanged(state);
                if (wasPlaying != isPlaying()) for (Listener l : listeners) l.onIsPlayingChanged(isPlaying());
            }
        }

        @Override
        public void release() {
            listeners.clear();
            state = STATE_IDLE;
            source = null;
        }

        @Override
        public int getPlaybackState() {
            return state;
        }

        @Override
        public boolean isPlaying() {
            return state == STATE_READY && playWhenReady;
        }

        @Override
        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            boolean wasPlaying = isPlaying();
            this.playWhenReady = playWhenReady;
            if (wasPlaying != isPlaying()) for (Listener l : listeners) l.onIsPlayingChanged(isPlaying());
        }

        @Override
        public int getRepeatMode() {
            return repeatMode;
        }

        @Override
        public void setRepeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public int getAudioSessionId() {
            return audioSessionId;
        }

        @Override
        public void setAudioSessionId(int audioSessionId) {
            this.audioSessionId = audioSessionId;
        }

        @Override
        public void setPlaybackSpeed(float speed) {
            this.speed = speed;
        }
    }
}

// Stand-in for the Tencent effect player's view (a renderer that no registry serves): draws no
// frames, but keeps the project's settings, plays a readable file for the set loop count (1 plays
// once, any other count until stopPlay) and reports the listener's callbacks on the main thread.
package com.tencent.tcmediax.tceffectplayer.api;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.tcmediax.tceffectplayer.api.mix.IFetchResource;

import java.io.File;
import java.util.Collections;

public class TCEffectAnimView extends FrameLayout {
    public static final int ERROR_FILE_UNREADABLE = -2001;

    public interface IAnimPlayListener {
        void onPlayStart();

        void onPlayEvent(int eventId, Bundle bundle);

        void onPlayEnd();

        void onPlayError(int errorCode);
    }

    private IAnimPlayListener listener;
    private IFetchResource fetchResource;
    private TCEffectConfig config;
    private TCEffectPlayerConstant.ScaleType scaleType;
    private int loopCount = 1;
    private boolean mute;
    private boolean playing;
    private boolean paused;

    public TCEffectAnimView(Context context) {
        super(context);
    }

    public TCEffectAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayListener(IAnimPlayListener listener) {
        this.listener = listener;
    }

    public void setFetchResource(IFetchResource fetchResource) {
        this.fetchResource = fetchResource;
    }

    public void setConfig(TCEffectConfig config) {
        this.config = config;
    }

    public void setScaleType(TCEffectPlayerConstant.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void startPlay(String path) {
        final IAnimPlayListener l = listener;
        if (path == null || !new File(path).canRead()) {
            post(() -> { if (l != null) l.onPlayError(ERROR_FILE_UNREADABLE); });
            return;
        }
        playing = true;
        paused = false;
        post(() -> {
            if (l != null) l.onPlayStart();
            if (loopCount == 1) finish();
        });
    }

    /**
     * In this stub, pausing only sets a flag that nothing reads. The effect player, by contrast,
     * halts playback until resume is called.
     */
    public void pause() {
        paused = playing;
    }

    public void resume() {
        paused = false;
    }

    /**
     * clearLastFrame is ignored in this stub. The effect player clears the shown frame when it is
     * true.
     */
    public void stopPlay(boolean clearLastFrame) {
        post(this::finish);
    }

    private void finish() {
        if (!playing) return;
        playing = false;
        if (fetchResource != null) fetchResource.releaseResource(Collections.emptyList());
        if (listener != null) listener.onPlayEnd();
    }
}

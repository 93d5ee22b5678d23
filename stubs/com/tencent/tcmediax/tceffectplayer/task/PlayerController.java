// Stand-in for the Tencent effect player's internal player controller (the engine is not served by
// any registry): the state that the first commit's start tasks read and write, with plain players
// that keep what they are told and render nothing.
package com.tencent.tcmediax.tceffectplayer.task;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;

import com.tencent.tcmediax.tceffectplayer.codec.AudioPlayer;
import com.tencent.tcmediax.tceffectplayer.codec.VideoDecoder;

public class PlayerController {
    public String playUrl;
    public boolean surfaceAvailable;
    public boolean needSurface;
    public SurfaceTexture surfaceTexture;
    public com.tencent.tcmediax.tceffectplayer.api.TCEffectPlayerConstant.VideoMode videoMode;
    public RenderHolder renderHolder;
    public MediaSource mediaSource;
    public Object decodeOption;
    public Object assistor;
    public int loopCount;
    public int remainLoopCount;
    public MCPlayer mcPlayer;
    public VodPlayer vodPlayer;
    public PlayListener playListener;

    public static void setNeedSurface(PlayerController player, boolean need) {
        player.needSurface = need;
    }

    public interface PlayListener {
        void onPlayEvent(Object player, int event, Bundle param);
    }

    /** Where an effect is read from; a non-zero assistorType asks for a PlayerAssistor. */
    public static class MediaSource {
        public int assistorType;
        public String assistorParam;
    }

    /** The render that draws decoded frames; here it only hands out a surface. */
    public static class RenderHolder {
        public MediaSource mediaSource;
        public boolean attached;
        private Surface surface;

        public void createRender(MediaSource source) {
            mediaSource = source;
            surface = new Surface(new SurfaceTexture(0));
        }

        public void attach() {
            attached = true;
        }

        public Surface getSurface() {
            return surface;
        }
    }

    /** The platform-player path: keeps surface, looping and the started path. */
    public static class VodPlayer {
        public Surface surface;
        public Object controller;
        public boolean looping;
        public String playingPath;

        public void setSurface(Surface surface) {
            this.surface = surface;
        }

        public void setPlayerController(Object controller) {
            this.controller = controller;
        }

        public void setLooping(boolean looping) {
            this.looping = looping;
        }

        public void startPlay(String path) {
            playingPath = path;
        }
    }

    /** The MediaCodec path: one video decoder and one audio player. */
    public static class MCPlayer {
        public Surface surface;
        public VideoDecoder videoDecoder = new VideoDecoder();
        public AudioPlayer audioPlayer = new AudioPlayer();
        public Object decodeOption;
        public Object options;
        public float volume = 1f;
        public float speed = 1f;
        public int loopCount;

        public void setLoopCount(int loopCount) {
            this.loopCount = loopCount;
        }

        public void prepare() {
            videoDecoder = null;
            audioPlayer = null;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        public void setSurface(Surface surface) {
            this.surface = surface;
            if (videoDecoder != null) {
                videoDecoder.surface = surface;
            }
        }
    }
}

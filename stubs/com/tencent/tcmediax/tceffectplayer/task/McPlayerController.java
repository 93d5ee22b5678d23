// Stand-in for the Tencent effect player's MediaCodec player controller (engine not served): the
// state that the first commit's MC start tasks read and write.
package com.tencent.tcmediax.tceffectplayer.task;

import android.graphics.SurfaceTexture;

import com.tencent.tcmediax.tceffectplayer.codec.AudioPlayer;
import com.tencent.tcmediax.tceffectplayer.codec.VideoDecoder;

public class McPlayerController {
    public String playUrl;
    public boolean surfaceAvailable;
    public boolean needSurface;
    public SurfaceTexture surfaceTexture;
    public com.tencent.tcmediax.tceffectplayer.api.TCEffectPlayerConstant.VideoMode videoMode;
    public PlayerController.RenderHolder renderHolder;
    public PlayerController.MediaSource mediaSource;
    public Object decodeOption;
    public Object assistor;
    public int loopCount;
    public int remainLoopCount;
    public VideoDecoder videoPlayer = new VideoDecoder();
    public AudioPlayer audioPlayer = new AudioPlayer();
    public PlayerController.VodPlayer vodPlayer;
    public PlayerController.PlayListener playListener;

    public static void setNeedSurface(McPlayerController player, boolean need) {
        player.needSurface = need;
    }
}

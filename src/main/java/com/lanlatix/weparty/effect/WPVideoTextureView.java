/*
 * Plays a video inside a TextureView through a MediaPlayer drawn onto the view's own surface
 * texture. Both setVideoURI and onSurfaceTextureAvailable call openVideo, which returns early
 * until a URI is set and the surface exists; once both hold it replaces any old player, wires the
 * internal listeners and starts asynchronous preparation. currentState tracks what the player is
 * doing, while targetState records what the caller asked for. Calls to start, pause or seekTo made
 * before preparation only record intent, and handlePrepared carries it out. When the surface is
 * destroyed, the player and its Surface are released.
 */
package com.lanlatix.weparty.effect;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.MediaController;

import androidx.annotation.NonNull;

import com.lanlatix.frame.log.Logger;

import java.io.IOException;
import java.util.Map;

public class WPVideoTextureView extends TextureView implements
    TextureView.SurfaceTextureListener,
    MediaController.MediaPlayerControl {

  /**
   * Optional; logError does nothing while this is null.
   */
  public Logger logger;

  // 当前 MediaPlayer 状态
  public int currentState = STATE_IDLE;
  /**
   * Survives openVideo, because it releases with clearTargetState false, so a start() made before
   * preparation still takes effect in handlePrepared.
   */
  public int targetState = STATE_IDLE;

  /**
   * isInPlaybackState treats PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED as states in which
   * the player can be driven directly.
   */
  private static final int STATE_IDLE = 0;
  private static final int STATE_PREPARING = 1;
  private static final int STATE_PREPARED = 2;
  private static final int STATE_PLAYING = 3;
  private static final int STATE_PAUSED = 4;
  private static final int STATE_PLAYBACK_COMPLETED = 5;

  private static final int STATE_ERROR = -1;

  public int surfaceWidth;
  public int surfaceHeight;
  /**
   * Read from the player on prepare and on size change; while either is still 0, adjustVideoSize
   * does nothing.
   */
  public int videoWidth;
  public int videoHeight;
  /**
   * 0 means no session yet; once set, every new player in openVideo joins the same session.
   */
  public int audioSessionId;
  /**
   * Milliseconds deferred by seekTo while the player is not ready; 0 means no pending seek.
   */
  public int seekWhenPrepared;
  public int bufferPercentage;


  public Uri videoUri;
  public Map<String, String> headers;

  public MediaPlayer mediaPlayer;

  /**
   * Wraps the SurfaceTexture for the player and is released together with it.
   */
  private Surface videoSurface;

  /**
   * muted and looping are kept so openVideo can apply them to each new player; scaleToFit gates
   * adjustVideoSize.
   */
  public boolean muted = false;
  public boolean looping = false;
  public boolean scaleToFit = false;

  /**
   * ************************* MediaPlayer 的回调函数。 *************************
   */

  /**
   * 视频大小发生变化时
   */
  public final MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener =
      (mp, width, height) -> onVideoSizeChanged(mp, width, height);


  /**
   * 准备完毕时
   */
  public final MediaPlayer.OnPreparedListener internalPreparedListener = this::handlePrepared;

  /**
   * 播放结束时
   */
  public final MediaPlayer.OnCompletionListener internalCompletionListener =
      this::handleCompletion;

  /**
   * 错误发生时
   */
  public final MediaPlayer.OnErrorListener internalErrorListener = this::handleError;

  /**
   * Information/warning during playback 时
   */
  public final MediaPlayer.OnInfoListener internalInfoListener = this::handleInfo;

  /**
   * Only stores the percent; there is no outside buffering listener.
   */
  public final MediaPlayer.OnBufferingUpdateListener internalBufferingListener =
      this::setBufferPercentage;

  public void setLogger(Logger logger) {
    this.logger = logger;
  }


  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {

  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
      int height) {
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    // Passing true clears targetState, so when a new surface arrives the reopened video prepares
    // but does not start until start() is called again.
    releaseMediaPlayer(true);
    // Returning true lets TextureView release the SurfaceTexture itself.
    return true;
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    surfaceWidth = width;
    surfaceHeight = height;

    // Reopens a video whose URI was set before the surface existed.
    openVideo();
  }

  /**
   * 日志输出.
   *
   * @param tag     日志标记
   * @param message 日志信息
   * @param e       异常信息
   */
  public final void logError(String tag, String message, Exception e) {
    if (logger != null) {
      logger.logE(tag, message, e);
    }
  }


  /**
   * 释放播放器.
   *
   * @param clearTargetState 是否清除目标状态。
   */
  public final void releaseMediaPlayer(boolean clearTargetState) {
    if (mediaPlayer != null) {
      mediaPlayer.reset();
      mediaPlayer.release();
      mediaPlayer = null;
      currentState = STATE_IDLE;
      // openVideo passes false here, so a pending start or pause survives the reopen.
      if (clearTargetState) {
        targetState = STATE_IDLE;
      }
    }
    // Runs even when there is no player, so a Surface left behind by a failed open is still freed.
    if (videoSurface != null) {
      videoSurface.release();
      videoSurface = null;
    }
  }

  /**
   * 准备完毕时的回调.
   */
  public final void handlePrepared(MediaPlayer mp) {
    currentState = STATE_PREPARED;

    // The outside listener runs before the pending seek. If it calls seekTo, the player is already
    // PREPARED, so it seeks directly and resets seekWhenPrepared to 0, and the earlier pending
    // position is dropped.
    if (preparedListener != null) {
      preparedListener.onPrepared(mp);
    }

    // 初始化视频大小
    videoWidth = mp.getVideoWidth();
    videoHeight = mp.getVideoHeight();

    int seekToPosition = seekWhenPrepared; // 看是否指定 seek 到某个时间点进行播放。播放前的调整
    // A pending position of 0 is treated as no seek.
    if (seekToPosition != 0) {
      seekTo(seekToPosition);
    }

    // Example: setVideoURI then start() before preparation leaves currentState PREPARING and
    // targetState PLAYING, so playback begins here.
    if (targetState == STATE_PLAYING) {
      start();
    }
  }

  /**
   * MediaPlayer 播放完成时的回调.
   */
  public final void handleCompletion(MediaPlayer mp) {
    currentState = STATE_PLAYBACK_COMPLETED;
    // PLAYBACK_COMPLETED still counts as a playback state, so start() can replay from the player.
    targetState = STATE_PLAYBACK_COMPLETED;

    if (completionListener != null) {
      completionListener.onCompletion(mp);
    }
  }

  public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
    completionListener = l;
  }

  /**
   * MediaPlayer 错误时的回调.
   */
  public final boolean handleError(MediaPlayer mp, int what, int extra) {
    logError("WPVideoTextureView", "MediaPlayer error: " + what + "," + extra, null);

    currentState = STATE_ERROR;
    targetState = STATE_ERROR;

    // When this returns false, for instance with no outside listener, MediaPlayer goes on to call
    // the completion callback, so both states end as PLAYBACK_COMPLETED instead of ERROR.
    return errorListener != null && errorListener.onError(mp, what, extra);
  }

  public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
    errorListener = l;
  }

  public final boolean handleInfo(MediaPlayer mp, int what, int extra) {
    if (infoListener != null) {
      infoListener.onInfo(mp, what, extra);
    }
    // Always reports the info as handled, whether or not an outside listener exists.
    return true;
  }

  public final void setBufferPercentage(MediaPlayer mp, int percent) {
    bufferPercentage = percent;
  }

  public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    // The callback arguments are ignored and the size is read back from the player.
    videoWidth = mp.getVideoWidth();
    videoHeight = mp.getVideoHeight();

    // 视频宽高变化后，重新布局
    requestLayout();

    // Uses the currently measured size, which can be from before the requested layout has run.
    adjustVideoSize();
  }

  public void adjustVideoSize() {
    if (videoWidth == 0 || videoHeight == 0 || !scaleToFit) {
      return;
    }

    float imgWScreen = getMeasuredWidth();
    float imgHScreen = getMeasuredHeight();
    if (imgWScreen == 0 || imgHScreen == 0) {
      return;
    }

    // Grows one side so the view covers its measured area at the video's aspect. A 1920x1080 video
    // (ratio 0.5625) in a 1080x1920 view (1.778) takes the else branch and becomes 3413x1920; a
    // 1080x1920 video (1.778) in a 1080x1080 view becomes 1080x1920.
    float ratio = 1.0f * videoHeight / videoWidth;
    if (ratio > imgHScreen / imgWScreen) {
      // 按宽度计算，图片过长
      imgHScreen = imgWScreen * ratio;
    } else {
      // 按高度缩放，图片过宽
      imgWScreen = imgHScreen / ratio;
    }

    // Needs the view to already have layout params from its parent.
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
    layoutParams.width = (int) imgWScreen;
    layoutParams.height = (int) imgHScreen;

    setLayoutParams(layoutParams);
  }

  /**
   * Does not resize by itself; the value is only used on the next video size change.
   */
  public void setScaleToFitWithCroppingEnable(Boolean b) {
    this.scaleToFit = b;
  }

  /**
   * 播放指定路径的视频
   *
   * @param path 播放一段视频
   */
  public void setVideoPath(String path) {
    setVideoURI(Uri.parse(path));
  }

  /**
   * 将一个视频绑定到此 view
   *
   * @param uri 数据源
   */
  public void setVideoURI(Uri uri) {
    setVideoURI(uri, null);
  }

  /**
   * 设置视频 URI header，和 {@link #setVideoURI(Uri)}.
   *
   * @param uri     数据源
   * @param headers 播放时用到的 heaers
   */
  public void setVideoURI(Uri uri, Map<String, String> headers) {
    videoUri = uri;
    this.headers = headers;
    // Drops a seek pending for the previous video; targetState is kept.
    seekWhenPrepared = 0;

    openVideo();
    requestLayout(); // 重新请求 measurement & layout.
    invalidate(); // 重新画
  }

  /**
   * 打开视频
   */
  public final void openVideo() {
    // Either condition can be met later: setVideoURI and onSurfaceTextureAvailable each retry.
    if (videoUri == null || !isAvailable()) {
      // 没有 uri. 或者 surface 还没准备好，不能初始化 media player.
      return;
    }

    releaseMediaPlayer(false /* clearTargetState */);

    try {
      Surface s = new Surface(getSurfaceTexture());
      videoSurface = s;

      mediaPlayer = new MediaPlayer();
      mediaPlayer.setLooping(looping);

      // Reuses the stored session if one exists, otherwise remembers the new player's session for
      // later opens.
      if (audioSessionId != 0) {
        mediaPlayer.setAudioSessionId(audioSessionId);
      } else {
        audioSessionId = mediaPlayer.getAudioSessionId();
      }

      applyVolume(muted, mediaPlayer);

      mediaPlayer.setOnPreparedListener(internalPreparedListener);
      mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
      mediaPlayer.setOnCompletionListener(internalCompletionListener);
      mediaPlayer.setOnErrorListener(internalErrorListener);
      mediaPlayer.setOnInfoListener(internalInfoListener);
      mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);

      // Calls configure the player in its idle state before prepareAsync; handlePrepared runs
      // later from the player's callback.
      mediaPlayer.setDataSource(getContext(), videoUri, headers);
      mediaPlayer.setSurface(s);
      mediaPlayer.setScreenOnWhilePlaying(true);
      mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

      mediaPlayer.prepareAsync();

      // we don't set the target state here either, but preserve the
      // target state that was there before.
      currentState = STATE_PREPARING;
    } catch (IOException | IllegalStateException | IllegalArgumentException ex) {
      logError("WPVideoTextureView", "Unable to open video: " + videoUri, ex);

      // Both states become ERROR, and the outside listener receives MEDIA_ERROR_UNKNOWN with extra
      // 0.
      currentState = STATE_ERROR;
      targetState = STATE_ERROR;

      if (errorListener != null) {
        errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
      }
    }
  }

  public final void applyVolume(Boolean muted, @NonNull MediaPlayer mediaPlayer) {
    // Mute is a volume of 0 on both channels, unmuted is 1.
    float volume = muted ? 0.f : 1.f;
    mediaPlayer.setVolume(volume, volume);
  }

  public void setMute(Boolean muted) {
    this.muted = muted;

    // Applies the value immediately to a live player; otherwise openVideo applies it later.
    if (mediaPlayer != null) {
      applyVolume(muted, mediaPlayer);
    }
  }

  public void setIsLoop(boolean l) {
    this.looping = l;

    if (mediaPlayer != null) {
      mediaPlayer.setLooping(l);
    }
  }

  /**
   * 播放相关的实现
   */

  public final boolean isInPlaybackState() {
    // Guards every direct player call below, so methods that query or control the player before
    // preparation fall back to defaults or recorded intent.
    return (mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
        && currentState != STATE_PREPARING);
  }

  @Override
  public boolean canPause() {
    return true;
  }

  @Override
  public boolean canSeekBackward() {
    return true;
  }

  @Override
  public boolean canSeekForward() {
    return true;
  }

  @Override
  public int getAudioSessionId() {
    // If no session exists yet, a throwaway player allocates one; it is stored so the next
    // openVideo joins it.
    if (audioSessionId == 0) {
      MediaPlayer foo = new MediaPlayer();
      audioSessionId = foo.getAudioSessionId();
      foo.release();
    }

    return audioSessionId;
  }

  @Override
  public int getBufferPercentage() {
    if (mediaPlayer != null) {
      return bufferPercentage;
    }

    // 0 when no player exists; getCurrentPosition also gives 0, and getDuration gives -1, when the
    // player is not ready.
    return 0;
  }

  @Override
  public int getCurrentPosition() {
    if (isInPlaybackState()) {
      return mediaPlayer.getCurrentPosition();
    }
    return 0;
  }

  @Override
  public int getDuration() {
    if (isInPlaybackState()) {
      return mediaPlayer.getDuration();
    }

    return -1;
  }

  @Override
  public boolean isPlaying() {
    return isInPlaybackState() && mediaPlayer.isPlaying();
  }

  @Override
  public void pause() {
    // Pauses only a player that is actually playing, but always sets targetState to PAUSED so a
    // later prepare will not auto-start.
    if (isInPlaybackState()) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
        currentState = STATE_PAUSED;
      }
    }
    targetState = STATE_PAUSED;
  }

  @Override
  public void seekTo(int msec) {
    if (isInPlaybackState()) { // 当前 MediaPlayer 可以播放时直接 seek，否则记下位置，准备完毕后再 seek。
      mediaPlayer.seekTo(msec);
      seekWhenPrepared = 0;
    } else {
      // Remembered until handlePrepared; a position of 0 here means no pending seek.
      seekWhenPrepared = msec;
    }
  }

  @Override
  public void start() {
    // Before preparation this only records PLAYING as the target.
    if (isInPlaybackState()) {
      mediaPlayer.start();
      currentState = STATE_PLAYING;
    }
    targetState = STATE_PLAYING;
  }

  /**
   * 外部实现的接口
   */

  /**
   * 播放结束的回调函数
   */
  public MediaPlayer.OnCompletionListener completionListener;

  /**
   * 准备完成的回调函数
   */
  public MediaPlayer.OnPreparedListener preparedListener;

  /**
   * 播放错误的回调函数
   */
  public MediaPlayer.OnErrorListener errorListener;

  /**
   * 播放信息的回调函数
   */
  public MediaPlayer.OnInfoListener infoListener;

  public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
    preparedListener = l;
  }

  /**
   * constructor
   */

  public WPVideoTextureView(Context context) {
    this(context, null);
  }

  public WPVideoTextureView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WPVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Registering itself here is what drives openVideo and the release on surface destruction.
    setSurfaceTextureListener(this);
    setFocusable(true);
    setFocusableInTouchMode(true);
    requestFocus();
  }
}

/*
 * Starts playback for an McPlayerController by feeding one path to separate video and audio
 * players. run drops the task when the controller's playUrl no longer matches the PlayInfo URL or
 * when canceled is set, then either gives the video player an output surface and starts both
 * players, or, with no surface, marks the controller as needing one and reports an event to its
 * listener.
 */
package com.tencent.tcmediax.tceffectplayer.task;

import android.view.Surface;

import com.tencent.tcmediax.tceffectplayer.api.TCEffectPlayerConstant;
import com.tencent.tcmediax.tceffectplayer.assistor.PlayerAssistor;
import com.tencent.tcmediax.tceffectplayer.factory.AssistorFactory;
import com.tencent.tcmediax.tceffectplayer.logging.PlayLog;
import com.tencent.tcmediax.tceffectplayer.model.PlayInfo;
import com.tencent.tcmediax.tceffectplayer.thread.CancelableTask;
import com.tencent.tcmediax.utils.Log;

public class McPlayRunnable extends CancelableTask
{
	/**
	 * PlayInfo captured when the task was built; only its url is read, to detect a stale task.
	 */
	public final PlayInfo fileContainer;
	public final McPlayerController player;
	
	public McPlayRunnable(McPlayerController player, PlayInfo playInfo)
	{
		super();
		this.player = player;
		this.fileContainer = playInfo;
	}

	@Override
	public void run()
	{
		// A changed playUrl means this task is stale, so it returns without logging; a null
		// playUrl also fails equals and returns here.
		if (!fileContainer.url.equals(player.playUrl))
		{
			return;
		}
		if (canceled)
		{
			PlayLog.log(new StringBuilder(player + " innerStartPlay canceled[1] fileContainer:" + fileContainer + ", mPlayUrl:"), player.playUrl, "TCEffect.MC.VOD");

			return;
		}
		// canceled is checked again before each step that touches surfaces or starts players, so a
		// cancel seen between steps stops the start before the next side effect.
		if (player.surfaceAvailable)
		{
			if (player.videoMode == TCEffectPlayerConstant.VideoMode.VIDEO_MODE_NONE)
			{
				if (canceled)
				{
					PlayLog.log(new StringBuilder(player + " innerStartPlay canceled[2] fileContainer:" + fileContainer + ", mPlayUrl:"), player.playUrl, "TCEffect.MC.VOD");

					return;
				}
				// With no video mode the player draws straight onto a Surface wrapping the
				// controller's SurfaceTexture; if a mode is set but renderHolder is null, no
				// surface is assigned here.
				player.videoPlayer.surface = new Surface(player.surfaceTexture);
			} else if (player.renderHolder != null)
			{
				if (canceled)
				{
					PlayLog.log(new StringBuilder(player + " innerStartPlay canceled[3] fileContainer:" + fileContainer + ", mPlayUrl:"), player.playUrl, "TCEffect.MC.VOD");

					return;
				}
				// The render is rebuilt for the current mediaSource on every run and attached
				// before its surface is read.
				player.renderHolder.createRender(player.mediaSource);
				player.renderHolder.attach();
				player.videoPlayer.surface = player.renderHolder.getSurface();
			}
			if (canceled)
			{
				PlayLog.log(new StringBuilder(player + " innerStartPlay canceled[4] fileContainer:" + fileContainer + ", mPlayUrl:"), player.playUrl, "TCEffect.MC.VOD");

				return;
			}
			player.videoPlayer.options = player.decodeOption;
			String path = player.playUrl;
			// With a non-zero assistor type, the assistor's URL replaces playUrl for both players;
			// the cast requires the factory's result to be a PlayerAssistor.
			if ((player.mediaSource != null) && (player.mediaSource.assistorType != 0))
			{
				Log.i("TCEffect.MC.VOD", "innerStartPlay create player assistor");

				player.assistor = AssistorFactory.create(player.playUrl, player.mediaSource.assistorType, player.mediaSource.assistorParam);
				path = ((PlayerAssistor) player.assistor).getPlayUrl();
			}
			int r = player.videoPlayer.start(path);
			// A negative result ends the run before audio starts; an audio failure below is only
			// logged.
			if (r < 0)
			{
				Log.e("TCEffect.MC.VOD", "VideoPlayer start failed : " + r);

				return;
			}
			r = player.audioPlayer.start(path);
			if (r < 0)
			{
				Log.e("TCEffect.MC.VOD", "AudioPlayer start failed : " + r);
			}
		} else
		{
			McPlayerController.setNeedSurface(player, true);

			if (player.playListener != null)
			{
				player.playListener.onPlayEvent(player, 200002, null);
			}
		}
	}
}

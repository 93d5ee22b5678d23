/*
 * Starts playback through the vodPlayer of an McPlayerController. run returns early when the
 * PlayInfo URL no longer equals the controller's playUrl or when canceled is set. With a surface
 * it chooses the output surface from the video mode, links the player back to the controller, sets
 * looping and the remaining loop count, resolves the path through an optional assistor and calls
 * startPlay. Without a surface it flags the controller and notifies its listener.
 */
package com.tencent.tcmediax.tceffectplayer.task;

import android.view.Surface;

import com.tencent.tcmediax.tceffectplayer.api.TCEffectPlayerConstant;
import com.tencent.tcmediax.tceffectplayer.assistor.PlayerAssistor;
import com.tencent.tcmediax.tceffectplayer.factory.AssistorFactory;
import com.tencent.tcmediax.tceffectplayer.logging.PlayLog;
import com.tencent.tcmediax.tceffectplayer.model.PlayInfo;
import com.tencent.tcmediax.tceffectplayer.thread.CancelableTask;
import com.tencent.tcmediax.tceffectplayer.util.StringBuilderUtil;
import com.tencent.tcmediax.utils.Log;

public class McVodStartRunnable extends CancelableTask
{
	/**
	 * PlayInfo this task was built for; its url decides whether the task is still current.
	 */
	public final PlayInfo fileContainer;
	public final McPlayerController player;
	
	public McVodStartRunnable(McPlayerController player, PlayInfo playInfo)
	{
		super();
		this.player = player;
		this.fileContainer = playInfo;
	}

	@Override
	public void run()
	{
		if (!fileContainer.url.equals(player.playUrl))
		{
			PlayLog.log(StringBuilderUtil.create("innerStartPlayForVOD playInfo not match! mPlayUrl:").append(player.playUrl).append(", fileContainer:"), fileContainer.url, "TCEffect.MC.VOD");

			return;
		}
		// canceled is read before each step with side effects, so a cancel seen partway through
		// stops before the next surface or playback change.
		if (canceled)
		{
			PlayLog.log(StringBuilderUtil.create("innerStartPlayForVOD playInfo cancel[1] mPlayUrl:").append(player.playUrl).append(", fileContainer:"), fileContainer.url, "TCEffect.MC.VOD");

			return;
		}
		if (player.surfaceAvailable)
		{
			if (player.videoMode == TCEffectPlayerConstant.VideoMode.VIDEO_MODE_NONE)
			{
				Log.i("TCEffect.MC.VOD", "innerStartPlayForVOD SurfaceAvailable for VIDEO_MODE_NONE");

				if (canceled)
				{
					PlayLog.log(StringBuilderUtil.create("innerStartPlayForVOD playInfo cancel[2] mPlayUrl:").append(player.playUrl).append(", fileContainer:"), fileContainer.url, "TCEffect.MC.VOD");

					return;
				}
				Surface sur = new Surface(player.surfaceTexture);
				// With no video mode the player renders directly into a Surface wrapping the
				// controller's SurfaceTexture; with a mode set but no renderHolder no surface is
				// set here.
				player.vodPlayer.setSurface(sur);
			} else if (player.renderHolder != null)
			{
				if (canceled)
				{
					PlayLog.log(StringBuilderUtil.create("innerStartPlayForVOD playInfo cancel[3] mPlayUrl:").append(player.playUrl).append(", fileContainer:"), fileContainer.url, "TCEffect.MC.VOD");

					return;
				}
				// Reference comparison: a render already created for this mediaSource is reused
				// and not attached again.
				if (player.renderHolder.mediaSource != player.mediaSource)
				{
					Log.i("TCEffect.MC.VOD", "innerStartPlayForVOD SurfaceAvailable for Render renderCreate");

					player.renderHolder.createRender(player.mediaSource);
					player.renderHolder.attach();
				}
				Log.i("TCEffect.MC.VOD", "innerStartPlayForVOD SurfaceAvailable for Render setSurface");

				player.vodPlayer.setSurface(player.renderHolder.getSurface());
			}
			if (canceled)
			{
				PlayLog.log(StringBuilderUtil.create("innerStartPlayForVOD playInfo cancel[4] mPlayUrl:").append(player.playUrl).append(", fileContainer:"), fileContainer.url, "TCEffect.MC.VOD");

				return;
			}
			// The player is given the controller before playback so it can reach the controller's
			// state.
			player.vodPlayer.setPlayerController(player);
			
			// Example: loopCount 3 enables looping and leaves remainLoopCount 2; loopCount 1
			// disables looping with 0 remaining; 0 or a negative count loops with 2147483646
			// remaining, one below Integer.MAX_VALUE.
			player.vodPlayer.setLooping(player.loopCount != 1);
			player.remainLoopCount = (player.loopCount <= 0 ? 2147483646 : player.loopCount - 1);
			String path = player.playUrl;
			// A non-zero assistor type swaps playUrl for the assistor's URL; the cast requires the
			// factory's result to be a PlayerAssistor.
			if ((player.mediaSource != null) && (player.mediaSource.assistorType != 0))
			{
				player.assistor = AssistorFactory.create(player.playUrl, player.mediaSource.assistorType, player.mediaSource.assistorParam);
				Log.i("TCEffect.MC.VOD", "innerStartPlayForVOD create player assistor");

				path = ((PlayerAssistor) player.assistor).getPlayUrl();
			}
			player.vodPlayer.startPlay(path);
			Log.i("TCEffect.MC.VOD", "innerStartPlayForVOD SurfaceAvailable VOD startPlay finish with loopCount:" + player.loopCount + ", remainLoopCount:" + player.remainLoopCount);
		} else
		{
			// No playback is started without a surface; the controller is flagged and the
			// listener, if set, gets event 200002.
			McPlayerController.setNeedSurface(player, true);
			Log.i("TCEffect.MC.VOD", "innerStartPlayForVOD Surface not available,so need surface : " + player.playListener);

			if (player.playListener != null)
			{
				player.playListener.onPlayEvent(player, 200002, null);
			}
		}
	}
}

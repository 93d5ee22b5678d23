/*
 * Starts playback through the vodPlayer of a PlayerController once the task is confirmed current
 * and not canceled. With a surface it stops if vodPlayer is missing, selects the output surface
 * from the video mode, links the player to the controller, resolves the play path through an
 * optional assistor, sets looping and the remaining loop count, then calls startPlay. Without a
 * surface it flags the controller as needing one and informs the listener.
 */
package com.tencent.tcmediax.tceffectplayer.task;

import android.view.Surface;

import com.tencent.tcmediax.tceffectplayer.api.TCEffectPlayerConstant;
import com.tencent.tcmediax.tceffectplayer.assistor.PlayerAssistor;
import com.tencent.tcmediax.tceffectplayer.factory.AssistorFactory;
import com.tencent.tcmediax.tceffectplayer.model.PlayInfo;
import com.tencent.tcmediax.tceffectplayer.thread.CancelableTask;
import com.tencent.tcmediax.utils.Log;

public class VodStartRunnable extends CancelableTask
{
	/**
	 * PlayInfo captured at construction; only its url is compared against the controller.
	 */
	public final PlayInfo fileContainer;
	public final PlayerController player;
	
	public VodStartRunnable(PlayerController player, PlayInfo playInfo)
	{
		super();
		this.player = player;
		this.fileContainer = playInfo;
	}

	@Override
	public void run()
	{
		// A mismatch means the controller's playUrl changed after this task was created, so it is
		// logged and dropped.
		if (!fileContainer.url.equals(player.playUrl))
		{
			PlayLogger.log(new StringBuilder(player + " [VOD] innerStartPlayForVOD playInfo not match! mPlayUrl:" + player.playUrl + ", fileContainer:"), fileContainer, "TCEffect.MP.VOD.MC");

			return;
		}
		if (canceled)
		{
			PlayLogger.log(new StringBuilder(player + " [VOD] innerStartPlayForVOD canceled[1] mPlayUrl:" + player.playUrl + ", fileContainer:"), fileContainer, "TCEffect.MP.VOD.MC");

			return;
		}
		if (player.surfaceAvailable)
		{
			// A null vodPlayer ends the run with a log line and no listener event.
			if (player.vodPlayer == null)
			{
				Log.i("TCEffect.MP.VOD.MC", player + " [VOD] innerStartPlayForVOD bad vod player");

				return;
			}
			if (player.videoMode == TCEffectPlayerConstant.VideoMode.VIDEO_MODE_NONE)
			{
				Log.i("TCEffect.MP.VOD.MC", player + " [VOD] innerStartPlayForVOD SurfaceAvailable for VIDEO_MODE_NONE");

				if (canceled)
				{
					PlayLogger.log(new StringBuilder(player + " [VOD] innerStartPlayForVOD canceled[2] mPlayUrl:" + player.playUrl + ", fileContainer:"), fileContainer, "TCEffect.MP.VOD.MC");

					return;
				}
				// With no video mode, vodPlayer draws onto a Surface wrapping the controller's
				// SurfaceTexture; with a mode set but renderHolder null, no surface is assigned.
				Surface sur = new Surface(player.surfaceTexture);
				player.vodPlayer.setSurface(sur);
			} else if (player.renderHolder != null)
			{
				// The reference check rebuilds and attaches the render only when it was made for a
				// different mediaSource.
				if (player.renderHolder.mediaSource != player.mediaSource)
				{
					Log.i("TCEffect.MP.VOD.MC", player + " [VOD] innerStartPlayForVOD SurfaceAvailable for Render renderCreate");

					player.renderHolder.createRender(player.mediaSource);
					player.renderHolder.attach();
				}
				if (canceled)
				{
					PlayLogger.log(new StringBuilder(player + " [VOD] innerStartPlayForVOD canceled[3] mPlayUrl:" + player.playUrl + ", fileContainer:"), fileContainer, "TCEffect.MP.VOD.MC");

					return;
				}
				Log.i("TCEffect.MP.VOD.MC", player + " [VOD] innerStartPlayForVOD SurfaceAvailable for Render setSurface");

				player.vodPlayer.setSurface(player.renderHolder.getSurface());
			}
			// This last cancel check precedes every playback change, so a cancel seen here leaves
			// the player unstarted.
			if (canceled)
			{
				PlayLogger.log(new StringBuilder(player + " [VOD] innerStartPlayForVOD canceled[4] mPlayUrl:" + player.playUrl + ", fileContainer:"), fileContainer, "TCEffect.MP.VOD.MC");

				return;
			}
			player.vodPlayer.setPlayerController(player);
			String path = player.playUrl;
			// A non-zero assistor type stores the assistor on the controller and plays its URL
			// instead of playUrl.
			if ((player.mediaSource != null) && (player.mediaSource.assistorType != 0))
			{
				player.assistor = AssistorFactory.create(player.playUrl, player.mediaSource.assistorType, player.mediaSource.assistorParam);
				Log.i("TCEffect.MP.VOD.MC", player + " [VOD] innerStartPlayForVOD create player assistor:" + player.assistor);

				path = ((PlayerAssistor) player.assistor).getPlayUrl();
			}
			// Example: loopCount 2 enables looping with remainLoopCount 1; loopCount 1 plays once
			// with 0; 0 or below loops with 2147483646 remaining.
			player.vodPlayer.setLooping(player.loopCount != 1);
			player.remainLoopCount = (player.loopCount <= 0 ? 2147483646 : player.loopCount - 1);
			player.vodPlayer.startPlay(path);

			Log.i("TCEffect.MP.VOD.MC", player + " [VOD] innerStartPlayForVOD SurfaceAvailable VOD startPlay finish with loopCount:" + player.loopCount);
		} else
		{
			// Without a surface nothing plays; the controller is flagged and a listener, if
			// present, receives event 200002.
			PlayerController.setNeedSurface(player, true);
			Log.i("TCEffect.MP.VOD.MC", player + " [VOD] innerStartPlayForVOD Surface not available,so need surface : " + player.playListener);

			if (player.playListener != null)
			{
				player.playListener.onPlayEvent(player, 200002, null);
			}
		}
	}
}

/*
 * Starts playback through the controller's mcPlayer after checking that the task still matches the
 * controller's playUrl and has not been canceled. With a surface available it picks the output
 * surface from the video mode, copies decode options and loop count, resolves the play path
 * through an optional assistor, prepares mcPlayer and then installs a fresh video decoder and
 * audio player before starting them on that path. Without a surface it only flags the controller
 * as needing one and notifies the listener. All state lives on the controller and its mcPlayer,
 * which the task reads and writes directly.
 */
package com.tencent.tcmediax.tceffectplayer.task;

import android.view.Surface;

import com.tencent.tcmediax.tceffectplayer.api.TCEffectPlayerConstant;
import com.tencent.tcmediax.tceffectplayer.assistor.PlayerAssistor;
import com.tencent.tcmediax.tceffectplayer.codec.AudioPlayer;
import com.tencent.tcmediax.tceffectplayer.codec.VideoDecoder;
import com.tencent.tcmediax.tceffectplayer.factory.AssistorFactory;
import com.tencent.tcmediax.tceffectplayer.model.PlayInfo;
import com.tencent.tcmediax.tceffectplayer.thread.CancelableTask;
import com.tencent.tcmediax.utils.Log;

public class McStartRunnable extends CancelableTask
{
	/**
	 * PlayInfo this task was created for; its url is compared with the controller's current
	 * playUrl.
	 */
	public final PlayInfo fileContainer;
	public final PlayerController player;
	
	public McStartRunnable(PlayerController player, PlayInfo playInfo)
	{
		super();
		this.player = player;
		this.fileContainer = playInfo;
	}

	@Override
	public void run()
	{
		// A mismatch means the controller has moved to another URL since the task was queued, so
		// the task is logged and dropped.
		if (!fileContainer.url.equals(player.playUrl))
		{
			PlayLogger.log(new StringBuilder(player + " [MC] innerStartPlayForMC playInfo not match! mPlayUrl:" + player.playUrl + ", fileContainer:"), fileContainer, "TCEffect.MP.VOD.MC");

			return;
		}
		if (canceled)
		{
			PlayLogger.log(new StringBuilder(player + " [MC] innerStartPlayForMC canceled[1] mPlayUrl:" + player.playUrl + ", fileContainer:"), fileContainer, "TCEffect.MP.VOD.MC");

			return;
		}
		if (player.surfaceAvailable)
		{
			Log.i("TCEffect.MP.VOD.MC", player + " [MC] innerStartPlayForMC SurfaceAvailable MC startPlay start " + player.mcPlayer);

			// A missing mcPlayer ends the run with only a log line; nothing is reported to the
			// listener.
			if (player.mcPlayer == null)
			{
				Log.i("TCEffect.MP.VOD.MC", player + " [MC] innerStartPlayForMC bad MCPlayer");

				return;
			}
			if (player.videoMode == TCEffectPlayerConstant.VideoMode.VIDEO_MODE_NONE)
			{
				Log.i("TCEffect.MP.VOD.MC", player + " [MC] innerStartPlayForMC SurfaceAvailable for VIDEO_MODE_NONE " + player.mcPlayer);

				if (canceled)
				{
					PlayLogger.log(new StringBuilder(player + " [MC] innerStartPlayForMC canceled[2] mPlayUrl:" + player.playUrl + ", fileContainer:"), fileContainer, "TCEffect.MP.VOD.MC");

					return;
				}
				// The same Surface goes to mcPlayer and, if one already exists, to its current
				// decoder, so both point at the controller's SurfaceTexture.
				Surface sur = new Surface(player.surfaceTexture);
				player.mcPlayer.surface = sur;
				if (player.mcPlayer.videoDecoder != null)
				{
					player.mcPlayer.videoDecoder.surface = sur;
				}
			} else if (player.renderHolder != null)
			{
				// The check compares references, so a render already built for this exact
				// mediaSource is reused instead of being rebuilt and attached again.
				if (player.renderHolder.mediaSource != player.mediaSource)
				{
					Log.i("TCEffect.MP.VOD.MC", player + " [MC] innerStartPlayForMC SurfaceAvailable for Render renderCreate " + player.mcPlayer);

					player.renderHolder.createRender(player.mediaSource);
					player.renderHolder.attach();
				}
				if (canceled)
				{
					PlayLogger.log(new StringBuilder(player + " [MC] innerStartPlayForMC canceled[3] mPlayUrl:" + player.playUrl + ", fileContainer:"), fileContainer, "TCEffect.MP.VOD.MC");

					return;
				}
				player.mcPlayer.setSurface(player.renderHolder.getSurface());
			}
			Log.i("TCEffect.MP.VOD.MC", player + " [MC] innerStartPlayForMC SurfaceAvailable for Render setSurface " + player.mcPlayer);
			// canceled is read again before decode options and playback are touched, so a cancel
			// seen after surface setup still stops the start.
			if (canceled)
			{
				PlayLogger.log(new StringBuilder(player + " [MC] innerStartPlayForMC canceled[4] mPlayUrl:" + player.playUrl + ", fileContainer:"), fileContainer, "TCEffect.MP.VOD.MC");

				return;
			}
			player.mcPlayer.decodeOption = player.decodeOption;
			if (player.mcPlayer.videoDecoder != null)
			{
				player.mcPlayer.videoDecoder.options = player.mcPlayer.options;
			}
			// The loop count goes to mcPlayer unchanged; how it is interpreted is left to
			// mcPlayer.
			player.mcPlayer.setLoopCount(player.loopCount);
			
			String path = player.playUrl;
			// With a non-zero assistor type the assistor is stored on the controller and its URL
			// replaces playUrl as the path handed to both decoders.
			if ((player.mediaSource != null) && (player.mediaSource.assistorType != 0))
			{
				player.assistor = AssistorFactory.create(player.playUrl, player.mediaSource.assistorType, player.mediaSource.assistorParam);
				Log.i("TCEffect.MP.VOD.MC", player + " [MC] innerStartPlayForMC create player assistor:" + player.assistor);

				path = ((PlayerAssistor) player.assistor).getPlayUrl();
			}
			player.mcPlayer.prepare();
			
			Log.i("TCEffect.MCPlayer", player.mcPlayer + " start playPath:" + path);
			// After prepare, a new VideoDecoder and AudioPlayer replace any earlier ones; the
			// decoder takes mcPlayer.options, not the decodeOption copied above.
			player.mcPlayer.videoDecoder = new VideoDecoder();
            player.mcPlayer.videoDecoder.options = player.mcPlayer.options;
            
            player.mcPlayer.audioPlayer = new AudioPlayer();
            
            // Volume and speed are re-applied from mcPlayer's stored values, and its surface is
            // set again, so the components created just above receive them.
            player.mcPlayer.setVolume(player.mcPlayer.volume);
            player.mcPlayer.setSpeed(player.mcPlayer.speed);
            
            Surface surfaceMp = player.mcPlayer.surface;
            if (surfaceMp != null)
            	player.mcPlayer.setSurface(surfaceMp);
         
            // Audio starts only when the video start returns a non-negative result; an audio
            // failure is logged as a warning and does not stop the video.
            int r = player.mcPlayer.videoDecoder.start(path);
            if (r < 0) {
                Log.e("TCEffect.MCPlayer", player.mcPlayer + " MCPlayer VideoDecoder start failed with : " + r);
	         } else {
	        	 if (player.mcPlayer.audioPlayer != null)
	        	 {
	        		 int r2 = player.mcPlayer.audioPlayer.start(path);
		             if (r2 < 0) {
		                  Log.w("TCEffect.MCPlayer", player.mcPlayer + " MCPlayer AudioPlayer start failed with : " + r2);
		             }
	             }
	             else 
	            {
	            	Log.w("TCEffect.MCPlayer", player.mcPlayer + " MCPlayer AudioPlayer start failed because stop already");
	            }
	         }
            
	         // r still holds the video result, so this final log reports failure or finish from
	         // the video start alone.
	         if (r < 0)
	         {
	        	 Log.e("TCEffect.MP.VOD.MC", player + " [MC] innerStartPlayForMC VideoPlayer start failed : " + r + " with:" + player.mcPlayer);
	         } else
	         {
					Log.i("TCEffect.MP.VOD.MC", player + " [MC] innerStartPlayForMC SurfaceAvailable MC startPlay finish with loopCount:" + player.loopCount + " for " + player.mcPlayer);
	         }
        } else
		{
			// With no surface nothing is started: the controller is flagged as needing a surface
			// and the listener, if set, receives event 200002.
			PlayerController.setNeedSurface(player, true);
			Log.i("TCEffect.MP.VOD.MC", player + " [MC] innerStartPlayForMC Surface not available,so need surface : " + player.playListener);

			if (player.playListener != null)
			{
				player.playListener.onPlayEvent(player, 200002, null);
			}
		}
	}
}

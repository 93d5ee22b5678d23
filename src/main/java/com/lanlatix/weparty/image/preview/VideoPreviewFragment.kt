/*
 * Plays one video in a fragment. It reads a VideoItem from the arguments in onCreate. If the item
 * has a size, initViews waits for the first measured pre-draw, fits the video view to that aspect
 * ratio and then plays; otherwise it plays at once. playVideo shows a loading dialog, sets the
 * VideoView's prepared, error, completion and click listeners, and then sets a path, either
 * directly or after the view model resolves a network URL. Playback starts only while the fragment
 * is resumed; otherwise startWhenResumed defers it to onResume.
 */
package com.lanlatix.weparty.image.preview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.URLUtil
import androidx.fragment.app.viewModels
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.image.R
import app.databinding.VideoPlayerBinding as FragmentVideoPreviewBinding
import com.lanlatix.weparty.image.viewmodel.VideoViewModel
import com.lanlatix.weparty.module.image.data.VideoItem
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class VideoPreviewFragment : BaseFragment(R.layout.fragment_video_preview) {
    companion object {
        private const val KEY_VIDEO = "video"
        private const val TAG_VIDEO_PREVIEW = "tag_video_preview"

        /**
         * The item goes into the arguments Bundle, so a recreated fragment can read it back in
         * onCreate.
         */
        fun newInstance(video: VideoItem): VideoPreviewFragment {
            val fragment = VideoPreviewFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_VIDEO, video)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding: FragmentVideoPreviewBinding by viewBinding(FragmentVideoPreviewBinding::bind)
    private val videoViewModel: VideoViewModel by viewModels()
    private var videoItem: VideoItem? = null
    // Set when the video got ready while this page was off screen; its first resume starts it.
    private var startWhenResumed = false

    override fun initViews() {
        super.initViews()
        val video = videoItem ?: return
        // A width and height of both zero means the size is unknown, so the view keeps its layout
        // and no resizing listener is added.
        if (video.width == 0 && video.height == 0) {
            playVideo()
            return
        }
        if (binding.videoView.viewTreeObserver.isAlive) {
            // Once the view is measured, fit it to the video's aspect ratio and start playback
            binding.videoView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Returning true lets this frame draw and keeps the listener until layout
                    // gives a non-zero size.
                    if (binding.videoView.measuredWidth == 0 || binding.videoView.measuredHeight == 0) return true
                    if (binding.videoView.viewTreeObserver.isAlive) {
                        // The listener is removed before the resize, so the layout change and
                        // playVideo run once and later pre-draws do not repeat them.
                        binding.videoView.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    val layoutParams: ViewGroup.LayoutParams = binding.videoView.layoutParams
                    val viewHeightP: Float = binding.videoView.measuredHeight.toFloat() / binding.videoView.measuredWidth
                    val vedioHeightP: Float = video.height.toFloat() / video.width
                    // Height-to-width ratios decide which side shrinks. A 1080x1920 view (1.78)
                    // with a 1280x720 video (0.5625) sets height = 1080 × 0.5625 = 607. A 720x1440
                    // video (2.0) instead sets width = 1920 × 720 / 1440 = 960, using integer
                    // arithmetic.
                    if (viewHeightP > vedioHeightP) {
                        layoutParams.height = (binding.videoView.measuredWidth * vedioHeightP).toInt()
                    } else {
                        layoutParams.width = (binding.videoView.measuredHeight * video.width) / video.height
                    }
                    binding.videoView.layoutParams = layoutParams
                    playVideo()
                    return true
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoItem = arguments?.getParcelable(KEY_VIDEO)
    }

    override fun onResume() {
        super.onResume()
        if (startWhenResumed) {
            startWhenResumed = false
            startVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    private fun pauseVideo() {
        binding.videoView.pause()
        binding.playButton.visibility = View.VISIBLE
    }

    private fun playVideo() {
        val dialog = QMUITipDialog.Builder(context)
            .setIconType(1)
            .create()
        dialog.show()
        // Preparation ends the loading state. Looping is off, so the completion listener can show
        // the play button when playback ends.
        binding.videoView.setOnPreparedListener {
            try {
                dialog.dismiss()
                binding.videoView.visibility = View.VISIBLE
                it.isLooping = false
                // If the video is prepared while not resumed, playback waits for onResume, and the
                // play button stays visible until then.
                if (isResumed) {
                    startVideo()
                } else {
                    startWhenResumed = true
                    binding.playButton.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                AppLogger.logErrorText(TAG_VIDEO_PREVIEW, "play, MediaPlayer start exception:$e")
            }
        }
        binding.videoView.setOnErrorListener { _, what, extra ->
            AppLogger.logErrorText(TAG_VIDEO_PREVIEW, "play error:$what,$extra")
            dialog.dismiss()
            binding.playButton.visibility = View.VISIBLE
            // Returning false leaves the error unhandled, so VideoView goes on with its own error
            // handling.
            false
        }
        binding.videoView.setOnCompletionListener {
            binding.playButton.visibility = View.VISIBLE
        }
        // A tap on the video toggles between pause and play.
        binding.videoView.setOnClickListener {
            if (binding.videoView.isPlaying) {
                pauseVideo()
            } else {
                startVideo()
            }
        }
        // A null URL becomes an empty string, which is not a network URL, so it takes the
        // local-path branch.
        val url = videoItem?.url ?: ""
        if (URLUtil.isNetworkUrl(url)) {
            // Network videos are resolved to a playable path by the view model first
            videoViewModel.resolveUrl(url).observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    // Setting the path starts preparation, which leads to the prepared listener
                    // above. A null result ends loading and shows the play button.
                    binding.videoView.setVideoPath(result)
                } else {
                    dialog.dismiss()
                    binding.playButton.visibility = View.VISIBLE
                }
            }
        } else {
            binding.videoView.setVideoPath(url)
        }
    }

    /**
     * The button is hidden while playing; pauseVideo, an error and completion each make it visible
     * again.
     */
    private fun startVideo() {
        binding.videoView.start()
        binding.playButton.visibility = View.GONE
    }
}

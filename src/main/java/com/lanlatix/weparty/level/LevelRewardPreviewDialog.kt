/*
 * Shows a full-screen preview of a level reward, built from values passed in the fragment
 * arguments. onCreate copies the name, media source, full-screen flag, image URL and type into
 * fields, and initViews reads those fields to set up the title, the close button and the media.
 * The media is a static image, a looping SVGA animation or an MP4 video that is downloaded first
 * and then played in a loop. onStart reapplies the window size, transparency, top gravity and dim
 * each time the dialog starts.
 */
package com.lanlatix.weparty.level

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.download.viewmodel.DownloadViewModel
import com.lanlatix.frame.ext.isFragmentValid
import app.ui.utils.isSvga as isSvgaUrl
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.onContinuousClick
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.storage.file.FilePath
import platform.ApiResult
import app.ui.utils.setGone
import app.ui.utils.setHorizontalGradient
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import level.binding.RewardVideoBinding

class LevelRewardPreviewDialog : BaseDialogFragment(R.layout.dialog_level_reward_preview) {

    override val fgTag: String = TAG
    override val canceledOnTouchOutside: Boolean = false
    private val binding by viewBinding(RewardVideoBinding::bind)
    var rewardName: String? = null
    private val downloadViewModel by viewModels<DownloadViewModel>()
    var dynamicSource: String? = null
    var fullScreen: Boolean? = null
    var imgUrl: String? = null
    var rewardtype: Int? = null

    /**
     * The window is stretched to match its parent in both directions with a transparent
     * background, so the layout's own views fill the screen while a 0.85 dim darkens what lies
     * behind.
     */
    private fun resetDialogAttributes() {
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                gravity = Gravity.TOP
                dimAmount = 0.85f
            }
        }
    }

    override fun initViews() {
        // The title icons and text appear only for a non-empty name, and the text is painted with
        // a two-colour gradient running from offset 0 to 1.
        if (!rewardName.isNullOrEmpty()) {
            setVisible(binding.titleLeftIcon)
            setVisible(binding.titleText)
            setVisible(binding.titleRightIcon)
            binding.titleText.text = rewardName
            binding.titleText.setHorizontalGradient(
                listOf(
                    ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFD598),
                    ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFF3DB),
                ),
                listOf(
                    0f, 1f
                )
            )
        } else {
            setGone(binding.titleLeftIcon)
            setGone(binding.titleText)
            setGone(binding.titleRightIcon)

        }
        // getBoolean gives false for a missing key, and fullScreen is null only when there are no
        // arguments, so both cases fall through to the normal close button.
        if (fullScreen == true) {
            setVisible(binding.closeScreenButton)
            setGone(binding.closeButton)
            // Pin the video to all edges of the parent
            val layoutParams = binding.rewardVideo.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            binding.rewardVideo.layoutParams = layoutParams
        } else {
            setGone(binding.closeScreenButton)
            setVisible(binding.closeButton)
        }
        // The static image is loaded only when there is no dynamic source; any dynamic source
        // leaves the image view unloaded.
        if (dynamicSource.isNullOrEmpty()){
            if (!imgUrl.isNullOrBlank()){
                binding.imageView.setImageURI(imgUrl)

            }
        }
        // For SVGA the image is made invisible, so it keeps its space, the video view is removed,
        // and loops = -1 repeats the animation without end.
        if (!dynamicSource.isNullOrEmpty()&&dynamicSource.isSvgaUrl()) {
            setInvisible(binding.imageView)
            setGone(binding.rewardVideo)
            binding.rewardSvga.isVisible=true
            binding.rewardSvga.loops=-1
            binding.rewardSvga.setUrl(dynamicSource)
        }
        // The check is case-sensitive, so a source ending in ".MP4" or in any other extension that
        // is not SVGA shows no media.
        if (dynamicSource?.endsWith(".mp4")==true){
            val downloadDir = FilePath.downloadDir()
            if (downloadDir != null) {
                // Observing with viewLifecycleOwner stops results from reaching views after the
                // dialog's view is destroyed.
                downloadViewModel.downloadFile(downloadDir, dynamicSource!!, TaskPriority.HIGH)
                    .observe(viewLifecycleOwner) {
                        when (it) {
                            is ApiResult.Success -> {
                                // Both listeners are attached before setVideoPath, so they are
                                // already in place when the file starts loading, and each one
                                // checks isFragmentValid before it touches the dialog.
                                binding.rewardVideo.setOnPreparedListener { mp ->
                                    if (!isFragmentValid) return@setOnPreparedListener
                                    binding.rewardVideo.isVisible = true
                                    try {
                                        mp.isLooping = true
                                        mp.start()
                                    } catch (e: Exception) {
                                        // If looping or starting the player throws, the preview
                                        // closes instead of staying on a stalled video.
                                        dismiss()
                                    }
                                }
                                binding.rewardVideo.setOnErrorListener { _, _, _ ->
                                    if (isFragmentValid) {
                                        dismiss()
                                    }

                                    // Returning false leaves the error unhandled, so VideoView
                                    // still runs its own error handling after the dismiss.
                                    false
                                }
                                binding.rewardVideo.setVideoPath(it.data)
                                binding.rewardVideo.isVisible = true
                            }

                            is ApiResult.Failure -> {

                            }
                        }
                    }
            }
        }
        onContinuousClick(binding.closeScreenButton) {
            dismiss()
        }
        onContinuousClick(binding.closeButton) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it has to be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.lanlatix.weparty.R.style.FullScreenDialogTheme)
        rewardName = arguments?.getString("key_reward_name")
        dynamicSource = arguments?.getString("key_reward_dynamic_source")
        fullScreen = arguments?.getBoolean("key_reward_full_screen")
        imgUrl = arguments?.getString("key_reward_img")
        // getInt gives 0 for a missing key, so rewardtype is null only when there are no arguments
        // at all.
        rewardtype = arguments?.getInt("key_reward_type")
    }

    override fun onStart() {
        super.onStart()
        resetDialogAttributes()
    }

    companion object {
        const val TAG: String = "LevelRewardPreviewDialog"
    }
}

/*
 * Shows a full-screen, top-aligned preview of a level reward privilege, with a description, a
 * sub-description and either a video or an image. onCreate reads all three values from the
 * fragment arguments. initViews then picks the media view from the URL. An ".mp4" URL is
 * downloaded at high priority into a temp directory and played muted in the video view once it
 * arrives. Any other URL, including null, goes to the image view. onStart re-applies the window
 * layout, and dismiss stops playback before closing.
 */
package com.lanlatix.weparty.level

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.ui.utils.setVisible
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.download.viewmodel.DownloadViewModel
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.onClick
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.storage.file.FilePath
import com.tencent.qgame.animplayer.util.ScaleType
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import platform.ApiResult
import java.io.File
import level.binding.DialogLevelReardPrivilegePreviewLayoutBinding

class LevelRewardPrivilegePreviewDialog : BaseDialogFragment(R.layout.dialog_level_reard_privilege_preview_layout) {

    override val fgTag = "LevelRewardPrivilegePreviewDialog"

    private val binding by viewBinding(DialogLevelReardPrivilegePreviewLayoutBinding::bind)

    private val downloadViewModel by viewModels<DownloadViewModel>()

    var rewardDesc: String? = null

    var rewardSubDesc: String? = null

    var imgUrl: String? = null

    override val canceledOnTouchOutside = false

    override fun initViews() {
        when {
            // Only a URL ending exactly in ".mp4" counts as video. The check is case-sensitive, so
            // "a.MP4" and a null URL both take the image branch.
            imgUrl?.endsWith(".mp4") == true -> {
                // 是视频
                imgUrl?.let {
                    // If no temp directory path is available, the video branch does nothing and
                    // neither preview is filled.
                    val dir = FilePath.TempFilDir.getDirPath() ?: return@let
                    // Observing with viewLifecycleOwner ties updates to the fragment's view. A
                    // Failure result is ignored, so the video view stays unrevealed.
                    downloadViewModel.download(dir, it, TaskPriority.HIGH).observe(viewLifecycleOwner) { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                binding.videoPreview.setVisible()
                                binding.videoPreview.setMute(true)
                                binding.videoPreview.setLoop(Int.MAX_VALUE)
                                binding.videoPreview.setScaleType(ScaleType.FIT_CENTER)
                                // result.data is used as the path of the downloaded local file.
                                binding.videoPreview.startPlay(File(result.data))
                            }
                            is ApiResult.Failure -> {}
                        }
                    }
                }
            }
            else -> {
                // 是图片
                binding.preview.setImageUrl(imgUrl)
            }
        }

        binding.desc.text = rewardDesc
        binding.subDesc.text = rewardSubDesc

        binding.close.onClick {
            dismiss()
        }
    }

    private fun resetDialogAttributes() {
        // Returns early while there is no dialog or window, which is why this runs from onStart
        // rather than onCreate.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // MATCH_PARENT in both directions, together with a transparent background, lets the layout
        // cover the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        attributes.gravity = Gravity.TOP
        attributes.dimAmount = 0.85F
        window.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, com.lanlatix.weparty.R.style.FullScreenDialogTheme)
        // These keys must match the ones read by LevelRewardPrivilegePreviewDialog_IBinder.
        rewardDesc = arguments?.getString("key_reward_desc")
        rewardSubDesc = arguments?.getString("key_reward_sub_desc")
        imgUrl = arguments?.getString("key_reward_img")
    }

    override fun onStart() {
        super.onStart()
        resetDialogAttributes()
    }

    override fun dismiss() {
        // Stops playback before closing so the looping clip does not keep running.
        binding.videoPreview.stopPlay()
        super.dismiss()
    }

    companion object {
        const val TAG = "LevelRewardPrivilegePreviewDialog"
    }
}

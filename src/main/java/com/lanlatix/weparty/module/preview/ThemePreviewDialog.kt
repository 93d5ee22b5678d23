/*
 * Shows a full-screen theme preview, playing the dynamic form when one is given and otherwise a
 * still image from the resource URL. initViews makes the root and the close icon dismiss, then
 * routes on whether dynamicUrl is empty. SVGA files load straight into svgaTheme behind a loading
 * view. MP4 URLs are first resolved through the ThemeApi from ThemeModule and then played on a
 * loop in themeVideo. Any other extension, failed lookup or playback error falls back to
 * showThemeImg, which also dismisses when the still URL is empty. The window fills the screen on a
 * transparent background, and the back key is blocked.
 */
package com.lanlatix.weparty.module.preview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import com.lanlatix.frame.ext.isFragmentValid as isStateValid
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.databinding.DialogPreviewThemeBinding
import com.lanlatix.weparty.module.theme.ThemeModule
import com.lanlatix.weparty.theme.data.DynamicThemeResourceType
import com.opensource.svgaplayer.control.SvgaLogger
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult
import entity.LogExtra as Resource2
import app.theme.api.ThemeApi
import app.ui.utils.setGone
import app.ui.utils.setVisible

class ThemePreviewDialog : BaseRewardPreviewDialog(R.layout.dialog_preview_theme, "ThemeReviewFragment") {

    private val binding: DialogPreviewThemeBinding by viewBinding(DialogPreviewThemeBinding::bind)
    /**
     * Created lazily from the host activity, so the fragment must be attached on first use. Calls
     * on it are null-safe, so a null API leaves the MP4 branch showing only the loading view.
     */
    private val themeViewModel: ThemeApi? by LazyUtils.createLazy { ThemeModule.createThemeApi(requireActivity()) }

    override fun initViews() {
        super.initViews()
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        if (dynamicUrl.isNullOrEmpty()) {
            showThemeImg(resourceUrl.orEmpty())
        } else {
            showDynamicTheme(dynamicUrl)
        }
    }

    private fun showDynamicTheme(dynamicUrl: String?) {
        // Repeats the empty check so the method stands on its own; an empty URL closes the dialog.
        if (dynamicUrl.isNullOrEmpty()) {
            dismiss()
            return
        }
        when {
            dynamicUrl.endsWith(".svga") -> {
                binding.vLoading.setVisible()
                // The logger callbacks serve as load listeners: an error closes the dialog, while
                // a success hides the loader, shows the player and sets loops to -1.
                binding.svgaTheme.setUrl(dynamicUrl,
                    logger = object : SvgaLogger {

                        // 加载失败
                        override fun logError(url: String?, e: Throwable?) {
                            super.logError(url, e)
                            // The callback may arrive after the fragment is gone, so the dialog is
                            // only touched while isStateValid holds.
                            if (isStateValid) {
                                dismiss()
                            }
                        }

                        // 加载完成
                        override fun logInfo(url: String?, resource: Resource2?) {
                            super.logInfo(url, resource)
                            if (!isStateValid) return
                            binding.vLoading.setGone()
                            binding.svgaTheme.isVisible = true
                            binding.svgaTheme.loops = -1
                        }
                    })
            }
            dynamicUrl.endsWith(".mp4") -> {
                binding.vLoading.setVisible()
                // The MP4 URL is resolved by getThemeResourceUrl first. The result is observed
                // against the view lifecycle and, on success, carries the playable path in data.
                themeViewModel?.getThemeResourceUrl(dynamicUrl, DynamicThemeResourceType.MP4)?.observe(viewLifecycleOwner) {
                    binding.vLoading.setGone()
                    if (it is ApiResult.Success) {
                        // The prepared listener is set before setVideoPath so it is in place when
                        // preparation ends. An exception while setting looping or starting falls
                        // back to the still image.
                        binding.themeVideo.setOnPreparedListener { player ->
                            if (!isStateValid) return@setOnPreparedListener
                            binding.themeVideo.isVisible = true
                            try {
                                player.isLooping = true
                                player.start()
                            } catch (e: Exception) {
                                showThemeImg(resourceUrl.orEmpty())
                            }
                        }
                        binding.themeVideo.setOnErrorListener { _, _, _ ->
                            if (!isStateValid) return@setOnErrorListener false
                            showThemeImg(resourceUrl.orEmpty())
                            false
                        }
                        binding.themeVideo.setVideoPath(it.data)
                        binding.themeVideo.isVisible = true
                    } else {
                        showThemeImg(resourceUrl.orEmpty())
                    }
                }
            }
            else -> {
                showThemeImg(resourceUrl.orEmpty())
            }
        }
    }

    private fun showThemeImg(resourceUrl: String) {
        // An empty still URL leaves nothing to display, so the dialog closes instead of staying
        // blank.
        if (resourceUrl.isEmpty()) {
            dismiss()
        } else {
            binding.ivTheme.setImageUrl(resourceUrl)
        }
    }

    /**
     * Uses the same full-screen transparent window as OtherPreviewDialog but sets no dim amount of
     * its own.
     */
    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 禁止返回键
        blockBackEvent()
    }
}

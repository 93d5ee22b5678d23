/*
 * Shows a full-screen, non-cancelable preview of a store theme described by goodsInfo, which
 * onCreate reads from the fragment arguments. initViews hands goodsInfo.dynamicResourceUrl to
 * showTheme, which picks a renderer by the URL's suffix. An SVGA URL goes to an animation view, an
 * MP4 URL goes to a video view, and anything else goes to a static image. Video failures fall back
 * to showThemeImg with the static resUrl. Preview outcomes are reported as StoreStatEvent PREVIEW
 * clicks marked SUCCESS or FAILED. Callers open the dialog through startPreview.
 */
package com.lanlatix.weparty.store.theme

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.lanlatix.frame.ext.isAlive
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.module.theme.ThemeModule
import com.lanlatix.weparty.store.R
import app.binding3.ThemePreviewBinding as DialogThemeReviewBinding
import com.lanlatix.weparty.store.stat.StoreStatEvent
import com.lanlatix.weparty.theme.data.DynamicThemeResourceType
import com.opensource.svgaplayer.control.SvgaLogger
import platform.ApiResult
import com.lanlatix.frame.base.createLazy
import app.preview.PreviewStarter
import entity.LogExtra as Resource2
import app.ui.utils.hide

class ThemeReviewDialog : BaseDialogFragment(R.layout.dialog_theme_review), PreviewStarter {

    private val binding by viewBinding(DialogThemeReviewBinding::bind)

    /**
     * Null when no "extra_good_info" argument was supplied. showTheme then sees a null URL,
     * reports failure and dismisses.
     */
    var goodsInfo: StoreGoodsInfo? = null

    /**
     * Built from the hosting activity on first access. The ?. calls in the MP4 branch mean that a
     * null API or a null result stream leaves that branch doing nothing.
     */
    private val themeViewModel by createLazy {
        ThemeModule.createThemeApi(requireActivity())
    }

    override fun initViews() {
        super.initViews()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        showTheme(goodsInfo?.dynamicResourceUrl)
        binding.videoTheme.setScaleToFitWithCroppingEnable(true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodsInfo = arguments?.getParcelable("extra_good_info")
    }

    /**
     * setCancelable(false) stops back presses and outside touches from closing the dialog. It
     * closes only through ivClose or the dismiss() calls on failure paths.
     */
    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
        blockBackEvent()
    }


    /**
     * The suffix checks are case-sensitive. For example, "a.SVGA" is neither ".svga" nor ".mp4",
     * so it falls to the static-image branch.
     */
    private fun showTheme(url: String?) {
        if (url.isNullOrEmpty()) {
            StoreStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                button.set(StoreStatEvent.Btn.PREVIEW)
                previewResult.set(CommonEventValue.Result.FAILED)
            }.reportNow()
            dismiss()
            return
        }
        if (url.endsWith(".svga")) {
            binding.apply {
                // The view stays hidden until logInfo fires. The logger callbacks drive the state:
                // logError reports failure and dismisses, logInfo shows the view and reports
                // success, and logVerbose removes the mask. Each callback first checks isAlive()
                // so that late callbacks don't touch a dismissed dialog.
                svgaTheme.hide()
                svgaTheme.setUrl(url, logger = object : SvgaLogger {
                    override fun logError(message: String?, throwable: Throwable?) {
                        super.logError(message, throwable)
                        if (!isAlive()) {
                            return
                        }
                        dismiss()
                        StoreStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                            button.set(StoreStatEvent.Btn.PREVIEW)
                            previewResult.set(CommonEventValue.Result.FAILED)
                        }.reportNow()
                    }

                    override fun logInfo(message: String?, entity: Resource2?) {
                        super.logInfo(message, entity)
                        if (!isAlive()) {
                            return
                        }
                        binding.svgaTheme.apply {
                            visibility = View.VISIBLE
                            // -1 makes the animation loop indefinitely.
                            loops = -1
                        }
                        StoreStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                            button.set(StoreStatEvent.Btn.PREVIEW)
                            previewResult.set(CommonEventValue.Result.SUCCESS)
                        }.reportNow()
                    }

                    override fun logVerbose(message: String?, entity: Resource2?) {
                        super.logVerbose(message, entity)
                        if (!isAlive()) {
                            return
                        }
                        binding.viewMask.hide()
                    }
                })
            }
        } else if (url.endsWith(".mp4")) {
           // The MP4 URL is first resolved into a playable path by the theme API. It is observed
           // with viewLifecycleOwner, so updates stop when the dialog's view is destroyed. Any
           // result other than Success falls back to the static image.
           themeViewModel?.getThemeResourceUrl(url, DynamicThemeResourceType.MP4)?.observe(
               viewLifecycleOwner){
                   if (it is ApiResult.Success){
                       // Both listeners are registered before setVideoPath, so they are in place
                       // when preparation starts.
                       binding.videoTheme.setOnPreparedListener { mp ->
                           if (!isAlive()){
                               return@setOnPreparedListener
                           }
                           binding.videoTheme.visibility = View.VISIBLE
                           // If setting looping or starting playback throws, the static resUrl
                           // image is shown instead.
                           try {
                               mp.isLooping = true
                               binding.viewMask.hide()
                               mp.start()
                           }catch (e:Exception){
                               showThemeImg(goodsInfo?.resUrl)
                           }
                       }

                       binding.videoTheme.setOnErrorListener { mp, what, extra ->
                           if (!isAlive()){
                               return@setOnErrorListener false
                           }
                           showThemeImg(goodsInfo?.resUrl)
                           false
                       }
                       binding.videoTheme.setVideoPath(it.data)
                       binding.videoTheme.visibility = View.VISIBLE
                   }else{
                       showThemeImg(goodsInfo?.resUrl)
                   }
           }
        } else {
            binding.apply {
                // This uses the same dynamicResourceUrl as the image source and, unlike
                // showThemeImg, reports no statistics event.
                ivTheme.setImageUrl(goodsInfo?.dynamicResourceUrl)
                viewMask.hide()
            }
        }
    }

    private fun showThemeImg(url: String?) {
        // With a null or empty resUrl there is nothing to fall back to, so the preview is reported
        // as FAILED and closed.
        if (url.isNullOrEmpty()){
            StoreStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                button.set(StoreStatEvent.Btn.PREVIEW)
                previewResult.set(CommonEventValue.Result.FAILED)
            }.reportNow()
            dismiss()
            return
        }
        binding.ivTheme.setImageUrl(url)
        binding.viewMask.hide()
        StoreStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
            button.set(StoreStatEvent.Btn.PREVIEW)
            previewResult.set(CommonEventValue.Result.SUCCESS)
        }.reportNow()
    }


    override fun startPreview(fragmentManager: FragmentManager) {
        // The dialog is shown under the fixed tag "ThemeReviewFragment".
        show(fragmentManager, "ThemeReviewFragment")
    }

}

/*
 * Shows a centered dialog that downloads an animated webp into the clearable cache, shows it in an
 * effect view, and offers a button that closes the dialog and opens a full-screen web page at the
 * piggy bank URL. initViews sets up the click handler and starts a high-priority download. Its
 * result is observed for the view's lifecycle and added as an effect only on success.
 * resetWindowAttributes sizes the window to 303dp wide, content-high, with a transparent
 * background.
 */
package com.lanlatix.weparty.webview.longtermtask

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.download.viewmodel.DownloadViewModel
import com.lanlatix.frame.mvvm.view.ViewBindingHelper
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.dpToPx
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.operation.weight.WebpEffectSpec
import com.lanlatix.weparty.storage.file.FilePath
import com.lanlatix.weparty.webview.R
import com.lanlatix.weparty.webview.databinding.DialogSavingPotUnlockBinding
import app.url.UrlConfig
import platform.ApiResult

class SavingPotUnlockDialog : BaseDialogFragment(R.layout.dialog_saving_pot_unlock) {
    private val binding: DialogSavingPotUnlockBinding by ViewBindingHelper.viewBinding(
        this,
        DialogSavingPotUnlockBinding::bind
    )
    private val downloadViewModel: DownloadViewModel by viewModels()

    private fun onGoClick() {
        dismiss()
        // Navigation runs only while the fragment still has an activity; otherwise the click just
        // closes the dialog.
        activity?.let {
            Router.navigate(it, "/web/full_screen")
                .withString("extra_url", UrlConfig.piggyBankUrl)
                .go()
        }
    }

    override fun initViews() {
        super.initViews()
        binding.goText.setOnClickListener { onGoClick() }
        // Without a cache directory nothing is downloaded, and the effect view plays with no
        // effect added.
        FilePath.getClearableCacheDir()?.let { savePath ->
            downloadViewModel.download(
                savePath,
                App.instance.ossService.getUrl("/big_img/buyUser/piggy_bank_full.webp"),
                TaskPriority.HIGH
            ).observe(viewLifecycleOwner) { result ->
                if (result is ApiResult.Success) {
                    // Failure or other results add nothing, so the view stays empty.
                    binding.effectView.addEffect(WebpEffectSpec(result.value, repeatCount = -1))
                }
            }
        }
        // This is called right after the download starts, so playback can begin before the effect
        // exists.
        binding.effectView.play()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(303f.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowParams = window.attributes
        windowParams.gravity = Gravity.CENTER
        windowParams.dimAmount = 0.7f
        // Assigning the attributes back is what applies the gravity and dim changes to the window.
        window.attributes = windowParams
    }
}

/*
 * Switches between the web view and an error view. showError hides the page, fills the error view
 * with the network-error icon, load-error tip and a retry button, and shows the optional text as a
 * subtitle. hideError brings the page back. Retry passes the same text back to reload.
 */
package com.lanlatix.weparty.webview.component

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView
import com.lanlatix.weparty.webview.BaseWebView

class ErrorComp(
    lifecycleOwner: LifecycleOwner,
    private val webView: BaseWebView,
    private val errorView: CommonEmptyErrorView,
    val reload: (String?) -> Unit
) : ViewComponent(lifecycleOwner) {

    fun showError(errorText: String? = null) {
        webView.isVisible = false
        errorView.isVisible = true
        errorView.showEmpty(
            R.drawable.common_net_error_ic,
            com.lanlatix.weparty.webview.R.string.web_view_page_load_error_tip,
            null,
            extraButtonText = R.string.common_retry,
            buttonClick = { reload(errorText) }
        )
        // The subtitle is both shown and cleared by the null check, so text from an earlier error
        // does not carry over into a null-text call.
        setErrorText(errorText)
    }

    fun hideError() {
        webView.isVisible = true
        errorView.isVisible = false
    }

    private fun setErrorText(errorText: String?) {
        val binding = errorView.binding
        binding.subTitleText.setVisibleIf(errorText != null)
        binding.subTitleText.text = errorText
    }

}

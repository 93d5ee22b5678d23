package com.lanlatix.weparty.webview.jsnativemethod

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.profile.data.SearchResultItem
import com.lanlatix.weparty.search.viewmodel.SearchViewModel
import com.lanlatix.weparty.search.viewmodel.SearchViewModelFactory
import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse

/**
 * "searchUsers": opens the search page as a picker in the page's [SearchUsesReq.scene] (a search
 * mode of the search page) with its [SearchUsesReq.tip], and answers the page with the uids of the
 * users picked there.
 */
internal class DecorView(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<SearchUsesReq, List<Long>> {
    override val methodName: String = "searchUsers"

    override fun invoke(data: SearchUsesReq, callback: JsBridgeCallbacks.JsCallback<List<Long>>?) {
        val host = webView.getWebViewCallback()?.takeIf { it.isHostActive() }
        val activity = host?.getActivity() as? FragmentActivity
        val dialog = Router.getFragment<BaseDialogFragment>("/search_dialog")
        if (host == null || activity == null || dialog == null) {
            callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
            return
        }
        // The search page hands the users picked to its activity's search view model.
        val results = ViewModelProvider(activity, SearchViewModelFactory())[SearchViewModel::class.java].results
        results.observe(host.getLifeCycleOwner(), object : Observer<List<SearchResultItem>> {
            override fun onChanged(value: List<SearchResultItem>) {
                results.removeObserver(this)
                callback?.onSuccess(value.map { it.uid })
            }
        })
        dialog.arguments = Bundle().apply {
            putInt("extra_scene", data.scene)
            putString("extra_title", data.tip)
        }
        dialog.show(activity.supportFragmentManager)
    }
}

package com.lanlatix.weparty.commonui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.lanlatix.frame.aab.util.ResourceUtils

/**
 * The base of the app's fragments: once the view is created it runs initViews, initComponents,
 * observeViewModel and then loadData.
 */
open class BaseFragment : Fragment {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initComponents()
        observeViewModel()
        loadData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ResourceUtils.init(context)
    }

    protected open fun initViews() {}

    protected open fun initComponents() {}

    protected open fun observeViewModel() {}

    open fun loadData() {}

    fun isViewCreated(): Boolean = isAdded && view != null

    /** A new intent of the host activity, handed on by the screens that hold this fragment. */
    open fun onNewIntent(intent: android.content.Intent?) {}

    fun getHostActivity(): BaseActivity? = activity as? BaseActivity

    fun requireHostActivity(): BaseActivity = requireActivity() as BaseActivity

    protected fun showLoading() {
        getHostActivity()?.showLoading()
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
    }

    protected fun dismissLoading() {
        getHostActivity()?.dismissLoading()
    }
}

/*
 * Gives fragments the same view hooks as BaseActivity and routes loading calls to the host
 * activity. The only state is isFirstResume: it turns false on the first onResume, so later
 * resumes skip loadData even after the view is recreated. Loading calls reach the host only when
 * it is a BaseActivity and do nothing otherwise.
 */
package com.lanlatix.weparty.commonui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.lanlatix.frame.aab.util.ResourceUtils

/**
 * 懒加载基类：
 * - initViews / initComponents / observeViewModel 在 onViewCreated 中执行；
 * - 数据加载（loadData）只在首次 onResume 时执行一次。
 */
open class BaseLazyFragment : Fragment {

    /**
     * Survives onDestroyView, so a view recreated from the back stack does not load its data
     * again.
     */
    private var isFirstResume = true

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * 视图创建后依次初始化视图、组件并观察 ViewModel。
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclasses that override onViewCreated must call super, or these three hooks never run.
        initViews()
        initComponents()
        observeViewModel()
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * 首次 onResume 时调用一次，子类重写以加载数据。
     */
    open fun loadData() {

    }

    /**
     * 初始化视图控件。
     */
    protected open fun initViews() {

    }

    /**
     * 初始化业务组件。
     */
    protected open fun initComponents() {

    }

    /**
     * 观察 ViewModel / LiveData 数据。
     */
    protected open fun observeViewModel() {

    }

    fun isViewCreated(): Boolean {
        // True only while the fragment is attached and has a view, which is false before
        // onCreateView returns and after onDestroyView.
        return isAdded && view != null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hands ResourceUtils the context this fragment attaches to, each time it attaches.
        ResourceUtils.init(context)
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            loadData()
        }
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the host's shared loading dialog when this view goes, whichever screen opened it.
        dismissLoading()
    }

    protected fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    protected fun dismissLoading() {
        (activity as? BaseActivity)?.dismissLoading()
    }

    protected open fun onNewIntent(intent: Intent?) { }

}

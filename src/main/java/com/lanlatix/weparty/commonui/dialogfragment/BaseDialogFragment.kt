package com.lanlatix.weparty.commonui.dialogfragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogqueue.DialogCallback

/**
 * The base of the app's dialogs: shows [contentLayoutId], then runs initViews, initComponents,
 * observeViewModel and loadData; on start applies [canceledOnTouchOutside] and sizes the window in
 * [resetWindowAttributes], which a subclass overrides to shape it.
 */
open class BaseDialogFragment(@LayoutRes contentLayoutId: Int = 0) : DialogFragment(contentLayoutId) {
    /** Whether a touch outside the dialog closes it. */
    open val canceledOnTouchOutside: Boolean = true

    /** Whether back (and a touch outside) may close the dialog at all. */
    open val cancelable: Boolean = true

    /** The fragment tag the dialog is shown under. */
    open val fgTag: String = javaClass.simpleName

    private var dialogCallback: DialogCallback? = null

    /** The queue that showed this dialog, told when the dialog is dismissed. */
    fun setDialogCallback(callback: DialogCallback) {
        dialogCallback = callback
    }

    /** Told the dialog's outcome (what its button did); set by whoever shows it. */
    var clickCallback: ((Any?) -> Unit)? = null
        private set

    fun setClickCallback(callback: (Any?) -> Unit) {
        clickCallback = callback
    }

    private var dismissCallback: (() -> Unit)? = null

    /** Called when the dialog is dismissed. */
    fun setDismissCallback(callback: () -> Unit): BaseDialogFragment = apply { dismissCallback = callback }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogCallback?.pollDialog()
        dialogCallback = null
        dismissCallback?.invoke()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ResourceUtils.init(context)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initComponents()
        observeViewModel()
        loadData()
    }

    override fun onStart() {
        super.onStart()
        if (!cancelable) isCancelable = false
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog?.window?.let { resetWindowAttributes(it) }
    }

    /** The window is as wide as the screen and as high as its content, unless a subclass shapes it. */
    open fun resetWindowAttributes(window: Window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    /** Back no longer closes the dialog: it is consumed. */
    protected fun blockBackEvent() {
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == android.view.KeyEvent.KEYCODE_BACK }
    }

    protected open fun initViews() {}

    protected open fun initComponents() {}

    protected open fun observeViewModel() {}

    open fun loadData() {}

    /** Shows the dialog under [fgTag]; nothing happens once the manager saved its state. */
    fun show(fragmentManager: FragmentManager) {
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
        show(fragmentManager, fgTag)
    }

    open fun showDialog(fragmentManager: FragmentManager) = show(fragmentManager)

    fun getHostActivity(): BaseActivity? = activity as? BaseActivity

    /** Whether this dialog's own showLoading is still waiting for its dismissLoading. */
    protected var isShowingLoading = false
        private set

    fun showLoading() {
        isShowingLoading = true
        getHostActivity()?.showLoading()
    }

    protected fun dismissLoading() {
        isShowingLoading = false
        getHostActivity()?.dismissLoading()
    }
}

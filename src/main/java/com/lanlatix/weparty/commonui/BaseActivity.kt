/*
 * Gives each screen a fixed start-up sequence, short tip and loading dialogs, a dialog queue, and
 * routing of a sub_page extra to a dialog fragment. onCreate runs onPreCreate before the platform
 * setup. Then, if shouldInitialize() agrees, it calls the overridable hooks in a set order that
 * ends with handleSubPageIntent, and onNewIntent repeats that routing for later intents. The tip
 * and loading dialogs are kept in fields, so a new tip replaces the old one and onDestroy can
 * close both. attachBaseContext wraps the base context with the language manager before
 * ResourceUtils receives this activity.
 */
package com.lanlatix.weparty.commonui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.lanlatix.frame.apm.apmService
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.router.manager.deeplinkRouterManager
import com.lanlatix.frame.util.ActivityUtil
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.dialogqueue.DialogQueue
import com.lanlatix.weparty.commonui.dialogqueue.data.Priority
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

open class BaseActivity : AppCompatActivity() {

    /**
     * Built on the first showLoading and reused after that; dismissLoading hides it but keeps the
     * instance.
     */
    private var loadingDialog: QMUITipDialog? = null

    /**
     * Holds the tip now on screen; each show call replaces it, and the delayed dismiss compares
     * against it.
     */
    private var tipDialog: QMUITipDialog? = null

    /**
     * Created on the first getDialogQueue call, so screens that never queue a dialog never build
     * one.
     */
    private val _dialogQueue by lazy { DialogQueue(this) }

    /**
     * 是否启用 DeepLink 处理（默认开启）。
     *
     * 子类可覆盖 isDeeplinkEnabled() 来关闭 intent 中的子页面路由处理。
     */
    private val deeplinkEnabled: Boolean = true

    /**
     * Returns the fixed private flag, so overriding this method is the only way to turn off
     * sub_page routing.
     */
    protected open fun isDeeplinkEnabled(): Boolean {
        return deeplinkEnabled
    }

    /**
     * 初始化布局
     */
    protected open fun initLayout() {

    }

    /**
     * 初始化监听器
     */
    protected open fun initListeners() {

    }

    /**
     * Shows an info-icon tip with the resource text and closes it after duration milliseconds,
     * 1500 by default.
     */
    fun showIconTipDialog(@DrawableRes iconRes: Int, @StringRes textRes: Int, duration: Long = 1500) {
        // Any earlier tip is closed first, so at most one tip from this activity is on screen.
        dismissTipDialog()
        // When ActivityUtil reports the activity invalid, no dialog is built, although the earlier
        // tip has already been dismissed.
        if (ActivityUtil.isActivityInvalid(this)) {
            return
        }

        tipDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
            .setTipWord(ResourceUtils.getString(textRes))
            .create()
        tipDialog?.show()
        val shown = tipDialog
        // The captured reference turns a stale task into a no-op: with tip A shown at 0 ms for
        // 1500 ms and tip B at 1000 ms, the task at 1500 ms finds B in tipDialog and leaves B
        // showing.
        window.decorView.postDelayed({ if (tipDialog === shown) dismissTipDialog() }, duration)
    }

    /**
     * 处理 Intent 中的子页面路由（sub_page extra）
     */
    protected open fun handleSubPageIntent(intent: Intent?) {
        if (!isDeeplinkEnabled()) return
        // Routing needs both the per-activity switch and the global deeplink router switch.
        if (!deeplinkRouterManager().isEnabled()) return
        val subPage = intent?.getStringExtra("sub_page")
        if (subPage.isNullOrEmpty()) return
        // A null result from the router leaves nothing shown.
        val fragment: BaseDialogFragment? = Router.RouterNavigator.createFragment(subPage)
        fragment?.apply {
            // The whole extras bundle, sub_page included, becomes the fragment's arguments.
            arguments = intent?.extras
            this.show(this@BaseActivity.supportFragmentManager)
        }
    }

    /**
     * Works like showIconTipDialog but shows plain text with no icon.
     */
    fun showTipDialog(tipWord: String, duration: Long = 1500) {
        dismissTipDialog()
        if (ActivityUtil.isActivityInvalid(this)) {
            return
        }

        tipDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
            .setTipWord(tipWord)
            .create()
        tipDialog?.show()
        val shown = tipDialog
        window.decorView.postDelayed({ if (tipDialog === shown) dismissTipDialog() }, duration)
    }

    /**
     * 递归检查视图层次中是否包含 ViewPager2。
     * 用于 onSaveInstanceState 中判断是否跳过状态保存。
     */
    private fun containsViewPager(view: View): Boolean {
        // Depth-first walk that stops at the first ViewPager2, so the whole tree is visited only
        // when none is present.
        if (view is ViewPager2) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (containsViewPager(view.getChildAt(i))) return true
            }
        }
        return false
    }

    /**
     * Returning false skips every init hook and the sub_page routing; onPreCreate, super.onCreate
     * and the APM call still run.
     */
    open fun shouldInitialize(): Boolean {
        return true
    }

    /**
     * 初始化数据
     */
    protected open fun initData() {
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    protected fun isLoadingShowing(): Boolean {
        return loadingDialog?.isShowing == true
    }

    open fun showDialogFragment(dialog: BaseDialogFragment) {
        dialog.show(this.supportFragmentManager)
    }

    /**
     * 预先初始化
     */
    open fun onPreInit() {

    }

    override fun attachBaseContext(newBase: Context) {
        // The language wrapper is applied only when a language manager exists; otherwise the plain
        // base context is used.
        super.attachBaseContext(LanguageManagerHolder.languageManager?.wrapContext(newBase) ?: newBase)
        // Runs after super.attachBaseContext, so this activity already carries the wrapped context
        // when ResourceUtils receives it.
        ResourceUtils.init(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // onPreCreate is the only hook that runs before super.onCreate.
        onPreCreate()
        super.onCreate(savedInstanceState)
        apmService().onCreate()

        // Subclasses can rely on this order: layout exists before data, data (the router params)
        // before the views, views before listeners and observers, and extras, the first load and
        // sub_page routing come last.
        if (shouldInitialize()) {
            initInjection()
            // The status bar is made translucent before onPreInit and before the layout is set.
            QMUIStatusBarHelper.translucent(this)
            onPreInit()
            initLayout()
            initData()
            initViews()
            initComponents()
            initListeners()
            observeViewModel()
            initExtras()
            loadData()
            // 处理 intent 中的子页面路由
            handleSubPageIntent(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any loading or tip dialog still showing, so neither one outlives the activity.
        dismissLoading()
        dismissTipDialog()
    }

    /**
     * 处理新的 Intent，如果子类覆盖则需要调用 super.onNewIntent(intent)
     * 以确保子页面路由也被处理。
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // onIntentReceived runs before routing, so a subclass sees the new intent before its
        // sub_page fragment is shown.
        onIntentReceived(intent)
        // onNewIntent 时同样处理 sub_page
        handleSubPageIntent(intent)
    }

    /**
     * 保存实例状态，对包含 ViewPager2 的页面跳过状态保存。
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 检查当前视图树中是否存在 ViewPager2
        val root = window.decorView
        // When a ViewPager2 is anywhere in the window's view tree, super is not called, so the
        // base classes write nothing into outState.
        if (!containsViewPager(root)) {
            super.onSaveInstanceState(outState)
        }
        // 包含 ViewPager2 的页面：跳过保存
    }

    fun dismissTipDialog() {
        tipDialog?.dismiss()
    }

    fun getSelf(): BaseActivity {
        return this
    }

    /** Fills the activity's router params, before any view is made. */
    protected open fun initInjection() {}

    protected open fun onPreCreate() {

    }

    protected fun setNavigationBarColorRes(@ColorRes color: Int) {
        // The color resource is resolved through ResourceUtils and not through this activity's own
        // resources.
        window.navigationBarColor = ResourceUtils.getColor(color)
    }

    protected fun getDialogQueue(): DialogQueue = _dialogQueue

    fun enqueueDialog(
        tag: String,
        priority: Priority,
        fragmentManager: androidx.fragment.app.FragmentManager,
        data: Any?
    ) {
        // Forwards to the lazily built queue; how priority orders the dialogs is decided inside
        // DialogQueue.
        getDialogQueue().offer(tag, priority, fragmentManager, data)
    }

    private fun ensureLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
    }

    fun showLoading() {
        ensureLoadingDialog()
        loadingDialog?.show()
    }

    protected open fun initViews() {}

    /** Makes the screen's view components, after its views and before its listeners. */
    protected open fun initComponents() {}

    /** Hides the system navigation bar; a swipe from the edge brings it back for a while. */
    open fun hideNavigationBar() {
        // The flags are ORed into the current visibility, so flags that are already set stay set.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    protected open fun observeViewModel() {}

    open fun loadData() {}

    protected open fun initExtras() {

    }

    protected open fun onIntentReceived(intent: Intent?) {

    }
}

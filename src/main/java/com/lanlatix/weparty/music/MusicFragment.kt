/*
 * Shows a 460dp bottom-sheet dialog with a two-page music pager, a search box and a playback
 * control panel. onCreate injects routing values and reports a show statistic when nothing is
 * playing. initViews wires the pager, tabs and search input, and observeViewModel lets
 * MusicStateViewModel switch pages. A search goes only to the visible tab, while finishing a
 * search goes to every tab; both reach child fragments through the adapter's tag lookup and a
 * MusicTabFragment type check. MusicViewModel is scoped to the host activity, so other fragments
 * of that activity get the same instance.
 */
package com.lanlatix.weparty.music

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanlatix.frame.media.data.MediaMusicPlayState
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter as BaseFragmentPagerAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.music.stat.MusicStatEvent
import com.lanlatix.weparty.music.local.LocalMusicFragment
import com.lanlatix.weparty.music.my.MyMusicFragment
import com.lanlatix.weparty.music.view.MusicControlComp
import com.lanlatix.weparty.music.viewmodel.MusicStateViewModel
import com.lanlatix.weparty.music.viewmodel.MusicViewModel
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import music.ui.binding.MusicPanelBinding
import app.level.log.ToastHelper
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class MusicFragment : BottomDialogFragment(R.layout.fragment_music) {

    companion object {
        private const val TAG = "MusicFragment"
        const val TAG_MY_MUSIC = 0
        const val TAG_LOCAL_MUSIC = 1
        /**
         * Highest valid pager index, equal to getItemCount() - 1; page indexes from the state view
         * model are clamped to it.
         */
        private const val MAX_TAB_INDEX = 1
    }

    /**
     * Read in onCreate: 1 selects the MUSIC_GUIDE source, and any other value, including null,
     * selects ROOM_SETTING.
     */
    var source: Int? = null

    override val fgTag: String = TAG
    private val binding by viewBinding(MusicPanelBinding::bind)
    private val musicViewModel by viewModels<MusicViewModel>(ownerProducer = { requireActivity() })
    private val musicDialogViewModel by viewModels<MusicStateViewModel>()
    private lateinit var adapter: MusicPagerAdapter

    inner class MusicPagerAdapter : BaseFragmentPagerAdapter(this@MusicFragment) {

        /**
         * Fixed at two pages. getPageTitle and createFragment treat 0 as my music and any other
         * position as local, so a change here must stay in step with them and with MAX_TAB_INDEX.
         */
        override fun getItemCount(): Int = 2

        override fun getPageTitle(position: Int): String {
            return if (position == 0) {
                ResourceUtils.getString(R.string.music_my)
            } else {
                ResourceUtils.getString(R.string.music_local)
            }
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                MyMusicFragment.newInstance()
            } else {
                LocalMusicFragment.newInstance()
            }
        }

        // 子 Fragment 以 "f" + 位置 作为 tag 添加
        fun getFragmentAt(position: Int): BaseFragment? {
            // Returns null when no fragment with that tag has been added yet, for example a page
            // that has not been created.
            return childFragmentManager.findFragmentByTag("f$position") as BaseFragment?
        }
    }

    override val height: Int get() = ScreenUtils.dp(460f)

    override fun initComponents() {
        super.initComponents()
        MusicControlComp(this, binding.controlPanel).start()
    }

    override fun initViews() {
        super.initViews()
        adapter = MusicPagerAdapter()
        binding.viewPager.adapter = adapter
        binding.tabLayout.bindViewPagerWithAdapter(binding.viewPager, adapter, 0, true)
        // Enter is handled only on ACTION_UP, so one press runs one search instead of one for key
        // down and one for key up. Returning true consumes it, and other keys pass through.
        binding.searchEditText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                QMUIKeyboardHelper.hideKeyboard(v)
                search()
                true
            } else {
                false
            }
        }
        binding.searchEditText.addTextChangedListener(SearchTextWatcher(this))
        binding.searchCancelView.setOnClickListener {
            // Clearing the text fires the watcher's afterTextChanged, which calls finishSearch, so
            // this one line also hides the cancel view and resets the tabs.
            binding.searchEditText.setText("")
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        musicDialogViewModel.stateLiveData.observe(this) { pageIndex ->
            binding.viewPager.setCurrentItem(pageIndex.coerceAtMost(MAX_TAB_INDEX))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before source is read below.
        Router.inject(this)
        super.onCreate(savedInstanceState)
        musicViewModel.setLocalPlaying(false)
        // The session start time and the show event are recorded only when playback is stopped.
        // The start time comes from elapsedRealtime, so it is unaffected by wall-clock changes.
        if (musicViewModel.getCurrentPlayState() == MediaMusicPlayState.STOP) {
            MusicStatEvent.sessionStartTime = SystemClock.elapsedRealtime()
            MusicStatEvent(CommonEventValue.Action.SHOW).apply {
                sourceStat.putReturningEvent(
                    if (this@MusicFragment.source == 1) {
                        MusicStatEvent.Source.MUSIC_GUIDE
                    } else {
                        MusicStatEvent.Source.ROOM_SETTING
                    }
                )
            }.reportNow()
        }
    }

    /**
     * isInstance is false for null, so pages that do not exist or are of another type both yield
     * null.
     */
    private fun <T> getFragment(index: Int, clazz: Class<T>): T? {
        val fragment = adapter.getFragmentAt(index)
        return if (clazz.isInstance(fragment)) {
            clazz.cast(fragment)
        } else {
            null
        }
    }

    private fun search() {
        val keyword = binding.searchEditText.text.toString().trim()
        // Input made only of whitespace trims to empty, so it shows a toast and is not sent to any
        // tab.
        if (keyword.isEmpty()) {
            ToastHelper.showToastText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_input_empty))
            return
        }
        binding.searchCancelView.visibility = View.VISIBLE
        // Only the visible page gets the keyword; the other tab keeps its current state.
        getFragment(binding.viewPager.currentItem, MusicTabFragment::class.java)?.search(keyword)
    }

    fun finishSearch() {
        binding.searchCancelView.visibility = View.GONE
        // Every page leaves search mode, including the hidden one; pages not yet created return
        // null and are skipped.
        for (i in 0 until adapter.itemCount) {
            getFragment(i, MusicTabFragment::class.java)?.finishSearch()
        }
    }

    class SearchTextWatcher(private val fragment: MusicFragment) : TextWatcher {
        /**
         * The proxy's handler does nothing, so forwarding beforeTextChanged and onTextChanged to
         * it has no effect. Only afterTextChanged acts.
         */
        private val delegate = (Proxy.newProxyInstance(
            TextWatcher::class.java.classLoader,
            arrayOf(TextWatcher::class.java),
            NoOpInvocationHandler
        ) as TextWatcher)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            delegate.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            delegate.onTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable) {
            // For example, text of "  " trims to empty and ends the search just as clearing the
            // box does.
            if (s.toString().trim().isEmpty()) {
                fragment.finishSearch()
            }
        }

        // 空的 InvocationHandler，未覆写的回调不做任何处理
        private object NoOpInvocationHandler : InvocationHandler {
            override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) {
                // No operation
            }
        }
    }
}

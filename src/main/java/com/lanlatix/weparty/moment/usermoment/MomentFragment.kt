/*
 * Hosts the moment screen: a two-page pager (square and follow) under a header with message,
 * publish and auto-translate buttons. initViews builds the pager and tab strip and wires the
 * buttons, observeViewModel binds the message dot and redraws the translate icon on each
 * translateDecorLiveData emission, and loadData fetches the translate switch that feeds that
 * LiveData. Both view models are activity-scoped, so their state is shared with other fragments of
 * the same activity. The fragment is a momentManager listener from onCreate to onDestroy, so a
 * successful publish can move it to the square page, and onPagerShow jumps to the follow page when
 * the follow dot is lit.
 */
package com.lanlatix.weparty.moment.usermoment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.click
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter as BaseFragmentPagerAdapter
import com.lanlatix.weparty.module.language.TranslateViewModel
import com.lanlatix.weparty.module.moment.dot.momentFollowDot
import com.lanlatix.weparty.module.moment.dot.momentMessageDot
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.moment.R
import moment.binding.AutoTranslateOperatorBinding
import moment.binding.MomentHeaderBinding as FragmentMomentBinding
import com.lanlatix.weparty.moment.manager.momentManager
import com.lanlatix.weparty.moment.usermoment.data.MomentType
import com.lanlatix.weparty.moment.usermoment.pub.MomentPublishActivity
import com.lanlatix.weparty.moment.usermoment.square.MomentListFragment
import com.lanlatix.weparty.moment.viewmodel.MomentListViewModel
import com.lanlatix.weparty.moment.viewmodel.MomentListViewModelFactory
import com.lanlatix.weparty.ui.home.PagerShowListener
import com.lanlatix.weparty.widget.skin.appOtherBgSkin
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import app.moment.listener.MomentActionListener
import app.ui.utils.disableOverScroll
import app.ui.utils.dpToPx
import app.ui.utils.setVisibleIf

class MomentFragment : BaseFragment(R.layout.fragment_moment), MomentActionListener, PagerShowListener {
    /**
     * Assigned in initViews; onPagerShow reads it with ?. so a call before initViews skips the
     * follow-list request.
     */
    private var tabAdapter: TabAdapter? = null
    private val binding: FragmentMomentBinding by viewBinding(FragmentMomentBinding::bind)

    private val translateViewModel: TranslateViewModel by activityViewModels()

    private val viewModel: MomentListViewModel by activityViewModels { MomentListViewModelFactory() }

    override fun initViews() {
        super.initViews()
        activity?.let {
            // Pads the header by the status bar height so it sits below the status bar; skipped
            // while detached from an activity.
            binding.topLayout.setPadding(0, ScreenUtils.getStatusBarHeight(it), 0, 0)
        }

        tabAdapter = TabAdapter()
        binding.momentPager.adapter = tabAdapter
        // The pager does not save or restore its own view state, so after recreation the page
        // comes from the setCurrentItem(0) call below.
        binding.momentPager.setSaveEnabled(false)
        // The first child is taken as the pager's inner RecyclerView; the safe cast skips
        // over-scroll removal if it is anything else.
        binding.momentPager.getChildAt(0).let {
            (it as? RecyclerView)?.disableOverScroll()
        }

        // Only the follow tab carries an unread dot
        binding.commonTabLayout.bindViewPager(binding.momentPager, tabAdapter, 0, false) { position, dotView ->
            if(position == 1){
                // The literal 1 matches TAB_INDEX_FOLLOW; the dot is bound with this fragment as
                // its lifecycle owner.
                dotView.bind(this,momentFollowDot())
            }
        }
        // Always opens on the square page, without animation.
        binding.momentPager.setCurrentItem(0, false)

        binding.messageIcon.setOnClickListener {
            activity?.let { Router.build(it, "/moment/moment_msg").start() }
        }

        binding.publishIcon.setOnClickListener {
            startActivity(Intent(context, MomentPublishActivity::class.java))
        }
        binding.topBackground.observeSkin(viewLifecycleOwner,appOtherBgSkin)
        // Initial visibility only; the observer in observeViewModel reapplies this rule on each
        // translate change.
        binding.translateIcon.setVisibleIf(translateViewModel.isAutoTranslateEnabled())
        binding.translateIcon.click {
            showTranslateOperatorPop()
        }

    }

    private fun showTranslateOperatorPop() {
        // Snapshot taken when the popup opens; the click below toggles relative to this value, not
        // to any later change.
        val isOpened = translateViewModel.isTextTranslateEnabled()
        val operatorBinding = AutoTranslateOperatorBinding.inflate(layoutInflater, null, false)
        val popWindow = QMUIPopups.popup(context)
            .arrow(true)
            .view(operatorBinding.root)
            .offsetX(8.dpToPx())
            .offsetYIfBottom(8.dpToPx())
            .shadow(true)
            .shadowElevation(18.dpToPx(), 0.1f)
            .edgeProtection(0, 0, 8.dpToPx(), 0)
            .show(binding.translateIcon)
        // Shows the action offered, so the open icon appears while translation is off, the reverse
        // of the header icon in observeViewModel.
        operatorBinding.translateIcon.setImageResource(
            if (!isOpened) R.drawable.moment_auto_translate_open_ic
            else R.drawable.moment_auto_translate_close_ic
        )
        operatorBinding.translateOperatorText.setText(
            if (isOpened) ResourceUtils.getString(com.lanlatix.weparty.R.string.common_cancel_translate)
            else ResourceUtils.getString(com.lanlatix.weparty.R.string.common_translate)
        )
        // The header icon is not touched here; it updates when translateDecorLiveData emits after
        // the switch changes.
        operatorBinding.translateClickView.click {
            translateViewModel.changeLanguageTranslateSwitch(
                !isOpened,
                DecorType.TEXT_TRANSLATE,
                true
            )
            popWindow.dismiss()
        }
        operatorBinding.translateMoreView.click {
            Router.build(requireActivity(), "/language").start()
            popWindow.dismiss()
        }
    }

    override fun loadData() {
        super.loadData()
        // The result arrives through translateDecorLiveData, handled in observeViewModel.
        translateViewModel.fetchLanguageTranslateSwitch()
    }

    override fun notifySendMomentSuccess() {
        // The listener lives from onCreate to onDestroy, longer than the view, so calls can arrive
        // with no view to bind.
        if (!isViewCreated()) {
            return
        }
        // Returns to the square page so a fresh post is in view; no-op if already there.
        if (binding.momentPager.currentItem != TAB_INDEX_SQUARE) {
            binding.momentPager.setCurrentItem(TAB_INDEX_SQUARE, false)
        }
    }

    override fun observeViewModel() {
        binding.messageDot.bind(this,momentMessageDot())
        translateViewModel.translateDecorLiveData.observe(viewLifecycleOwner) {
            val isTextTranslate = translateViewModel.isTextTranslateEnabled()
            binding.translateIcon.setVisibleIf(translateViewModel.isAutoTranslateEnabled())
            binding.translateIcon.setImageResource(
                if (isTextTranslate) R.drawable.moment_auto_translate_open_ic
                else R.drawable.moment_auto_translate_close_ic
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeListener in onDestroy so the manager holds no listener after
        // destruction.
        momentManager.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        momentManager.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class TabAdapter : BaseFragmentPagerAdapter(this@MomentFragment) {
        // ViewPager2 tags its fragments as "f" + position
        fun getFragment(position: Int): BaseFragment? {
            // Returns null while that page has not been created yet.
            return (childFragmentManager.findFragmentByTag("f$position")) as BaseFragment?
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == TAB_INDEX_SQUARE) {
                // Page 0 is the country-tab fragment; every other position gets the follow list.
                MomentCountryTabFragment.newInstance()
            } else {
                MomentListFragment.newInstance(MomentType.FOLLOW)
            }
        }

        /**
         * Two pages, matching TAB_INDEX_SQUARE and TAB_INDEX_FOLLOW.
         */
        override fun getItemCount(): Int = 2

        override fun getPageTitle(position: Int): String {
            return if (position == TAB_INDEX_SQUARE) {
                ResourceUtils.getString(R.string.moment_list_tab_square)
            } else {
                ResourceUtils.getString(R.string.moment_list_tab_following)
            }
        }
    }

    override fun onPagerShow() {
        if (!isViewCreated()) return
        // Example: dot lit while on page 0; if the follow page already exists its list is
        // refreshed with true, then the pager moves to page 1, which creates the page if it was
        // missing.
        if (momentFollowDot().entityLiveData.value?.isShow == true) {
            val followFragment = tabAdapter?.getFragment(TAB_INDEX_FOLLOW)
            if (followFragment != null && isViewCreated()) {
                viewModel.requestMomentFollowList(true)
            }
            binding.momentPager.setCurrentItem(TAB_INDEX_FOLLOW, false)
        }
    }

    companion object {
        /**
         * Indices shared by createFragment, getPageTitle and the tab-switching methods.
         */
        const val TAB_INDEX_SQUARE = 0
        const val TAB_INDEX_FOLLOW = 1
    }
}

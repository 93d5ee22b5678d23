/*
 * Shows a family detail page as a vertical list with two rows: a family info header at index 0 and
 * a tabbed pager at index 1. initViews fills both rows with empty placeholders. The observers in
 * observeViewModel then swap them out whenever the activity-scoped FamilyHomeViewModel publishes
 * family info, rebuilding the tabs with that family's id. Every scroll, and each onResume, runs
 * changeTopBarMode, which toggles a sticky top bar and the list padding and writes the resulting
 * TopTabMode back to the shared view model. Join requests go through FamilyManageViewModel, and
 * FamilyActionHandler callbacks either defer to their defaults or open routes, web pages or
 * dialogs.
 */
package com.lanlatix.weparty.family.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.setDebounceClickListener as setOnDebounceClick
import com.lanlatix.weparty.commonui.BaseLazyFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.family.R
import com.lanlatix.weparty.family.constant.FamilyJoinNeedReviewError
import com.lanlatix.weparty.family.detail.adapter.FamilyInfoViewBinder
import com.lanlatix.weparty.family.detail.adapter.FamilyViewPagerViewBinder
import com.lanlatix.weparty.family.detail.dialog.FamilyMedalDialog
import com.lanlatix.weparty.family.detail.fragment.FamilyContributionFragment
import com.lanlatix.weparty.family.detail.fragment.FamilyFamilyFragment
import com.lanlatix.weparty.family.detail.fragment.FamilyRoomFragment
import com.lanlatix.weparty.family.home.FamilyHomeViewModel
import com.lanlatix.weparty.family.home.TopTabMode
import com.lanlatix.weparty.family.viewmodel.manage.FamilyManageViewModel
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.lanlatix.weparty.module.family.data.FamilyMedal
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import family.binding.FamilyAnnouncementBinding
import family.binding.FragmentFamilyDetailBinding
import decor.model.DecorItem
import factory.DefaultViewModelFactory as FamilyViewModelFactory
import family.FamilyApplyRecord
import family.FamilyMemberInfo as FamilyMember
import listener.FamilyActionHandler
import app.family.model.FamilyInfoBean
import app.family.model.FamilyUiState
import app.family.model.FamilyViewPagerTabs
import app.family.operate.OperateItem as FamilyJoinApplyItem
import moment.MomentBgFetcher
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import app.family.summary.FamilyStarsSummary
import app.level.log.ToastHelper
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.url.UrlConfig

class FamilyDetailFragment : BaseLazyFragment(R.layout.fragment_family_detail), FamilyActionHandler,
    MomentBgFetcher {

    companion object {
        const val CONTRIBUTE_POSITION = "1"
        /**
         * Stores the tab position and invite uid under the same keys that bottomTabPos and
         * inviteUid read back lazily, so a key renamed here must be renamed there too.
         */
        fun newInstance(pos: Int, contributeType: Int, inviteUid: Long): FamilyDetailFragment {
            val result = FamilyDetailFragment()
            val bundle = Bundle()
            bundle.putInt("bottom_tab_pos", pos)
            bundle.putInt("extra_family_contribute_type", contributeType)
            bundle.putLong("extra_family_invite_uid", inviteUid)
            result.arguments = bundle
            return result
        }
    }

    // Views
    private val binding by viewBinding(FragmentFamilyDetailBinding::bind)

    /**
     * These are fixed indices into itemList; the removeAt calls in the observer and in
     * refreshBottomTabData only work because initViews has already put exactly two rows in the
     * list.
     */
    private var POS_FAMILY_INFO = 0
    private val POS_FAMILY_BOTTOM_TAB = 1
    private val familyManageViewModel by viewModels<FamilyManageViewModel> { FamilyViewModelFactory() }
    private val userDecorViewModel by fastLazy {
        ProfileModule.observeUserInfoFlow(this)
    }
    /**
     * Gives -1 only when there are no arguments at all; if a bundle exists without this key,
     * Bundle.getInt returns 0.
     */
    private val bottomTabPos by fastLazy {
        arguments?.getInt("bottom_tab_pos") ?: -1
    }
    /**
     * Read when the contribution tab's lambda runs, not when the tab list is built, so a change
     * made before the tab is created still takes effect.
     */
    var contributeType: Int = 0
    var familyId: Long = 0L
    /**
     * Sent along with every join request, from both the button and familyIdData.
     */
    private val inviteUid by fastLazy { arguments?.getLong("extra_family_invite_uid") ?: 0L }
    /**
     * Scoped to the activity, so familyInfo, familyIdData, familyId and the top tab mode are
     * shared with whatever else uses this activity's view model.
     */
    private val familyHomeViewModel: FamilyHomeViewModel by activityViewModels { FamilyViewModelFactory() }
    override fun initViews() {
        super.initViews()
        binding.topBarLayout.updateLayoutParams<ViewGroup.LayoutParams> {
            // Top bar height is dpToPx(44) plus the status bar. The same sum is used for
            // topPadding and the sticky padding, so all three must change together.
            height = dpToPx(44) + ScreenUtils.getStatusBarHeight(requireActivity())
        }
        // Lets rows keep drawing in the top padding that sticky mode adds, instead of being cut
        // off at it.
        binding.recyclerView.clipToPadding = false

        binding.rvNestedScrollingLayout.target = requireActivity()

        binding.rvNestedScrollingLayout.setParentRecyclerView(binding.recyclerView)
        // Uses the same top bar height that initViews gives topBarLayout and that changeTopBarMode
        // uses for padding.
        binding.rvNestedScrollingLayout.topPadding =
            (dpToPx(44) + ScreenUtils.getStatusBarHeight(requireActivity()))
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The mode is worked out again on every scroll event, so the padding and
                    // visibility calls below run often.
                    changeTopBarMode()
                }
            }
        )
        // 初始化adapter
        adapter.register(FamilyInfoBean::class.java, FamilyInfoViewBinder(this))
        adapter.register(FamilyViewPagerTabs::class.java, FamilyViewPagerViewBinder(this, null))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FamilyDetailFragment.context, RecyclerView.VERTICAL, false)
            adapter = this@FamilyDetailFragment.adapter
        }
        // Rows are added only after the binders are registered. The two placeholders must stay in
        // the order of POS_FAMILY_INFO and POS_FAMILY_BOTTOM_TAB.
        itemList.clear()
        itemList.add(FamilyInfoBean.createEmpty())
        itemList.add(FamilyViewPagerTabs(ArrayList()))
        adapter.items = itemList
        adapter.notifyDataSetChanged()
    }

    private val adapter by fastLazy { RecyclerAdapter() }
    private val itemList = arrayListOf<FamilyUiState>()

    private fun changeTopBarMode() {
        val contentScrollY = binding.recyclerView.computeVerticalScrollOffset()
        // Without children, getChildAt(0) would return null; the offset read just above is thrown
        // away in that case.
        if (binding.recyclerView.childCount == 0) {
            return
        }
        // Sticky mode starts once the list scrolls past the first row minus the top bar height.
        // For example, with a first row 600 tall, dpToPx(44) at 120 and a status bar of 60, the
        // switch happens after a scroll offset of 420.
        val offset = binding.recyclerView.getChildAt(0).height - dpToPx(44)
        if (contentScrollY > (offset - ScreenUtils.getStatusBarHeight(requireActivity()))) {
            familyHomeViewModel.setTopTabMode(TopTabMode.Sticky)
            // The top padding equals the bar's height, so list content starts below the bar once
            // the bar is visible.
            binding.recyclerView.setPadding(
                0,
                (dpToPx(44) + ScreenUtils.getStatusBarHeight(requireActivity())),
                0,
                0
            )
            binding.topBarLayout.setVisible()
            binding.topBarDivider.setVisible()
        } else {
            familyHomeViewModel.setTopTabMode(TopTabMode.Normal)
            binding.recyclerView.setPadding(0, 0, 0, 0)
            binding.topBarLayout.setGone()
            binding.topBarDivider.setGone()
        }
    }

    override fun onFamilyTopFamilyBannerClick() {
        familyHomeViewModel.showActivityBadge()
    }

    override fun onResume() {
        super.onResume()
        // Works the mode out from the current scroll offset, so the shared TopTabMode matches this
        // page again when it resumes.
        changeTopBarMode()
    }
    
    override fun observeViewModel() {
        super.observeViewModel()
        // A null familyInfo leaves both rows untouched, yet isJoined != true is then true. So
        // showJoinButton(true) still runs, and the button appears only if
        // FamilyModule.getFamilyInfo() is also null.
        familyHomeViewModel.familyInfo.observe(viewLifecycleOwner) {
            it?.familyInfo?.let { info ->
                itemList.removeAt(POS_FAMILY_INFO)
                itemList.add(POS_FAMILY_INFO, FamilyInfoBean(info))
                adapter.notifyItemChanged(POS_FAMILY_INFO)
                showJoinButtonStatus(info)
                refreshBottomTabData(info.id)
            }
            showJoinButton(it?.familyInfo?.isJoined != true)
        }
        familyHomeViewModel.familyIdData.observe(viewLifecycleOwner) {
            // Every id published here starts a join request straight away, with no confirmation.
            joinFamily(it)
        }
    }

    private fun joinFamily(familyId: Long) {
        // Each call starts its own request and attaches a new observer tied to the fragment's
        // lifecycle, not to the view's.
        familyManageViewModel.joinFamily(familyId, inviteUid).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    ToastHelper.showToastRes(R.string.family_join_success)
                    showJoinButton(false)
                }

                is ApiResult.Failure -> {
                    ToastHelper.showFailureResult(it)
                    // A review-required failure also hides the button, just like a success. Any
                    // other failure shows a toast and leaves the button as it was.
                    if (it.error is FamilyJoinNeedReviewError) {
                        showJoinButton(false)
                    }
                }
            }
        }
    }

    /**
     * Builds three tabs (family, contribution, room). Each tab creates its fragment lazily through
     * a lambda bound to the given id, and bottomTabPos from the arguments goes in as the second
     * argument.
     */
    private fun refreshBottomTabData(id: Long) {
        itemList.removeAt(POS_FAMILY_BOTTOM_TAB)
        itemList.add(
            FamilyViewPagerTabs(
                arrayListOf(
                    FamilyStarsSummary(com.lanlatix.weparty.R.string.family) {
                        FamilyFamilyFragment.newInstance(id)
                    },
                    FamilyStarsSummary(R.string.family_contribution) {
                        FamilyContributionFragment.newInstance(id, contributeType)
                    },
                    FamilyStarsSummary(R.string.family_room) {
                        FamilyRoomFragment.newInstance(id)
                    }
                ),
                bottomTabPos,
            )
        )
        adapter.notifyItemChanged(POS_FAMILY_BOTTOM_TAB)
    }

    private fun showJoinButton(show: Boolean) {
        // Visible only when both conditions hold. For example, show=true while FamilyModule
        // already holds a family still gives GONE.
        binding.joinFamilyButton.visibility =
            if (show && FamilyModule.getFamilyInfo() == null) View.VISIBLE else View.GONE
    }

    private fun showJoinButtonStatus(data: FamilyInfo) {
        // With levelLimit 5, the number 5 is formatted into the limit string; a limit of 0 or less
        // shows the plain join text.
        if (data.levelLimit > 0) {
            binding.joinFamilyButton.text =
                ResourceUtils.getString(R.string.family_level_limit_can_join, data.levelLimit)
        } else {
            binding.joinFamilyButton.text =
                ResourceUtils.getString(com.lanlatix.weparty.R.string.common_join)
        }
        // The listener is set again on each info update, so a click always joins the id of the
        // most recent info.
        binding.joinFamilyButton.setOnDebounceClick {
            joinFamily(data.id)
        }
    }

    override fun getAvatarFrame(uid: Long, url: String?, callback: (ApiResult<DecorItem?>) -> Unit) {
        // If the lazy value is null, or getDecor returns null, the callback is never called.
        userDecorViewModel?.let {
            it.getDecor(uid,DecorType.AVATAR_FRAME)?.observe(viewLifecycleOwner, {
                callback(it)
            })
        }
    }


    override fun onFamilyMemberClick(uid: Long) {
        super.onFamilyMemberClick(uid)

    }

    override fun onFamilyMemberListClick(id: Long) {
        // Opens the member list screen and passes the id under "family_id".
        Router
            .open(requireActivity(), "/family/family_member_list")
            .withLong("family_id", id)
            .start()
    }

    override fun onMemberMoreClick(member: FamilyMember) {
        super.onMemberMoreClick(member)
    }

    override fun onClickInviteFriendJoinFamily(familyId: Long) {
        super.onClickInviteFriendJoinFamily(familyId)
    }

    override fun onFamilyClick(familyId: Long) {
        super.onFamilyClick(familyId)
    }

    override fun onRejectFamilyJoinApplyClick(item: FamilyApplyRecord) {
        super.onRejectFamilyJoinApplyClick(item)
    }

    override fun onAgreeFamilyJoinApplyClick(item: FamilyApplyRecord) {
        super.onAgreeFamilyJoinApplyClick(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before initViews and observeViewModel set up the views.
        Router.register(this)
    }

    override fun onFamilyTaskClick() {
        super.onFamilyTaskClick()
    }

    override fun onFamilyMedalClick(item: FamilyMedal) {
        super.onFamilyMedalClick(item)
        val fm = childFragmentManager
        val data = Bundle()
        data.putParcelable("family_medal", item)
        // The dialog is created reflectively with its no-argument constructor. Because it is shown
        // on childFragmentManager, its lifetime is tied to this fragment.
        val dialog = FamilyMedalDialog::class.java.newInstance().apply {
            arguments = data
        }
        dialog.show(fm)
    }

    override fun onFamilyLevelClick(currentLevel: Int) {
        val familyId = familyHomeViewModel.familyId
        // The URL is built by string joining; with level 3 and familyId 42, it is familyUrl
        // followed by "?familyLevel=3&familyId=42". The id comes from the view model, not the
        // familyId field.
        Router.open(requireContext(), "/web/full_screen")
            .withString(
                "extra_url",
                UrlConfig.instance.familyUrl + "?familyLevel=" + currentLevel + "&familyId=" + familyId
            )
            .start()
    }

    override fun onFamilyRankingClick(tab: Int) {
        val familyId = familyHomeViewModel.familyId
        // Built the same way as the level URL, for example familyMemberUrl + "?tab=1&familyId=42".
        Router.open(requireContext(), "/web/full_screen")
            .withString(
                "extra_url",
                UrlConfig.instance.familyMemberUrl + "?tab=" + tab + "&familyId=" + familyId
            )
            .start()
    }

    override fun onOperateItemClick(item: FamilyJoinApplyItem) {
        super.onOperateItemClick(item)
    }

    override fun onFamilyAnnouncementClick(text: String) {
        val viewBinding = FamilyAnnouncementBinding.inflate(layoutInflater)
        viewBinding.apply {
            tvAnnouncement.setText(text)
            // Caps the scroll view at 300dp, so long announcements scroll inside the dialog
            // instead of making it taller.
            scrollView.setMaxHeight(dpToPx(300))
        }

        // Not cancelable, so presumably back does not close it, yet a tap outside does. It is
        // shown on the activity's fragment manager, not on childFragmentManager.
        val dialog = CommonDialog.CommonDialogBuilder()
            .setTitle(ResourceUtils.getString(R.string.family_detail_profile))
            .setCustomView(viewBinding.root)
            .setConfirmText(ResourceUtils.getString(com.lanlatix.weparty.R.string.commonui_confirm))
            .setCancelable(false)
            .setCanceledOnTouchOutside(true)
            .build()

        dialog.show(requireActivity().supportFragmentManager)
    }

    override fun getMomentBg(
        uid: Long,
        url: String?,
        callback: (ApiResult<DecorItem?>) -> Unit
    ) {
        // Only defers to the interface's default getMomentBg.
        super.getMomentBg(uid, url, callback)
    }
}

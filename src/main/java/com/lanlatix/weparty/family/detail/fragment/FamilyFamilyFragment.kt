/*
 * Shows a family's detail page as a vertical list of five cards: task, season stars, task
 * experience, members and activity. Each card starts as a default and is replaced in place as data
 * arrives. Family info from the view model shared with the host activity starts four fetches: the
 * owner's profile, the season stars, the activity count and the member list. Each result replaces
 * the card at a fixed index in itemList and notifies only that index, so the add order in
 * initViews must match the POS constants. Card binders call back into the handler overrides, which
 * open web pages, the member-list route or dialogs.
 */
package com.lanlatix.weparty.family.detail.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listener.FamilyActionHandler
import app.family.model.FamilyActivity
import app.family.model.FamilyMember
import app.family.model.FamilyStars
import app.family.model.FamilyTask
import app.family.model.FamilyTaskExp
import app.family.model.FamilyUiState
import app.family.operate.OperateItem
import app.ui.decor.SpaceItemDecoration
import app.ui.utils.dp2px
import app.ui.utils.dp2pxInt
import app.url.UrlConfig
import factory.DefaultViewModelFactory
import app.viewmodel.factory.ChatViewModelFactory
import app.profile.DecorRepository
import decor.model.DecorItem
import family.FamilyApplyRecord
import family.FamilyDetailInfo
import family.FamilyMemberInfo
import family.FamilyStarInfo
import family.binding.FamilyAnnouncementBinding
import com.lanlatix.weparty.family.databinding.FragmentFamilyFamilyBinding
import kotlinx.coroutines.launch
import moment.MomentBgFetcher
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import viewmodel.recycler.RecyclerViewModel
import com.lanlatix.frame.aab.util.getResString
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.family.R
import com.lanlatix.weparty.family.detail.adapter.FamilyActivityViewBinder
import com.lanlatix.weparty.family.detail.adapter.FamilyMembersViewBinder
import com.lanlatix.weparty.family.detail.adapter.FamilySeasonStarViewBinder
import com.lanlatix.weparty.family.detail.adapter.FamilySeasonStarsViewBinder
import com.lanlatix.weparty.family.detail.adapter.FamilyTaskExpViewBinder
import com.lanlatix.weparty.family.detail.adapter.FamilyTaskViewBinder
import com.lanlatix.weparty.family.detail.dialog.FamilyMedalDialog
import com.lanlatix.weparty.family.home.FamilyHomeViewModel
import com.lanlatix.weparty.family.viewmodel.season.FamilySeasonViewModel
import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.lanlatix.weparty.module.family.data.FamilyMedal
import com.lanlatix.weparty.module.family.data.FamilySeasonScoreType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/**
 * Every card binder is constructed with this fragment as its FamilyActionHandler, so clicks inside
 * any card end up in the overrides below.
 */
class FamilyFamilyFragment : BaseFragment(R.layout.fragment_family_family), FamilyActionHandler,
    MomentBgFetcher {

    companion object {
        fun newInstance(familyId: Long) = FamilyFamilyFragment().apply {
            arguments = Bundle().apply {
                putLong("family_id", familyId)
            }
        }
    }

    var familyId: Long = 0

    private val binding by viewBinding(FragmentFamilyFamilyBinding::bind)
    private val familySeasonViewModel: FamilySeasonViewModel by viewModels { DefaultViewModelFactory() }
    /**
     * The value is nullable, so getAvatarFrame uses safe calls; when it is null, the callback is
     * never invoked.
     */
    private val userDecorViewModel: DecorRepository? by fastLazy {
        ProfileModule.observeUserInfoFlow(
            this
        )
    }
    /**
     * Scoped to the host activity, so the family info, member list and familyId read here come
     * from the same instance the activity uses.
     */
    private val familyHomeViewModel: FamilyHomeViewModel by activityViewModels {
        DefaultViewModelFactory()
    }
    private val adapter: RecyclerAdapter by fastLazy { RecyclerAdapter() }
    /**
     * After initViews this list holds exactly five entries indexed by the POS constants; every
     * update swaps one entry, so the size stays five.
     */
    private val itemList: ArrayList<FamilyUiState> = ArrayList()

    /**
     * These indices must follow the order of the adds in initViews; reordering one without the
     * other puts a card's data at another card's slot.
     */
    private val POS_FAMILY_TASK = 0
    private val POS_FAMILY_STAR = 1
    private val POS_FAMILY_TASK_EXP = 2
    private val POS_FAMILY_MEMBER = 3
    private val POS_FAMILY_ACTIVITY = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }


    override fun getAvatarFrame(uid: Long, id: String?, callback: (ApiResult<DecorItem?>) -> Unit) {
        // The result is observed on viewLifecycleOwner, so this must only be called while the view
        // exists, and the callback can fire on each emission.
        userDecorViewModel?.getDecor(uid, DecorType.AVATAR_FRAME)
            ?.observe(viewLifecycleOwner) { callback(it) }
    }

    override fun initViews() {
        super.initViews()
        // Each model class is routed to its binder; an item whose class was not registered here
        // could not be bound by the adapter.
        adapter.register(FamilyTask::class.java, FamilyTaskViewBinder(this))
        adapter.register(FamilyStars::class.java, FamilySeasonStarsViewBinder(this))
        adapter.register(FamilyTaskExp::class.java, FamilyTaskExpViewBinder(this))
        adapter.register(FamilyMember::class.java, FamilyMembersViewBinder(this))
        adapter.register(FamilyActivity::class.java, FamilyActivityViewBinder(this))

        binding.rvFamilyList.adapter = adapter
        // With no animator, notifyItemChanged on a replaced card rebinds it without the default
        // change animation.
        binding.rvFamilyList.itemAnimator = null
        binding.rvFamilyList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvFamilyList.addItemDecoration(SpaceItemDecoration(dp2px(12f)))
        // The fragment instance, and so this list, outlives a recreated view, so clearing first
        // stops a second initViews from growing it to ten entries.
        itemList.clear()
        itemList.add(FamilyTask.createDefault())
        itemList.add(FamilyStars.createDefault())
        itemList.add(FamilyTaskExp.createDefault())
        itemList.add(FamilyMember.createDefault())
        itemList.add(FamilyActivity.createDefault())
        adapter.items = itemList
        adapter.notifyDataSetChanged()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null outer value or a null familyInfo leaves every card at its default; every non-null
        // emission runs all four fetches again.
        familyHomeViewModel.familyInfo.observe(viewLifecycleOwner, Observer {
            it?.familyInfo?.let { familyInfo ->
                getFamilyOwnerInfo(it, familyInfo, familyInfo.uid)
                getSeasonStars(familyInfo.id)
                getFamilyActivityNum(familyInfo.id)
                familyHomeViewModel.getMemberList(familyInfo.id)
            }
        })
        familyHomeViewModel.memberListData.observe(viewLifecycleOwner) {
            // A failure or an empty list keeps the current members card, so a later empty result
            // does not clear a filled one.
            if (it is ApiResult.Success && !it.data.isNullOrEmpty()) {
                // Remove and re-add at the same index keeps the count, which is why
                // notifyItemChanged is used rather than insert or remove notifications.
                itemList.removeAt(POS_FAMILY_MEMBER)
                itemList.add(POS_FAMILY_MEMBER, FamilyMember(it.data))
                adapter.notifyItemChanged(POS_FAMILY_MEMBER)
            }
        }
    }



    private fun getFamilyActivityNum(familyId: Long) {
        // No success check is made: every emission, whatever it holds, replaces the activity card
        // along with the family id.
        familyHomeViewModel.getFamilyActivityNum(familyId).observe(viewLifecycleOwner, Observer {
            itemList.removeAt(POS_FAMILY_ACTIVITY)
            itemList.add(POS_FAMILY_ACTIVITY, FamilyActivity(it, familyId))
            adapter.notifyItemChanged(POS_FAMILY_ACTIVITY)
        })
    }

    private fun getFamilyOwnerInfo(
        familyDetailInfo: FamilyDetailInfo,
        familyInfo: FamilyInfo,
        uid: Long
    ) {
        // Suspends on the profile lookup; only a Success updates cards, and any other result
        // leaves both cards at their defaults.
        lifecycleScope.launch {
            when (val result = ProfileModule.getUserInfoByUid(uid)) {
                is ApiResult.Success -> {
                    val userInfo = result.data
                    // The task card needs the owner's profile, and the task-exp card is updated in
                    // the same branch, so a failed owner lookup also leaves task-exp at its
                    // default.
                    itemList.removeAt(POS_FAMILY_TASK)
                    itemList.add(POS_FAMILY_TASK, FamilyTask(familyDetailInfo, userInfo))
                    itemList.removeAt(POS_FAMILY_TASK_EXP)
                    itemList.add(POS_FAMILY_TASK_EXP, FamilyTaskExp(familyDetailInfo))
                    adapter.notifyItemChanged(POS_FAMILY_TASK)
                    adapter.notifyItemChanged(POS_FAMILY_TASK_EXP)
                }
                else -> {}
            }
        }
    }

    private fun getSeasonStars(familyId: Long) {
        // A Success with an empty list, like a Failure, keeps the default stars card.
        familySeasonViewModel.getSeasonStars(familyId).observe(viewLifecycleOwner, Observer {
            when (it) {
                is ApiResult.Success -> {
                    if (it.data.isNotEmpty()) {
                        // The old card is removed before the new list is built; the add below
                        // restores the list's size.
                        itemList.removeAt(POS_FAMILY_STAR)
                        val familyStarList = mutableListOf<FamilyStarInfo>()

                        // Only send-gift, receive-gift and room scores are kept; any other type is
                        // dropped.
                        val filterStars = it.data.filter {
                            it.type == FamilySeasonScoreType.SEND_GIFT.type ||
                                    it.type == FamilySeasonScoreType.RECEIVE_GIFT.type ||
                                    it.type == FamilySeasonScoreType.ROOM.type
                        }

                        // A missing type falls back to the default star, so the card always holds
                        // three stars in the order send, receive, room. For example, data with
                        // only a ROOM entry gives [default send, default receive, server room].
                        val sendGift = filterStars.find { it.type == FamilySeasonScoreType.SEND_GIFT.type }
                            ?: FamilyStars.sendGiftStar
                        val receiveGift = filterStars.find { it.type == FamilySeasonScoreType.RECEIVE_GIFT.type }
                            ?: FamilyStars.receiveGiftStar
                        val room =
                            filterStars.find { it.type == FamilySeasonScoreType.ROOM.type } ?: FamilyStars.roomStar

                        familyStarList.add(sendGift)
                        familyStarList.add(receiveGift)
                        familyStarList.add(room)

                        itemList.add(POS_FAMILY_STAR, FamilyStars(familyId, familyStarList))
                        adapter.notifyItemChanged(POS_FAMILY_STAR)
                    }
                }
                is ApiResult.Failure -> {
                }
                else -> {
                }
            }
        })
    }

    /**
     * This and the other overrides that only call super keep the interface's default behavior for
     * that click.
     */
    override fun onFamilyTaskClick() {
        super.onFamilyTaskClick()
    }

    override fun onFamilyTopFamilyBannerClick() {
        // The banner click only asks the shared view model to show the activity badge.
        familyHomeViewModel.showActivityBadge()
    }

    override fun onFamilyLevelClick(level: Int) {
        val familyId = familyHomeViewModel.familyId
        // The family id comes from the shared view model, not from this fragment's field; level 3
        // and family 42 give familyUrl + "?familyLevel=3&familyId=42".
        Router.build(requireContext(), "/web/full_screen")
            .putString("extra_url", UrlConfig.familyUrl + "?familyLevel=${level}&familyId=${familyId}")
            .start()
    }

    override fun onFamilyMemberClick(uid: Long) {
        super.onFamilyMemberClick(uid)
    }

    override fun onFamilyAnnouncementClick(announcement: String) {
        val familyAnnouncement = FamilyAnnouncementBinding.inflate(layoutInflater)
        familyAnnouncement.tvAnnouncement.text = announcement
        // Capping the scroll view at 300dp makes a long announcement scroll inside the dialog
        // rather than stretching it.
        familyAnnouncement.scrollView.setMaxHeight(dp2pxInt(300))
        val dialog = CommonDialog.CommonDialogBuilder().setTitle(
            getResString(
                R.string.family_detail_profile,
            )
        ).setCustomView(familyAnnouncement.root).setConfirmText(
            getResString(
                com.lanlatix.weparty.R.string.commonui_confirm
            )
        ).setCancelable(false)
            .setCanceledOnTouchOutside(true).build()
        // Shown on the activity's fragment manager, unlike the medal dialog, which uses this
        // fragment's child manager.
        dialog.show(requireActivity().supportFragmentManager)
    }

    override fun onClickInviteFriendJoinFamily(familyId: Long) {
        super.onClickInviteFriendJoinFamily(familyId)
    }

    override fun onFamilyMemberListClick(familyId: Long) {
        Router.build(requireActivity(), "/family/family_member_list")
            .putLong("family_id", familyId)
            .start()
    }

    override fun showMore() {
        // Opens the member list for the view model's current family id.
        onFamilyMemberListClick(familyHomeViewModel.familyId)
    }

    /** The stars card's see-all: the season's ranking page, at its first board. */
    override fun handleAction() {
        // Passes the SEND_GIFT tab position as the tab query parameter of the ranking page.
        onFamilyRankingClick(FamilySeasonStarViewBinder.H5FamilyRankingPageTab.SEND_GIFT.tabPos)
    }

    override fun onFamilyClick(familyId: Long) {
        super.onFamilyClick(familyId)
    }

    // The activity owns this view model so the list can be bound to the host's nested scrolling
    private val nestedScrollViewModel: RecyclerViewModel by viewModels(ownerProducer = { requireActivity() }) {
        ChatViewModelFactory()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host's nested scrolling is bound to this list again each
        // time the fragment comes back.
        nestedScrollViewModel.bindChildRecyclerView(binding.rvFamilyList)
    }

    override fun onRejectFamilyJoinApplyClick(familyApplyRecord: FamilyApplyRecord) {
        super.onRejectFamilyJoinApplyClick(familyApplyRecord)
    }

    override fun onAgreeFamilyJoinApplyClick(familyApplyRecord: FamilyApplyRecord) {
        super.onAgreeFamilyJoinApplyClick(familyApplyRecord)
    }

    override fun onMemberMoreClick(memberInfo: FamilyMemberInfo) {
        super.onMemberMoreClick(memberInfo)
    }

    override fun onFamilyMedalClick(item: FamilyMedal) {
        super.onFamilyMedalClick(item)
        val dialog = FamilyMedalDialog()
        val argument = Bundle()
        // The dialog gets the medal as a parcelable under "family_medal"; using
        // childFragmentManager ties the dialog to this fragment.
        argument.putParcelable("family_medal", item)
        dialog.arguments = argument
        dialog.show(childFragmentManager)
    }

    override fun onOperateItemClick(item: OperateItem) {
        super.onOperateItemClick(item)
    }

    override fun onFamilyRankingClick(position: Int) {
        val familyId = familyHomeViewModel.familyId
        // The position goes into the tab query parameter; the family id comes from the shared view
        // model, as in onFamilyLevelClick.
        Router.build(requireContext(), "/web/full_screen")
            .putString("extra_url", UrlConfig.familyMemberUrl + "?tab=${position}&familyId=${familyId}")
            .start()
    }
}

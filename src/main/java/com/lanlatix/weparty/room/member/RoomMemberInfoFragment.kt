/*
 * Shows a bottom-sheet card for one room member, combining profile, follow, level and decoration
 * data with the actions the viewer may take on that member. Setup runs in stages: initComponents
 * builds the sub-components, initViews wires the buttons, loadData starts the requests and
 * observeViewModel listens to shared follow and level streams. When the member info arrives,
 * updateMemberInfo fills the card and handleRoomUserInteraction decides which buttons show, based
 * on the viewer's role against the target's role. uid, micIndex and source are read throughout, so
 * they must be set before the view is created.
 */
package com.lanlatix.weparty.room.member

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.locale.country.CountryCode
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.data.CommonThemeColor
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.friend.FriendModule
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes
import com.lanlatix.weparty.module.nameplate.viewcomponent.NameplateComp
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.data.MemberInfoDialogSource
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.module.zalrirel.ZalriRelModule
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.gift.RoomGiftPanelFragment
import com.lanlatix.weparty.room.member.component.AvatarComp
import com.lanlatix.weparty.room.member.component.BackgroundStyleComp
import com.lanlatix.weparty.room.member.component.BorderStyleComp
import com.lanlatix.weparty.room.member.component.MedalComp
import com.lanlatix.weparty.room.member.component.MicSeatOperateComp
import com.lanlatix.weparty.room.member.component.OperateComp
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberInfoViewModel
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.micseat.pk.PKSeatsTemplate
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.util.showRouteDialog
import databinding.FragmentRoomMemberInfoBinding
import decor.model.RoomMemberInfoCardDecor
import platform.ApiResult.Failure
import platform.ApiResult.Success
import com.lanlatix.frame.base.fastLazy
import app.level.log.ToastHelper
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import syvitix.SyviTixUtils

/**
 * Member info card that opens as a bottom dialog; most actions that succeed close the card.
 */
class RoomMemberInfoFragment : BottomDialogFragment(R.layout.fragment_room_member_info) {
    /**
     * Target member's id; getOpUid reads a null here as 0.
     */
    var uid: Long? = 0L
    /**
     * Optional seat of the target; when null, getOpMicIndex asks the seat view model for it.
     */
    var micIndex: MicIndex? = null
    /**
     * Where the card was opened from; MelsaLorPrepare turns on the quit-game button and hides the
     * mic-off button.
     */
    var source: MemberInfoDialogSource? = null

    /**
     * Tag for the dialog, taken from the companion TAG.
     */
    override val fgTag: String = TAG

    private val binding: FragmentRoomMemberInfoBinding by viewBinding(FragmentRoomMemberInfoBinding::bind)

    /**
     * Built from the activity, so follow results are shared with other screens; that is why
     * observeViewModel filters them by uid.
     */
    private val followViewModel by fastLazy { FollowModule.getFollowViewModel(requireActivity()) }
    /**
     * Fragment-scoped, so room role checks and the card decoration belong only to this card.
     */
    private val memberViewModel by viewModels<RoomMemberViewModel> { RoomAttrViewModelFactory() }
    private val memberInfoViewModel by viewModels<RoomMemberInfoViewModel> { RoomAttrViewModelFactory() }
    /**
     * Activity-scoped, so seat state is the same instance the room screen uses.
     */
    private val seatViewModel by activityViewModels<RoomSeatViewModel> { RoomAttrViewModelFactory() }
    private val melsaLorViewModel by activityViewModels<MelsaLorViewModel> { RoomAttrViewModelFactory() }
    private val friendViewModel by fastLazy { FriendModule.getViewModel(requireActivity()) }
    private val userDecorViewModel by fastLazy { ProfileModule.observeUserInfoFlow(requireActivity()) }
    private val levelViewModel by fastLazy { LevelModule.createLevelViewModel(requireActivity()) }
    private var operateComp: OperateComp? = null
    private var avatarComp: AvatarComp? = null
    private var backgroundComp: BackgroundStyleComp? = null
    private var borderComp: BorderStyleComp? = null
    private var medalComp: MedalComp? = null
    /**
     * Stays null until member info loads; getFriendShip does nothing before then.
     */
    private var opRoomMember: UserInfo? = null

    private fun adminClickAudience() {
        binding.micOffBtn.isVisible = false
        binding.reportIcon.isVisible = true
    }

    private fun adminClickOwnerOrAdmin() {
        binding.micOffBtn.isVisible = false
        binding.reportIcon.isVisible = true
    }

    /**
     * An admin sees mic-off only for their own card, and only while they are on a seat.
     */
    private fun adminClickSelf() {
        if (getOpMicIndex() == MicIndex.MIC_OFF) {
            binding.micOffBtn.isVisible = false
        } else {
            binding.micOffBtn.isVisible = true
        }
        binding.reportIcon.isVisible = false
    }

    private fun audienceClickOther() {
        binding.micOffBtn.isVisible = false
        binding.reportIcon.isVisible = true
    }

    private fun audienceClickOtherInClub() {
        binding.micOffBtn.isVisible = false
        binding.reportIcon.isVisible = true
    }

    private fun audienceClickSelf() {
        if (getOpMicIndex() == MicIndex.MIC_OFF) {
            binding.micOffBtn.isVisible = false
        } else {
            binding.micOffBtn.isVisible = true
        }
        binding.reportIcon.isVisible = false
    }

    private fun audienceClickSelfInClub() {
        binding.micOffBtn.isVisible = false
        binding.reportIcon.isVisible = false
    }

    /**
     * Asks for the Friend relationship of the loaded member; the result is handled elsewhere.
     */
    private fun getFriendShip() {
        opRoomMember?.let {
            friendViewModel?.getRelationshipStatus(it.uid, RelationshipType.Friend)
        }
    }

    /**
     * Prefers the seat passed in, otherwise looks it up; a member who is off every seat gives
     * MIC_OFF, which hides mic-off for self cards.
     */
    fun getOpMicIndex() = micIndex ?: seatViewModel.getMicIndexOfUser(getOpUid())

    /**
     * Falls back to 0 when no uid was set.
     */
    fun getOpUid(): Long = uid ?: 0L

    /**
     * The flag is the userInRoom value from member info and gates the mic-seat panel together with
     * the viewer's role. The when stops at the first match, so the order of branches matters. If
     * no branch matches, for example when the viewer has none of the three roles, the two buttons
     * keep their layout defaults.
     */
    private fun handleRoomUserInteraction(clubUserRankedInRoom: Boolean) {
        val selfUid = ProfileModule.getCurrentUid()
        val isOwner = memberViewModel.isCurrentUserOwner()
        val isAdmin = memberViewModel.isCurrentUserAdmin()
        val isAudience = memberViewModel.isCurrentUserAudience()
        // Mic operations are only offered to owners/admins acting on another member
        var inMicStatus = false
        when {
            // Owner on an owner card: mic-off is offered only when canMuteSeat allows it for that
            // uid.
            isOwner && memberViewModel.isOwner(getOpUid()) -> {
                ownerClickOwner()
            }

            isOwner && memberViewModel.isAdmin(getOpUid()) -> {
                inMicStatus = true
                ownerClickAdmin()
            }

            isOwner && memberViewModel.isAudience(getOpUid()) -> {
                inMicStatus = true
                ownerClickAudience()
            }

            // Must come before the owner-or-admin branch below, because an admin viewing themself
            // is also an admin and would otherwise fall into that branch.
            isAdmin && selfUid == getOpUid() -> {
                adminClickSelf()
            }

            // Admins get no mic controls over the owner or other admins, only the report icon.
            isAdmin && (memberViewModel.isOwner(getOpUid()) || memberViewModel.isAdmin(getOpUid())) -> {
                adminClickOwnerOrAdmin()
            }

            isAdmin && memberViewModel.isAudience(getOpUid()) -> {
                inMicStatus = true
                adminClickAudience()
            }

            isAudience && selfUid == getOpUid() -> {
                audienceClickSelf()
            }

            isAudience && selfUid != getOpUid() -> {
                audienceClickOther()
            }

        }
        // Example: an owner viewing an audience member who is in the room shows the panel; the
        // same member not in the room hides it.
        binding.micOperateLayout.root.setVisibleIf(inMicStatus && clubUserRankedInRoom)
        // Runs after the role logic so that it overrides it: during game preparation mic-off is
        // hidden, and quit-game shows only on the viewer's own card when leaving is allowed.
        when (source) {
            MemberInfoDialogSource.MelsaLorPrepare -> {
                binding.micOffBtn.setGone()
                if (selfUid == getOpUid() && seatViewModel.isLeaveGameAllowed(selfUid)) {
                    binding.quitGameBtn.setVisible()
                } else {
                    binding.quitGameBtn.setGone()
                }
            }

            else -> {}
        }
        // Last override: while a game is running and the target holds a game seat, both leave
        // buttons are hidden whatever was decided above.
        val curGameInfo = melsaLorViewModel.fetchMelsaLorInfo()
        if (curGameInfo != null && curGameInfo.isGaming() && melsaLorViewModel.isUserOnSeat(getOpUid())) {
            binding.micOffBtn.setGone()
            binding.quitGameBtn.setGone()
        }
    }

    /**
     * Compares the raw uid, so a null uid never counts as self.
     */
    private fun isSelf(): Boolean {
        val uid: Long? = uid
        val selfUid = ProfileModule.getCurrentUid()
        return uid == selfUid
    }

    private fun ownerClickAdmin() {
        binding.micOffBtn.isVisible = false
        binding.reportIcon.isVisible = true
    }

    private fun ownerClickAudience() {
        binding.micOffBtn.isVisible = false
        binding.reportIcon.isVisible = true
    }

    private fun ownerClickOtherInClub() {
        binding.micOffBtn.isVisible = false
        binding.reportIcon.isVisible = true
    }

    /**
     * Owner viewing an owner card, which in practice is their own: no report icon, and mic-off
     * depends on the seat permission check.
     */
    private fun ownerClickOwner() {
        if (seatViewModel.canMuteSeat(getOpUid())) {
            binding.micOffBtn.isVisible = true
        } else {
            binding.micOffBtn.isVisible = false
        }
        binding.reportIcon.isVisible = false
    }

    private fun ownerClickSelfInClub() {
        binding.micOffBtn.isVisible = false
        binding.reportIcon.isVisible = false
    }

    /**
     * An empty country hides the label. Countries other than CountryCode.SY are always shown. For
     * CountryCode.SY, the viewer must be a currency seller, official, at level 3 or above, or from
     * the same country. Example: a viewer at level 2 who is neither seller nor official and has
     * another country does not see it.
     */
    private fun showCountry(country: String) {
        if (country.isNotEmpty()) {
            if (country == CountryCode.SY.code) {
                val selfUserInfo: UserInfo? = ProfileModule.getSelfUserInfo()
                // A null self profile makes every test false, and its level defaults to 0, so the
                // label is hidden.
                if (selfUserInfo?.currencySeller == true || selfUserInfo?.isOfficial == true || (selfUserInfo?.level
                        ?: 0) >= 3 || selfUserInfo?.country == CountryCode.SY.code
                ) {
                    binding.countryText.isVisible = true
                    binding.countryText.text = ProfileModule.formatDisplayId(country)
                } else {
                    binding.countryText.isVisible = false
                }
            } else {
                binding.countryText.isVisible = true
                binding.countryText.text = ProfileModule.formatDisplayId(country)
            }
        } else {
            binding.countryText.isVisible = false
        }
    }

    /**
     * A null count hides the label instead of showing zero.
     */
    private fun updateFansNum(fansNum: Int? = null) {
        fansNum?.run {
            binding.fansText.isVisible = true
            binding.fansText.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_fans_num, this)
        } ?: run {
            binding.fansText.isVisible = false
        }
    }

    /**
     * Called once per successful member-info load; it fills every field of the card from
     * roomMember.
     */
    private fun updateMemberInfo(
        roomMember: UserInfo,
        medalsWallRes: UserMedalsWallRes?,
        showBottomLayout: Boolean
    ) {
        handleRoomUserInteraction(showBottomLayout)
        // Must be set before getFriendShip further down, which reads it.
        opRoomMember = roomMember
        operateComp?.setMember(roomMember)
        avatarComp?.updateMemberAvatar(roomMember)
        medalComp?.updateMedals(medalsWallRes, roomMember)
        binding.name.text = roomMember.name
        binding.gender.setGenderAge(roomMember)
        binding.shortId.setUserID(roomMember)
        binding.officialLabel.isVisible = roomMember.isOfficial
        binding.levelView.setLevel(roomMember.level)
        binding.sVipLabel.setSVipLabel(roomMember.sVipLevel)
        binding.vipLabel.setVipLabel(roomMember.vipLevel)
        SyviTixUtils.bindVipNameShader(roomMember.vipLevel, binding.name)
        showCountry(roomMember.country.orEmpty())
        if (roomMember.currencySeller) binding.merchantLabel.setVisible() else binding.merchantLabel.setGone()
        if (isSelf()) binding.clSendGift.setGone() else binding.clSendGift.setVisible()
        // Badge by room role: owner and admin each get their own image, while audience and unknown
        // roles get none.
        when (memberViewModel.getRoomRole(roomMember.uid)) {
            MemberRoomRole.OWNER -> {
                binding.ivRoomAdmin.setVisible()
                binding.ivRoomAdmin.setImageResource(R.drawable.room_owner_label_yellow_ic)
            }

            MemberRoomRole.ADMIN -> {
                binding.ivRoomAdmin.setVisible()
                binding.ivRoomAdmin.setImageResource(R.drawable.room_admin_label_ic)

            }

            MemberRoomRole.AUDIENCE -> {
                binding.ivRoomAdmin.setGone()
            }

            MemberRoomRole.UNKNOWN -> {
                binding.ivRoomAdmin.setGone()
            }
        }

        // Banned members get no operate layout, and their friendship is not fetched.
        if (roomMember.isBanned) {
            binding.operateLayout.root.setGone()
        } else {
            binding.operateLayout.root.setVisible()
            getFriendShip()
        }
        binding.topClickArea.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The components capture getOpUid, getOpMicIndex and isSelf once, at creation, so later
     * changes to uid or micIndex do not reach them.
     */
    override fun initComponents() {
        super.initComponents()
        // Gets dismiss so its actions can close the card.
        operateComp =
            OperateComp(this, binding.operateLayout, getOpUid(), isSelf(), ::dismiss).also { it.attach() }
        // Not kept in a field; it stays attached by itself and is sent the source so it can adapt
        // to where the card came from.
        MicSeatOperateComp(this, binding.micOperateLayout, getOpUid(), getOpMicIndex(), sourceType = source).also { it.attach() }
        avatarComp = AvatarComp(this, getOpUid(), binding.layoutAvatar).also { it.attach() }
        backgroundComp = BackgroundStyleComp(this, binding.layoutBackground).also { it.attach() }
        borderComp = BorderStyleComp(this, binding.layoutBorder).also { it.attach() }
        medalComp = MedalComp(this, binding.medalLayout, getOpUid(), isSelf()).also { it.attach() }
        // Tapping a nameplate opens the wall as a child dialog; its bundle uses 0 when uid is
        // null.
        NameplateComp(this, binding.clNameplate, uid, centered = true, onItemClick = {
            Router.showRouteDialog(
                childFragmentManager,
                path = "/nameplate_room_wall",
                tag = NAMEPLATE_WALL_TAG,
            ) {
                putLong("extra_uid", uid ?: 0L)
                putLong("extra_id", it.medalId)
            }
        }).attach()
    }

    /**
     * Listeners call getOpUid and getOpMicIndex at click time, so they use the seat as it is then.
     */
    override fun initViews() {
        super.initViews()
        binding.reportIcon.setOnClickListener {
            ZalriRelModule.reportUser(getOpUid(), ReportFrom.ROOM_MEMBER, ReportType.ROOM)
        }
        // Either path sends MIC_OFF for the target's current seat; only Success closes the card,
        // so a failed request leaves it open.
        binding.micOffBtn.setOnClickListener {
            // PK seats need a confirmation first; the seat index is read again when the user
            // confirms.
            if (PKSeatsTemplate.isPkSeat(getOpMicIndex())) {
                CommonDialog.CommonDialogBuilder()
                    .setMessage(ResourceUtils.getString(R.string.room_pk_leave_mic_tip))
                    .setCancelable(true)
                    .setConfirmListener {
                        seatViewModel.operateMic(
                            MicOperate.MIC_OFF, getOpMicIndex(), getOpUid()
                        ).observe(viewLifecycleOwner) {
                            if (it is Success) {
                                dismiss()
                            }
                        }
                    }
                    .setThemeColor(CommonThemeColor.PINK.value)
                    .setCancelable(true)
                    .show(parentFragmentManager)
            } else {
                // Seats that are not PK seats leave the mic with no prompt.
                seatViewModel.operateMic(
                    MicOperate.MIC_OFF, getOpMicIndex(), getOpUid()
                ).observe(viewLifecycleOwner) {
                    if (it is Success) {
                        dismiss()
                    }
                }
            }
        }
        // The gift panel is shown on the activity's fragment manager, so it stays open after this
        // card is dismissed.
        binding.clSendGift.setOnClickListener {
            // With no activity attached, the click does nothing and the card stays open.
            val activity = activity ?: return@setOnClickListener
            activity.supportFragmentManager.run {
                val bundle = Bundle()
                bundle.putLong("extra_uid", getOpUid())
                // Created by reflection, so it needs a no-argument constructor; the target uid
                // travels as extra_uid.
                val gift = RoomGiftPanelFragment::class.java.newInstance()
                gift.arguments = bundle
                gift.show(this)
            }
            dismiss()
        }

        // Acts only during game preparation with a current game; the result is always toasted, and
        // the card closes only on Success.
        binding.quitGameBtn.setOnClickListener {
            when (source) {
                MemberInfoDialogSource.MelsaLorPrepare -> {
                    roomService.melsaLorController.currentGame?.game?.run {
                        seatViewModel.exitMelsaLorMatching(this, getOpMicIndex(), getOpUid())
                            .observe(viewLifecycleOwner) {
                                ToastHelper.showResult(it)
                                if (it is Success) {
                                    dismiss()
                                }
                            }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Starts three independent requests: member info, follow info and the card decoration.
     */
    override fun loadData() {
        super.loadData()
        // A failure is ignored, so the card keeps its layout defaults and the buttons are never
        // adjusted.
        memberInfoViewModel.getMemberInfo(getOpUid()).observe(viewLifecycleOwner) {
            when (it) {
                is Success -> updateMemberInfo(
                    it.data.roomMember, it.data.medalsWallRes, it.data.userInRoom
                )

                is Failure -> {}
            }
        }

        // Follow state is synced only for other members; getUserFollowInfo runs for everyone, and
        // its result comes back through followInfoLiveData.
        if (ProfileModule.getCurrentUid() != getOpUid()) {
            followViewModel?.syncFollow(getOpUid())
        }
        followViewModel?.getUserFollowInfo(getOpUid())
        //个人信息卡装扮
        userDecorViewModel?.getDecor(getOpUid(), DecorType.INFORMATION_CARD, false)
            ?.observe(viewLifecycleOwner) {
                (it as? Success)?.data?.let { it1 ->
                    (it1 as? RoomMemberInfoCardDecor)?.run {
                        memberViewModel.setDecor(this)
                    }
                }
            }
    }

    /**
     * Both streams come from activity-level view models and may carry events for other users, so
     * each is checked against the target uid.
     */
    override fun observeViewModel() {
        followViewModel?.followInfoLiveData?.observe(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    // Example: an event for uid 123 while this card shows 456 is ignored.
                    if (it.data.first == getOpUid()) {
                        updateFansNum(it.data.second.fans)
                    }
                }

                is Failure -> {}
            }
        }

        // Skipped when no target uid is set (0).
        levelViewModel?.levelUpgradeNotify?.observe(viewLifecycleOwner) { notify ->
            if (getOpUid() != 0L && notify.uid == getOpUid()) {
                // Cached profile values are preferred. Without a cache, only level and SVIP are
                // taken from the notification, and the VIP label is left as it was.
                ProfileModule.getUserInfo(getOpUid())?.let {
                    binding.levelView.setLevel(it.level)
                    binding.sVipLabel.setSVipLabel(it.sVipLevel)
                    binding.vipLabel.setVipLabel(it.vipLevel)
                } ?: run {
                    binding.levelView.setLevel(notify.curLevel)
                    binding.sVipLabel.setSVipLabel(notify.svipLevel)
                }
            }
        }
    }

    companion object {
        /**
         * Returned through fgTag.
         */
        private const val TAG = "MemberInfoFragment"

        const val NAMEPLATE_WALL_TAG: String = "nameplate_wall"
    }

    /**
     * Router.inject runs in onCreate, before the view and its components are built from uid,
     * micIndex and source.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }
}

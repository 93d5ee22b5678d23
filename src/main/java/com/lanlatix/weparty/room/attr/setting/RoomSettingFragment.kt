/*
 * Shows a bottom sheet of settings for the current room and hands each setting off to a view model
 * call or to another dialog. It covers the cover image, name, notice, lock state, mic mode and
 * layout, on-mic mode, welcome message and the member approval switch. Which rows show depends on
 * the user's role: the admin check hides most rows, the manager check gates the mic mode entrance,
 * and the owner check gates the mic layout and super mic rows. initViews wires the click handlers
 * and reads snapshot values, and loadData fills the room info and fetches the GIF cover config
 * into mutable fields. observeViewModel then keeps the labels in step with LiveData. A cover
 * change passes through an optional tip dialog and a pay dialog, then the image selector, the
 * upload and finally the statistics event.
 */
package com.lanlatix.weparty.room.attr.setting

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lanlatix.frame.aab.util.resourceToString
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.ext.toInt as boolToInt
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue.Result
import com.lanlatix.frame.util.setClickListener as clickMagnet
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.ScreenUtils.getScreenHeight
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.dialogfragment.CommonTextActionDialog
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonBottomListDialog
import com.lanlatix.weparty.commonui.widget.CommonBottomListItem
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.switchbutton.SwitchButton
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.imageselect.ImageSelector
import com.lanlatix.weparty.imageselect.clip.MesTipData
import com.lanlatix.weparty.imageselect.clip.MesType
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.profile.PayToAddGIFDialog
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.GifFreeTimeType
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory as RoomViewModelFactory
import com.lanlatix.weparty.room.admin.RoomAdminListFragment
import com.lanlatix.weparty.room.attr.data.WelcomeMsgLifecycleObserver
import com.lanlatix.weparty.room.attr.data.WelcomeMsgSettingResult
import com.lanlatix.weparty.room.attr.data.clickMicModeDot
import com.lanlatix.weparty.room.attr.data.clickSensitiveWordDot
import com.lanlatix.weparty.room.attr.data.clickWelcomeMsgDot
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.chat.viewmodel.ChatMessageViewModel
import room.protocol.GetVipMicConfigInfoRes
import com.lanlatix.weparty.room.data.RoomOnMicMode
import app.room.binding.RoomSettingsBinding as FragmentRoomSettingBinding
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.rank.viewmodel.RoomRankViewModel
import com.lanlatix.weparty.room.stat.RoomSettingStatEvent
import com.lanlatix.weparty.room.theme.RoomThemePanelFragment
import platform.ApiResult as Outcome
import com.lanlatix.frame.base.fastLazy
import app.level.log.ToastHelper.showFailureResult
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf

class RoomSettingFragment : BottomDialogFragment(R.layout.fragment_room_setting) {
    private val binding: FragmentRoomSettingBinding by viewBinding { FragmentRoomSettingBinding.bind(it) }
    /**
     * The attr, seat and rank view models are activity-scoped and so shared with the room screen.
     * The chat and member view models are scoped to this fragment and built by the same factory.
     */
    private val attrViewModel: RoomAttrViewModel by activityViewModels { RoomViewModelFactory() }
    private val chatMessageViewModel: ChatMessageViewModel by viewModels { RoomViewModelFactory() }
    private val roomSeatViewModel: RoomSeatViewModel by activityViewModels { RoomViewModelFactory() }
    private val memberViewModel: RoomMemberViewModel by viewModels { RoomViewModelFactory() }
    private val roomRankViewModel: RoomRankViewModel by activityViewModels()
    /**
     * This may be null, because every use goes through a safe call. When it is null, the three GIF
     * cover fetches in loadData are skipped and the cover fields keep their defaults.
     */
    private val profileViewModel by fastLazy { ProfileModule.observeUserState(this) }

    /**
     * The row appears only when show is true and the user is also a manager. The hidden branch
     * also hides onMicModeLayout, so this call can undo visibility set earlier in initViews.
     */
    private fun showMicMode(show: Boolean) {
        if (show && memberViewModel.isCurrentUserManager()) {
            binding.micModeSwitchLayout.setVisible()
            binding.micModeSwitchLayout.setOnClickListener {
                clickMicModeDot.onClickMicMode()
                val manager = activity?.supportFragmentManager ?: return@setOnClickListener
                // The switch dialog goes on the activity's manager, not this sheet's child
                // manager, so it stays visible after the dismiss() that follows.
                RoomMicModeSwitchFragment().show(manager)
                dismiss()
            }
            binding.micModeDot.bindDot(this, clickMicModeDot)
        } else {
            binding.micModeSwitchLayout.setGone()
            binding.onMicModeLayout.setGone()
        }
    }

    /**
     * A null mode pair still reaches updateMicMode as null, which takes the chat-room branch.
     */
    private fun updateMicModeEntrance() {
        if (memberViewModel.isCurrentUserManager()) {
            showMicMode(true)
            val modes = roomSeatViewModel.getRoomMicModePair()
            updateMicMode(modes?.first)
        } else {
            showMicMode(false)
        }
    }

    /**
     * A null room info leaves every view unchanged. The lock row mirrors setPassword.
     */
    private fun showRoomInfo(roomInfo: WPRoomInfo?) {
        if (roomInfo != null) {
            binding.roomCover.setImageUrl(roomInfo.roomCoverUrl)
            binding.roomNameLayout.content.text = roomInfo.roomName
            binding.roomNoticeLayout.content.text = roomInfo.roomNotice

            updateLockRoomItem(roomInfo.setPassword)
        }
    }

    private fun showSetRoomPasswordDialog(isChangePassword: Boolean = false) {
        // The password dialog is looked up by route. If the router returns null, nothing is shown.
        val fragment = (Router.getFragment("/room/set_room_password") as BaseDialogFragment?)?.apply {
            arguments = Bundle().apply {
                putBoolean("extra_is_change_password", isChangePassword)
            }
        }
        fragment?.show(parentFragmentManager)
    }

    /**
     * Change password opens the password dialog and closes this sheet. Unlock keeps the sheet open
     * so its lock row can flip once the request succeeds.
     */
    private fun showUnlockMenu() {
        CommonTextActionDialog.Builder().apply {
            addActionItem(R.id.id_room_change_password, R.string.room_change_password)
            addActionItem(R.id.id_room_unlock, R.string.room_unlock)
        }.apply {
            setActionClickListener(object : CommonTextActionDialog.OnActionClickListener {
                override fun onActionClick(id: Int) {
                    when (id) {
                        R.id.id_room_change_password -> {
                            showSetRoomPasswordDialog(isChangePassword = true)
                            this@RoomSettingFragment.dismiss()
                        }
                        R.id.id_room_unlock -> {
                            unlockRoom()
                        }
                    }
                }
            })
        }.build().show(childFragmentManager, "UnlockMenuDialog")
    }

    private fun unlockRoom() {
        // The result is handled only while the host activity is a BaseActivity. showFailureResult
        // receives every result, and the row update and tip run only on Success.
        attrViewModel.unlockRoom().observe(viewLifecycleOwner) { result ->
            when (val activity = activity) {
                is BaseActivity -> {
                    showFailureResult(result)
                    if (result is Outcome.Success) {
                        updateLockRoomItem(false)
                        activity.showTipDialog(R.string.room_unlocked.resourceToString())
                    }
                }
            }
        }
    }

    /**
     * The mapping is inverted on purpose: a locked room shows the unlock icon and text because
     * unlocking is the action the row offers.
     */
    private fun updateLockRoomItem(isLocked: Boolean) {
        if (isLocked) {
            binding.ivLock.setImageResource(R.drawable.room_unlock_ic)
            binding.tvLock.text = R.string.room_unlock.resourceToString()
        } else {
            binding.ivLock.setImageResource(R.drawable.room_lock_ic)
            binding.tvLock.text = R.string.room_lock.resourceToString()
        }
    }

    /**
     * This stays -1 until the GIF free-time config loads. Only a value above 0 goes straight to
     * the picker, so -1, 0 or a null count all open PayToAddGIFDialog first.
     */
    private var freeChangeAvatarTime = -1

    // 如果没领取过（取配置的免费领取天数），需要领取权限，否则有的话直接进入相册选择
    private fun isHadFreeTime(act: FragmentActivity) {
        if (freeChangeAvatarTime > 0) {
            // Both paths open the picker with the same arguments. The pay dialog path does so only
            // after its positive button is pressed.
            selectImageObserver.selectImage(allowGif = canChangeRoomCover, mesTips = MesTipData(true, MesType.RoomCover), previewExpireTime = coverExpireTime)
        } else {
            PayToAddGIFDialog().apply {
                onPositive = {
                    selectImageObserver.selectImage(allowGif = canChangeRoomCover, mesTips = MesTipData(true, MesType.RoomCover), previewExpireTime = coverExpireTime)
                }
            }.show(act.supportFragmentManager)
        }
    }

    /**
     * This is set from existFlag > 0 in loadData. When true, a confirm dialog comes before the
     * free-time check, and cancelling it ends the flow.
     */
    private var hadReview = false

    private fun showUpdateGifAvatarTip() {
        val act = activity ?: return
        if (hadReview) {
            CommonDialog.Builder()
                .setMessage(R.string.room_cover_gif_had_review_tip.resourceToString())
                .setPositiveClickListener {
                    isHadFreeTime(act)
                }
                .setNegativeText(com.lanlatix.weparty.R.string.commonui_cancel.resourceToString())
                .build().show(act.supportFragmentManager)
        } else {
            isHadFreeTime(act)
        }
    }

    /**
     * Both fields keep these defaults until the profile fetch in loadData succeeds.
     * canChangeRoomCover decides both whether a click goes through the GIF tip flow and the
     * allowGif flag.
     */
    private var canChangeRoomCover = false
    private var coverExpireTime = 0L

    /**
     * The selector is created lazily on the activity's result registry. Its first access is the
     * addObserver call in initViews, which ties it to this fragment's lifecycle before any click
     * can use it.
     */
    private val selectImageObserver: ImageSelector by fastLazy {
        object : ImageSelector(requireActivity().activityResultRegistry) {
            override fun onImageSelected(url: String?, path: String?) {
                onImageSelectResult(url, path)
            }
        }
    }

    private fun onImageSelectResult(url: String?, path: String?) {
        // Both values are needed: the url is sent to the server and the path is the local file
        // deleted after success. Missing either one drops the result silently.
        if (url.isNullOrEmpty() || path.isNullOrEmpty()) return
        attrViewModel.updateRoomCover(url).observe(viewLifecycleOwner) {
            var resultStatus = Result.SUCCESS
            var replaceTailId: String = ""
            if (it is Outcome.Success) {
                // The local file is deleted on a background executor so the file I/O stays off the
                // main thread.
                Dispatcher.getExecutor().execute {
                   FileUtils.deleteFile(path)
                }
                replaceTailId = ""
                // The cover shown is the url returned by the server, not the picked file.
                binding.roomCover.setImageUrl(it.data)
            } else if (it is Outcome.Failure) {
                resultStatus = Result.FAILED
                showFailureResult(it)
                replaceTailId = it.error.statError
            }
            RoomSettingStatEvent.trackResult(
                RoomSettingStatEvent.Action.EDIT_ROOM_COVER,
                resultStatus,
                replaceTailId
            )
        }
    }

    private val welcomeMsgObserver: WelcomeMsgLifecycleObserver by fastLazy {
        object : WelcomeMsgLifecycleObserver(requireActivity().activityResultRegistry) {
            override fun onWelcomeMsgResult(result: WelcomeMsgSettingResult) {
                // The welcome message is saved only when the room id parses as a Long and the
                // result carries a message. Otherwise the result is dropped.
                val roomId = RoomModule.getRoomId()?.toLongOrNull() ?: return
                result.msg?.let { attrViewModel.setWelcomeMsg(roomId, it) }
            }
        }
    }

    private fun updateMicMode(roomMicMode: RoomMicMode?) {
        // Video rooms hide the super mic and layout rows. Any other mode, null included, is
        // labelled as a chat room.
        if (roomMicMode == RoomMicMode.ROOM_MIC_VIDEO_ROOM) {
            binding.micModeDesc.text = R.string.room_type_video.resourceToString()
            binding.superMicSwitchLayout.setGone()
            binding.micLayoutSwitchLayout.setGone()
        } else {
            binding.micModeDesc.text = R.string.room_type_chat.resourceToString()
            // Only the owner has these rows turned on here. For other users the rows keep whatever
            // visibility they already had. Super mic stays hidden in wedding rooms.
            if (memberViewModel.isCurrentUserOwner()) {
                binding.micLayoutSwitchLayout.setVisible()
                binding.superMicSwitchLayout.setVisibleIf(roomMicMode != RoomMicMode.ROOM_MIC_WEDDING_ROOM)
                binding.onMicModeLayout.setVisible()
            }
        }
    }

    /**
     * Labels count one more than the layout name: ROOM_MIC_8_LAYOUT shows the room_9_people text.
     * Null or any unlisted mode clears the label.
     */
    private fun updateMicLayout(roomMicMode: RoomMicMode?) {
        when (roomMicMode) {
            RoomMicMode.ROOM_MIC_8_LAYOUT -> {
                binding.micLayout.text = R.string.room_9_people.resourceToString()
            }

            RoomMicMode.ROOM_MIC_12_LAYOUT -> {
                binding.micLayout.text = R.string.room_13_people.resourceToString()
            }

            RoomMicMode.ROOM_MIC_15_LAYOUT -> {
                binding.micLayout.text = R.string.room_16_people.resourceToString()
            }

            RoomMicMode.ROOM_MIC_WEDDING_LAYOUT -> {
                binding.micLayout.text = R.string.room_wedding_mic_room.resourceToString()
            }

            else -> {
                binding.micLayout.text = null
            }
        }
    }

    /**
     * @param mode 上麦模式
     */
    private fun updateOnMicMode(mode: RoomOnMicMode) {
        when (mode) {
            RoomOnMicMode.Open -> {
                binding.onMicModeDesc.text = R.string.room_microphone_open_mode.resourceToString()
            }
            RoomOnMicMode.Invite -> {
                binding.onMicModeDesc.text = R.string.room_microphone_invite_mode.resourceToString()
            }
            RoomOnMicMode.Member -> {
                binding.onMicModeDesc.text = R.string.room_microphone_members_mode.resourceToString()
            }
            else -> Unit
        }
    }

    override fun initViews() {
        super.initViews()
        // This caps the scroll area at MAX_HEIGHT, which is 80% of the screen height.
        binding.svContent.setMaxHeight(MAX_HEIGHT)
        // For admins the sheet shrinks to the rows not hidden here, and the on-mic mode row is
        // shown. updateMicModeEntrance runs later and hides that row again if the user is not a
        // manager.
        if (memberViewModel.isCurrentUserAdmin()) {
            binding.roomCoverLayout.setGone()
            binding.roomNameLayout.root.setGone()
            binding.roomNoticeLayout.root.setGone()
            binding.welcomeMsgLayout.setGone()
            binding.superMicSwitchLayout.setGone()
            binding.chatSwitchLayout.setGone()
            binding.memberLayoutSwitchLayout.setGone()
            binding.onMicModeLayout.setVisible()
            binding.themeItem.setGone()
            binding.lockRoomItem.setGone()
            binding.roomAdminItem.setGone()
            binding.blackListLayout.setGone()
        }

        binding.roomCoverLayout.setOnClickListener {
            // Users who may change the cover go through the GIF tip and free-time flow. Everyone
            // else goes straight to the picker with its default GIF setting.
            if (canChangeRoomCover) {
                showUpdateGifAvatarTip()
            } else {
                selectImageObserver.selectImage(mesTips = MesTipData(true, MesType.RoomCover), previewExpireTime = coverExpireTime)
            }
            RoomSettingStatEvent.logClick(RoomSettingStatEvent.Btn.ROOM_COVER)
        }
        lifecycle.addObserver(selectImageObserver)

        binding.roomNameLayout.content.setOnClickListener {
            RoomNameEditFragment().show(childFragmentManager)
            RoomSettingStatEvent.logClick(RoomSettingStatEvent.Btn.ROOM_NAME)
        }
        binding.roomNameLayout.title.text = R.string.room_title.resourceToString()
        // 公告修改
        binding.roomNoticeLayout.content.setOnClickListener {
            RoomNoticeEditFragment().show(childFragmentManager)
            RoomSettingStatEvent.logClick(RoomSettingStatEvent.Btn.ROOM_ANNOUNCEMENT)
        }
        binding.roomNoticeLayout.title.text = R.string.room_notice.resourceToString()

        binding.welcomeMsgLayout.setOnClickListener {
            clickWelcomeMsgDot.onClickWelcomeMsg()
            // The picker is launched with the room's current welcome message. Nothing happens if
            // the room id is missing or not numeric.
            RoomModule.getRoomId()?.toLongOrNull()?.let {
                welcomeMsgObserver.launch(attrViewModel.getWelcomeMsgByRoomId(it))
            }
        }
        // These two calls read snapshot values. observeViewModel updates the same views later as
        // the LiveData changes.
        updateMicModeEntrance()
        updateOnMicMode(attrViewModel.getOnMicMode())
        lifecycle.addObserver(welcomeMsgObserver)
        binding.welcomeMsgDot.bindDot(this, clickWelcomeMsgDot)
        binding.chatSwitchLayout.setOnClickListener {
            // While the level feature is enabled, the chat switch row ignores clicks.
            if (LevelModule.isLevelEnabled()) return@setOnClickListener
            RoomChatSwitchFragment().show(childFragmentManager)
        }

        binding.sensitiveWordLayout.setOnClickListener {
            clickSensitiveWordDot.onClickSensitiveWord()
            val ctx = activity ?: return@setOnClickListener
            Router.navigation(ctx, "/sensitiveWord").start()
        }
        binding.sensitiveWordDot.bindDot(this, clickSensitiveWordDot)
        binding.superMicSwitchLayout.clickMagnet {
            // The VIP mic config is fetched again on each click. A Success with null data shows
            // nothing, and a failure is ignored.
            roomSeatViewModel.getVipMicConfig().observe(viewLifecycleOwner) {
                if (it is Outcome.Success) {
                    showSuperMicSettingDialog(it.data ?: return@observe)
                }
            }
        }
        binding.blackListLayout.clickMagnet {
            val ctx = activity ?: return@clickMagnet
            Router.navigation(ctx, "/blacklist").start()
        }
        binding.effectSwitchLayout.clickMagnet {
            RoomEffectSwitchDialog().show(parentFragmentManager)
        }

        binding.onMicModeLayout.setOnClickListener {
            RoomOnMicModeSwitchFragment().show(childFragmentManager)
        }

        binding.musicEntrance.setOnClickListener {
            (Router.getFragment("/music/room") as BaseDialogFragment?)?.apply {
                arguments = Bundle().apply {
                    // The music panel is shown on the parent manager before this sheet is
                    // dismissed, so the panel outlives the sheet.
                    putInt("extra_source", 2)
                }
                show(this@RoomSettingFragment.parentFragmentManager)
            }

            RoomSettingStatEvent.logClick(RoomSettingStatEvent.Btn.ROOM_MUSIC)
            dismiss()
        }

        // 主题
        binding.themeItem.setOnClickListener {
            RoomThemePanelFragment().show(parentFragmentManager)
            dismiss()
        }

        // 锁房
        binding.lockRoomItem.setOnClickListener {
            // The decision reads the current room info at click time. A null info counts as
            // unlocked and opens the set-password flow.
            val roomInfo = attrViewModel.getCurrentRoomInfo()
            if (roomInfo?.setPassword == true) {
                showUnlockMenu()
            } else {
                showSetRoomPasswordDialog()
                dismiss()
            }
        }

        // 房管管理
        binding.roomAdminItem.setOnClickListener {
            RoomAdminListFragment().show(parentFragmentManager)
            dismiss()
        }
        // 麦位数量
        binding.micLayoutSwitchLayout.setOnClickListener {
            RoomMicLayoutSelectFragment().show(parentFragmentManager)
            dismiss()
        }
        // The initial layout label comes from the module's mode pair. Later changes arrive through
        // the micMode observer.
        updateMicLayout(RoomModule.getMicModes()?.second)

        // The switch starts from the member-mode room config, defaulting to off. The listener acts
        // only on fromUser changes, so setting the switch from code never sends an update.
        binding.memberSwitchBtn.setChecked(attrViewModel.isRoomConfigOn(
            GlobalConfigType.GLOBAL_ROOM_MEMBER_MODE.value, false))
        binding.memberSwitchBtn.checkChangedListener = (object : SwitchButton.CheckChangedListener {
            override fun onCheckChanged(isChecked: Boolean, fromUser: Boolean) {
                if (fromUser) {
                    changeMemberApprovedButton(isChecked)
                }
            }
        })
    }

    /**
     * The checked flag is turned into its integer form and sent as a string value of the
     * member-mode config.
     */
    fun changeMemberApprovedButton(isChecked: Boolean) {
        attrViewModel.updateRoomConfig(GlobalConfigType.GLOBAL_ROOM_MEMBER_MODE.value, isChecked.boolToInt().toString())
    }

    private fun showSuperMicSettingDialog(curMicConfig: GetVipMicConfigInfoRes) {
        val act = activity ?: return
        // Each option works on its own copy. Setting type and status on one must not leak into
        // the other option or into curMicConfig.
        val data1 = curMicConfig.copy()
        data1.type = 1
        // Each copy's status comes from its own flag: type 1 and ok for type 1, type 2 and ok for
        // type 2.
        data1.status = data1.boolToInt(curMicConfig.isTypeOneAndStatusOk())
        // The visible check state of each item is the same flag that sets its copy's status.
        val item1 = CommonBottomListItem<Any>(R.string.room_super_mic.resourceToString(), curMicConfig.isTypeOneAndStatusOk(), data1)

        val data2 = curMicConfig.copy()
        data2.type = 2
        data2.status = data2.boolToInt(curMicConfig.isTypeTwoAndStatusOk())
        val item2 = CommonBottomListItem<Any>(R.string.room_deluxe_super_mic.resourceToString(), curMicConfig.isTypeTwoAndStatusOk(), data2)

        CommonBottomListDialog.Builder<Any>().apply {
            setDialogTitle(R.string.room_super_mic.resourceToString())
            setData(listOf(item1, item2))
            setSingleCheckedListener { checked, item, dialog ->
                if (item.data !is GetVipMicConfigInfoRes) return@setSingleCheckedListener
                val mic = item.data as GetVipMicConfigInfoRes
                roomSeatViewModel.updateVipMicConfig(mic.boolToInt(checked == true), mic.type).observe(viewLifecycleOwner) { result ->
                    showFailureResult(result)
                    if (result is Outcome.Success) {
                        dialog?.dismiss()
                    }
                }
            }
        }.build()?.show(act.supportFragmentManager)
    }

    override fun loadData() {
        super.loadData()
        // The current room info fills the views right away, and the LiveData observer refreshes
        // them later. The chat status and rank loads are started here with no result handled.
        attrViewModel.getCurrentRoomInfo()?.also {
            showRoomInfo(it)
        }
        chatMessageViewModel.getRoomChatStatus()
        roomRankViewModel.loadRankData()

        // These three fetches fill the cover fields read when the cover row is clicked. Only
        // Success results change them, so failures keep the defaults.
        profileViewModel?.getGifFreeTimeConfig(GifFreeTimeType.RoomCover)?.observe(viewLifecycleOwner) {
            if (it is Outcome.Success) {
                // A null count becomes 0, which sends the user through the pay dialog.
                freeChangeAvatarTime = it.data?.count ?: 0
            }
        }
        profileViewModel?.getGifFreeTime(GifFreeTimeType.RoomCover)?.observe(viewLifecycleOwner) {
            if (it is Outcome.Success) {
                // For example, existFlag 1 sets hadReview, while 0 or null clears it.
                hadReview = (it.data?.existFlag ?: 0) > 0
            }
        }
        profileViewModel?.getCurrentProfile()?.observe(viewLifecycleOwner) {
            if (it is Outcome.Success) {
                canChangeRoomCover = it.data.canChangeRoomCover
                coverExpireTime = it.data.coverExpireTime
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        attrViewModel.getMyRoomInfoLiveData().observe(viewLifecycleOwner) {
            showRoomInfo(it)
        }
        // The first value of the mic mode pair drives row visibility and the mode label, and the
        // second drives the layout label.
        roomSeatViewModel.micMode.observe(viewLifecycleOwner) {
            updateMicMode(it.first)
            updateMicLayout(it.second)
        }
        attrViewModel.getOnMicModeLiveData().observe(viewLifecycleOwner) {
            updateOnMicMode(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page view is tracked on each creation, recreation included.
        RoomSettingStatEvent.trackPage()
    }

    companion object {
        private const val TAG = "RoomSettingFragment"
        /**
         * This is computed once, when the companion object is first used. For example, a screen
         * height of 2000 px gives 1600.
         */
        private val MAX_HEIGHT = (getScreenHeight() * 0.8f).toInt()
    }

    override val fgTag: String = TAG
}

package com.lanlatix.weparty.room.chat

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lanlatix.weparty.module.entereffect.EnterEffectModule
import com.lanlatix.weparty.room.car.viewmodel.RoomCarViewModel
import notify.RankItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chat.content.ChatMessage
import chat.content.SayHiData
import chat.content.TextContent
import app.room.notify.AtMeMessage

import app.live.recycler.LiveMessageListAdapter
import app.live.recycler.LiveMessageRecyclerHelper
import app.profile.DecorRepository
import app.room.binding.ChatMessageBinding
import app.room.binding.MessageOperatorBinding
import app.medal2.MedalPageApi
import app.emotion.EmotionRepository
import app.family.api.FamilyApi
import decor.model.DecorItem
import app.level.log.ToastHelper
import app.room.member.MemberDataSource
import app.room.member.RoomPermissions
import app.room.member.PlusClickListener
import app.ui.utils.dpToPx
import app.ui.utils.setHighlightText
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.isFragmentValid
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.weparty.R as AppR
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.emotion.EmotionModule
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.language.TranslateViewModel
import com.lanlatix.weparty.module.language.dialog.CommonTranslateDialog
import com.lanlatix.weparty.module.medal.MedalModule
import com.lanlatix.weparty.module.operation.brironix.data.BriroNixStatus
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.MemberInfoDialogSource
import com.lanlatix.weparty.module.room.data.SendEmotionScene
import com.lanlatix.weparty.module.zalrirel.ZalriRelModule
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.chat.adapter.ChatEmotionViewBinder
import com.lanlatix.weparty.room.chat.adapter.ChatImageViewBinder
import com.lanlatix.weparty.room.chat.adapter.EmotionResultViewBinder
import com.lanlatix.weparty.room.chat.adapter.GiftTreasureShowMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.GrabGiftTreasureMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.GrabRedPacketResultViewBinder
import com.lanlatix.weparty.room.chat.adapter.MessageDiffCallback
import com.lanlatix.weparty.room.chat.adapter.MessageOperatorItemViewBinder
import com.lanlatix.weparty.room.chat.adapter.QuickMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.RichTextBinder
import com.lanlatix.weparty.room.chat.adapter.SayHiMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.SendGiftMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.HighlightMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.PartyActivityMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.TextMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.UnsupportedMessageBinder
import com.lanlatix.weparty.room.chat.adapter.BanUserMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.NewUserGiftMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.BelriLorLotteryBinder
import com.lanlatix.weparty.room.chat.adapter.TreasureCountdownBinder
import com.lanlatix.weparty.room.chat.viewmodel.ChatMessageViewModel
import com.lanlatix.weparty.room.gift.SendGiftFromChatDialog
import com.lanlatix.weparty.room.member.RoomMemberInfoFragment
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import platform.ApiResult
import platform.ServerError
import com.lanlatix.frame.base.fastLazy
import chat.callback.ChatCallbacks
import listener.AvatarClickListener
import listener.RichTextListener
import listener.UnsupportedMessageListener
import androidx.lifecycle.Observer

class ChatMessageFragment : BaseFragment(R.layout.fragment_chat_message),
    AvatarClickListener, RichTextListener,
    UnsupportedMessageListener, MemberDataSource, RoomPermissions, ChatCallbacks, PlusClickListener {
    internal var adapter: LiveMessageListAdapter<ChatMessage>? = null
    private var clickTime: Long = 0
    private var liveMessageRecyclerHelper: LiveMessageRecyclerHelper<ChatMessage>? = null
    private var micUidSet: List<Long>? = null
    var source: MemberInfoDialogSource? = null
    private val binding: ChatMessageBinding by viewBinding(ChatMessageBinding::bind)
    private val chatMessageViewModel: ChatMessageViewModel by activityViewModels { ViewModelProvider.NewInstanceFactory() }
    private val memberViewModel: RoomMemberViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    private val roomAttrViewModel: RoomAttrViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    private val roomCarViewModel: RoomCarViewModel by viewModels()
    internal val translateViewModel: TranslateViewModel by activityViewModels()
    private val familyManageViewModel: FamilyApi? by fastLazy { FamilyModule.observeFamilyEvents(this) }
    private val userDecorViewModel: DecorRepository? by fastLazy { ProfileModule.observeUserInfoFlow(this) }
    /**
     * The labels are resolved once, when the fragment is constructed. The popup matches taps by
     * label, so index 0 is report and index 1 is copy.
     */
    private val messageOpItems: List<String> = listOf(
        ResourceUtils.getString(AppR.string.common_report),
        ResourceUtils.getString(AppR.string.common_copy)
    )
    private val emotionViewModel: EmotionRepository? by fastLazy { EmotionModule.getEmotionViewModel(this) }
    private val medalViewModel: MedalPageApi? by fastLazy { MedalModule.observeMedals(requireActivity()) }
    /**
     * The lucky-number check in onEmotionClick runs only when this is exactly "1". Until
     * luckNumberStateData or the room config delivers a value, it stays off.
     */
    private var configValue = "0"

    override fun contentLongClick(message: ChatMessage) {
        val content = message.content
        if (content is TextContent) {
            // The flag is true unless the text is already translated. A null isTranslated counts
            // as not translated.
            val dialog = CommonTranslateDialog(content.translated != true, operatorBlock = TextMessageOperatorHandler(content, message, this))
            dialog.show(this.childFragmentManager)
        }
    }

    override fun getAutoTranslateSwitch(): Boolean {
        return translateViewModel.isTextTranslateEnabled()
    }

    override fun getAvatarFrame(uid: Long, callback: (ApiResult<DecorItem>) -> Unit) {
        super<MemberDataSource>.getAvatarFrame(uid, callback)
    }

    override fun getBriroNixStatus(
        uid: Long,
        callback: (briroNixStatus: BriroNixStatus) -> Unit
    ) {
        super<MemberDataSource>.getBriroNixStatus(uid, callback)
    }


    override fun getMsgBubbleUrl(uid: Long, callback: (String?) -> Unit) {
        // This observes on the fragment lifecycle, not the view lifecycle. Only a message bubble
        // with a url reaches the callback.
        userDecorViewModel?.getDecor(uid, DecorType.CHAT_BUBBLE, false)
            ?.observe(this, Observer(MsgBubbleUrlObserver(callback)))
    }

    override fun getUserRipple(uid: Long, callback: (ApiResult<DecorItem>) -> Unit) {
        super<MemberDataSource>.getUserRipple(uid, callback)
    }

    override fun getAndDownloadEmotionResultPath(
        packId: Int,
        groupId: Int,
        emotionId: Int,
        callback: (ApiResult<List<String>>) -> Unit
    ) {
        // Once the view is gone, viewLifecycleOwner cannot be used. Callers still get an answer
        // here, as a Failure.
        if (!isFragmentValid()) {
            callback(ApiResult.Failure(ServerError()))
            return
        }
        emotionViewModel?.getEmotionPaths(packId, groupId, emotionId)
            ?.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ApiResult.Success -> callback(result)

                    is ApiResult.Failure -> callback(result)
                }
            }
    }

    override fun initViews() {
        binding.messageRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        context?.let {
            liveMessageRecyclerHelper = LiveMessageRecyclerHelper<ChatMessage>(it)
            liveMessageRecyclerHelper?.attachRecyclerView(binding.messageRv)
            liveMessageRecyclerHelper?.callback = (object : LiveMessageRecyclerHelper.ScrollCallback{
                override fun onReachedBottom() {
                    handleUnReadText()
                }

                override fun onUnseenCountChanged(count: Long) {
                    handleUnReadText(count)
                }

            })

            // The adapter and helper exist only when a context was available. Every later use goes
            // through null-safe calls.
            adapter = LiveMessageListAdapter(
                liveMessageRecyclerHelper = liveMessageRecyclerHelper!!,
                diffCallback = MessageDiffCallback()
            )
        }
        binding.clUnread.setOnClickListener { clickUnreadText() }
        // The binders must be registered before the adapter is set on the RecyclerView below.
        adapter?.registerOneToMany(ChatMessage::class)?.to(
            TextMessageViewBinder(this, this, this, this),
            EmotionResultViewBinder(this, this, this, this, this),
            RichTextBinder(this),
            SayHiMessageViewBinder(this),
            GrabRedPacketResultViewBinder(this, this),
            HighlightMessageViewBinder(),
            ChatImageViewBinder(this, this, this),
            PartyActivityMessageViewBinder(),
            BanUserMessageViewBinder(),
            SendGiftMessageViewBinder(this, this),
            NewUserGiftMessageViewBinder(this),
            BelriLorLotteryBinder(),
            ChatEmotionViewBinder(this, this, this, this, this),
            GrabGiftTreasureMessageViewBinder(this, this, this),
            GiftTreasureShowMessageViewBinder(this, this, this),
            TreasureCountdownBinder(),
            QuickMessageViewBinder(this, this, this, this),
            UnsupportedMessageBinder(this)

        )?.withKotlinClassLinker(ChatMessageBinderLinker.INSTANCE)

        binding.messageRv.adapter = adapter
    }

    private fun loadMessages() {
        chatMessageViewModel.getMessages().observe(viewLifecycleOwner) {
            adapter?.submitList(it)
        }

    }

    private fun clickUnreadText() {
        val roomState = chatMessageViewModel.roomState
        // The first tap after an unread mention marks it read and jumps to its stored position.
        // Any later tap goes to the latest message and refreshes the unseen count.
        if (roomState != null && !roomState.read) {
            val position = roomState.position
            roomState.read = true;
            // A negative position means no usable position was stored, so the list scrolls to the
            // latest message instead.
            if (position < 0) {
                liveMessageRecyclerHelper?.scrollToLatest()
                return
            }
            liveMessageRecyclerHelper?.scrollToPosition(position)
            return
        }
        liveMessageRecyclerHelper?.scrollToLatest()
        liveMessageRecyclerHelper?.refreshMaxSequence()
    }

    private fun handleUnReadText(count: Long? = null) {
        if (!isFragmentValid()) {
            return
        }
        // An explicit count from the scroll callback wins. Otherwise the helper's count is used,
        // or 0 when the helper was never created because there was no context.
        val number = count ?: liveMessageRecyclerHelper?.getNewMessageCount() ?: 0L
        val isRead = chatMessageViewModel.roomState?.read
        // A missing room state (isRead == null) counts as read. The banner hides only when there
        // is nothing new and no unread mention.
        if (number <= 0 && isRead != false) {
            binding.clUnread.setGone()
            return
        }
        binding.clUnread.setVisible()
        // An unread mention takes priority over the new-message count and shows the highlighted
        // "@" text.
        if (isRead == false) {
            binding.tvUnread.setVisible()
            binding.tvUnread.setHighlightText(ResourceUtils.getString(R.string.room_chat_message_at_me), "@")
            return
        }
        // For a plain unseen count, the banner stays visible but without the mention text.
        binding.tvUnread.setGone();
        binding.tvUnread.requestLayout()
    }

    private fun onEmotionClick(scene: Int) {
        val sendEmotionScene = SendEmotionScene.ROOM_CHAT.scene
        // With the lucky number config on, the current user has to be among the room's listed uids
        if (configValue == "1") {
            // The filter keeps only entries equal to the current uid. An empty result means the
            // user is not in the online uid list, so a toast is shown instead of the emotion
            // layout.
            val onlineUids = RoomModule.getMicUserIds()
            val micUids = onlineUids.filter { it == ProfileModule.getCurrentUid() }
            micUidSet = micUids
            if (micUids.isEmpty()) {
                ToastHelper.showToastRes(R.string.room_luck_number_play_tips)
            } else {
                emotionViewModel?.updateEmotionLayout(scene, sendEmotionScene)
            }
        } else {
            emotionViewModel?.updateEmotionLayout(scene, sendEmotionScene)
        }
    }

    override fun isRoomAdmin(uid: Long): Boolean {
        return memberViewModel.isAdmin(uid)
    }

    override fun isRoomOwner(uid: Long): Boolean {
        return super<RoomPermissions>.isRoomOwner(uid)

    }

    override fun getDiamonds(uid: Long, callback: (Long) -> Unit) {
        super<MemberDataSource>.getDiamonds(uid, callback)
    }

    override fun getMemberRole(uid: Long, callback: (MemberRoomRole) -> Unit) {
        super<MemberDataSource>.getMemberRole(uid, callback)
    }

    override fun getMembersInfo(uids: Set<Long>, callback: (Map<Long, UserInfo>) -> Unit) {
        super<MemberDataSource>.getMembersInfo(uids, callback)
    }

    override fun isIAmRoomOwnerOrAdmin(): Boolean {
        return super<RoomPermissions>.isIAmRoomOwnerOrAdmin()
    }

    override fun isIAmRoomOwner(): Boolean {
        return super<RoomPermissions>.isIAmRoomOwner()
    }

    /**
     * The callback always gets exactly one outcome per emission: the member info, or null when the
     * view is gone or the result is not a Success.
     */
    override fun getMemberInfo(uid: Long, callback: (UserInfo) -> Unit) {
        if (!isFragmentValid()) {
            return
        }
        memberViewModel.getRoomMemberInfo(uid).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> callback(result.value)
                else -> {}
            }
        }
    }

    override fun observeViewModel() {
        chatMessageViewModel.messagesDataValue.observe(viewLifecycleOwner) { data: List<ChatMessage> ->
            adapter?.submitList(data)
        }
        // first is the adapter position to rebind. A single item is refreshed without resubmitting
        // the list.
        chatMessageViewModel.indexedMessagesValue.observe(viewLifecycleOwner) { data: Pair<Int, ChatMessage> ->
            adapter?.notifyItemChanged(data.first)
        }
        // The view model tells a read mention by null.
        chatMessageViewModel.atMeMessageDataValue.observe(viewLifecycleOwner) { _: AtMeMessage? ->
            handleUnReadText()
        }
        // The stored lucky-number state loads here. A GLOBAL_ROOM_LUCKY_NUMBER entry from the room
        // config overrides it below.
        chatMessageViewModel.loadLuckNumberConfig()
        chatMessageViewModel.luckNumberStateDataValue.observe(viewLifecycleOwner) {
            configValue = it
        }
        roomAttrViewModel.getConfigLiveData()
            .observe(viewLifecycleOwner) { pair: Pair<Int, String> ->
                if (pair.first == GlobalConfigType.GLOBAL_ROOM_LUCKY_NUMBER.value) {
                    configValue = pair.second
                    // This writes the room config value back, so the view model and this fragment
                    // hold the same state.
                    chatMessageViewModel.setLuckNumberState(configValue)
                }
            }
        // A user's entry (the room's enter notify, on the page's enter effects) comes into the
        // list, with the room's welcome message for the entrant.
        EnterEffectModule.attachEffect(parentFragment ?: requireActivity())?.let { enter ->
            enter.getRankItems().forEach { (it as? RankItem)?.let(roomCarViewModel::onRoomNotify) }
            enter.observeRankItems().observe(viewLifecycleOwner) { (it as? RankItem)?.let(roomCarViewModel::onRoomNotify) }
        }
        // Each emission of this family event reloads the message list.
        familyManageViewModel?.leaveFamily()
            ?.observe(viewLifecycleOwner) {
                loadMessages()
            }
    }

    override fun loadData() {
        super.loadData()
        loadMessages()
        chatMessageViewModel.loadSayHiConfig(true)
        translateViewModel.fetchLanguageTranslateSwitch(false)
    }

    override fun showSayHi(): Boolean {
        return chatMessageViewModel.getSayHiConfig() != null
    }

    override fun getMemberRole(uid: Long): MemberRoomRole {
        return memberViewModel.getRoomRole(uid)
    }


    override fun onAvatarClick(uid: Long) {
        val bundle = Bundle()
        source?.let {
            // extra_source is added only when a source was set, while extra_uid is always present.
            bundle.putSerializable("extra_source", it)
        }
        bundle.putLong("extra_uid", uid)
        RoomMemberInfoFragment().apply {
            arguments = bundle
        }.show(childFragmentManager)
    }

    override fun sayHi(uid: Long, message: ChatMessage) {
        chatMessageViewModel.sayHi(uid, message)

    }

    override fun sendSayHiGift(sayHiData: SayHiData) {
        // The dialog goes on the activity's fragment manager. Nothing happens when the fragment is
        // detached.
        activity?.let {
            val bundle = Bundle()
            bundle.putLong("extra_to_uid", sayHiData.toUid)
            bundle.putLong("extra_gift_id", sayHiData.giftId)
            SendGiftFromChatDialog().apply {
                arguments = bundle
            }.show(it.supportFragmentManager)
        }
    }

    /**
     * A new intent reruns the whole load: messages, say-hi config and the translate switch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadData()
    }

    override fun plusIcClick(bizScene: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        // Taps within CLIK_OUT_TIME of the last accepted tap only show a retry toast. clickTime
        // moves only on an accepted tap, so rejected taps do not extend the wait. For example,
        // after an accepted tap at 10000 ms, a tap at 14999 is refused and one at 15000 goes
        // through.
        if (currentTimeMillis - clickTime < CLIK_OUT_TIME) {
            ToastHelper.showToastRes(R.string.common_try_again)
            return
        } else {
            clickTime = System.currentTimeMillis()
            onEmotionClick(bizScene)
        }
    }

    override fun popupMessageOpWindow(anchorView: View, message: ChatMessage) {
        val context = context ?: return
        // This is declared before the item listener so the listener can dismiss the popup once it
        // is assigned below.
        var popup: QMUINormalPopup<*>? = null
        val binding = MessageOperatorBinding.inflate(LayoutInflater.from(context), null, false)
        binding.operatorList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = MultiTypeListAdapter<String>()
        adapter.register(String::class.java, MessageOperatorItemViewBinder { key ->
            when (key) {
                messageOpItems[0] -> showReportWindow(message)
                messageOpItems[1] -> {
                    // Non-text messages return here, before the dismiss call below.
                    val textContent = message.content as? TextContent ?: return@MessageOperatorItemViewBinder
                    if (ClipboardUtil.copy(textContent.text, textContent.text)) {
                        ToastHelper.postToastRes(AppR.string.common_success, 0)
                    }
                }
            }
            popup?.dismiss()
        })
        adapter.submitList(messageOpItems)
        binding.operatorList.adapter = adapter

        // 获得anchor view的位置
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        popup = QMUIPopups.popup(context, ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(38))
            .shadow(true)
            .view(binding.root)
            .arrow(true)
            .arrowSize(dpToPx(12), dpToPx(8))
            .bgColor(ResourceUtils.getColor(AppR.color.color_FF3B4043))
            .animStyle(3)
            .preferredDirection(0)
            .borderColor(ResourceUtils.getColor(AppR.color.color_FF3B4043))
            .edgeProtection(dpToPx(8))
            .offsetYIfTop(dpToPx(20))
        popup.show(anchorView)
    }

    private fun showReportWindow(message: ChatMessage) {
        val targetUid = message.senderUid
        // Only text messages carry their text into the report. Every other message is reported
        // with an empty content list.
        val content = if (message.content is TextContent) listOf(
            (message.content as TextContent).text
        ) else emptyList()
        ZalriRelModule.report(targetUid, ReportFrom.CHAT_MESSAGE, ReportType.ROOM_CHAT, content)
    }

    companion object {
        /**
         * Milliseconds, compared against differences of System.currentTimeMillis().
         */
        private const val CLIK_OUT_TIME = 5000L;
        private const val TAG = "ChatMessageFragment"
    }
}

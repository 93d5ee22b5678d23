/*
 * Shows one chat session with the user in targetUid: a RecyclerView of messages, a text input, a
 * media picker and a follow button in the top bar. Rows come from SessionDetailViewModel LiveData,
 * which the activity observes and hands to a multi-type adapter whose linker picks a binder by
 * content type and by whether selfUid sent the message. Paging is driven by the scroll listener
 * and gated by four flags, so that the scroll-driven new and history loads do not run at the same
 * time. Sends, follows, family joins and user lookups return LiveData observed with this activity
 * as owner, and failures mostly end in a toast.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.data.json.toJsonString
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.ActivityUtil
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.couple.data.CPInfo
import com.lanlatix.weparty.error.CommonFunctionBlockError
import com.lanlatix.weparty.imageselect.ImageSelector
import com.lanlatix.weparty.imageselect.model.MediaType
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import com.lanlatix.weparty.message.constant.MessageSizeLimitedError
import com.lanlatix.weparty.module.message.MessageModule
import com.lanlatix.weparty.message.sessiondetail.viewmodel.SessionDetailViewModel
import com.lanlatix.weparty.message.stat.MessageDetailStatEvent
import com.lanlatix.weparty.message.viewmodel.MessageViewModel
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.language.dialog.CommonTranslateDialog
import com.lanlatix.weparty.module.message.data.CPMessageSubType
import com.lanlatix.weparty.module.message.data.FamilyMessageSubType
import com.lanlatix.weparty.module.message.data.MessageType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.profile.view.OnlineStatus
import com.lanlatix.weparty.stat.SendImEvent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import app.im.session.MessageContent
import app.im.session.ProfileMessageContent
import im.MessageDateItem
import keyboard.KeyboardListener
import listener.MessageListener
import listener.MessageUserInfoListener
import platform.ApiResult
import com.lanlatix.frame.base.unsafeLazy
import app.level.log.ToastHelper
import message.ui.binding.ChatDetailBinding
import viewbinding.DialogMsgPopBinding
import app.ui.utils.gone
import decor.model.MessageBubble
import app.ui.utils.visible
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.weparty.family.viewmodel.manage.FamilyManageViewModel
import com.lanlatix.weparty.profile.decorate.viewmodel.UserDecorViewModel
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel

/**
 * Serves as the action listener, keyboard listener and user-info source for the row binders,
 * passing itself into each of them through bindListener in onPreInit.
 */
class SessionDetailActivity : BaseActivity(), MessageItemBaseViewBinder.MessageActionListener,
    KeyboardListener.KeyboardChangeListener, MessageListener, MessageUserInfoListener {

    /**
     * Inflated on first access, which is setContentView in onPreInit; the lazy is unsynchronized,
     * so it must only be touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ChatDetailBinding.inflate(layoutInflater) }

    val sessionDetailViewModel: SessionDetailViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    private val messageViewModel: MessageViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    /**
     * Uid of the other party. Zero makes isInvalidTarget true, which switches the top bar to the
     * official title and makes syncFollowStatus return early. Binders registered in onPreInit
     * receive its value as it is at that moment.
     */
    var targetUid = 0L

    private val followService by unsafeLazy {
        FollowModule.getFollowViewModel(this)
    }

    /**
     * isLoading guards new-message loads and isLoadingHistory guards history loads; both
     * scroll-driven loads check both flags. canLoadNew and canLoadHistory turn false once a
     * successful result shows there is nothing more, and only a later successful result can set
     * them again.
     */
    private var isLoading = false
    private var isLoadingHistory = false
    private var canLoadNew = true
    private var canLoadHistory = true
    /**
     * Set from the target's UserInfo; while true, updateFollowState shows the banned badge instead
     * of the follow state.
     */
    private var isBanned = false
    private var currencySeller = false
    private var isFollowing: Boolean = false

    /**
     * Read once when the activity is constructed; the linker compares each message's sender with
     * it to choose an outgoing or incoming binder.
     */
    private val selfUid = ProfileModule.getCurrentUid()

    private val profileViewModel by unsafeLazy {
        ViewModelProvider(this)[ProfileViewModel::class.java]
    }

    private val familyApi by unsafeLazy {
        // Null when the returned object is not a FamilyManageViewModel, and then the join observer
        // and clickJoinBtn do nothing.
        FamilyModule.observeFamilyEvents(this) as? FamilyManageViewModel
    }

    /**
     * Passed with every send and resend, and reported as the source of the send statistic.
     */
    var scene = FromScene.COMMON_IM.scene

    fun setToUid(uid: Long) { targetUid = uid }

    fun defaultToUid(): Long = targetUid

    fun setFromScene(fromScene: Int) { scene = fromScene }

    fun defaultFromScene(): Int = scene

    /**
     * isLoading is raised before the first load so that a scroll during startup cannot start
     * loadNewMessages or loadHistoryMessages; loadLocalAndNewMessages clears it when its result
     * arrives.
     */
    override fun initListeners() {
        lifecycle.addObserver(selectMediaObserver)
        isLoading = true
        loadLocalAndNewMessages()
        checkCustomerService()
    }

    private val userDecorRepository by unsafeLazy {
        ViewModelProvider(this)[UserDecorViewModel::class.java]
    }

    /**
     * Inflated once with no parent and reused by every long-press popup; its click listeners are
     * replaced on each popup so they act on the latest item.
     */
    val dialogMsgPopBinding by unsafeLazy {
        DialogMsgPopBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Does nothing after an empty page has ended new-message paging, or while either load is still
     * running.
     */
    fun loadNewMessages() {
        if (!canLoadNew) return
        // 加载过程中不允许重复加载
        if (isLoading) return
        // 加载历史的时候不允许加载新消息
        if (isLoadingHistory) return
        isLoading = true
        // A failure leaves canLoadNew unchanged, so the next stop near the end tries again; an
        // empty success stops further new-message loads.
        sessionDetailViewModel.loadNewMessages().observe(this) {
            isLoading = false
            when (it) {
                is ApiResult.Success -> {
                    canLoadNew = it.value.isNotEmpty()
                }
                else -> {}
            }
        }
    }

    /**
     * Same pattern as loadNewMessages, but for older messages; the same two running flags block
     * it.
     */
    fun loadHistoryMessages() {
        if (!canLoadHistory) return
        // 加载新消息的时候不允许加载历史
        if (isLoading) return
        // 加载过程中不允许重复加载
        if (isLoadingHistory) return
        isLoadingHistory = true
        sessionDetailViewModel.loadHistoryMessages().observe(this) {
            isLoadingHistory = false
            // updateCanLoadHistory only changes canLoadHistory on success.
            updateCanLoadHistory(it)
        }
    }

    /**
     * Runs later on the view's message queue and is skipped if the activity has finished by then.
     * It jumps to the last adapter row with zero offset, then turns off stackFromEnd, which
     * onPreInit enabled to keep the first page at the bottom.
     */
    fun scrollToBottom() {
        binding.messageList.post {
            if (ActivityUtil.isFinishedOrDestroyed(this)) return@post
            (binding.messageList.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(listAdapter.itemCount - 1, 0)
            (binding.messageList.layoutManager as? LinearLayoutManager)?.stackFromEnd = false
        }
    }

    /**
     * Sets showBottomButton and reveals the media input icon; it is called when
     * checkCustomerService reports true for selfUid.
     */
    fun showScrollDownButton() {
        showBottomButton = true
        binding.mediaInputIcon.visibility = View.VISIBLE
    }

    override fun initData() {
        observeFollowStates()
        // Each emission holds the messages whose translation changed. Every adapter row equal to
        // one of them is collected and rebound, and a row matched by two emitted messages is
        // notified twice. The scan compares every row with every emitted message.
        sessionDetailViewModel.translatedMessages().observe(this) {
            val changedPositions = ArrayList<Int>()
            listAdapter.getTypedCurrentList().forEachIndexed { index, any ->
                if (any is MessageContent) {
                    it.forEach { message ->
                        if (any == message) {
                            changedPositions.add(index)
                        }
                    }
                }
            }
            changedPositions.forEach { position ->
                listAdapter.notifyItemChanged(position)
            }
        }

        // Every list the view model emits replaces the adapter contents.
        sessionDetailViewModel.messageListLiveData().observe(this) {
            listAdapter.submitList(it)
        }

        // Handles every send, text or media: it dismisses the loading tip that sendMediaMessage
        // shows, and it scrolls to the bottom after 300 ms, even when the send failed.
        sessionDetailViewModel.sendResultLiveData().observe(this) {
            dismissLoading()
            scrollToBottomDelayed()

            // Every send result is reported. error is set only on failure.
            MessageDetailStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                btn.put(MessageDetailStatEvent.Btn.SEND_MSG)
                opUid.put(this@SessionDetailActivity.targetUid)
                result.put(
                    if (it is ApiResult.Success) CommonEventValue.Result.SUCCESS else CommonEventValue.Result.FAILED
                )
                if (it is ApiResult.Failure) error.put(it.error.statError)
                source.put(this@SessionDetailActivity.scene)
                reportNow()
            }

            if (it is ApiResult.Success) {
                SendImEvent().reportNow()
            } else if (it is ApiResult.Failure) {
                // Failures are split by error class. A function block opens the account block
                // dialog, and a size limit toasts the limit. The competitive-keyword server code
                // shows nothing, and every other error gets the generic failure toast.
                if (it.error is CommonFunctionBlockError) {
                    // If data is not a FunctionBlockInfo, the dialog gets a null reason and a null
                    // end time.
                    val blockInfo = it.error.data as? FunctionBlockInfo
                    AccountModule.showFunctionBlockDialog(blockInfo?.reason, blockInfo?.endTime)
                } else if (it.error is MessageSizeLimitedError) {
                    // A non-Int data value becomes 0, which is shown as "0KB".
                    val size = (it.error.data as? Int) ?: 0
                    val limitSize = buildString {
                        // Values above 1024 are formatted with integer division: 2048 gives "2M"
                        // and 1536 gives "1M", while exactly 1024 stays "1024KB".
                        if (size > 1024) {
                            append(size / 1024)
                            append("M")
                        } else {
                            append(size)
                            append("KB")
                        }
                    }
                    ToastHelper.showToastText(
                        ResourceUtils.getString(com.lanlatix.weparty.message.R.string.message_size_limited, limitSize)
                    )
                } else if (it.error.serverCode != ServerCode.MESSAGE_COMPETITIVE_KEYWORDS.code) {
                    ToastHelper.showFailureResult(it)
                }
            }
        }

        // Scrolls only when the user is already near the end. With 30 rows, a last visible
        // position of 27 or more (27 >= 30 - 3) scrolls, while 26 leaves the view where it is.
        sessionDetailViewModel.newMessagesLiveData().observe(this) {
            val layoutManager = binding.messageList.layoutManager as LinearLayoutManager
            if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 3) {
                scrollToBottomDelayed()
            }
        }
        // On a join event the session is reloaded. isLoading is set first because
        // loadLocalAndNewMessages clears it but never sets it.
        familyApi?.observeJoin()?.observe(this) {
            isLoading = true
            loadLocalAndNewMessages()
        }
    }

    private var showBottomButton: Boolean? = null

    /**
     * Callers must set isLoading beforehand, as initListeners and the join observer do. The
     * combined result has a new-message part and a history part, and each is handled on its own.
     */
    fun loadLocalAndNewMessages() {
        sessionDetailViewModel.loadLocalAndNewMessages(targetUid).observe(this) {
            isLoading = false

            when (val newMessages = it.newMessages) {
                is ApiResult.Success -> {
                    // Success scrolls on the next queue turn and ends new-message paging when the
                    // page was empty. Failure still scrolls, but only after 300 ms.
                    scrollToBottom()
                    canLoadNew = newMessages.value.isNotEmpty()
                }
                is ApiResult.Failure -> {
                    scrollToBottomDelayed()
                }
                else -> {}
            }

            // The history flag is updated whatever happened to the new-message part.
            updateCanLoadHistory(it.historyMessages)
        }
    }

    /**
     * Only a success changes canLoadHistory: 20 or more items keep history paging on, and 19 or
     * fewer turn it off. A failure leaves the flag as it was, so a later stop near the top
     * retries.
     */
    fun updateCanLoadHistory(list: ApiResult<List<MessageContent>>) {
        if (list is ApiResult.Success) {
            canLoadHistory = list.value.size >= 20
        }
    }

    /**
     * Waits 300 ms and skips if the activity has finished meanwhile; unlike scrollToBottom, it
     * leaves stackFromEnd unchanged.
     */
    fun scrollToBottomDelayed() {
        binding.messageList.postDelayed({
            if (ActivityUtil.isFinishedOrDestroyed(this)) return@postDelayed
            binding.messageList.scrollToPosition(listAdapter.getSize() - 1)
        }, 300)
    }

    /**
     * Asks about both uids in one call, and the map decides two independent things. The self flag
     * either calls showScrollDownButton or clears showBottomButton. The target flag either
     * switches to the layout in showOtherCustomerService or syncs follow state. A missing key
     * counts as false.
     */
    fun checkCustomerService() {
        messageViewModel.checkCustomerService(listOf(selfUid, targetUid)).observe(this) {
            if (it[selfUid] == true) {
                showScrollDownButton()
            } else {
                showBottomButton = false
            }
            if (it[targetUid] == true) {
                showOtherCustomerService()
            } else {
                syncFollowStatus()
            }
        }
    }

    /**
     * 观察关注状态
     */
    fun observeFollowStates() {
        // Follow events for other users are ignored. Only a success whose first value equals
        // targetUid updates the button, and the second value is the followed flag.
        followService?.followStateLiveData?.observe(this) {
            if (it is ApiResult.Success) {
                if (it.value.first == targetUid) {
                    updateFollowState(it.value.second)
                }
            }
        }
    }

    /**
     * 更新关注状态icon
     * @param isFollowed 是否已关注
     */
    fun updateFollowState(isFollowed: Boolean) {
        // A banned target keeps the banned badge, and the method returns before storing
        // isFollowed, so isFollowing keeps its older value.
        if (isBanned) {
            showBannedState()
            return
        }
        isFollowing = isFollowed
        // When not followed, the button shows with an unselected icon and no text; when followed,
        // the whole button is hidden.
        if (!isFollowed) {
            binding.followButton.visible()
            binding.followIcon.isSelected = false
            binding.followText.gone()
        } else {
            binding.followButton.gone()
        }
    }

    /**
     * Whether a click follows or unfollows depends on isFollowing as last stored by
     * updateFollowState; neither request changes isFollowing itself.
     */
    fun initFollowButton() {
        binding.followButton.setOnClickListener {
            if (isFollowing) {
                unfollowTargetUser(targetUid)
            } else {
                followTargetUser(targetUid)
            }
        }
    }

    /**
     * Nothing is sent when the cover path is null or empty. Images and videos both send
     * coverImagePath with their message type and show the loading tip that the send-result
     * observer dismisses. Other media types are ignored.
     */
    fun sendMediaMessage(coverImagePath: String?, videoPath: String?, mediaType: MediaType) {
        if (coverImagePath.isNullOrEmpty()) return
        when (mediaType) {
            MediaType.IMAGE -> {
                showLoading()
                sessionDetailViewModel.sendMessage(coverImagePath, scene, MessageType.IMAGE)
            }

            MediaType.VIDEO -> {
                showLoading()
                sessionDetailViewModel.sendMessage(coverImagePath, scene, MessageType.VIDEO)
            }

            else -> {
            }
        }
    }

    /**
     * The tip dialog closes itself after 1500 ms through a delayed post on followButton.
     */
    fun showFollowSuccessDialog() {
        val dialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
            .setTipWord(resources.getString(com.lanlatix.weparty.message.R.string.message_followed_successfully))
            .create()
        dialog.show()
        binding.followButton.postDelayed({ dialog.dismiss() }, 1500)
    }

    /**
     * Builds the whole screen: layout, top bar, adapter with its binders, and input handling. The
     * top bar is pushed down by the status-bar height, while viewContainer gets the same margin
     * negated, so the container starts under the status bar and the bar content sits below it.
     */
    override fun onPreInit() {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)

        binding.topBarLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ScreenUtils.getStatusBarHeight(this@SessionDetailActivity)
        }
        binding.viewContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = -ScreenUtils.getStatusBarHeight(this@SessionDetailActivity)
        }
        // A zero targetUid gets the official layout: no background icon, no follow button, no more
        // menu, and a fixed official title.
        if (isInvalidTarget()) {
            binding.topBgIcon.visibility = View.GONE
            binding.followButton.visibility = View.GONE
            binding.moreIcon.visibility = View.GONE
            binding.officialTitle.visible()
            binding.titleLayout.gone()
            binding.officialTitle.text = ResourceUtils.getString(R.string.common_official)
        } else {
            binding.titleLayout.visible()
            binding.officialTitle.gone()
            binding.nationIcon.visibility = View.GONE
            // The more menu only runs the session-relation check and toasts on failure; a success
            // has no visible effect here.
            binding.moreIcon.setOnClickListener {
                messageViewModel.checkSessionRelation(listOf(selfUid, targetUid)).observe(this) {
                    if (it is ApiResult.Failure) {
                        ToastHelper.showFailureResult(it)
                    }
                }
            }
            // Missing self info counts as level 0. The media icon is also shown for a
            // currency-seller target, by showScrollDownButton and by showOtherCustomerService, and
            // no code here hides it again.
            if ((ProfileModule.getSelfUserInfo()?.level ?: 0) >= 10) {
                binding.mediaInputIcon.visibility = View.VISIBLE
            }
            // Fills the title once the target's info arrives; if the lookup fails, nothing
            // happens.
            getMsgItemUserInfo(targetUid) {
                binding.titleText.text = it.name
                val flag = it.flag
                if (!flag.isNullOrEmpty()) {
                    binding.nationIcon.visibility = View.VISIBLE
                    binding.nationIcon.setImageUrl(flag)
                }
                currencySeller = it.currencySeller
                if (currencySeller) {
                    binding.mediaInputIcon.visibility = View.VISIBLE
                }
                isBanned = it.isBanned
                // The banned badge is applied both here and in updateFollowState, so it wins
                // whichever of the two results arrives first.
                if (isBanned) {
                    showBannedState()
                }
            }
        }

        binding.backIcon.setOnClickListener { finish() }
        // stackFromEnd keeps the first page at the bottom until scrollToBottom turns it off. Item
        // animations are disabled, so rebinds such as translation updates are not animated.
        binding.messageList.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.messageList.itemAnimator = null
        listAdapter.register(MessageDateItem::class.java, MessageItemDateViewBinder())
        listAdapter.register(ProfileMessageContent::class.java, UserSessionItemBinder())
        // Every MessageContent row goes through the linker below, which returns one of the 20
        // classes registered here. Binders that take targetUid get its current value.
        listAdapter.registerOneToMany(MessageContent::class).to(
            MessageItemTextInViewBinder(this, targetUid).bindListener(this),
            MessageItemTextOutViewBinder(this).bindListener(this),
            MessageItemOfficialViewBinder(this).bindListener(this),
            MessageItemBanViewBinder(),
            SessionImageMessageBinder(targetUid).bindListener(this),
            SessionImageMessageViewBinder().bindListener(this),
            MessageItemPropInViewBinder(targetUid).bindListener(this),
            MessageItemPropOutViewBinder().bindListener(this),
            MessageItemSystemViewBinder(),
            UnsupportedMessageBinder(targetUid).bindListener(this),
            MessageWeddingInvitationInViewBinder(targetUid).bindListener(this),
            MessageWeddingInvitationOutViewBinder().bindListener(this),
            MessageMarriageProposalInViewBinder(targetUid, this).bindListener(this),
            MessageMarriageProposalOutViewBinder(this).bindListener(this),
            MessageItemInviteGroupInViewBinder(targetUid).bindListener(this),
            MessageItemInviteGroupOutViewBinder().bindListener(this),
            MessageFamilyInviteInViewBinder(targetUid, this).bindListener(this),
            MessageFamilyInviteOutViewBinder(this).bindListener(this),
            MessageItemAudioInViewBinder(targetUid).bindListener(this),
            MessageItemAudioOutViewBinder().bindListener(this)
        ).withKotlinClassLinker { _, item ->
            val content = item.parseContent()
            // Outgoing means sent by selfUid. For example, type 4 from selfUid uses
            // MessageItemPropOutViewBinder, and the same type from anyone else uses
            // MessageItemPropInViewBinder.
            val isOutcomeMessage = item.sender == selfUid
            // 按消息类型和收发方向选择对应的 ViewBinder
            when (content?.type) {
                // Types 0 and 1 share the text binders.
                0, 1 -> {
                    if (isOutcomeMessage) {
                        MessageItemTextOutViewBinder::class
                    } else {
                        MessageItemTextInViewBinder::class
                    }
                }

                // Types 2, -1 and 100 each use one binder whatever the sender.
                2 -> {
                    MessageItemOfficialViewBinder::class
                }

                3 -> {
                    if (isOutcomeMessage) {
                        SessionImageMessageViewBinder::class
                    } else {
                        SessionImageMessageBinder::class
                    }
                }

                4 -> {
                    if (isOutcomeMessage) {
                        MessageItemPropOutViewBinder::class
                    } else {
                        MessageItemPropInViewBinder::class
                    }
                }

                -1 -> {
                    MessageItemBanViewBinder::class
                }

                100 -> {
                    MessageItemSystemViewBinder::class
                }

                7 -> {
                    // content!! cannot throw here, because a null content yields a null type and
                    // falls to the final else branch. CP sub types other than the two handled fall
                    // back to UnsupportedMessageBinder.
                    when (CPMessageSubType.fromType(content!!.subType)) {
                        CPMessageSubType.MARRIAGE_PROPOSAL -> {
                            if (isOutcomeMessage) {
                                MessageMarriageProposalOutViewBinder::class
                            } else {
                                MessageMarriageProposalInViewBinder::class
                            }
                        }

                        CPMessageSubType.WEDDING_INVITATION -> {
                            if (isOutcomeMessage) {
                                MessageWeddingInvitationOutViewBinder::class
                            } else {
                                MessageWeddingInvitationInViewBinder::class
                            }
                        }

                        else -> UnsupportedMessageBinder::class
                    }
                }

                9 -> {
                    if (isOutcomeMessage) {
                        MessageItemInviteGroupOutViewBinder::class
                    } else {
                        MessageItemInviteGroupInViewBinder::class
                    }
                }

                8 -> {
                    // Family sub types use the same fallback; only the family invite has its own
                    // pair of binders.
                    when (FamilyMessageSubType.fromType(content!!.subType)) {
                        FamilyMessageSubType.MESSAGE_INVIRE_FAMILY -> {
                            if (isOutcomeMessage) {
                                MessageFamilyInviteOutViewBinder::class
                            } else {
                                MessageFamilyInviteInViewBinder::class
                            }
                        }

                        else -> UnsupportedMessageBinder::class
                    }
                }

                11 -> {
                    if (isOutcomeMessage) {
                        MessageItemAudioOutViewBinder::class
                    } else {
                        MessageItemAudioInViewBinder::class
                    }
                }

                else -> {
                    // Unknown types, and rows whose content does not parse, use
                    // UnsupportedMessageBinder.
                    UnsupportedMessageBinder::class
                }
            }
        }
        binding.messageList.adapter = listAdapter
        binding.messageList.addOnScrollListener(scrollerListener)
        initFollowButton()
        // Registered here and unregistered in onDestroy.
        keyboardListener.register(this)
        binding.messageInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
                var hasAction = false
                // Sends only on an IME send action with no key event; any call that carries a
                // KeyEvent returns false.
                if (event == null && i == EditorInfo.IME_ACTION_SEND) {
                    val content: String = binding.messageInput.text.toString().trim()
                    // Whitespace-only input is neither sent nor cleared, and returning false
                    // leaves the action to the IME.
                    if (content.isEmpty()) {
                        return false
                    }
                    // The input is cleared before sending, so the text is gone even if the send
                    // fails. No loading tip is shown for text.
                    binding.messageInput.setText("")
                    sessionDetailViewModel.sendMessage(content, scene, MessageType.TEXT)
                    hasAction = true
                }
                return hasAction
            }
        })
        binding.mediaInputIcon.setOnClickListener {
            ClipboardUtil.hideKeyboard(binding.messageInput)
            // The keyboard is hidden before the picker opens; selectMediaObserver was added as a
            // lifecycle observer in initListeners.
            selectMediaObserver.select("source_message", null, MediaType.ALL)
        }
    }

    /**
     * Success only shows the timed tip dialog; the button itself changes only through
     * updateFollowState.
     */
    private fun followTargetUser(targetUid: Long) {
        followService?.followUser(targetUid, FollowOpFrom.MESSAGE_DETAIL, FromScene.INITIATIVE_FOLLOW, null)?.observe(this) {
            if (it is ApiResult.Success) {
                showFollowSuccessDialog()
            } else if (it is ApiResult.Failure) {
                ToastHelper.showFailureResult(it)
            }
        }
    }

    /**
     * Only failures are shown; success has no visible effect here.
     */
    fun unfollowTargetUser(targetUid: Long) {
        followService?.unFollowUser(targetUid, FollowOpFrom.MESSAGE_DETAIL)?.observe(this) {
            if (it is ApiResult.Failure) {
                ToastHelper.showFailureResult(it)
            }
        }
    }

    /**
     * Layout used when checkCustomerService flags the target: the media input is shown, the more
     * menu and follow button are hidden, and the title starts after the online status view. Any
     * result other than true is shown as offline.
     */
    fun showOtherCustomerService() {
        binding.mediaInputIcon.visibility = View.VISIBLE
        binding.moreIcon.visibility = View.GONE
        binding.followButton.visibility = View.GONE
        binding.titleLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            startToEnd = binding.onlineStatusView.id
        }
        profileViewModel?.getOnlineStatus(targetUid)?.observe(this) {
            binding.onlineStatusView.visibility = View.VISIBLE
            binding.onlineStatusView.setOnlineStatus(
                if (it == true) OnlineStatus.ONLINE else OnlineStatus.OFFLINE,
            )
        }
    }

    fun isInvalidTarget(): Boolean {
        return 0L == targetUid
    }

    /**
     * 显示对方被封禁状态
     */
    fun showBannedState() {
        // The follow button is disabled and restyled rather than hidden, and its icon is replaced
        // by the banned text; isEnabled false stops the follow click.
        binding.followButton.isEnabled = false
        binding.followButton.visibility = View.VISIBLE
        binding.followButton.setBackgroundResource(R.drawable.common_user_ban_radius_14_btn)
        binding.followIcon.visibility = View.GONE
        binding.followText.visible()
        binding.followText.text = ResourceUtils.getString(R.string.common_user_is_banned)
    }

    /**
     * Skips the zero uid and the user's own session.
     */
    fun syncFollowStatus() {
        if (isInvalidTarget()) return
        if (targetUid == selfUid) {
            return
        }
        followService?.syncFollow(targetUid)
    }

    /**
     * Writes the parsed content back into messageBody as JSON, so changes made to the parsed body
     * are kept; an item that does not parse keeps its old body.
     */
    private fun prepareMessage(item: MessageContent) {
        val contentJson = item.parseContent()?.toJson()
        if (contentJson != null) {
            item.messageBody = contentJson
        }
        // Only messages stored in a session are synced.
        if (item.extraInfo != null) {
            sessionDetailViewModel.updateMessage(item)
        }
    }

    /**
     * Acts only when scrolling stops. Near the top (first visible index 0 to 2) it loads history,
     * and near the end it loads new messages, e.g. last visible 28 of 30 rows (28 >= 30 - 2). Both
     * can be asked for in one stop; if the history load starts, the new-message call returns
     * early.
     */
    private val scrollerListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = binding.messageList.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                if (firstVisibleItemPosition <= 2) {
                    loadHistoryMessages()
                }
                if (lastVisibleItemPosition >= itemCount - 2) {
                    loadNewMessages()
                }
            }
        }
    }

    private val listAdapter by unsafeLazy { MultiTypeListAdapter<MessageContent>() }

    val keyboardListener: KeyboardListener by unsafeLazy { KeyboardListener(this) }

    val selectMediaObserver: ImageSelector by unsafeLazy {
        SelectMediaImageSelector(this, activityResultRegistry)
    }

    /**
     * Keeps the latest message in view when the keyboard opens; hiding the keyboard, or an empty
     * list, causes no scroll.
     */
    override fun onKeyboardChange(isKeyBoardShowing: Boolean, keyBoardHeight: Int) {
        if (isKeyBoardShowing && listAdapter.getSize() > 0) {
            scrollToBottomDelayed()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Only the first two users are used; a missing user or cpId is sent as 0.
     */
    override fun onCoupleInvitationCard(users: List<UserInfo>?, cpId: Long?) {
        Router.build(this, "/couple_invitation_card").withParcelable(
            "invitation_card_user_info",
            CPInfo(users?.getOrNull(0)?.uid ?: 0L, users?.getOrNull(1)?.uid ?: 0L, cpId ?: 0L)
        ).start()
    }

    override fun onFamilyHomeClick(familyId: Long, inviteUid: Long) {
        Router.build(this, "/family/home")
            .withLong("family_id", familyId)
            .withLong("extra_family_invite_uid", inviteUid)
            .start()
    }

    /**
     * Only failures are handled here; the join observer in initData is what reloads the session.
     */
    override fun clickJoinBtn(familyId: Long, inviterUid: Long) {
        familyApi?.joinFamily(familyId, inviterUid)?.observe(this) {
            if (it is ApiResult.Failure) {
                ToastHelper.showFailureResult(it)
            }
        }
    }

    override fun onInviteFriendJoinFamily(familyId: Long) {
        // Shown only when the router returns a fragment; family_id is passed in its arguments.
        val fragment = Router.getFragment("/family/invite_friend_join_family") as BaseDialogFragment?
        if (fragment != null) {
            val bundle = Bundle()
            bundle.putLong("family_id", familyId)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager)
        }
    }

    override fun onMessageClick(item: MessageContent) {
        super.onMessageClick(item)
        // After the base handling, the item's parsed body is written back, and it is stored
        // through the view model only when extraInfo is set.
        prepareMessage(item)
    }

    override fun onResendClick(item: MessageContent) {
        // The resend carries the current scene.
        sessionDetailViewModel.resendMessage(item, scene)
    }

    override fun onMessageLongPress(item: MessageContent) {
        // No dialog is shown for items without parsed content or without text.
        val content = item.parseContent() ?: return
        val text = content.content ?: return
        val msgId = item.messageId
        content.subType
        // 已显示译文时不再提供翻译
        val canTranslate = item.showTranslation != true &&
            (item.isTranslating != true || item.showTranslation != null)
        // Traces of canTranslate: showTranslation false and isTranslating true gives true;
        // showTranslation null and isTranslating true gives false; both null gives true.
        CommonTranslateDialog(canTranslate, null, MessageLongPressCallback(text, item, this, msgId)).show(supportFragmentManager)
    }

    fun getAdapter() = listAdapter

    /** Keeps the changes made to [item]'s parsed body, in the item and in the stored message. */
    fun updateItem(item: MessageContent) {
        // Unlike prepareMessage, the store update runs even when extraInfo is null.
        item.parseContent()?.toJson()?.let { item.messageBody = it }
        sessionDetailViewModel.updateMessage(item)
    }

    override fun fetchUserInfo(uid: Long, resultCallback: (UserInfo) -> Unit) = getMsgItemUserInfo(uid, resultCallback)

    /**
     * Item view clicks open the copy popup, long clicks run onMessageClick, and delete opens the
     * translate dialog.
     */
    override fun onItemViewClick(view: View, message: MessageContent) = onMessageItemLongClick(view, message)

    override fun onItemLongClick(message: MessageContent) = onMessageClick(message)

    override fun onResend(message: MessageContent) = onResendClick(message)

    override fun onMessageDelete(message: MessageContent) = onMessageLongPress(message)

    override fun getMessage(position: Int): MessageContent? {
        // The callback position is one ahead of the adapter index, so position 1 maps to item 0;
        // the first row has none before it.
        return listAdapter.getItem(position - 1)
    }

    override fun getMsgItemUserInfo(uid: Long, callback: (UserInfo) -> Unit) {
        // The callback runs only on success; a failed lookup never calls it.
        sessionDetailViewModel.getUserInfo(uid).observe(this) {
            if (it is ApiResult.Success) callback(it.value)
        }
    }

    override fun getMsgBubbleUrl(uid: Long, callback: (String) -> Unit) {
        // The callback runs only when a MessageBubble with a non-null url arrives.
        userDecorRepository?.getDecor(uid, DecorType.CHAT_BUBBLE, true)?.observe(this) {
            if (it is ApiResult.Success) (it.value as? MessageBubble)?.url?.let(callback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onPreInit.
        keyboardListener.unregister()
    }

    override fun onMessageItemLongClick(v: View, item: MessageContent) {
        // A new popup is built on each long click around the shared dialogMsgPopBinding view. Copy
        // closes it, copies the preview text (empty when there is none), and toasts only if the
        // copy succeeded. The more action does nothing.
        val popup = QMUIPopups.popup(this)
            .shadow(true)
            .radius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 16))
            .view(dialogMsgPopBinding.root)
            .edgeProtection(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 8))
            .animStyle(3)
            .preferredDirection(0)
            .arrow(false)
            .bgColor(ContextCompat.getColor(this, com.lanlatix.weparty.message.R.color.color_msg_pop_bg))
            .borderWidth(0)
        dialogMsgPopBinding.tvCopy.setOnClickListener {
            popup.dismiss()
            val text = MessageModule.formatMessagePreview(item) ?: ""
            if (ClipboardUtil.copy(text, text)) {
                ToastHelper.showToast(R.string.common_success, 0)
            }
        }
        dialogMsgPopBinding.tvMore.setOnClickListener { }
        popup.show(v)
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // Router injection runs after the base pre-create step.
        Router.inject(this)
    }
}

/*
 * Shows per-player chat bubbles over a game screen and opens or closes a quick chat panel
 * fragment. LiveData observers feed it: anchor updates move vEmotion, send events go to
 * sendEmotion, banner events go through handleEmotionEvent, and incoming quick messages become
 * QuickTextBubble items. Every bubble joins a per-uid queue in pendingQueues, and each display
 * path calls showNextMessage when it ends, so one user's bubbles play one at a time while
 * different users run in parallel. The first bubble of each kind for a uid asks viewModel.anchorOf
 * for a rect, inflates a layout chosen by resolveBubbleLocation next to an invisible placeholder
 * view, and caches it; later bubbles reuse that cached view with no lookup.
 */
package com.lanlatix.weparty.zalvovo.chat.component

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.binding2.CocosEmotionBubbleLeftBinding
import app.binding2.EmotionBubbleBottomBinding
import app.binding2.EmotionBubbleTopBinding
import app.binding2.QuickTextBubbleBottomBinding
import binding.QuickTextBubbleLeftBinding
import app.binding2.QuickTextBubbleRightBinding
import app.binding2.QuickTextBubbleTopBinding
import binding.EmotionBubbleRightBinding
import model.BubbleAnchor
import app.emotion.data.SendEmotionNotify
import app.player.PlayerListener
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import chat.content.ChatMessage
import chat.content.EmotionMessage
import chat.content.QuickMsgContent
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.postDelayed
import com.lanlatix.weparty.R
import com.lanlatix.weparty.zalvovo.chat.fragment.QuickChatFragment
import com.lanlatix.weparty.zalvovo.data.ClickEmotionOpData
import app.cocos.data.CocosPosition
import com.lanlatix.weparty.zalvovo.data.CocosViewLocation
import app.cocos.data.CocosViewSize
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.viewmodel.ZalvoVoViewModelContract
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.emotion.EmotionModule
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.emotion.effect.EmotionEffectConfig
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.module.room.data.SendEmotionScene
import com.lanlatix.frame.base.fastLazy as lazyUtils
import platform.ApiResult
import bubble.BubbleItem
import bubble.EmotionBubble
import bubble.QuickTextBubble
import app.level.log.ToastHelper
import java.util.LinkedList
import java.util.Queue

/**
 * vEmotion is resized and moved to an anchor rect reported by the game. layoutProvider supplies
 * the ConstraintLayout that bubble and placeholder views are added to. When viewModel is null, no
 * anchor lookup runs, so a bubble for a uid without a cached view is polled and dropped without
 * being shown.
 */
class QuickChatComp(
    lifecycleOwner: LifecycleOwner,
    private val game: Game,
    private val vEmotion: View,
    private val layoutProvider: (() -> ConstraintLayout)? = null,
    private val viewModel: ZalvoVoViewModelContract<*, *, *, *>?,
) : ViewComponent(lifecycleOwner) {

    /**
     * Non-null means the panel counts as showing; isQuickChatPanelShowing checks only this
     * reference, not the fragment's own state.
     */
    private var quickChatFragment: QuickChatFragment? = null
    /**
     * Computed from vEmotion's screen position on the first show, and computed again on each later
     * show while it is still zero or negative.
     */
    private var panelOffset = 0

    /**
     * Lazy and built from requireHostActivity, so first access needs an attached host. Used to
     * observe new messages and to post COCOS_GAME emotions into the chat list.
     */
    val chatViewModel by lazyUtils {
        RoomModule.getEmotionPanelApi(requireHostActivity())
    }

    private val emotionViewModel by lazyUtils {
        EmotionModule.getEmotionViewModel(requireHostActivity())
    }

    /**
     * Used only to check isInputVisible for the ROOM_CHAT scene.
     */
    private val melsaLorViewModel by lazyUtils {
        RoomModule.getRoomChatPanel(requireHostActivity())
    }

    /**
     * Per uid, the resolved location and the inflated root of that user's emotion bubble. The
     * location is kept so getEmotionEffectView can bind the same layout type that was inflated.
     */
    private val emotionBubbleCache = HashMap<Long, Pair<CocosViewLocation, View>>(4)
    /**
     * Same as emotionBubbleCache for quick text bubbles; the two kinds use different layouts, so
     * each uid can own one view of each.
     */
    private val quickBubbleCache = HashMap<Long, Pair<CocosViewLocation, View>>(4)
    /**
     * FIFO per uid, created on first enqueue; entries are removed only by clearBubbleCache.
     */
    private val pendingQueues = HashMap<Long, Queue<BubbleItem>>(4)
    // Uids whose anchor lookup has started and not yet returned.
    private val anchorLookups = HashSet<Long>(4)

    /**
     * Observers are registered once here, so events sent before onCreate are not seen by this
     * component.
     */
    override fun onCreate() {
        super.onCreate()
        initState()
        observeViewModels()
    }

    private fun initState() {

    }

    private fun observeViewModels() {
        // Moves vEmotion to every rect the game reports, not only on clicks.
        viewModel?.anchorUpdates?.observe(viewLifecycleOwner) { success ->
            updateEmotionViewLayout(success.position, success.size)
        }

        // Each event is a pair of emotion and scene; a null event is ignored.
        emotionViewModel?.getEmotionSendEvents()?.observe(viewLifecycleOwner) {
            sendEmotion((it ?: return@observe).first, it.second)

        }
        emotionViewModel?.getBannerEvents()?.observe(viewLifecycleOwner) {
            handleEmotionEvent(it ?: return@observe)
        }
        // Only QUICK_MESSAGE entries whose content casts to QuickMsgContent and holds a quick text
        // become bubbles; every other message is skipped.
        chatViewModel?.newMessages?.observe(viewLifecycleOwner) { messages ->
            messages.forEach {
                if (it.header == MessageType.QUICK_MESSAGE) {
                    val quickText = (it.content as? QuickMsgContent)?.quickText
                    quickText?.let { quickChat ->
                        quickChat.extraId = it.senderUid
                        enqueueBubble(QuickTextBubble(it.senderUid, quickChat))
                    }
                }
            }
        }
    }

    /**
     * Toggles the panel: a second click closes it instead of opening another one.
     */
    fun onEmotionOpClick(data: ClickEmotionOpData) {
        if (isQuickChatPanelShowing()) {
            dismissQuickChatPanel()
        } else {
            // vEmotion is moved before the panel opens; its screen position is read only while
            // panelOffset is still zero or negative.
            updateEmotionViewLayout(data.position, data.size)
            showEmotionQuickTextPanel(data)
        }
    }

    /**
     * Stays true until dismissQuickChatPanel clears the reference.
     */
    fun isQuickChatPanelShowing(): Boolean {
        return quickChatFragment != null
    }

    /**
     * position is the centre of the rect, and the margins place its left and bottom edges.
     * Example: size 100x80 at (300, 500) gives width 100, height 80, leftMargin 300 - 50 = 250 and
     * bottomMargin 500 - 40 = 460; toInt drops fractions.
     */
    private fun updateEmotionViewLayout(position: CocosPosition, size: CocosViewSize) {
        val layoutParams = vEmotion.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = size.width.toInt()
        layoutParams.height = size.height.toInt()
        layoutParams.leftMargin = (position.x - size.width / 2).toInt()
        layoutParams.bottomMargin = (position.y - size.height / 2).toInt()
        vEmotion.layoutParams = layoutParams
    }

    /**
     * Binds an already inflated bubble root, so each branch must use the same binding class that
     * showEmotionBubble inflated for that location; CENTER shares the bottom layout.
     */
    private fun getEmotionEffectView(location: CocosViewLocation, view: View): EffectView {
        return when (location) {
            CocosViewLocation.TOP, CocosViewLocation.TOP_LEFT, CocosViewLocation.TOP_RIGHT -> {
                val binding = EmotionBubbleTopBinding.bind(view)
                binding.emotion
            }

            CocosViewLocation.CENTER, CocosViewLocation.BOTTOM, CocosViewLocation.BOTTOM_LEFT, CocosViewLocation.BOTTOM_RIGHT -> {
                val binding = EmotionBubbleBottomBinding.bind(view)
                binding.emotion
            }

            CocosViewLocation.LEFT -> {
                val binding = CocosEmotionBubbleLeftBinding.bind(view)
                binding.emotionEffect
            }

            CocosViewLocation.RIGHT -> {
                val binding = EmotionBubbleRightBinding.bind(view)
                binding.emotion

            }
        }

    }

    /**
     * Only references are dropped: views already added to the root layout stay there,
     * anchorLookups is untouched, and the next bubble for each uid goes through anchor lookup and
     * inflates a new view.
     */
    fun clearBubbleCache() {
        emotionBubbleCache.clear()
        quickBubbleCache.clear()
        pendingQueues.clear()
    }

    /**
     * Mirrors the branches of the quick text inflation in showQuickTextBubble; the top layout
     * names its text view text, the others textView.
     */
    private fun getQuickTextView(location: CocosViewLocation, view: View): TextView {
        return when (location) {
            CocosViewLocation.TOP, CocosViewLocation.TOP_LEFT, CocosViewLocation.TOP_RIGHT -> {
                val binding = QuickTextBubbleTopBinding.bind(view)
                binding.text
            }

            CocosViewLocation.BOTTOM, CocosViewLocation.CENTER, CocosViewLocation.BOTTOM_LEFT, CocosViewLocation.BOTTOM_RIGHT -> {
                val binding = QuickTextBubbleBottomBinding.bind(view)
                binding.textView
            }

            CocosViewLocation.LEFT -> {
                val binding = QuickTextBubbleLeftBinding.bind(view)
                binding.textView
            }

            CocosViewLocation.RIGHT -> {
                val binding = QuickTextBubbleRightBinding.bind(view)
                binding.textView
            }
        }
    }

    /**
     * Bubbles turn GONE when they end, so this is true only while one of the user's two bubble
     * views is on screen.
     */
    private fun hasVisibleBubble(uid: Long): Boolean {
        val emotion = emotionBubbleCache[uid]
        if (emotion != null && emotion.second.visibility == View.VISIBLE) {
            return true
        }
        val quick = quickBubbleCache[uid]
        if (quick != null && quick.second.visibility == View.VISIBLE) {
            return true
        }
        return false
    }

    /**
     * A location code sent with the anchor takes priority; a code that fromCode cannot map falls
     * back to BOTTOM.
     */
    private fun resolveBubbleLocation(anchor: BubbleAnchor): CocosViewLocation {
        val remoteLocationCode = anchor.location
        if (remoteLocationCode != null) {
            return CocosViewLocation.fromCode(remoteLocationCode) ?: CocosViewLocation.BOTTOM
        }

        // Example on a 1080x2340 screen: an anchor at (800, 1500) has x > 540 and y > 1170, so it
        // is right side and top, and the code is RIGHT's code combined with Gravity.BOTTOM.
        val isRightSide = anchor.position.x > ScreenUtils.getScreenWidth() / 2
        val isTop = anchor.position.y > ScreenUtils.getScreenHeight() / 2

        val horizontalLocationCode = if (isRightSide) {
            CocosViewLocation.RIGHT.location
        } else {
            CocosViewLocation.LEFT.location
        }
        // Players in the upper half get the bubble below them, the others above.
        val bubbleLocationCode = horizontalLocationCode or if (isTop) Gravity.BOTTOM else Gravity.TOP

        // If the combined horizontal and vertical code has no matching CocosViewLocation, BOTTOM
        // is used.
        return CocosViewLocation.fromCode(bubbleLocationCode) ?: CocosViewLocation.BOTTOM
    }

    fun showEmotionQuickTextPanel(data: ClickEmotionOpData) {
        // A stored fragment that reports it is not showing is replaced by a new one; a showing one
        // is left as is.
        if (quickChatFragment == null || quickChatFragment?.isShowing() == false) {
            if (panelOffset <= 0) {
                // getLocationOnScreen fills x and y, and only y, the top edge of vEmotion, enters
                // the offset.
                val location = IntArray(2)
                vEmotion.getLocationOnScreen(location)
                // The result is negative when vEmotion's top on screen is below the status bar by
                // more than the dpToPx(6) term.
                panelOffset =
                    ScreenUtils.getStatusBarHeight(requireHostActivity()) - location[1] + dpToPx(6)
            }
            // The offset is passed in when the fragment is created, so a later change to
            // panelOffset does not reach an open panel.
            val fragment = QuickChatFragment.newInstance(data, panelOffset)
            // Closing from inside the panel goes through dismissQuickChatPanel so the stored
            // reference is cleared too.
            fragment.setHidePanelCallback { dismissQuickChatPanel() }
            quickChatFragment = fragment
            fragment.show(fragmentManager)
        }
    }

    /**
     * Does nothing to a fragment when none is stored; the reference is cleared either way.
     */
    fun dismissQuickChatPanel() {
        quickChatFragment?.dismiss()
        quickChatFragment = null
    }

    // Bubbles of one user are queued and shown one after another.
    internal fun enqueueBubble(bubble: BubbleItem) {
        // Every bubble is queued first, even when it will be shown at once, because
        // showNextMessage always takes the head of the queue.
        val queue = pendingQueues.getOrPut(bubble.uid) { LinkedList<BubbleItem>() }
        queue.offer(bubble)

        val uid = bubble.uid
        // A bubble is already on screen or waiting for its anchor for this uid. When it finishes,
        // its completion path calls showNextMessage, and that picks up this bubble.
        if (hasVisibleBubble(uid) || anchorLookups.contains(uid)) {
            return
        }
        showNextMessage(uid)
    }

    /**
     * The scene decides whether the emotion becomes a bubble and whether it also goes into the
     * chat list; scenes without a branch are ignored.
     */
    internal fun handleEmotionEvent(response: SendEmotionNotify) {
        val scene = SendEmotionScene.fromScene(response.scene)
        when (scene) {
            SendEmotionScene.MIC, SendEmotionScene.SESSION_DETAIL -> {
                enqueueBubble(EmotionBubble(response.fromUid, response.emotionInfo, response.resultIndex))
            }

            SendEmotionScene.ROOM_CHAT -> {
                // A null melsaLorViewModel counts as the input not showing, so the bubble is
                // queued.
                val isRoomChatPanelShowing = melsaLorViewModel?.let {
                    it.isInputVisible()
                            && response.scene == SendEmotionScene.ROOM_CHAT.scene
                } ?: false
                if (isRoomChatPanelShowing) {
                    return
                }
                enqueueBubble(EmotionBubble(response.fromUid, response.emotionInfo, response.resultIndex))
            }

            SendEmotionScene.COCOS_GAME -> {
                // Emotions from other users are also submitted to the chat list as EMOTION
                // messages; the sender's own emotion is only shown as a bubble.
                if (response.fromUid != AccountModule.getUid()) {
                    chatViewModel?.submitEmotionList(
                        listOf(
                            ChatMessage.create(MessageType.EMOTION, EmotionMessage(response), response.fromUid)
                        )
                    )
                }

                enqueueBubble(EmotionBubble(response.fromUid, response.emotionInfo, response.resultIndex))
            }

            else -> {

            }
        }
    }

    /**
     * An empty or missing queue ends the chain for this uid; with nothing visible and no lookup
     * pending, the next enqueueBubble starts it again.
     */
    private fun showNextMessage(uid: Long) {
        val bubble = pendingQueues[uid]?.poll() ?: return
        when (bubble) {
            is QuickTextBubble -> {
                showQuickTextBubble(bubble)
            }

            is EmotionBubble -> {
                showEmotionBubble(bubble)
            }
        }

    }

    /**
     * A cached view plays at once; otherwise the anchor is fetched first and the view is inflated
     * when the result arrives.
     */
    private fun showEmotionBubble(bubble: EmotionBubble) {
        val uid = bubble.uid
        val cacheView = emotionBubbleCache[uid]
        if (cacheView != null) {
            displayEmotionEffect(
                getEmotionEffectView(cacheView.first, cacheView.second),
                bubble,
                onStart = {
                    if (isHostAlive()) {
                        cacheView.second.setVisible()
                    }
                },
                onComplete = {
                    if (isHostAlive()) {
                        cacheView.second.setGone()
                    }
                },
                onError = {
                    if (isHostAlive()) {
                        cacheView.second.setGone()
                    }
                }
            )
            return
        }
        // The uid is marked as looking up before observing, so enqueueBubble holds further bubbles
        // for it instead of starting a parallel lookup.
        viewModel?.anchorOf(uid)
            ?.also { anchorLookups.add(uid) }
            ?.observe(hostLifecycleOwner) { result ->
                anchorLookups.remove(uid)
                // On failure the current bubble is dropped and the queue moves on to the next one.
                if (result is ApiResult.Success) {
                    val anchor = result.data
                    val position = anchor.position
                    val size = anchor.size

                    val location = resolveBubbleLocation(anchor)
                    val rootLayout = layoutProvider?.invoke()
                    // The placeholder is found by tag, so the emotion and quick text bubbles of
                    // one uid share a single placeholder.
                    var avatarView = rootLayout?.findViewWithTag<View>("playerAvatar_$uid")
                    if (avatarView == null) {
                        avatarView = View(getContext())
                        avatarView.id = View.generateViewId()
                        avatarView.tag = "playerAvatar_$uid"
                        // Only this path sets a background; a placeholder first created by the
                        // quick text path has none.
                        avatarView.background = ResourceUtils.getDrawable(R.drawable.common_33000000_radius_12_bg)
                        rootLayout?.addView(avatarView)
                    }
                    // addView without params gives the placeholder ConstraintLayout's default
                    // params, which this cast relies on. Its size and margins are reset from the
                    // newest anchor on every lookup.
                    val avatarParams =
                        avatarView.layoutParams as ConstraintLayout.LayoutParams
                    avatarParams.width = size.width.toInt()
                    avatarParams.height = size.height.toInt()
                    avatarParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    avatarParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    avatarParams.leftMargin = (position.x - size.width / 2).toInt()
                    avatarParams.bottomMargin = (position.y - size.height / 2).toInt()
                    avatarView.layoutParams = avatarParams

                    // Each layout is inflated straight into rootLayout and then constrained to the
                    // placeholder on the side named by location.
                    val finalView: ConstraintLayout
                    when (location) {
                        // Placed above the placeholder and centred horizontally by pinning both
                        // its left and right edges to the placeholder's.
                        CocosViewLocation.TOP, CocosViewLocation.TOP_LEFT, CocosViewLocation.TOP_RIGHT -> {
                            val binding = EmotionBubbleTopBinding.inflate(
                                LayoutInflater.from(getContext()),
                                rootLayout,
                                true
                            )
                            finalView = binding.root
                            val with =
                                finalView.layoutParams as ConstraintLayout.LayoutParams
                            with.leftToLeft = avatarView.id
                            with.rightToRight = avatarView.id
                            with.bottomToTop = avatarView.id
                            finalView.layoutParams = with
                        }
                        // Placed below the placeholder, centred horizontally the same way as the
                        // top case.
                        CocosViewLocation.BOTTOM, CocosViewLocation.CENTER, CocosViewLocation.BOTTOM_LEFT, CocosViewLocation.BOTTOM_RIGHT -> {
                            val binding = EmotionBubbleBottomBinding.inflate(
                                LayoutInflater.from(getContext()),
                                rootLayout,
                                true
                            )
                            finalView = binding.root
                            val with =
                                finalView.layoutParams as ConstraintLayout.LayoutParams
                            with.leftToLeft = avatarView.id
                            with.rightToRight = avatarView.id
                            with.topToBottom = avatarView.id
                            finalView.layoutParams = with
                        }

                        // Placed left of the placeholder and centred vertically by pinning its top
                        // and bottom to the placeholder's.
                        CocosViewLocation.LEFT -> {
                            val binding = CocosEmotionBubbleLeftBinding.inflate(
                                LayoutInflater.from(getContext()),
                                rootLayout,
                                true
                            )
                            finalView = binding.root
                            val with =
                                finalView.layoutParams as ConstraintLayout.LayoutParams
                            with.rightToLeft = avatarView.id
                            with.topToTop = avatarView.id
                            with.bottomToBottom = avatarView.id
                            finalView.layoutParams = with
                        }

                        // Placed right of the placeholder, centred vertically like the left case.
                        CocosViewLocation.RIGHT -> {
                            val binding = EmotionBubbleRightBinding.inflate(
                                LayoutInflater.from(getContext()),
                                rootLayout,
                                true
                            )
                            finalView = binding.root
                            val with =
                                finalView.layoutParams as ConstraintLayout.LayoutParams
                            with.leftToRight = avatarView.id
                            with.topToTop = avatarView.id
                            with.bottomToBottom = avatarView.id
                            finalView.layoutParams = with
                        }
                    }


                    // Cached before playback, so bubbles queued during this one reuse the view
                    // without a new lookup.
                    emotionBubbleCache[uid] = location to finalView
                    displayEmotionEffect(
                        getEmotionEffectView(location, finalView),
                        bubble,
                        onStart = {
                            if (isHostAlive()) {
                                finalView.setVisible()
                            }
                        },
                        onComplete = {
                            if (isHostAlive()) {
                                finalView.setGone()
                            }
                        },
                        onError = {
                            if (isHostAlive()) {
                                finalView.setGone()
                            }
                        }
                    )

                } else {
                    showNextMessage(uid)
                }
            }
    }


    /**
     * Plays one emotion on effectView and calls showNextMessage when playback completes or fails,
     * which keeps the per-uid queue moving.
     */
    private fun displayEmotionEffect(
        effectView: EffectView, emotionBubble: EmotionBubble,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: () -> Unit
    ) {
        val uid = emotionBubble.uid
        val emotionInfo = emotionBubble.emotionInfo
        val emotionText = EmotionModule.getEmotionText(emotionInfo)
        // With no text the bubble is skipped without calling onStart, so the view is not made
        // visible and the queue moves on.
        if (emotionText.isNullOrEmpty()) {
            showNextMessage(uid)
            return
        }
        onStart()

        // resultIndex goes in as boxRate; both end callbacks hide the view before the next bubble
        // starts.
        effectView.addEffect(
            EmotionEffectConfig(
                emotionText,
                emotionInfo = emotionInfo,
                boxRate = emotionBubble.resultIndex,
                repeatCount = 0,
                isLoop = false,
                isMute = false,
                playListener = object : PlayerListener {
                    override fun onComplete() {
                        onComplete()
                        // The view is hidden first, so hasVisibleBubble is already false for this
                        // uid when the next bubble is shown.
                        showNextMessage(uid)
                    }

                    override fun onError(errorCode: Int) {
                        onError()
                        showNextMessage(uid)
                    }
                })
        )

    }

    /**
     * Same flow as showEmotionBubble: the cached view plays at once, otherwise the anchor is
     * looked up and a layout is inflated next to the shared placeholder.
     */
    private fun showQuickTextBubble(bubble: QuickTextBubble) {
        val uid = bubble.uid
        val cacheView = quickBubbleCache[uid]
        if (cacheView != null) {
            displayQuickText(
                getQuickTextView(cacheView.first, cacheView.second),
                bubble,
                onShow = {
                    if (isHostAlive()) {
                        cacheView.second.setVisible()
                    }
                },
                onTimeout = {
                    if (isHostAlive()) {
                        cacheView.second.setGone()
                    }
                }
            )
            return
        }
        viewModel?.anchorOf(uid)
            ?.also { anchorLookups.add(uid) }
            ?.observe(hostLifecycleOwner) { result ->
                anchorLookups.remove(uid)
                // On failure the quick text is dropped and the queue moves on.
                if (result is ApiResult.Success) {
                    val anchor = result.data
                    val position = anchor.position
                    val size = anchor.size

                    val location = resolveBubbleLocation(anchor)
                    val rootLayout = layoutProvider?.invoke()
                    var avatarView = rootLayout?.findViewWithTag<View>("playerAvatar_$uid")
                    if (avatarView == null) {
                        avatarView = View(getContext())
                        avatarView.id = View.generateViewId()
                        avatarView.tag = "playerAvatar_$uid"
                        // The placeholder gets no background here, unlike the emotion path.
                        rootLayout?.addView(avatarView)
                    }
                    val avatarParams =
                        avatarView.layoutParams as ConstraintLayout.LayoutParams
                    avatarParams.width = size.width.toInt()
                    avatarParams.height = size.height.toInt()
                    avatarParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    avatarParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    avatarParams.leftMargin = (position.x - size.width / 2).toInt()
                    avatarParams.bottomMargin = (position.y - size.height / 2).toInt()
                    avatarView.layoutParams = avatarParams

                    val finalView: ConstraintLayout
                    when (location) {
                        CocosViewLocation.TOP, CocosViewLocation.TOP_LEFT, CocosViewLocation.TOP_RIGHT -> {
                            val binding = QuickTextBubbleTopBinding.inflate(
                                LayoutInflater.from(getContext()),
                                rootLayout,
                                true
                            )
                            finalView = binding.root
                            val with =
                                finalView.layoutParams as ConstraintLayout.LayoutParams
                            // Placed above the placeholder and centred horizontally by its left
                            // and right constraints.
                            with.bottomToTop = avatarView.id
                            with.leftToLeft = avatarView.id
                            with.rightToRight = avatarView.id
                            finalView.layoutParams = with
                        }

                        CocosViewLocation.BOTTOM, CocosViewLocation.CENTER, CocosViewLocation.BOTTOM_LEFT, CocosViewLocation.BOTTOM_RIGHT -> {
                            val binding = QuickTextBubbleBottomBinding.inflate(
                                LayoutInflater.from(getContext()),
                                rootLayout,
                                true
                            )
                            finalView = binding.root
                            val with =
                                finalView.layoutParams as ConstraintLayout.LayoutParams
                            // Placed below the placeholder and centred horizontally.
                            with.topToBottom = avatarView.id
                            with.leftToLeft = avatarView.id
                            with.rightToRight = avatarView.id
                            finalView.layoutParams = with
                        }

                        CocosViewLocation.LEFT -> {
                            val binding = QuickTextBubbleLeftBinding.inflate(
                                LayoutInflater.from(getContext()),
                                rootLayout,
                                true
                            )
                            finalView = binding.root
                            val with =
                                finalView.layoutParams as ConstraintLayout.LayoutParams
                            // Placed left of the placeholder and centred vertically.
                            with.rightToLeft = avatarView.id
                            with.topToTop = avatarView.id
                            with.bottomToBottom = avatarView.id
                            finalView.layoutParams = with
                        }

                        CocosViewLocation.RIGHT -> {
                            val binding = QuickTextBubbleRightBinding.inflate(
                                LayoutInflater.from(getContext()),
                                rootLayout,
                                true
                            )
                            finalView = binding.root
                            val with =
                                finalView.layoutParams as ConstraintLayout.LayoutParams
                            // Placed right of the placeholder and centred vertically.
                            with.leftToRight = avatarView.id
                            with.topToTop = avatarView.id
                            with.bottomToBottom = avatarView.id
                            finalView.layoutParams = with
                        }
                    }


                    // Cached before display so later quick texts from this uid reuse the view.
                    quickBubbleCache[uid] = location to finalView
                    displayQuickText(
                        getQuickTextView(location, finalView),
                        bubble,
                        onShow = {
                            if (isHostAlive()) {
                                finalView.setVisible()
                            }
                        },
                        onTimeout = {
                            if (isHostAlive()) {
                                finalView.setGone()
                            }
                        }
                    )

                } else {
                    showNextMessage(uid)
                }
            }
    }

    /**
     * Unlike the emotion path there is no empty check: the view is always shown, then hidden after
     * a fixed 3000 ms. Example: three quick texts from one uid queued together are shown one after
     * another for about 9 seconds in total, plus the first anchor lookup.
     */
    private fun displayQuickText(
        textView: TextView, quickTextBubble: QuickTextBubble,
        onShow: () -> Unit,
        onTimeout: () -> Unit
    ) {
        val uid = quickTextBubble.uid
        val content = quickTextBubble.quickText
        onShow()
        textView.text = content.getLocalizedText()
        // The timeout both hides the view and starts the next bubble, so the queue advances even
        // when onTimeout does nothing.
        postDelayed({
            onTimeout()
            showNextMessage(uid)
        }, 3000L)
    }

    /**
     * The target id is the current room id parsed as Long; a null, non-numeric, zero or negative
     * id sends nothing. Success closes the panel, and any other result shows a failure toast.
     */
    private fun sendEmotion(emotion: EmotionInfo, scene: SendEmotionScene) {
        val toUid = RoomModule.getRoomId()?.toLongOrNull()
        toUid?.takeIf { it > 0 }?.let {
            emotionViewModel?.sendEmotion(it, emotion.id, scene)
                ?.observe(viewLifecycleOwner) { result ->
                    if (result is ApiResult.Success) {
                        dismissQuickChatPanel()
                    } else {
                        ToastHelper.showFailureResult(result)
                    }
                }
        }
    }

}

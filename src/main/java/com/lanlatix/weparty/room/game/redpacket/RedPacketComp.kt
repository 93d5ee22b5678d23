/*
 * Drives the red-packet flow in a chat room: packet lists go into a queue whose head is the packet
 * on show, offered either through a grab dialog or through a small entry view. Lists come from a
 * push list observed forever and from a history pull, and both go through updateRedPacketQueue,
 * which restarts the display only when the head changes. showNextRedPacket opens a dialog for the
 * head and schedules a 7000 ms timeout. On timeout, clearCurRedPacket drops the head, closes the
 * dialog and hides the entry, and then the next packet is shown.
 */
package com.lanlatix.weparty.room.game.redpacket

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.removeCallbacks
import com.lanlatix.frame.util.postDelayed
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.layout.DynamicLayers
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.game.data.GrabDialogDismissResult
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.module.room.data.RedPacketInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.base.BaseRoomComp
import com.lanlatix.weparty.room.chat.viewmodel.ChatMessageViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import app.game.data.RedPacketGrabNotify
import chat.content.ChatMessage
import chat.content.GrabRedPacketMsgContent
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult
import java.util.LinkedList

class RedPacketComp(
    lifecycleOwner: LifecycleOwner,
    val dynamicLayers: DynamicLayers<*, *>
) : BaseRoomComp(lifecycleOwner) {

    /**
     * The packet now on display, or null between packets; showNextRedPacket will not start another
     * while this is set.
     */
    private var currentRedPacket: RedPacketInfo? = null
    /**
     * Set once a pushed list arrives; while it is true, history results are ignored so that a
     * later pull cannot overwrite newer pushed data. It is reset on room entry.
     */
    private var hasReceivedNotify = false

    val redPacketView by LazyUtils.createLazy {
        RedPacketEntryView(this, dynamicLayers, R.id.id_chat_room_red_packet_view)
    }

    private val redPacketViewModel by LazyUtils.createLazy {
        GameModule.getGameStateProvider(getViewModelStoreOwner())
    }

    /**
     * The head is the packet being offered, and the entry view reads it directly on click;
     * clearCurRedPacket removes the head.
     */
    val redPacketQueue = LinkedList<RedPacketInfo>()

    private val chatMessageViewModel by viewModels<ChatMessageViewModel>(
        ownerProducer = { getHostFragment() ?: getHostActivity()!! },
        factoryProducer = { RoomAttrViewModelFactory() }
    )

    private val attrViewModel by viewModels<RoomAttrViewModel>(
        ownerProducer = { getHostFragment() ?: getHostActivity()!! },
        factoryProducer = { RoomAttrViewModelFactory() }
    )

    private val redPacketListObserver = Observer<List<RedPacketInfo>> { onRedPacketsReceived(it) }

    /**
     * Posted for 7000 ms after each packet is shown, and removed on destroy and whenever the queue
     * head changes.
     */
    private val autoDismissTask = Runnable { onAutoDismissTimeout() }

    override fun onCreate() {
        super.onCreate()
        // When the view lifecycle ends, this cancels any running show or hide animation on the
        // entry view, but only if that view exists.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy(owner: LifecycleOwner) {
                if (redPacketView.isViewAttached()) {
                    redPacketView.withView { it.animate().cancel() }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        GameModule.handleRedPacket(currentRedPacket)
        cancelAutoDismiss()
        // observeForever is not bound to a lifecycle, so the observer has to be removed here or it
        // stays registered.
        redPacketViewModel?.observeRedPacketList()?.removeObserver(redPacketListObserver)
    }

    override fun onEnterRoom() {
        // Returns without resetting any state when the room id is missing or not numeric.
        val roomId = RoomModule.getRoomId()?.toLongOrNull() ?: return
        // Lets history results through again for the new room.
        hasReceivedNotify = false
        redPacketViewModel?.closeRedPacket(roomId)
    }

    fun showGrabRedPacketEntry() {
        redPacketView.withView { view ->
            view.visibility = View.VISIBLE
            // Starting from invisible and zero size means every call replays the 200 ms
            // grow-and-fade-in.
            view.scaleY = 0f
            view.scaleX = 0f
            view.alpha = 0f
            view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start()
        }
    }

    fun hideGrabRedPacketEntry() {
        if (!redPacketView.isVisible()) return
        redPacketView.withView { view ->
            val animator = view.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(200)
            // The view is invalidated only after the 200 ms shrink finishes, so the shrink stays
            // visible.
            animator.withEndAction {
                redPacketView.invalidateView()
            }.start()
        }
    }

    private fun onRedPacketsReceived(redPacketList: List<RedPacketInfo>) {
        hasReceivedNotify = true
        val handleList = redPacketList

        updateRedPacketQueue(handleList)
    }

    fun showNextRedPacket() {
        if (currentRedPacket != null) return // ensure has no red packet!!
        // This uses peek, not poll, so the head stays queued until clearCurRedPacket removes it.
        // With an empty queue, currentRedPacket stays null, popupGrabDialog returns at once and no
        // timeout is posted.
        currentRedPacket = redPacketQueue.peek()?.also { GameModule.handleRedPacket(it) }
        popupGrabDialog(currentRedPacket, true)
        if (currentRedPacket != null) {
            postDelayed(autoDismissTask, 7000)
        }
    }

    fun clearCurRedPacket() {
        AppLogger.logInfoText("tag_red_packet_comp", "clearCurRedPacket, curRedPacketId:${currentRedPacket?.redPacketId}")
        currentRedPacket = null
        GameModule.handleRedPacket(null)
        // Drops the head, which is the packet just shown, so the next peek yields the one after
        // it.
        redPacketQueue.poll()

        // Closes the grab dialog if it is still open, finding it by the tag that popupGrabDialog
        // uses.
        val fragment = fragmentManager.findFragmentByTag("GrabRedPacket") as? BaseDialogFragment
        fragment?.dismissAllowingStateLoss()

        hideGrabRedPacketEntry()
    }

    private fun cancelAutoDismiss() {
        removeCallbacks(autoDismissTask)
    }

    /**
     * Clearing has to come first, because showNextRedPacket returns early while currentRedPacket
     * is set.
     */
    private fun onAutoDismissTimeout() {
        clearCurRedPacket()
        showNextRedPacket()
    }

    override fun observeViewModels() {
        redPacketViewModel?.observeRedPacketList()?.observeForever(redPacketListObserver)
        redPacketViewModel?.observeGrabResult()?.observe(viewLifecycleOwner) {
            // Only a dismissal for the current head counts. For example, a result for packet 5
            // while packet 6 heads the queue is only logged.
            val redPacket = redPacketQueue.peek()
            AppLogger.logInfoText("tag_red_packet_comp", "grabDialogDismiss, redPacketId: ${it.first}}, redPacketId:${redPacket?.redPacketId}")
            if (redPacket?.redPacketId == it.first) {
                showGrabRedPacketEntry()
                // Records whether the user opened the packet, so that a later entry click opens
                // the result page instead of the dialog.
                redPacket?.isMeOpen = it.second == GrabDialogDismissResult.Opened
            }
        }
        redPacketViewModel?.observeRedPacketHistory()?.observe(viewLifecycleOwner) {
            if (hasReceivedNotify) {
                AppLogger.logErrorText("tag_red_packet_comp", "had received notify when pull return")
                return@observe
            }
            // A failed pull is dropped and leaves the queue unchanged.
            if (it is ApiResult.Success) {
                updateRedPacketQueue(it.data)
            }
        }
        redPacketViewModel?.observeRedPacketDismiss()?.observe(viewLifecycleOwner) { notify ->
            sendGrabResultMessage(notify ?: return@observe)
        }
    }

    /**
     * Posts the grab outcome into chat as one GRAB_RED_PACKET_RESULT message, built from the
     * notify's record and both users' info.
     */
    private fun sendGrabResultMessage(grabNotify: RedPacketGrabNotify) {
        val msg = ChatMessage.create(
            MessageType.GRAB_RED_PACKET_RESULT,
            GrabRedPacketMsgContent(
                grabNotify.newRecord.redPacketSender,
                grabNotify.newRecord.grabUid,
                grabNotify.graberUserInfo,
                grabNotify.packetSenderUserInfo
            )
        )
        chatMessageViewModel.submitEmotionList(listOf(msg))
    }

    private fun updateRedPacketQueue(redPacketList: List<RedPacketInfo>) {
        AppLogger.logInfoText("tag_red_packet_comp", "onRedPacketQueueUpdate, ids: ${redPacketList.map { it.redPacketId }}")
        val firstOld = redPacketQueue.peek()
        val firstNew = redPacketList.getOrNull(0)
        // Suppose the old head is 7. A new list [7, 9] keeps the dialog and timer for 7, while [8,
        // 9] cancels the timer, closes 7 and shows 8. An empty list always takes the else branch,
        // which clears the current packet and leaves the queue empty.
        if (firstNew != null && firstOld?.redPacketId == firstNew.redPacketId) {
            // Same red packet at the head: only refresh the queue
            redPacketQueue.clear()
            redPacketQueue.addAll(redPacketList)
        } else {
            cancelAutoDismiss()
            // clearCurRedPacket polls the old head, but the queue is cleared on the next line
            // anyway.
            clearCurRedPacket()
            redPacketQueue.clear()
            redPacketQueue.addAll(redPacketList)
            showNextRedPacket()
        }
    }

    /**
     * always skips the room config check, and autoDismiss is passed on to the dialog. When the
     * config is off, only the entry view is shown.
     */
    fun popupGrabDialog(redPacketInfo: RedPacketInfo?, autoDismiss: Boolean, always: Boolean = false) {
        if (redPacketInfo == null) return
        AppLogger.logInfoText("tag_red_packet_comp", "popupGrabDialog, redPacketId:${redPacketInfo.redPacketId}")
        if (always || attrViewModel.isRoomConfigOn(GlobalConfigType.GLOBAL_ROOM_RED_PACKET_DIALOG.value)) {
            Router.invoke<BaseDialogFragment>("/game/grab_red_packet")?.apply {
                val args = Bundle()
                args.putParcelable("extra_red_packet_info", redPacketInfo)
                args.putBoolean("extra_auto_dismiss", autoDismiss)
                // Falls back to 0 when the room id is missing or not numeric.
                args.putLong("extra_room_id", RoomModule.getRoomId()?.toLongOrNull() ?: 0)
                arguments = args
                show(this@RedPacketComp.fragmentManager, "GrabRedPacket")
            }
        } else {
            showGrabRedPacketEntry()
        }

    }

}

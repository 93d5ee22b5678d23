/*
 * A top-anchored dialog panel whose height comes from the negative offset argument. It lists quick
 * texts loaded from the global config in loadData and embeds the emotion package fragment once.
 * Tapping a text sends it through the room's emotion panel API as a QUICK_MESSAGE. On success the
 * opener's hide callback runs; otherwise the failure is toasted.
 */
package com.lanlatix.weparty.zalvovo.chat.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.level.log.ToastHelper
import app.quicktext.QuickTextAdapter
import app.quicktext.QuickTextListener
import app.zalvovo.model.QuickText
import chat.content.ChatMessage
import chat.content.QuickMsgContent
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.room.emotion.MelsaLorEmotionPackageFragment
import com.lanlatix.weparty.zalvovo.data.ClickEmotionOpData
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * A game's quick chat panel, opened from the game's emotion button: the game's quick texts (the
 * GLOBAL_GAME_QUICK_MESSAGE config), each sent to the room as a quick message, and the game
 * emotions. It covers the screen from the status bar down to just above the emotion button: the
 * negative [KEY_PANEL_OFFSET] is that height.
 */
class QuickChatFragment : BaseDialogFragment(R.layout.fragment_zalvovo_quick_chat), QuickTextListener {

    /**
     * Set by the opener through setHidePanelCallback; while it is null, a successful send does
     * nothing more.
     */
    private var hidePanelCallback: (() -> Unit)? = null

    private val adapter = MultiTypeAdapter()

    fun setHidePanelCallback(callback: () -> Unit) {
        hidePanelCallback = callback
    }

    /**
     * False before the dialog exists and after it is dismissed.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        val offset = arguments?.getInt(KEY_PANEL_OFFSET) ?: 0
        // For example, an offset of -900 makes the window 900 px tall; 0 or a positive offset lets
        // it wrap its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (offset < 0) -offset else ViewGroup.LayoutParams.WRAP_CONTENT)
        // Anchored to the top, so the panel ends offset pixels down the screen.
        window.attributes = window.attributes.apply { gravity = Gravity.TOP }
    }

    override fun initViews() {
        super.initViews()
        adapter.register(QuickText::class.java, QuickTextAdapter(this))
        requireView().findViewById<RecyclerView>(R.id.rv_quick_text).adapter = adapter
        // The check stops a restored view from gaining a second emotion fragment; commitNow puts
        // the fragment in place before initViews returns.
        if (childFragmentManager.findFragmentById(R.id.fv_emotion_package) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fv_emotion_package, MelsaLorEmotionPackageFragment())
                .commitNow()
        }
    }

    override fun loadData() {
        super.loadData()
        // Tied to the view's lifecycle, so the load is cancelled if the view goes away before the
        // config arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.items = globalConfigManager.suspendGetConfigList(GlobalConfigType.GLOBAL_GAME_QUICK_MESSAGE, QuickText::class.java)
            // The whole list is replaced, so every row is bound again.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onQuickTextClick(quickText: QuickText) {
        // Without the room's emotion panel API for this activity, nothing is sent.
        val chat = RoomModule.getEmotionPanelApi(requireActivity()) ?: return
        // The result is observed with the view's lifecycle, so a result that arrives after the
        // view is gone is not handled.
        chat.sendChatMessage(ChatMessage.create(MessageType.QUICK_MESSAGE, QuickMsgContent(quickText)))
            .observe(viewLifecycleOwner) { result ->
                if (result is ApiResult.Success) hidePanelCallback?.invoke() else ToastHelper.showFailureResult(result)
            }
    }

    companion object {
        private const val KEY_EMOTION_OP = "key_emotion_op"
        private const val KEY_PANEL_OFFSET = "key_panel_offset"

        /**
         * panelOffset should be negative, since its absolute value becomes the window height; the
         * tap data is kept in the arguments.
         */
        fun newInstance(data: ClickEmotionOpData, panelOffset: Int) = QuickChatFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_EMOTION_OP, data)
                putInt(KEY_PANEL_OFFSET, panelOffset)
            }
        }
    }
}

/*
 * Shows translated voice messages from other room members in a draggable overlay list and keeps it
 * scrolled to the newest entry. Incoming messages from VoiceTranslateViewModel are appended to a
 * local list, and a copy of that list is submitted to the adapter. After each new message, and
 * whenever translateDecorLiveData changes, the overlay is shown only if voice translation is
 * enabled and the list is non-empty; otherwise it is invalidated. The scroll listener and
 * scheduleScrollToEnd share the scrolling flag and scrollJob, so a drag cancels any pending
 * auto-scroll and going idle schedules a new one.
 */
package com.lanlatix.weparty.room.translate.comp

import android.text.format.DateUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.frame.util.clickWithTrigger
import com.lanlatix.weparty.commonui.layout.DynamicLayers
import com.lanlatix.weparty.commonui.layout.IDynamicView
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.language.TranslateViewModel
import com.lanlatix.weparty.module.language.VoiceTranslateItemData
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.base.BaseRoomComp
import com.lanlatix.weparty.room.translate.viewmodel.VoiceTranslateViewModel
import app.profile.adapter.ProfileAvatarAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lanlatix.frame.base.LazyUtils

/**
 * dynamicLayers hosts the overlay, which is created lazily in translateView.
 */
class RoomVoiceTranslateComp(lifecycleOwner: LifecycleOwner, val dynamicLayers: DynamicLayers<*, *>) : BaseRoomComp(lifecycleOwner) {

    private val translateViewModel by activityViewModels<TranslateViewModel>()

    private val voiceTranslateViewModel by activityViewModels<VoiceTranslateViewModel>()

    private val adapter = MultiTypeListAdapter<VoiceTranslateItemData>()
    /**
     * This comp only ever appends to this list and never clears it, so it holds every accepted
     * message for its lifetime.
     */
    private val translateDataList = mutableListOf<VoiceTranslateItemData>()
    /**
     * True while the user drags, which suppresses the auto-scroll that normally follows each
     * submitted list.
     */
    private var scrolling = false
    /**
     * Holds at most one pending scroll, because every schedule cancels the previous job first.
     */
    private var scrollJob: Job? = null

    /**
     * Uses the same rule as the observers: show only when the switch is on and there are items,
     * otherwise invalidate.
     */
    fun updateTranslateViewVisibility() {
        if (translateViewModel.isVoiceTranslateEnabled() && adapter.itemCount != 0) {
            translateView.show()
        } else {
            translateView.invalidateView()
        }
    }

    /**
     * The setup in onViewCreated runs when the view is created, not at construction, so the
     * adapter has no registered type until then.
     */
    private val translateView by LazyUtils.createLazy {
            object : IDynamicView<RoomVoiceTranslateDragContainer>(dynamicLayers, R.id.id_chat_room_voice_translate_view) {

                override fun onViewCreated(view: RoomVoiceTranslateDragContainer) {
                    val viewBinding = view.dragView.viewBinding
                    viewBinding.closeIcon.clickWithTrigger {
                        // The close button turns off the VOICE_TRANSLATE switch instead of hiding
                        // the view directly.
                        translateViewModel.changeLanguageTranslateSwitch(false, DecorType.VOICE_TRANSLATE)
                    }
                    adapter.register(VoiceTranslateItemData::class.java,
                        ProfileAvatarAdapter()
                    )
                    viewBinding.translateList.adapter = adapter
                    viewBinding.translateList.layoutManager = LinearLayoutManager(this@RoomVoiceTranslateComp.context)
                    viewBinding.translateList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            when (newState) {
                                RecyclerView.SCROLL_STATE_IDLE -> {
                                    // resume auto-scrolling a while after the user stops scrolling
                                    scrolling = false
                                    // 3 × 1000 ms gives a 3000 ms wait after the list settles.
                                    scheduleScrollToEnd(DateUtils.SECOND_IN_MILLIS * 3)
                                }
                                RecyclerView.SCROLL_STATE_DRAGGING -> {
                                    scrolling = true
                                    // Cancelling here stops a pending scroll from fighting the
                                    // user's drag.
                                    scrollJob?.cancel()
                                }
                            }
                        }
                    })
                }
            }
        }

    fun scheduleScrollToEnd(delayMillis: Long) {
        scrollJob?.cancel()
        // Launched in lifecycleScope, so it also ends with the owner. Example: going idle at t=0
        // schedules a scroll for t=3000, and a drag at t=1000 cancels it.
        scrollJob = lifecycleScope.launch {
            delay(delayMillis)
            if (!isActive) {
                return@launch
            }
            translateView.withView {
                // itemCount - 1 is the newest entry; for example, with 5 items it scrolls to
                // position 4.
                it.dragView.viewBinding.translateList.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    override fun observeViewModel() {
        translateViewModel.run {
            translateDecorLiveData.observe(viewLifecycleOwner) {
                if (translateViewModel.isVoiceTranslateEnabled() && !adapter.currentList.isEmpty()) {
                    translateView.show()
                } else {
                    translateView.invalidateView()
                }
            }
        }
        voiceTranslateViewModel.translatedMessages.observe(viewLifecycleOwner) { translateData ->
            // messages spoken by the current user are not shown
            if (translateData.userInfo.uid != ProfileModule.getCurrentUid()) {
                translateDataList.add(translateData)
                // A copy is submitted so the adapter diffs against a fixed snapshot. The callback
                // runs after the list is applied, so itemCount already includes the new item.
                adapter.submitList(translateDataList.toList()) {
                    if (!scrolling) {
                        // A delay of 0 still goes through scrollJob, so a drag that starts later
                        // can cancel it.
                        scheduleScrollToEnd(0)
                    }
                }
                if (isActive) {
                    if (translateViewModel.isVoiceTranslateEnabled() && !adapter.currentList.isEmpty()) {
                        translateView.show()
                    } else {
                        translateView.invalidateView()
                    }
                }
            }
        }
    }

    companion object
}

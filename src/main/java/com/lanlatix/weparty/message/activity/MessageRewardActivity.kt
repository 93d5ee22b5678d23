/*
 * Shows ActivityRewardInfo items in a vertical RecyclerView and keeps it scrolled to the newest
 * entry. onPreInit sets the content view, creates the layout manager, registers the item binder
 * and attaches the adapter. loadData observes the view model's activityRewardList; each non-empty
 * emission replaces the adapter's list and schedules a scroll to the last position. The scroll
 * callback reads linearLayoutManager, so onPreInit must have run before any emission is handled.
 */
package com.lanlatix.weparty.message.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import message.ui.binding.ActivityMessageRewardBinding
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.message.sessiondetail.MessageRewardItemBinder
import com.lanlatix.weparty.message.viewmodel.MessageViewModel
import com.lanlatix.weparty.message.viewmodel.MessageViewModelFactory
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlin.LazyThreadSafetyMode
import com.lanlatix.frame.base.LazyUtils
import app.im.session.ActivityRewardInfo

class MessageRewardActivity : BaseActivity() {

    val binding: ActivityMessageRewardBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMessageRewardBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity and created through MessageViewModelFactory.
     */
    val messageViewModel by viewModels<MessageViewModel> { MessageViewModelFactory() }
    /**
     * Assigned in onPreInit; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    private val listAdapter: MultiTypeListAdapter<ActivityRewardInfo> by LazyUtils.createLazy {
        MultiTypeListAdapter<ActivityRewardInfo>()
    }

    override fun loadData() {
        messageViewModel.activityRewardList.observe(this) {
            // Null or empty emissions are ignored, so the previously shown list stays on screen.
            if (!it.isNullOrEmpty()) {
                // toList passes the adapter a new list rather than the observed instance.
                listAdapter.submitList(it.toList())
                // Scroll to the last item once the new list has been laid out
                binding.recyclerView.postDelayed({
                    // With 5 items the index is 4, and offset 0 aligns that item's top with the
                    // list's top edge.
                    val index = listAdapter.itemCount - 1
                    linearLayoutManager.scrollToPositionWithOffset(index, 0)
                }, 10)
            }
        }
    }

    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        linearLayoutManager = LinearLayoutManager(this@MessageRewardActivity)
        binding.recyclerView.layoutManager = linearLayoutManager
        // Registered before the adapter is attached, so every ActivityRewardInfo row has a binder
        // to render it.
        listAdapter.register(ActivityRewardInfo::class.java, MessageRewardItemBinder(this))
        binding.recyclerView.adapter = listAdapter
    }
}

/*
 * Lists gift notices. onPreInit sets the layout, title, back button and a vertical list with the
 * adapter. loadData observes the view model's gift notice messages and, on success, wraps each
 * message in GiftNoticeMessageItemData and submits the list; a failure leaves the list unchanged.
 */
package com.lanlatix.weparty.message.common.giftnotice

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.diff.ItemDiffCallback
import app.list.item.DiffItem
import app.list.item.GiftNoticeMessageItemData
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.message.R
import com.lanlatix.weparty.message.databinding.ActivityGiftNoticeBinding
import com.lanlatix.weparty.message.viewmodel.MessageViewModel
import com.lanlatix.weparty.message.viewmodel.MessageViewModelFactory
import platform.ApiResult
import kotlin.LazyThreadSafetyMode

/** "/gift_notice_message": the gifts other users gave the user, opened from the session list's gift notice row. */
class GiftNoticeMessageActivity : BaseActivity() {

    /**
     * NONE skips locking, so the binding and the adapter are meant to be first touched on the main
     * thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityGiftNoticeBinding.inflate(layoutInflater) }

    private val messageViewModel by viewModels<MessageViewModel> { MessageViewModelFactory() }

    private val listAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MultiTypeListAdapter<DiffItem>(ItemDiffCallback()).apply {
            // Rows of this data class are drawn by GiftNoticeItemBinder, and ItemDiffCallback
            // decides which rows changed on each submit.
            register(GiftNoticeMessageItemData::class.java, GiftNoticeItemBinder())
        }
    }

    override fun onPreInit() {
        setContentView(binding.root)
        binding.topBar.setTitle(R.string.message_gift_notice)
        binding.topBar.setBackCallback { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = listAdapter
    }

    override fun loadData() {
        messageViewModel.getGiftNoticeMessages().observe(this) { ret ->
            if (ret is ApiResult.Success) listAdapter.submitList(ret.value.map { GiftNoticeMessageItemData(it) })
        }
    }
}

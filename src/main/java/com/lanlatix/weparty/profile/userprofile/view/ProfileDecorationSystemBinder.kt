/*
 * Binds the profile's decoration summary card, which shows a lit/total count and a single
 * four-column row previewing the user's decorations. bindItem attaches a tap that opens the
 * decoration system page for the uid given to the binder. It then keeps only the six listed goods
 * types, pads shorter lists to four with default items and trims longer ones with sliceList. The
 * result goes to a nested grid whose cells ProfileDecorationItemBinder draws. Each bind registers
 * the cell binder again and reassigns the layout manager and adapter.
 */
package com.lanlatix.weparty.profile.userprofile.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.profile.binding.DecorationSystemBinding
import app.ui.utils.setOnSafeClickListener
import app.ui.utils.setVisible
import com.lanlatix.frame.ext.sliceList
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindItemData
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.profile.userprofile.data.UserDecorationData

class ProfileDecorationSystemBinder(
    private val uid: Long
) : MultiTypeBinder<UserDecorationData, ProfileDecorationSystemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: UserDecorationData) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(DecorationSystemBinding.inflate(layoutInflater, parent, false))
    }

    inner class ViewHolder(binding: DecorationSystemBinding) : BaseViewHolder<DecorationSystemBinding>(binding) {
        /**
         * Each holder owns its own nested adapter, so cards never share a list.
         */
        private val adapter = MultiTypeListAdapter<DecorationSystemKindItemData>()
        private val spanCount = 4
        private val goodsTypes = listOf(
            StoreGoodType.FRAME.type,
            StoreGoodType.ENTRY_EFFECTS.type,
            StoreGoodType.INFORMATION_CARD.type,
            StoreGoodType.CHAT_BUBBLE.type,
            StoreGoodType.MIC_VOICE_PRINT.type,
            StoreGoodType.THEME.type,
        )

        @SuppressLint("SetTextI18n")
        fun bindItem(item: UserDecorationData) {
            binding.root.setOnSafeClickListener {
                val fragmentActivity = AppUtil.currentActivity() ?: return@setOnSafeClickListener
                val navigator = Router.build(fragmentActivity, "/decorationSystemPage")
                // The uid comes from the binder's constructor, not from the bound item. extra_uid
                // is the same key ProfileFragment_IBinder reads.
                navigator.intent.putExtra("extra_uid", uid)
                navigator.start()
            }
            // With a total of 0 the count text is left untouched, so it keeps the layout's text or
            // the text from a previous bind. For example, 3 lit of 8 shows "3/8".
            if (item.totalCount != 0) {
                binding.decorationAmount.text = "${item.litCount}/${item.totalCount}"
            }
            adapter.register(DecorationSystemKindItemData::class.java, ProfileDecorationItemBinder())
            binding.rvDecorationSystemProfile.layoutManager = GridLayoutManager(binding.root.context, spanCount)
            binding.rvDecorationSystemProfile.adapter = adapter
            binding.rvDecorationSystemProfile.setVisible()

            // Items of other goods types are dropped, and the rest keep their original order.
            val list = item.items.filter {
                goodsTypes.contains(it.goodsType)
            }
            // Pad with empty items so the grid always shows one full row
            val resultList = if (list.size < spanCount) {
                // For example, 2 matching items get 2 default items appended, giving 4 cells.
                list.toMutableList() + MutableList(spanCount - list.size) {
                    DecorationSystemKindItemData()
                }
            }else {
                // A list of exactly four items also takes this branch.
                list.sliceList(0, spanCount)
            }
            adapter.submitList(resultList, true)
        }
    }
}

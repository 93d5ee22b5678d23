package com.lanlatix.weparty.gift

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.gift.panel.BaseGiftPageFragment
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftPageType

/**
 * One page of the gift panel ("extra_page_type", the normal gifts by default): its gifts, four a
 * row, each with its price; a tap picks the gift in the gift view model.
 */
class GiftPageFragment : BaseGiftPageFragment(R.layout.fragment_gift_page) {

    var giftPageType: GiftPageType? = GiftPageType.NORMAL

    private val giftViewModel by lazy { GiftModule.observeGiftState(requireActivity()) }

    private var gifts: List<GiftInfo> = emptyList()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = gifts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(8, 24, 8, 24)
                textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val gift = gifts[position]
            (holder.itemView as TextView).apply {
                text = "${gift.name}\n${gift.price}"
                val selected = gift.id == selectGift?.id
                setTextColor(if (selected) Color.BLACK else Color.WHITE)
                setBackgroundColor(if (selected) Color.parseColor("#FFC107") else Color.TRANSPARENT)
                setOnClickListener { select(gift) }
            }
        }
    }

    override fun initViews() {
        Router.inject(this)
        requireView().findViewById<RecyclerView>(R.id.rv_gifts).also {
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.adapter = adapter
        }
    }

    override fun observeViewModel() {
        val vm = giftViewModel ?: return
        val type = giftPageType ?: GiftPageType.NORMAL
        vm.getPageGifts().observe(viewLifecycleOwner) { (pageType, list) ->
            if (pageType != type) return@observe
            gifts = list
            adapter.notifyDataSetChanged()
        }
        vm.selectPageType(type)
        vm.updateTabState(true, type)
    }

    private fun select(gift: GiftInfo) {
        selectGift = gift
        giftViewModel?.selectGift(giftPageType ?: GiftPageType.NORMAL, gift)
        adapter.notifyDataSetChanged()
    }
}

/*
 * Renders a FamilyStars item as a horizontal strip of star entries with a see-all control. The
 * outer binder only inflates the layout and passes each item to its ViewHolder. The ViewHolder
 * builds its nested list adapter once, when it is created, and on each bind replaces that list's
 * contents with the item's starList. The per-star binder and the see-all click both use the action
 * handler given to the outer binder.
 */
package com.lanlatix.weparty.family.detail.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import family.FamilyStarInfo
import family.binding.FamilySeasonStarsBinding
import listener.FamilyActionHandler as FamilyViewModel
import app.family.model.FamilyStars

class FamilySeasonStarsViewBinder(
    private val l: FamilyViewModel
) : MultiTypeBinder<FamilyStars, FamilySeasonStarsViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: FamilyStars) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(FamilySeasonStarsBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * This is an inner class so that the see-all listener and the nested star binder can reach the
     * outer binder's handler l.
     */
    inner class ViewHolder(
        binding: FamilySeasonStarsBinding
    ) : BaseViewHolder<FamilySeasonStarsBinding>(binding) {
        private var item: FamilyStars? = null

        // Declared before init so the delegate exists when init uses it
        private val adapter by lazy { MultiTypeListAdapter<FamilyStarInfo>(FamilyStarItemCallback()) }

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter.register(FamilyStarInfo::class.java, FamilySeasonStarViewBinder(l))
            binding.recyclerView.adapter = adapter

            binding.seeAllView.setOnClickListener { onSeeAllClick(it) }
        }

        private fun onSeeAllClick(v: View) {
            l.handleAction()
        }

        @SuppressLint("SetTextI18n")
        fun bindItem(item: FamilyStars) {
            this.item = item
            // A recycled holder keeps the stars it showed before, so every bind must submit the
            // new item's starList to replace them.
            adapter.submitList(item.starList)
        }
    }
}

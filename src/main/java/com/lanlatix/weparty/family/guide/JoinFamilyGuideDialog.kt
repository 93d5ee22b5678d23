/*
 * Dialog that reads a family id from its arguments and shows a three-column grid of that family's
 * first-join rewards, fetched on load. It offers close and join buttons, and join routes to the
 * family home with the same id before dismissing. A failed request leaves the grid empty and shows
 * no error.
 */
package com.lanlatix.weparty.family.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.manager.FamilyHttpServiceProvider
import com.lanlatix.weparty.module.family.data.JoinFamilyRewardInfo
import family.binding.FamilyJoinDialogBinding
import family.binding.JoinFamilyRewardItemBinding
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * "/family/family_join_guide": asks the user to join a family, showing the first-join rewards of
 * the family of `family_id`; join opens the family's home.
 */
class JoinFamilyGuideDialog : BaseDialogFragment(R.layout.dialog_join_family_guide) {

    /**
     * Accepts an id stored as either a Long or a String. A type mismatch makes getLong return its
     * default, which is the parsed string. Missing arguments or an unparsable string yield 0: "42"
     * gives 42, and "abc" gives 0.
     */
    private val familyId get() = arguments?.let { it.getLong("family_id", it.getString("family_id")?.toLongOrNull() ?: 0L) } ?: 0L
    val adapter = RecyclerAdapter()

    override fun initViews() {
        super.initViews()
        val binding = FamilyJoinDialogBinding.bind(requireView())
        binding.titleText.setText(R.string.family_join_guide_title)
        binding.tipsText.setText(R.string.family_join_guide_tips)
        adapter.register(JoinFamilyRewardInfo::class.java, RewardBinder())
        binding.gridView.layoutManager = GridLayoutManager(context, 3)
        binding.gridView.adapter = adapter
        binding.closeButton.setOnClickListener { dismiss() }
        binding.joinButton.setOnClickListener {
            // The id is read again at tap time, so the join route and the reward request use the
            // same value.
            Router.build(requireContext(), "/family/home").withLong("family_id", familyId).start()
            dismiss()
        }
    }

    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            val result = FamilyHttpServiceProvider().getFirstJoinFamilyReward(familyId)
            // Anything other than Success, or a null data list, yields an empty grid.
            adapter.items = (result as? ApiResult.Success)?.value?.data.orEmpty()
            adapter.notifyDataSetChanged()
        }
    }

    private class RewardBinder : MultiTypeBinder<JoinFamilyRewardInfo, BaseViewHolder<JoinFamilyRewardItemBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            BaseViewHolder(JoinFamilyRewardItemBinding.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder<JoinFamilyRewardItemBinding>, item: JoinFamilyRewardInfo) {
            holder.binding.rewardImage.setImageUrl(item.img)
            holder.binding.rewardName.text = item.name
        }
    }
}

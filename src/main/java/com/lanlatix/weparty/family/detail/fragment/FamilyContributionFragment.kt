/*
 * Builds a fragment from a family id and board type stored in its arguments. It registers a
 * member-row binder on a linear list, and on load fetches the members from the family API in a
 * coroutine tied to the view lifecycle. On success the list is replaced by the members sorted by
 * score, highest first. On failure a toast is shown and the old rows stay. Each row's place comes
 * from its adapter position, so the sorted order is the ranking.
 */
package com.lanlatix.weparty.family.detail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.level.log.ToastHelper
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.R
import com.lanlatix.weparty.family.datasource.remote.FamilyApi
import family.FamilyMemberInfo
import family.binding.FamilyContributionBinding
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The family page's contribution tab: the members of the family "family_id" by their contribution
 * on the board "extra_family_contribute_type" (family/getFamilyMembers), most first, each with its
 * place and score.
 */
class FamilyContributionFragment : BaseFragment(R.layout.fragment_family_contribution) {

    companion object {
        /**
         * These two keys must match the ones loadData reads back. A mismatch makes getLong and
         * getInt return 0.
         */
        fun newInstance(familyId: Long, contributeType: Int) = FamilyContributionFragment().apply {
            arguments = Bundle().apply {
                putLong("family_id", familyId)
                putInt("extra_family_contribute_type", contributeType)
            }
        }
    }

    private val adapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        adapter.register(FamilyMemberInfo::class.java, ContributionBinder())
        requireView().findViewById<RecyclerView>(R.id.rv_family_contribution).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FamilyContributionFragment.adapter
        }
    }

    override fun loadData() {
        super.loadData()
        val args = requireArguments()
        // The view lifecycle scope cancels the request when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = App.instance.networkService.getService(FamilyApi::class.java)
                .getFamilyMembers(args.getLong("family_id"), args.getInt("extra_family_contribute_type"))
            when (result) {
                is ApiResult.Success -> {
                    // A null data list becomes empty. Scores 5, 20, 12 show as 20, 12, 5, with
                    // places 1, 2, 3.
                    adapter.items = result.value.data.orEmpty().sortedByDescending { it.score }
                    adapter.notifyDataSetChanged()
                }
                is ApiResult.Failure -> ToastHelper.showFailureResult(result)
            }
        }
    }

    private inner class ContributionBinder : MultiTypeBinder<FamilyMemberInfo, BaseViewHolder<FamilyContributionBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            BaseViewHolder(FamilyContributionBinding.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder<FamilyContributionBinding>, item: FamilyMemberInfo) {
            // Position plus one, so the first row reads 1.
            holder.binding.rankText.text = (holder.bindingAdapterPosition + 1).toString()
            holder.binding.avatar.setImageUrl(item.userInfo?.url)
            holder.binding.nameText.text = item.userInfo?.name
            holder.binding.scoreText.text = item.score.toString()
        }
    }
}

/*
 * Shows a full-screen dialog that lists couple reward records from `CoupleModule`'s view model.
 * `onCreate` sets the window style and `initViews` wires the close button and the list. `loadData`
 * observes `getCoupleRank(1)` and replaces the adapter's items on each result: either the returned
 * detail list, or a single empty-state item.
 */
package com.lanlatix.weparty.rank.dialog

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.rank.binding.CoupleRewardListBinding
import app.rank.model.RankListErrorEmpty
import app.ui.decor.SpaceItemDecoration
import app.ui.utils.dpToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.click
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.couple.data.CommonActivityRewardInfoData
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.rank.data.RankListErrorEmptyType
import com.lanlatix.weparty.rank.R
import com.lanlatix.weparty.rank.binder.CpRewardRecordBinder
import com.lanlatix.weparty.rank.binder.RankEmptyStateBinder
import platform.ApiResult

class CoupleWeeklyRewardDialog : BaseDialogFragment(R.layout.dialog_couple_weekly_reward) {

    private val binding by viewBinding { CoupleRewardListBinding.bind(it) }
    /**
     * Used with safe calls in `loadData`, so when this or `getCoupleRank` yields null no observer
     * is attached and the list stays without items.
     */
    private val coupleViewModel by lazy {
        CoupleModule.getViewModel(this)
    }
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    override fun initViews() {
        binding.ivClose.click {
            dismiss()
        }
        binding.tvTitle.text = ResourceUtils.getString(R.string.rank_to_list_explanation)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        // Each item class maps to one binder; both classes that `loadData` can put into `items`
        // are registered here so every emitted item has a binder.
        adapter.register(
            CommonActivityRewardInfoData::class.java,
            CpRewardRecordBinder()
        )
        adapter.register(RankListErrorEmpty::class.java, RankEmptyStateBinder())
        binding.rvList.adapter = adapter
        binding.rvList.addItemDecoration(
            SpaceItemDecoration(
                2.dpToPx(),
                8.dpToPx(),
                8.dpToPx()
            )
        )
    }

    override fun loadData() {
        coupleViewModel?.getCoupleRank(1)
            ?.observe(viewLifecycleOwner, Observer {
                // One empty-state item serves both an empty success and any non-success result, so
                // a failed request and an empty list look the same.
                val error = RankListErrorEmpty(RankListErrorEmptyType.ListEmpty)
                when (it) {
                    is ApiResult.Success -> {
                        // A null at any level gives null here; for example a null `detailList`
                        // makes `rewardInfo` null, which takes the empty-state branch below.
                        val rewardInfo = it.data.data?.detailList?.toList()
                        if (!rewardInfo.isNullOrEmpty()) {
                            // The whole list is replaced on each emission, so a full
                            // `notifyDataSetChanged` is used instead of item-level updates.
                            adapter.items = rewardInfo
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.items = listOf(error)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    else -> {
                        adapter.items = listOf(error)
                        adapter.notifyDataSetChanged()
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in `onCreate`, before the dialog window is built, so the full-screen theme applies
        // to it.
        setStyle(STYLE_NO_TITLE, com.lanlatix.weparty.R.style.FullScreenDialogTheme)
    }

}

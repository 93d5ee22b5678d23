/*
 * Shows a family's rewards as a three-column grid inside one row of the outer list, and hides the
 * row when there are none. The binder owns a single nested adapter, which it attaches to the grid
 * of each holder it creates. onBindViewHolder pushes the rewards into that adapter. A tap on a
 * reward goes to clickItem, and a tap on the row itself goes to gotoRewardList.
 */
package com.lanlatix.weparty.family.square.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.decor.GridSpacingDecoration
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.util.clicks
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.home.rank.DecorApi
import com.lanlatix.weparty.family.home.rank.FamilyRewardItem
import com.lanlatix.weparty.family.rewardlist.adapter.FamilyRewardItemViewBinder
import family.binding.FamilyRewardBinding

class FamilyRewardViewBinder(
    private val gotoRewardList: () -> Unit,
    val clickItem: (FamilyRewardItem) -> Unit
) :
    MultiTypeBinder<DecorApi, BaseViewHolder<FamilyRewardBinding>>() {

    /**
     * This adapter is created once per binder, and every holder this binder creates shows the same
     * adapter.
     */
    private val listAdapter: MultiTypeListAdapter<FamilyRewardItem> by lazy { MultiTypeListAdapter() }
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<FamilyRewardBinding> {
        // Reward cells are bound by FamilyRewardItemViewBinder, and their taps are passed on
        // unchanged to clickItem.
        listAdapter.register(FamilyRewardItem::class.java, FamilyRewardItemViewBinder {
            clickItem(it)
        })
        val binding = FamilyRewardBinding.inflate(inflater, parent, false)
        val holder = BaseViewHolder(binding)
        with(holder.binding.recyclerView) {
            layoutManager = GridLayoutManager(holder.itemView.context, 3)
            // Both the spacing decoration and the layout manager are set up for 3 columns, with 16
            // dp between cells.
            addItemDecoration(GridSpacingDecoration(3, 16.dpToPx, 0, false))
            adapter = listAdapter
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<FamilyRewardBinding>, item: DecorApi) {
        // With an empty rewards list the whole row is gone, so it takes no space and cannot be
        // tapped.
        if (item.rewards.isEmpty()) {
            holder.binding.root.setGone()
        } else {
            holder.binding.root.setVisible()
            // The new rewards replace whatever the shared adapter showed before.
            listAdapter.submitItems(item.rewards)

            // The click is set on the row root, so a tap anywhere outside a reward cell opens the
            // full reward list.
            holder.binding.root.clicks {
                gotoRewardList()
            }
        }


    }
}

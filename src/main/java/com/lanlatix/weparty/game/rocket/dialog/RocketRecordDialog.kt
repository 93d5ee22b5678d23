/*
 * Shows the user's rocket reward records in a list with pull-to-refresh and load-more, backed by
 * RocketRecordsViewModel. refresh reloads the records. loadMoreRocketRewardRecord asks for the
 * next page and answers whether none is left. The records LiveData hands over the list, which the
 * adapter takes as its whole content each time. loadData starts the first refresh.
 */
package com.lanlatix.weparty.game.rocket.dialog

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.rocket.data.RocketRewardRecord
import app.ui.binding2.RefreshListBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.rocket.adapter.RocketRecordItemViewBinder
import com.lanlatix.weparty.game.rocket.viewmodel.RocketRecordsViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory

/** "/game/rocket/record": the user's rocket rewards, newest first, a page at a time. */
class RocketRecordDialog : BaseDialogFragment(R.layout.dialog_rocket_record) {

    private val binding by viewBinding(RefreshListBinding::bind)

    /**
     * Scoped to this dialog, so the records live only as long as it does.
     */
    private val viewModel by viewModels<RocketRecordsViewModel> { GameViewModelFactory() }

    private val listAdapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        listAdapter.register(RocketRewardRecord::class.java, RocketRecordItemViewBinder())
        binding.contentList.layoutManager = LinearLayoutManager(context)
        binding.contentList.adapter = listAdapter
        // A pull-down reloads. The new list arrives through the records LiveData, whose observer
        // ends the refresh animation.
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener {
            // Each load-more observes its own LiveData. true means the last page was reached, so
            // further load-more is turned off.
            viewModel.loadMoreRocketRewardRecord().observe(viewLifecycleOwner) { noMore ->
                if (noMore) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getRecordsLiveData().observe(viewLifecycleOwner) {
            // Every delivery ends any refresh in progress, including deliveries caused by
            // load-more.
            binding.refreshLayout.finishRefresh()
            // toList hands the adapter a new list, separate from the one the view model holds.
            listAdapter.setItems(it.toList())
            listAdapter.notifyDataSetChanged()
            // Found by id in the inflated layout instead of through the binding. It is shown only
            // when the list is empty.
            binding.root.findViewById<CommonEmptyErrorView>(R.id.empty_view)
                .showEmptyError(com.lanlatix.weparty.R.drawable.common_content_empty_ic, R.string.game_rocket_no_reward, show = it.isEmpty())
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.refresh()
    }
}

/*
 * Shows help requests from HelpListViewModel as day headers and request rows. loadData starts the
 * first page, and scrolling to the end asks for more while hasMore holds. A penalize action opens
 * the penalty screen.
 */
package com.lanlatix.weparty.zalrirel

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.help.HelpDetailItemData
import app.help.HelpDetailItemViewBinder
import app.help.HelpItemBase
import app.help.HelpTimeItemData
import app.help.HelpTimeItemViewBinder
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.zalrirel.viewmodel.HelpListViewModel

/**
 * The help list ("/zalriRel/helpList"): the requests for official help, a day header before each
 * day's requests, the next page loaded at the end of the list; a request's penalize action opens
 * the penalty screen for the reported user.
 */
class HelpListActivity : BaseActivity() {

    private val helpListViewModel by viewModels<HelpListViewModel>()

    private val listAdapter = MultiTypeListAdapter<HelpItemBase>()

    override fun initLayout() {
        setContentView(R.layout.activity_help_list)
    }

    override fun initViews() {
        // Each item class gets its own row binder: day headers here, request rows on the next
        // line.
        listAdapter.register(HelpTimeItemData::class.java, HelpTimeItemViewBinder())
        listAdapter.register(HelpDetailItemData::class.java, HelpDetailItemViewBinder())
        findViewById<RecyclerView>(R.id.rv_help_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Loads more only on a downward scroll (dy > 0) that has hit the bottom
                    // (canScrollVertically(1) is false) while pages remain.
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && helpListViewModel.hasMore) helpListViewModel.loadMore()
                }
            })
        }
    }

    override fun observeViewModel() {
        // A null list shows empty, and toList hands the adapter a new list each time.
        helpListViewModel.helpListData.observe(this) { listAdapter.submitList(it.orEmpty().toList()) }
        helpListViewModel.penalizeActionData.observe(this) { info ->
            info ?: return@observe
            // The reported user's id goes to the penalty screen as extra_uid.
            Router.build(this, "/super_admin/user_penalty").withLong("extra_uid", info.reportedUid).navigate()
        }
    }

    override fun loadData() {
        helpListViewModel.loadHelpList()
    }
}

/*
 * Shows the users who liked a moment as a paged, pull-to-refresh list. onPreInit builds the UI and
 * wires the refresh and load-more listeners, which set isRefresh and pageNo before calling
 * loadData. initData observes the view model's likeUsers result, then replaces or extends
 * likeUsers and submits it to the adapter. The closing autoRefresh starts the first load, so
 * momentId has to hold its value before onPreInit finishes.
 */
package com.lanlatix.weparty.moment.usermoment.like

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import moment.binding.ActivityMomentLikeListBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.moment.data.LikeUserInfo
import com.lanlatix.weparty.moment.R
import com.lanlatix.weparty.moment.adapter.LikeUserBinder
import com.lanlatix.weparty.moment.viewmodel.MomentDetailViewModel
import com.lanlatix.weparty.moment.viewmodel.MomentViewModelFactory
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlin.LazyThreadSafetyMode
import platform.ApiResult
import com.lanlatix.frame.base.createLazy
import app.ui.utils.setInvisible

class MomentLikeListActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onPreInit.
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be read from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMomentLikeListBinding.inflate(layoutInflater)
    }

    private val momentViewModel by viewModels<MomentDetailViewModel>(factoryProducer = {
        MomentViewModelFactory()
    })

    /**
     * Backing list kept across pages; the same instance is submitted to the adapter after every
     * successful response.
     */
    private val likeUsers = mutableListOf<LikeUserInfo>()

    private val likeListAdapter by createLazy {
        MultiTypeListAdapter<LikeUserInfo>()
    }

    /**
     * The listeners set isRefresh and pageNo right before loadData. The observer reads them back
     * to choose between replacing and appending, and to decide whether to roll back the page.
     */
    private var isRefresh = true
    /**
     * Pages start at 1: a refresh resets pageNo to 1, and each load-more increments it before
     * requesting.
     */
    private var pageNo = 1

    var momentId: Long = 0

    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    override fun loadData() {
        // The page is passed first and the moment id second, in that order.
        momentViewModel.requestLikeList(pageNo, momentId)
    }

    override fun initData() {
        super.initData()
        momentViewModel.likeUsers.observe(this) {
            // Both indicators are stopped whatever the outcome, so a failed request does not leave
            // a spinner running.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            when (it) {
                is ApiResult.Success -> {
                    // On refresh the earlier pages are dropped; on load-more the new users are
                    // appended after them.
                    if (isRefresh) {
                        likeUsers.clear()
                    }
                    likeUsers.addAll(it.value)
                    likeListAdapter.submitList(likeUsers)
                }
                is ApiResult.Failure -> {
                    // roll back the page that failed to load
                    if (isRefresh || pageNo <= 0) return@observe
                    // Example: a failed load-more for page 3 returns pageNo to 2, so the next
                    // load-more requests page 3 again. A failed refresh keeps pageNo at 1.
                    pageNo--
                }
            }
        }
    }


    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        setInvisible(binding.topBar.getRightView())
        binding.topBar.setTitle(ResourceUtils.getString(R.string.moment_like_list_title))
        // The binder is registered before the adapter is attached to the RecyclerView, so
        // LikeUserInfo rows can be bound from the first submit.
        likeListAdapter.register(LikeUserInfo::class.java, LikeUserBinder())
        binding.rvLikeList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = likeListAdapter
        }
        binding.refreshLayout.setOnRefreshListener {
            isRefresh = true
            pageNo = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            pageNo++
            loadData()
        }
        // Fires the refresh listener above, which performs the first load with pageNo 1.
        binding.refreshLayout.autoRefresh()
    }
}

/*
 * Shows the family season contribution scores from FamilySeasonViewModel in a pull-to-refresh
 * list, or an empty placeholder when there are none. onPreInit builds the screen: it sets the
 * content view, sets up the refresh header and listener, and sets up the list with a
 * FamilySeasonScore binder. initListeners starts the first load, and each pull-to-refresh runs
 * loadScores again. loadScores observes contributeScores() and switches between the list and the
 * empty view.
 */
package com.lanlatix.weparty.family.score

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.family.score.FamilySeasonScoreViewBinder
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.family.viewmodel.season.FamilySeasonViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import databinding.FamilyMyContributeScoreBinding
import app.ui.decor.SpaceItemDecoration
import factory.DefaultViewModelFactory
import family.FamilySeasonScore
import platform.ApiResult as Resource
import com.lanlatix.frame.base.unsafeLazy

class FamilyMyContributeScoreActivity : BaseActivity() {
    /**
     * The binding is created on first access. setContentView in onPreInit is that first access, so
     * every later binding use refers to the displayed views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FamilyMyContributeScoreBinding.inflate(layoutInflater)
    }
    private val adapter: RecyclerAdapter by unsafeLazy { RecyclerAdapter() }
    private val familySeasonViewModel by viewModels<FamilySeasonViewModel> { DefaultViewModelFactory() }

    override fun initListeners() {
        super.initListeners()
        // This is the initial fetch. Later fetches come only from onRefresh.
        loadScores()
    }

    private fun showEmpty() {
        binding.recyclerView.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        binding.emptyView.showEmpty(R.drawable.commonui_record_empty_ic, R.string.commonui_list_empty, null)
    }

    private fun showContent() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
    }

    private fun loadScores() {
        familySeasonViewModel.contributeScores().observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            if (result is Resource.Success) {
                val data = result.data
                if (data.isEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                    // The whole list is replaced and fully redrawn on each success.
                    adapter.setItems(data)
                    adapter.notifyDataSetChanged()
                }
            } else if (result is Resource.Failure) {
                // A failure shows the same empty placeholder as an empty list.
                showEmpty()
            }
        }
    }

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)

        with(binding.refreshLayout) {
            // Load-more is off, so the empty onLoadMore body is never reached.
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
            setOnRefreshLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                    // Intentionally empty.
                }

                override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                    loadScores()
                }
            })
        }


        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // This adds an 8 dp spacing, converted to pixels, around list items.
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                ScreenUtils.dp2px(8.0f),
                ScreenUtils.dp2px(8.0f)
            )
        )

        // Each FamilySeasonScore item from setItems is drawn by this binder.
        adapter.register(FamilySeasonScore::class.java, FamilySeasonScoreViewBinder())
        binding.recyclerView.adapter = adapter
    }
}

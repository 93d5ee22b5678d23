/*
 * Base fragment for a moment-detail list screen. initViews reads the topic from the fragment
 * arguments and registers the gift and empty-state binders before the subclass adds its own
 * through registerAdapter. Pull-to-refresh and load-more both go through the subclass's
 * loadListData with a page number. The topic detail is also kept current from the activity-scoped
 * MomentDetailViewModel.
 */
package com.lanlatix.weparty.moment.usermoment.detail

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseLazyFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.moment.R
import com.lanlatix.weparty.moment.adapter.MomentEmptyErrorBinder
import com.lanlatix.weparty.moment.adapter.MomentGiftItemViewBinder
import com.lanlatix.weparty.moment.data.MomentDataListErrorEmptyType
import com.lanlatix.weparty.moment.data.MomentGiftInfo
import moment.binding.MomentLikeListBinding as FragmentMomentLikeListBinding
import com.lanlatix.weparty.room.roomlist.FamilyRoomDiffCallback as DiffItemCallback
import com.lanlatix.weparty.moment.viewmodel.MomentDetailViewModel
import com.lanlatix.weparty.moment.viewmodel.MomentViewModelFactory
import app.ui.decor.SpaceItemDecoration
import viewmodel.IGiftViewModel
import app.room.notify.ListDiffItem as DiffItem
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult
import app.moment.request.MomentListErrorEmptyData
import app.ui.utils.dpToPx

/**
 * 动态详情 点赞列表/礼物列表 基类
 */
abstract class BaseCommentListFragment : BaseLazyFragment(R.layout.fragment_moment_like_list) {
    // 页面布局
    val binding: FragmentMomentLikeListBinding by viewBinding(FragmentMomentLikeListBinding::bind)

    // 列表adapter
    val listAdapter: MultiTypeListAdapter<DiffItem> by LazyUtils.createLazy {
        MultiTypeListAdapter(DiffItemCallback())
    }
    /**
     * Rows shown by listAdapter; initEmptyView only adds to it while it is empty.
     */
    var dataList: MutableList<DiffItem> = arrayListOf()
    /**
     * Refresh sets isRefresh to true and pageNo to 1, while load-more sets isRefresh to false and
     * advances pageNo.
     */
    var isRefresh = true
    var pageNo = 1

    val momentViewModel: MomentDetailViewModel by activityViewModels {
        MomentViewModelFactory()
    }
    val giftViewModel: IGiftViewModel? by LazyUtils.createLazy {
        GiftModule.observeGiftState(requireActivity())
    }
    var topicDetailInfo: TopicDetailInfo? = null // 动态详情信息
    /**
     * Falls back to 0 when the arguments carry no detail info, and that 0 is still passed to
     * loadListData.
     */
    var topicId: Long = 0
    var topicUid: Long = 0

    /**
     * 空态数据的错误类型
     */
    abstract fun momentDataListErrorEmptyType(): MomentDataListErrorEmptyType

    /**
     * 初始化空态
     */
    fun initEmptyView() {
        // Early return keeps repeated calls from stacking a second placeholder or covering real
        // rows.
        if (dataList.isNotEmpty()) {
            return
        }
        dataList.add(
            MomentListErrorEmptyData(
                momentDataListErrorEmptyType(),
                ScreenUtils.getScreenWidth() / 3
            )
        )
        listAdapter.submitList(dataList)
    }

    override fun initViews() {
        super.initViews()
        topicDetailInfo = arguments?.getParcelable("extra_topic_detail_info")
        topicId = topicDetailInfo?.content?.topicId ?: 0
        topicUid = topicDetailInfo?.content?.uid ?: 0

        // These shared types are registered before registerAdapter, so subclasses only add their
        // own item types.
        listAdapter.register(MomentGiftInfo::class.java, MomentGiftItemViewBinder())
        listAdapter.register(MomentListErrorEmptyData::class.java, MomentEmptyErrorBinder())
        registerAdapter(listAdapter)
        with(binding.rvLikeList) {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            addItemDecoration(SpaceItemDecoration(dpToPx(8)))
        }
        binding.refreshLayout.setOnRefreshListener {
            isRefresh = true
            pageNo = 1
            loadListData(topicId, page = 1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // Pre-increment: after a refresh, pageNo is 1, so the first load-more requests page 2
            // and stores 2.
            loadListData(topicId, page = ++pageNo)
        }
    }

    override fun loadData() {
        super.loadData()
        // Triggers the refresh listener installed in initViews, so the first page loads through
        // the same path as pull-to-refresh.
        binding.refreshLayout.autoRefresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // 注册动态详情
        momentViewModel.topicDetail.observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) {
                // Only a Success replaces the info; a failure keeps the previous value, and
                // topicId and topicUid are not recomputed here.
                topicDetailInfo = result.data
            }
        }
    }

    /**
     * 注册adapter
     */
    abstract fun registerAdapter(listAdapter: MultiTypeListAdapter<DiffItem>)

    /**
     * 加载列表信息
     */
    abstract fun loadListData(topicId: Long, page:Int)
}

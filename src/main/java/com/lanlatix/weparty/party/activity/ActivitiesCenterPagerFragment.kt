/*
 * Shows one tab of an activities center as a pull-to-refresh list. onCreate reads the tab's
 * category from the arguments, and loadData hands its id to the view model and resets it; if no
 * category arrived, only the error item is shown. Refresh and load-more gestures call back into
 * the view model. Each result it posts to activitiesLiveData ends both spinners and fills the
 * multi-type adapter with banners, an expand toggle or an empty or error item.
 */
package com.lanlatix.weparty.party.activity

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import activities.item.ActivitiesErrorEmptyItemData as ActivitiesErrorEmptyItem
import activities.item.ActivitiesExpandItemData as ActivitiesExpandItem
import activities.item.ActivitiesListItemData as ActivitiesListItem
import activities.item.DiffItem
import activity.list.items.ActivityBannerBinder
import activity.list.items.EmptyStateBinder
import activity.list.items.ExpandItemBinder
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.activity.ActivitiesCenterTabData
import com.lanlatix.weparty.party.R
import com.lanlatix.weparty.party.activity.manager.activitiesManager
import com.lanlatix.weparty.party.activity.view.RotateHeader
import com.lanlatix.weparty.party.activity.viewmodel.ActivitiesCenterViewModel
import app.party.ui.ActivitiesRefreshBinding as FragmentActivitiesCenterPagerBinding
import com.lanlatix.weparty.util.UrlOpener
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import diff.DiffItemCallback
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult as Result

class ActivitiesCenterPagerFragment : BaseFragment(R.layout.fragment_activities_center_pager) {
    private var activitiesCategory: ActivitiesCenterTabData? = null
    private val binding by viewBinding(FragmentActivitiesCenterPagerBinding::bind)
    private val activitiesViewModel: ActivitiesCenterViewModel by viewModels()
    /**
     * Created lazily on first use and shared by the item binders' click callbacks, initViews and
     * the LiveData observer.
     */
    private val listAdapter by LazyUtils.createLazy { MultiTypeListAdapter<DiffItem>(DiffItemCallback()) }

    companion object {
        private const val EXTRA_ACTIVITIES_CATEGORY = "extra_activities_category"

        /**
         * The category may be null. It is stored in the arguments so it can be read back in
         * onCreate, and a null value makes loadData show the error item.
         */
        fun newInstance(data: ActivitiesCenterTabData?): ActivitiesCenterPagerFragment {
            val args = Bundle()
            args.putParcelable(EXTRA_ACTIVITIES_CATEGORY, data)
            val fragment = ActivitiesCenterPagerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sets every TextView child of the footer to 14sp with the shared color. Footers of any other
     * type are left as they are.
     */
    private fun setFooterTitleUI() {
        val footer = binding.refreshLayout.refreshFooter
        if (footer is ClassicsFooter) {
            for (i in 0 until footer.childCount) {
                val view = footer.getChildAt(i)
                if (view is TextView) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    view.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_white_7))
                }
            }
        }
    }

    private fun showEmpty() {
        // The false flag gives the empty-state item, while showError passes true for the error
        // state. Both go through the same binder.
        listAdapter.addAll(arrayListOf<DiffItem>(ActivitiesErrorEmptyItem(false)))
    }

    private fun showError() {
        listAdapter.addAll(arrayListOf<DiffItem>(ActivitiesErrorEmptyItem(true)))
    }

    override fun initViews() {
        super.initViews()
        // Falls back to 0 when no category was passed in.
        val tabId = activitiesCategory?.id ?: 0

        listAdapter.register(
            ActivitiesListItem::class.java,
            ActivityBannerBinder(tabId, { pos, item ->
                UrlOpener.openUrl(activity, item.data.jumpUrl)
                // After the URL is opened, the item's checked flag is cleared and only that one
                // position is redrawn, so its mark disappears without rebinding the whole list.
                activitiesManager.onActivityClicked(item.data.id)
                item.data.checked = false
                listAdapter.notifyItemChanged(pos)
            })
        )
        listAdapter.register(ActivitiesErrorEmptyItem::class.java, EmptyStateBinder())
        listAdapter.register(ActivitiesExpandItem::class.java, ExpandItemBinder {
            activitiesViewModel.toggleExpanded()
        })

        binding.activitiesRv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            // With no animator, in-place updates such as notifyItemChanged redraw without the
            // default change animation.
            itemAnimator = null
        }

        binding.refreshLayout.run {
            setEnableRefresh(true)
            setRefreshHeader(RotateHeader(requireContext()))
            // The footer styling runs each time the layout is attached to a window, so it is
            // applied again after any re-attach.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    setFooterTitleUI()
                }

                override fun onViewDetachedFromWindow(view: View) {
                    //no-op
                }

            })

            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    activitiesViewModel.loadMoreRoomList()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-to-refresh reuses reset, the same call loadData makes for the first
                    // load.
                    activitiesViewModel.reset()
                }
            })
        }
    }

    override fun loadData() {
        super.loadData()
        // activitiesCategory is only assigned in onCreate, so this check relies on loadData
        // running after it.
        if (activitiesCategory == null) {
            showError()
            return
        }
        activitiesViewModel.setCategory(activitiesCategory?.id ?: 0)
        activitiesViewModel.reset()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        activitiesViewModel.activitiesLiveData.observe(viewLifecycleOwner) {
            // Both indicators are finished on every result, whichever gesture started the load and
            // whether it succeeded or failed, so neither is left spinning.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            when (it) {
                is Result.Success -> {
                    val data = it.data
                    // A successful but empty list shows the empty-state item rather than an empty
                    // RecyclerView.
                    if (data.isEmpty()) {
                        showEmpty()
                    } else {
                        listAdapter.addAll(data)
                    }
                }

                is Result.Failure -> {
                    // On failure the list shows the error item and a network-error toast is raised
                    // as well.
                    showError()
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_net_error)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed getParcelable overload is used, and older versions fall back to
        // the untyped form. Either way the result is null when there are no arguments or no such
        // key.
        activitiesCategory = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(
                EXTRA_ACTIVITIES_CATEGORY,
                ActivitiesCenterTabData::class.java
            )
        } else {
            arguments?.getParcelable(EXTRA_ACTIVITIES_CATEGORY)
        }
    }
}

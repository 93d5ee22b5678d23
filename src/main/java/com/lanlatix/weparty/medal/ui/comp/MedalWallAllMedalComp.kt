/*
 * Shows the medals a user has received as a two-column grid, fed by the wall data of a shared
 * MedalWallViewModel. onCreate sets up the item binders and the grid before it starts observing,
 * so every result goes to an adapter that is already attached. A successful, non-empty list
 * becomes one medal item per entry, while an empty list, a null list or a failure becomes a single
 * empty-state row. Tapping a medal opens a routed detail dialog for that medal and the current
 * user.
 */
package com.lanlatix.weparty.medal.ui.comp

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.medal.R
import com.lanlatix.weparty.medal.ui.binder.AllMedalItemBinder
import com.lanlatix.weparty.medal.ui.binder.MedalEmptyBinder
import com.lanlatix.weparty.medal.viewmodel.MedalWallViewModel
import com.lanlatix.weparty.module.profile.ProfileModule
import medal.binding.MedalTitledListBinding
import medal.model.AllMedalItemData as AllMedalItem
import medal.model.EmptyItemData as EmptyMedalItem
import medal.model.MedalListItem
import platform.ApiResult

class MedalWallAllMedalComp(lifecycleOwner: LifecycleOwner, private val binding: MedalTitledListBinding) :
    ViewComponent(lifecycleOwner) {

    /**
     * Scoped to the host fragment, or to the activity when there is no fragment, so components on
     * the same host share one instance; it throws if neither host exists.
     */
    val viewModel by viewModels<MedalWallViewModel>({ hostFragment ?: hostActivity!! }, factoryProducer = null)

    private val listAdapter by lazy { MultiTypeListAdapter<MedalListItem>() }

    private val gridLayoutManager by lazy { GridLayoutManager(context, 2, RecyclerView.VERTICAL, false) }

    private fun observeViewModel() {
        viewModel.medalsWallData.observe(lifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    val list = result.data.allReceivedMedals
                    if (!list.isNullOrEmpty()) {
                        listAdapter.submitList(list.map { AllMedalItem(it) })
                    } else {
                        listAdapter.submitList(listOf(EmptyMedalItem(R.string.activity_medal_is_empty)))
                    }
                }
                is ApiResult.Failure -> {
                    // A failure shows the same empty message as having no medals.
                    listAdapter.submitList(listOf(EmptyMedalItem(R.string.activity_medal_is_empty)))
                }
            }
        }
    }

    private fun initViews() {
        listAdapter.register(AllMedalItem::class.java, AllMedalItemBinder {
            // If the router returns null, the tap does nothing.
            val fragment = Router.createFragment<BaseDialogFragment>("/medal/detail")
            fragment?.let { dialog ->
                val bundle = Bundle()
                bundle.putLong("extra_medal_id", it.medalInfo.medalId)
                bundle.putLong("extra_uid", ProfileModule.getCurrentUid())
                dialog.arguments = bundle
                dialog.show(getHostFragmentManager())
            }
        })
        listAdapter.register(EmptyMedalItem::class.java, MedalEmptyBinder())
        // Medal items take one column; anything else spans the full row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // getOrNull keeps a position outside currentList from throwing; such a position,
                // like the empty row, takes both columns.
                return when(listAdapter.currentList.getOrNull(position)) {
                    is AllMedalItem -> 1
                    else -> {
                        2
                    }
                }
            }
        }
        binding.medalList.apply {
            layoutManager = gridLayoutManager
            adapter = listAdapter
            // With no item animator, replacing the list shows no change animations.
            itemAnimator = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Binders and layout come first so the first observed value has somewhere to render.
        initViews()
        observeViewModel()
    }

}

/*
 * Shows a centered, dimmed dialog that lays out the rewards in operatorData as a grid and lets the
 * user claim them. onCreate runs the router injector, which fills operatorData from the fragment
 * arguments, and initViews sizes the grid from that list. Claiming goes through the view model's
 * receiveReward, and observeViewModel handles the reply from rewardResult. On success, the reply's
 * data goes to clickCallback, a toast is shown and the dialog closes. On failure, only the message
 * is shown.
 */
package com.lanlatix.weparty.room.playcenter.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setOnSingleClick
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.room.data.RewardDetailData
import com.lanlatix.weparty.module.room.data.RewardItemData
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.databinding.DialogPlayGameRewardBinding
import com.lanlatix.weparty.room.playcenter.viewmodel.RoomPlayCenterViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import app.ui.decor.GridSpacingDecoration
import app.ui.utils.dpToPx
import platform.ApiResult as Result
import com.lanlatix.frame.base.fastLazy as lazyInit
import app.level.log.ToastHelper

class PlayGameRewardDialog : BaseDialogFragment(R.layout.dialog_play_game_reward) {

    /**
     * Filled by the injector when arguments exist; otherwise it keeps whatever the caller
     * assigned. If it is null, the grid stays empty.
     */
    var operatorData: RewardDetailData? = null
    private val binding by viewBinding(DialogPlayGameRewardBinding::bind)
    /**
     * Column count used when the reward list is null or empty.
     */
    private val defaultSpanSize = 2
    private val adapter by lazyInit { MultiTypeListAdapter<RewardItemData>() }
    private val playCenterViewModel by viewModels<RoomPlayCenterViewModel> { RoomAttrViewModelFactory() }

    override fun initViews() {
        super.initViews()

        // One column per reward puts every reward on a single row: 3 rewards give 3 columns, while
        // an empty or null list gives 2.
        val spanCount = if (operatorData?.rewardList?.isNotEmpty() == true) {
            operatorData?.rewardList?.size
        } else {
            defaultSpanSize
        }

        // A lone reward wraps its width so its cell is not stretched across the dialog. Any other
        // count, including zero, makes the list fill the parent width.
        if (operatorData?.rewardList?.size == 1){
            // The cast requires the list's parent to be a ConstraintLayout; reassigning
            // layoutParams makes the view lay itself out again.
            binding.rewardList.layoutParams = (binding.rewardList.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
        } else {
            binding.rewardList.layoutParams = (binding.rewardList.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    width = ConstraintLayout.LayoutParams.MATCH_PARENT
                }
        }

        // spanCount is typed nullable because operatorData is a mutable var, so the elvis operator
        // only satisfies the type.
        binding.rewardList.layoutManager = GridLayoutManager(context, spanCount ?: defaultSpanSize)
        adapter.register(RewardItemData::class.java, RewardItemAdapter())
        binding.rewardList.adapter = adapter

        // Adds 8dp between cells, with no spacing on the outer edges.
        binding.rewardList.addItemDecoration(
            GridSpacingDecoration(
                spanCount = operatorData?.rewardList?.size ?: defaultSpanSize,
                spacing = 8.dpToPx(),
                0,
                includeEdge = false,
            )
        )

        // With a null list nothing is submitted, so the grid stays empty.
        operatorData?.rewardList?.let {
            adapter.submitList(it)
        }

        binding.btnReceive.setOnSingleClick {
            // The outcome arrives through rewardResult, which is observed in observeViewModel.
            playCenterViewModel.receiveReward()
        }

        binding.ivClose.setOnSingleClick {
            dismiss()
        }

    }

    override fun observeViewModel() {
        // Tied to viewLifecycleOwner, so results stop being delivered once the dialog's view is
        // destroyed.
        playCenterViewModel.rewardResult().observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    // The caller gets the success data before the dialog closes.
                    clickCallback?.invoke(it.data)
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_success)
                    dismiss()
                }
                is Result.Failure -> {
                    // A failure with an empty message shows no toast, and the dialog stays open
                    // either way.
                    if (it.error.msg.isEmpty()) return@observe
                    ToastHelper.showToastText(it.error.msg)
                }
                else -> {
                    // Any other result state reports false to the caller and leaves the dialog
                    // open.
                    clickCallback?.invoke(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills operatorData from the arguments; initViews depends on that value.
        Router.RouterNavigator.inject(this)
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // A full-screen, transparent window lets the layout place its own content, under a 0.7
        // dim.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes.apply {
            gravity = Gravity.CENTER
            dimAmount = 0.7f
        }.let {
            // Assigning the attributes back makes the window apply the new gravity and dim.
            window.attributes = it
        }
    }
}

/*
 * Shows a centered dialog with an inviter's avatar and name, a three-column grid of invite rewards
 * and a button that claims them. The inviter uid and reward list are public fields that must be
 * set before loadData reads them. loadData fetches the inviter profile through the view model and
 * wraps each reward for the grid adapter. Claiming observes the view model's result, closes the
 * dialog and reports the outcome. Window size, background and dim are applied on each start.
 */
package com.lanlatix.weparty.operation.invite

import app.share.adapter.RewardDetailBinder
import app.share.adapter.UserClickListener
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.operation.invite.viewmodel.TorvaRelInviteViewModel
import com.lanlatix.weparty.operation.invite.viewmodel.InviterProfile
import databinding.DialogBigSupportInviteRewardBinding
import app.ui.decor.GridSpacingDecoration
import kotlin.math.min
import app.torvarel.model.TorvaRelInviteRewardItemData as RewardItemData2
import platform.ApiResult.Failure
import platform.ApiResult.Success
import app.level.log.ToastHelper
import app.ui.utils.dpToPxInt

class TorvaRelInviteRewardDialog :
    BaseDialogFragment(com.lanlatix.weparty.operation.R.layout.dialog_big_support_invite_reward),
    UserClickListener {

    /**
     * Stays 0L unless set from arguments, and loadData passes it on unchanged for the profile
     * lookup and avatar frame.
     */
    var inviterUid: Long = 0L

    /**
     * Null is allowed and leads to an empty grid.
     */
    var rewardsList: List<RewardDetailData>? = null

    private val binding: DialogBigSupportInviteRewardBinding by viewBinding(DialogBigSupportInviteRewardBinding::bind)

    private val viewModel by viewModels<TorvaRelInviteViewModel>()
    private val userDecorViewModel by lazy { ProfileModule.observeUserInfoFlow(this) }

    private val rewardAdapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * Taps outside the dialog do not close it, so it closes only through a claim result or other
     * dismiss paths.
     */
    override val canceledOnTouchOutside: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun initViews() {
        super.initViews()
        binding.rewardButton.setOnClickListener {
            clickGetReward()
        }
        // Items reach the grid as RewardItemData2, so this binder must be registered before
        // loadData sets the items.
        rewardAdapter.register(RewardItemData2::class.java, RewardDetailBinder())
        binding.rewardList.adapter = rewardAdapter
        binding.rewardList.layoutManager = GridLayoutManager(context, SPAN_COUNT, GridLayoutManager.VERTICAL, false)
        // Uses the same SPAN_COUNT as the layout manager, so the spacing math lines up with the
        // three columns.
        binding.rewardList.addItemDecoration(
            GridSpacingDecoration(
                SPAN_COUNT,
                dpToPxInt(3.5f),
                dpToPxInt(3.5f),
                false
            )
        )
    }

    private fun clickGetReward() {
        // The dialog is dismissed as soon as any result arrives, before the toast is shown.
        viewModel.takeInviteReward().observe(this) {
            dismiss()
            if (it is Success) {
                ToastHelper.showToastRes(R.string.commonui_take_reward_success)
                OperationModule.recordEvent(null, null)
            } else if (it is Failure) {
                // A no-permission failure records the event just as a success does, but still
                // shows the failure toast.
                if (it.error.serverCode == ServerCode.NO_PERMISSION.code) {
                    OperationModule.recordEvent(null, null)
                }
                ToastHelper.showRequestFailure(it)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        val target = viewModel.loadInviterUserInfo(inviterUid)
        target.observe(this) {
            updateInviteUserInfo(it)
        }
        binding.avatarFrame.showAvatarFrame(inviterUid)
        // Each RewardDetailData becomes one grid item. A null rewardsList gives an empty list
        // instead of failing.
        val rewardItems = rewardsList?.map {
            RewardItemData2(it)
        }.orEmpty()
        rewardAdapter.setItems(rewardItems)
        // The whole grid is redrawn after the items are replaced.
        rewardAdapter.notifyDataSetChanged()
    }

    /**
     * A null profile or user info sets both the avatar and the name to null.
     */
    private fun updateInviteUserInfo(it: InviterProfile?) {
        binding.ivAvatar.setImageUrl(it?.userInfo?.url)
        binding.nameText.text = it?.userInfo?.name
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are applied here because the dialog's window exists by onStart, and
        // this runs again on each start.
        resetDialogAttributes()
    }

    private fun resetDialogAttributes() {
        // With no dialog or window, the method leaves the layout untouched.
        val dialog  = dialog ?: return
        val window =  dialog.window ?: return
        window.setWindowAnimations(R.style.CommonDialogAnim)
        // Width is the smaller of 92% of the screen and dpToPxInt(345f). For example, a 1080 px
        // wide screen gives 993 before the cap.
        val layoutWidth = ScreenUtils.screenWidth * 0.92f
        val realWidth = min(dpToPxInt(345f), layoutWidth.toInt())
        window.setLayout(
            realWidth,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // The transparent window background lets only the layout's own background show.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        lp.dimAmount = 0.7f
        window.attributes = lp
    }

    companion object {
        private const val SPAN_COUNT = 3
    }

}

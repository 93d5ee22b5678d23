/*
 * Shows a centered dialog that lists a user's rocket rewards in a three-column grid, and may open
 * a limited-time gift dialog when it closes. The binder class fills level and rocketIndex from the
 * fragment arguments. initViews registers one row adapter per list item type and sets up the grid.
 * loadData fetches the list for level and submits either the result or a single LoadingItem.
 * Clicking a user in a detail row opens that user's profile.
 */
package com.lanlatix.weparty.game.rocket.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.UserClickListener
import com.lanlatix.frame.ext.isAlive
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.databinding.DialogRocketUserRewardBinding
import com.lanlatix.weparty.game.rocket.viewmodel.LoadingItem
import com.lanlatix.weparty.game.rocket.viewmodel.MyRewardItem
import com.lanlatix.weparty.game.rocket.viewmodel.NoRewardItem
import com.lanlatix.weparty.game.rocket.viewmodel.RewardDetailItem
import com.lanlatix.weparty.game.rocket.viewmodel.RewardListItem
import com.lanlatix.weparty.game.rocket.viewmodel.RewardTitleItem
import com.lanlatix.weparty.game.rocket.viewmodel.RocketRewardViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import com.lanlatix.weparty.module.game.rocket.RocketLevel
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.room.RoomModule
import app.ui.decor.SpaceItemDecoration
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import game.rocket.rewardlist.NetErrorAdapter
import game.rocket.rewardlist.RewardItemAdapter
import game.rocket.rewardlist.RocketRankAdapter
import game.rocket.rewardlist.SizedItemAdapter
import game.rocket.rewardlist.TitleAdapter
import app.ui.utils.dpToPx

class RocketUserRewardDialog : BaseDialogFragment(R.layout.dialog_rocket_user_reward), UserClickListener {

    private val binding: DialogRocketUserRewardBinding by viewBinding(DialogRocketUserRewardBinding::bind)

    /**
     * Stays null until set, and loadData does nothing while it is null.
     */
    var level: Int? = null

    /**
     * Only the value 0 leads to the gift dialog on dismiss. Null or any other value skips it.
     */
    var rocketIndex: Int? = null

    private val rocketViewModel: RocketRewardViewModel by viewModels {
        GameViewModelFactory()
    }
    private val listAdapter by fastLazy {
        MultiTypeListAdapter<RewardListItem>()
    }

    override val canceledOnTouchOutside: Boolean = false

    override fun initViews() {
        super.initViews()
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // The width is capped by dpToPx(315) and by 84% of the screen, then scaled to 90%. For a
        // 1000-wide screen with a larger cap: 840 * 0.9 = 756.
        val imageWidthPx = minOf(dpToPx(315), (ScreenUtils.screenWidth() * 0.84f).toInt()) * 0.9f
        // Truncated to whole pixels. Reward cells and the no-reward row get the same width, so
        // they line up.
        val imageWidth = imageWidthPx.toInt()
        listAdapter.register(
            MyRewardItem::class.java,
            RewardItemAdapter(imageWidth)
        )
        listAdapter.register(
            NoRewardItem::class.java,
            SizedItemAdapter(imageWidth)
        )
        listAdapter.register(
            RewardTitleItem::class.java,
            TitleAdapter()
        )
        listAdapter.register(
            LoadingItem::class.java,
            NetErrorAdapter()
        )
        listAdapter.register(
            RewardDetailItem::class.java,
            RocketRankAdapter(this)
        )
        binding.contentList.let {
            val layoutManager = GridLayoutManager(it.context, 3, RecyclerView.VERTICAL, false)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A MyRewardItem takes 1 of the 3 spans, so three rewards sit in each row.
                    // Every other type, and any position past the list, fills the whole row.
                    return if (listAdapter.items.getOrNull(position) is MyRewardItem) {
                        1
                    } else {
                        3
                    }
                }
            }
            it.layoutManager = layoutManager
            it.adapter = listAdapter
            it.addItemDecoration(SpaceItemDecoration(dpToPx(12)))
        }
    }

    override fun loadData() {
        super.loadData()
        level?.let { lv ->
            val rocketLevel = RocketLevel.fromLevel(lv)
            // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed.
            rocketViewModel.getRewardUserList(rocketLevel).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        listAdapter.submitList(result.data)
                    }
                    is ApiResult.Failure -> {
                        // A failure replaces the whole list with one LoadingItem, which
                        // NetErrorAdapter draws.
                        listAdapter.submitList(listOf(LoadingItem))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.bind(this)
    }

    override fun resetWindowAttributes(window: Window) {
        window.apply {
            // Full width with content height and a transparent window background, so only the
            // layout's own drawing shows, centered on screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = attributes
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // 查询当前用户的礼物数据
        val uid = RoomModule.getRoomId()?.toLongOrNull() ?: return
        // The room id must parse as a Long and be nonzero. If it is missing, not numeric or 0, no
        // gift dialog follows.
        if (uid == 0L) {
            return
        }
        // Only the first limited-time gift is checked. A null or empty list ends here.
        val giftData = GiftModule.getLimitTimeGifts(uid)?.firstOrNull() ?: return

        // 检查礼物是否过期
        if (giftData.isExpired()) {
            return
        }

        // This check comes after the gift checks, so gift data is still looked up for other
        // rocketIndex values but goes unused.
        if (rocketIndex == 0) {
            // If the route gives no dialog, nothing is shown.
            val dialog = Router.create("/game/rocket/limit_time_gift") as BaseDialogFragment? ?: return
            // 如果礼物数据存在，打开限时礼物弹窗
            val args = Bundle().apply {
                putParcelable("extra_reward_info", giftData)
            }

            dialog.arguments = args // 设置参数
            // The parent's fragment manager is used because this dialog is already being
            // dismissed.
            dialog.show(parentFragmentManager)
        }
    }

    override fun clickUser(userId: Long) {
        super.clickUser(userId)
        // Returns early once the fragment is no longer alive or has no activity, so no navigation
        // starts from a closing dialog.
        if (!isAlive()) {
            return
        }
        val activity = activity ?: return
        // The profile route receives the clicked id under "extra_uid".
        Router.build(activity, "/userProfile").putExtra("extra_uid", userId).start()
    }
}

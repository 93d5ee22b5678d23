/*
 * Lists a room's waiting treasures and lets the user open one, all through the treasure view
 * model. loadData fetches the list and rebuilds every row from scratch. Tapping a row's button
 * grabs that treasure. On success it opens the result page with the treasure, room, gift and
 * count, then reloads the list. Listing and grab failures are shown as a toast. The rule text is
 * fetched only when its label is tapped, and it then replaces that label's text.
 */
package com.lanlatix.weparty.gift.treasure.view

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.level.log.ToastHelper
import app.ui.utils.setGone
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.gift.R
import com.lanlatix.weparty.gift.treasure.viewmodel.TreasureGiftViewModel
import com.lanlatix.weparty.gift.viewmodel.GiftViewModelFactory
import com.lanlatix.weparty.module.gift.data.TreasurePackageInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import headline.binding.GiftTreasureBinding
import platform.ApiResult

/**
 * The room's treasure gifts ("/gift/treasure_gift", the room's treasure gift layer): each waiting
 * treasure gift with its sender; tapping one opens it, and what it gave shows in
 * "/gift/grab_treasure_gift_result". The room is "extra_room_id", else the room the user is in.
 */
class TreasureGiftFragment : BaseFragment(R.layout.fragment_treasure_gift) {

    /**
     * Fragment-scoped, but each call returns a fresh LiveData, so every tap or reload is its own
     * request.
     */
    private val viewModel: TreasureGiftViewModel by viewModels { GiftViewModelFactory() }

    /**
     * Read anew on each use. An extra_room_id that is 0 or absent falls back to the current room,
     * and a current room id that is absent or not a number gives 0.
     */
    private val roomId: Long
        get() = arguments?.getLong("extra_room_id")?.takeIf { it != 0L } ?: RoomModule.getRoomId()?.toLongOrNull() ?: 0L

    override fun initViews() {
        // Each tap requests the rule again and adds another observer for the answer.
        requireView().findViewById<TextView>(R.id.tv_treasure_rule).setOnClickListener { view ->
            viewModel.getTreasureRule(roomId.toString()).observe(viewLifecycleOwner) {
                if (it is ApiResult.Success) (view as TextView).text = it.value
            }
        }
    }

    override fun loadData() {
        // Each call starts a new request with its own observer; grab calls this again after a
        // success.
        viewModel.getTreasurePackages(roomId).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> showPackages(it.value)
                is ApiResult.Failure -> ToastHelper.showFailureResult(it)
            }
        }
    }

    private fun showPackages(packages: List<TreasurePackageInfo>) {
        val list = requireView().findViewById<LinearLayout>(R.id.ll_treasure_list)
        // Old rows are removed first so that a reload does not stack rows under the previous ones.
        list.removeAllViews()
        // The empty label shows only for an empty list, so it never appears together with rows.
        requireView().findViewById<TextView>(R.id.tv_treasure_empty).visibility = if (packages.isEmpty()) TextView.VISIBLE else TextView.GONE
        packages.forEach { info ->
            // Each treasure in the treasure card of its headline: its sender, the treasure, and a go that opens it.
            val row = GiftTreasureBinding.inflate(layoutInflater, list, true)
            // The avatar is set only when profile info for the sender is at hand; otherwise the
            // row keeps its layout's default.
            ProfileModule.getUserInfo(info.sender)?.let { row.avatarIv.setImageUrl(it.url) }
            // Every row shows the same gift icon, whatever treasure it stands for.
            row.ivGift.setImageResource(com.lanlatix.weparty.R.drawable.common_gift_packet_level_1)
            row.tvContent.text = ResourceUtils.getString(R.string.gift_treasure_from, info.senderName)
            // The countdown of the shared headline row layout is hidden, as these rows show no
            // time.
            row.tvCountdown.setGone()
            row.btnGo.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.headline_go)
            // The listener captures this row's info, so a tap grabs exactly the treasure the row
            // was built for.
            row.btnGo.setOnClickListener { grab(info) }
        }
    }

    private fun grab(info: TreasurePackageInfo) {
        // roomId is read at tap time and used for both the grab and the result page.
        viewModel.grabTreasureGift(info.redPacketId, roomId).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    // Passes only ids and the grab's gift id and count; the result page loads the
                    // gift and the grab records itself.
                    Router.build(requireActivity(), "/gift/grab_treasure_gift_result")
                        .withString("extra_red_packet_id", info.redPacketId)
                        .withLong("extra_room_id", roomId)
                        .withLong("extra_gift_id", it.value.giftId)
                        .withInt("extra_count", it.value.count)
                        .start()
                    // Reloading rebuilds the list from the server's answer after the grab, so an
                    // opened treasure the server no longer lists disappears.
                    loadData()
                }
                is ApiResult.Failure -> ToastHelper.showFailureResult(it)
            }
        }
    }
}

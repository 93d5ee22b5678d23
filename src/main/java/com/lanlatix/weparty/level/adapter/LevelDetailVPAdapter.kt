/*
 * Shows level information as one or two pages, where each page is a vertical RecyclerView driven
 * by its own MultiTypeListAdapter with a binder for each item class. setData stores both lists and
 * rebinds all pages. getItemCount and onBindViewHolder then decide how many pages exist and which
 * list each page shows. Tapping an avatar frame or a vehicle opens a preview dialog from the
 * Router, carrying both rewards for that level position.
 */
package com.lanlatix.weparty.level.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import level.binding.LevelDetailViewPagerItemBinding
import app.ui.decor.SpaceItemDecoration
import level.ui.LevelDiffCallback
import level.detail.CustomIdGroupItem
import level.detail.DiffableItem
import level.detail.LevelRewardGroup
import level.detail.LevelRewardListData
import level.detail.LevelVehicleGroup
import level.detail.MedalGroupItem
import level.detail.MedalItem
import level.detail.TitledListItem
import app.ui.utils.getBaseActivity
import app.ui.utils.dpToPx

/**
 * moreClick is passed into each page's LevelRowAdapter, so reward rows report their Int through
 * it.
 */
class LevelDetailVPAdapter(
    val moreClick: (Int) -> Unit
) : RecyclerView.Adapter<LevelDetailVPAdapter.ViewHolder>() {

    private val recyclerViews = mutableMapOf<Int, RecyclerView>()
    /**
     * One decoration instance is shared by all pages, so it can be removed and re-added on every
     * bind without stacking spacing.
     */
    private val spaceItemDecoration = SpaceItemDecoration(0, 16.dpToPx(), 0)

    private var levelDetailList = emptyList<DiffableItem>()
    private var levelRewardList = emptyList<LevelRewardListData>()

    inner class ViewHolder(val binding: LevelDetailViewPagerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Each holder gets its own adapter, registered once in init; the class of each submitted
        // item picks its binder.
        val adapter = MultiTypeListAdapter<DiffableItem>(LevelDiffCallback())

        init {
            adapter.register(LevelRewardListData::class.java, LevelRowAdapter(moreClick))
            adapter.register(TitledListItem::class.java, LevelGroupAdapter())
            adapter.register(MedalGroupItem::class.java, LevelPrivilegesHonorMedalListViewBinder())
            adapter.register(LevelRewardGroup::class.java, LevelPrivilegesAvatarFrameItemViewBinder { item ->
                showRewardPreview(item, false)
            })
            adapter.register(LevelVehicleGroup::class.java, LevelPrivilegesVehicleItemViewBinder { item ->
                showRewardPreview(item, true)
            })
            adapter.register(CustomIdGroupItem::class.java, LevelRewardGroupAdapter())
        }

        // Pairs the tapped item with its counterpart at the same position. For a vehicle tap, the
        // frame comes from the LevelRewardGroup; for a frame tap, the vehicle comes from the
        // LevelVehicleGroup. For example, tapping the vehicle at position 5 sends the frame at
        // position 5 as the image reward and the tapped vehicle's tag as goods info.
        private fun showRewardPreview(currentItem: MedalItem, isVehicle: Boolean) {
            val baseActivity = binding.root.getBaseActivity() ?: return
            if (levelDetailList.isEmpty()) return

            val avatarFrameDia = if (isVehicle) (levelDetailList.firstOrNull { it is LevelRewardGroup } as? LevelRewardGroup)?.rewardList?.firstOrNull { it.position == currentItem.position } else null
            val vehicle = if (isVehicle) null else (levelDetailList.firstOrNull { it is LevelVehicleGroup } as? LevelVehicleGroup)?.vehicles?.firstOrNull { it.position == currentItem.position }
            val vehicleRewardToDialog = if (isVehicle) currentItem else vehicle
            val reward = if (isVehicle) avatarFrameDia else currentItem

            val args = Bundle().apply {
                reward?.let {
                    putString("key_reward_img", it.imageUrl)
                    putString("key_reward_dynamic_source", it.tag)
                }

                vehicleRewardToDialog?.tag?.let { tag ->
                    putParcelable("extra_good_info", StoreGoodsInfo(dynamicResourceUrl = tag))
                }
                putInt("level", currentItem.position)
                // Reward type: 4 for a vehicle, 3 for an avatar frame
                putInt("key_reward_type", if (isVehicle) 4 else 3)
            }
            // If the route returns null, the ?. calls show nothing.
            val dialog = Router.navigate("/levelRewardResourcePreviewDialog") as BaseDialogFragment?
            dialog?.arguments = args

            dialog?.show(baseActivity.supportFragmentManager)

        }
    }

    /**
     * Both lists are replaced together and every page is rebound, because the page count can
     * switch between one and two.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(levelDetailList: List<DiffableItem>, levelRewardList: List<LevelRewardListData>) {
        this.levelDetailList = levelDetailList
        this.levelRewardList = levelRewardList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val headerRv = holder.binding.recyclerView
        val adapter = holder.adapter
        headerRv.layoutManager = LinearLayoutManager(headerRv.context)
        headerRv.removeItemDecoration(spaceItemDecoration)
        headerRv.addItemDecoration(spaceItemDecoration)
        headerRv.adapter = adapter
        // Keeps the RecyclerView last bound at each page position, overwriting it on rebind.
        recyclerViews[position] = headerRv
        // Only 1 or 2 can occur. With one page, rewards win when non-empty, and if both lists are
        // empty the empty detail list is submitted. With two pages, page 0 shows details and page
        // 1 shows rewards.
        when (itemCount) {
            1 -> {
                adapter.submitList(if (levelRewardList.isEmpty()) levelDetailList else levelRewardList)
            }

            2 -> {
                adapter.submitList(if (position == 0) levelDetailList else levelRewardList)
            }
        }
    }

    /**
     * There is always at least one page; there are two only when both lists have items. For
     * example, 3 details and 0 rewards give 1.
     */
    override fun getItemCount(): Int {
        return when {
            levelDetailList.isEmpty() && levelRewardList.isEmpty() -> 1
            levelDetailList.isEmpty() || levelRewardList.isEmpty() -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LevelDetailViewPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    companion object {

    }
}

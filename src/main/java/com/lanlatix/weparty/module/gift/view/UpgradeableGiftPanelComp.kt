/*
 * Shows the level group of the selected upgradeable gift beside a gift panel and keeps it in step
 * with the gift view model. Once created, the component hides itself and watches the selected
 * gift. An upgradeable gift makes it load that gift's group and fill the list and progress; any
 * other gift, or an empty group, hides it. Tapping a gift in the list selects it on the current
 * page, which comes back through the same selected-gift watch and redraws the panel.
 */
package com.lanlatix.weparty.module.gift.view

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.UpgradeableGiftPanelBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.adapter.UpgradeableGiftGroupItemBinder
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.UpgradeableGiftItemData

/**
 * The panel of a gift panel that shows the level group of the selected upgradeable gift: each of
 * its gifts (a tap selects it), the level of the selected one and how far its sends go to unlock
 * the next. Any other gift hides it.
 */
class UpgradeableGiftPanelComp(
    lifecycleOwner: LifecycleOwner,
    private val binding: UpgradeableGiftPanelBinding
) : ViewComponent(lifecycleOwner) {

    /**
     * Resolved on first use, not at construction; when it is null the panel stays hidden and taps
     * do nothing.
     */
    private val giftViewModel by lazy { GiftModule.getGiftViewModel(requireHostActivity()) }
    private val adapter = MultiTypeAdapter()

    override fun onCreate() {
        super.onCreate()
        // Starts hidden until a selected upgradeable gift with a non-empty group arrives.
        hidePanel()
        adapter.register(UpgradeableGiftItemData::class.java, UpgradeableGiftGroupItemBinder { item, _ ->
            giftViewModel?.let { it.selectGift(it.getCurrentPage(), item.giftInfo) }
        })
        binding.giftList.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        binding.giftList.adapter = adapter
        giftViewModel?.getSelectedGift()?.observe(getViewLifecycleOwner()) { gift ->
            if (gift?.isUpgradableGift == true) showGroup(gift) else hidePanel()
        }
    }

    private fun showGroup(selected: GiftInfo) {
        giftViewModel?.getUpgradeableGiftList(selected.giftGroupId)?.observe(getViewLifecycleOwner()) { group ->
            val gifts = group?.gifts.orEmpty()
            if (gifts.isEmpty()) return@observe hidePanel()
            binding.panelTitle.text = selected.name
            binding.currentLevel.text = ResourceUtils.getString(R.string.common_no_translate_lv, selected.level)
            binding.nextLevel.text = ResourceUtils.getString(R.string.common_no_translate_lv, selected.level + 1)
            // At least 1 so the bar stays usable when the unlock count is 0; for example,
            // unLockNum 0 gives max 1.
            binding.progressBar.max = maxOf(selected.unLockNum, 1)
            // Capped at max: 12 sends of 10 fill the bar, while the text below still shows the raw
            // counts.
            binding.progressBar.progress = minOf(selected.curSendNum, binding.progressBar.max)
            binding.progressText.text = ResourceUtils.getString(R.string.gift_upgradeable_progress, selected.curSendNum, selected.unLockNum)
            // Every row gets the selected gift's level, and only the row whose id matches the
            // selected gift is marked as selected.
            adapter.setItems(gifts.map { UpgradeableGiftItemData(it, selected.level, it.id == selected.id) })
            adapter.notifyDataSetChanged()
            // Made visible only after every field above is filled.
            binding.root.setVisible()
        }
    }

    fun hidePanel() {
        binding.root.setGone()
    }
}

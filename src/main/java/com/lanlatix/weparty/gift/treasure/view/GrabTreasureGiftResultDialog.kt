/*
 * Shows what one opened treasure gave and who opened it, reading every input from the fragment
 * arguments. The count line is filled at once with an empty gift name. Once the gift info load
 * succeeds, it is filled again with the gift's name and icon. Grab records arrive through the
 * treasure view model's LiveData; each success installs a new adapter, and a failure leaves the
 * list as it was. The close button uses dismissAllowingStateLoss, so it works even after the
 * host's state is saved.
 */
package com.lanlatix.weparty.gift.treasure.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.GrabRewardDialogBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.gift.R
import com.lanlatix.weparty.gift.treasure.viewmodel.TreasureGiftViewModel
import com.lanlatix.weparty.game.databinding.ItemRedPacketGrabRecordBinding
import com.lanlatix.weparty.gift.viewmodel.GiftViewModelFactory
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.data.PackageGrabRecord
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * What opening a treasure gift gave ("/gift/grab_treasure_gift_result", opened by the treasure
 * gift layer): the gift "extra_gift_id" times "extra_count", and who opened the treasure
 * "extra_red_packet_id" of the room "extra_room_id" and what each got.
 */
class GrabTreasureGiftResultDialog : BaseDialogFragment(R.layout.grab_reward_dialog) {

    /**
     * Scoped to this dialog; each initViews call still starts a fresh grab records request.
     */
    private val viewModel: TreasureGiftViewModel by viewModels { GiftViewModelFactory() }

    override fun initViews() {
        val binding = GrabRewardDialogBinding.bind(requireView())
        val args = requireArguments()
        // getInt gives 0 when extra_count is absent, so the line then shows a count of 0.
        val count = args.getInt("extra_count")
        binding.closeBtn.setOnClickListener { dismissAllowingStateLoss() }
        // Placeholder shown before the gift info arrives; if that load fails, this text with the
        // empty name stays.
        binding.rewardValueTv.text = ResourceUtils.getString(R.string.gift_treasure_reward_count, "", count)
        // Launched in the view's lifecycle scope, so the load is cancelled when the view is
        // destroyed rather than writing into a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val gift = GiftModule.fetchGiftInfo(args.getLong("extra_gift_id"))
            if (gift is ApiResult.Success) {
                binding.rewardIv.setImageUrl(gift.value.iconUrl)
                binding.rewardValueTv.text = ResourceUtils.getString(R.string.gift_treasure_reward_count, gift.value.name, count)
            }
        }
        binding.grabListRv.layoutManager = LinearLayoutManager(requireContext())
        // An absent packet id becomes an empty string and an absent room id becomes 0, and the
        // request is made with them anyway.
        viewModel.getGrabRecords(args.getString("extra_red_packet_id").orEmpty(), args.getLong("extra_room_id"))
            .observe(viewLifecycleOwner) {
                // Only successes change the view; a failure shows nothing here.
                if (it !is ApiResult.Success) return@observe
                val records = it.value.records.orEmpty()
                // The opener count is the number of records returned; for example, three records
                // show 3.
                binding.grabFinishTv.text = ResourceUtils.getString(R.string.gift_treasure_opened_by, records.size)
                binding.grabListRv.adapter = RecordAdapter(records)
            }
    }

    /** One row a record, in the grab record row of the red packets: who opened the treasure and the gift count it gave. */
    private class RecordAdapter(private val records: List<PackageGrabRecord>) :
        RecyclerView.Adapter<BaseViewHolder<ItemRedPacketGrabRecordBinding>>() {
        /**
         * Each row inflates its own binding unattached, since RecyclerView attaches rows itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolder(ItemRedPacketGrabRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder<ItemRedPacketGrabRecordBinding>, position: Int) {
            val record = records[position]
            holder.binding.nameText.text = record.name
            // Reuses the reward count string with an empty gift name and trims whitespace the
            // empty name may leave at either end.
            holder.binding.coinText.text = ResourceUtils.getString(R.string.gift_treasure_reward_count, "", record.count).trim()
        }

        /**
         * The adapter keeps the list it was built with; newer records arrive through a new
         * adapter.
         */
        override fun getItemCount() = records.size
    }
}

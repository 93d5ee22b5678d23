/*
 * Renders one PK challenge row: the owner's avatar, name and short id, then either a challenge
 * button or a waiting state, then a horizontal nested list of staked packages. Each view holder
 * owns one nested MultiTypeListAdapter, which is set up once in init. bind only changes visibility
 * and submits new lists to it. Clicks go back through PkChallengeListener, and with no listener
 * the row always shows the waiting state.
 */
package norvovo.adapter

import databinding.PkChallengeBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.decor.EdgeSpacingDecoration
import app.ui.utils.gone
import app.ui.utils.spToPx
import app.ui.utils.visible
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.util.safeLong
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.norvovo.data.PKInfoData
import com.lanlatix.weparty.module.profile.ProfileModule
import bettingitem.BetItem
import bettingitem.BetItemViewBinder
import bettingitem.PackageItem
import bettingitem.PkChallengeItem

class PkChallengeAdapter(
    val listener: PkChallengeListener? = null,
) : MultiTypeBinder<PkChallengeItem, PkChallengeAdapter.PkChallengeViewHolder>() {

    /**
     * challenge receives the whole PKInfoData, while clickAvatar gets the owner uid and the
     * ownerId string converted by safeLong with 0L as the fallback.
     */
    interface PkChallengeListener {
        fun challenge(info: PKInfoData)
        fun clickAvatar(ownerUid: Long, ownerId: Long)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PkChallengeViewHolder {
        return PkChallengeViewHolder(PkChallengeBinding.inflate(inflater, parent, false))
    }

    override fun bindItem(holder: PkChallengeViewHolder, item: PkChallengeItem) = holder.bind(item)

    /**
     * The holder is inner so its click handlers can read the outer adapter's listener.
     */
    inner class PkChallengeViewHolder(
        binding: PkChallengeBinding
    ) : BaseViewHolder<PkChallengeBinding>(binding) {

        // Each holder gets its own nested adapter, so rows never share bet lists. PackageItem rows
        // use PackageItemAdapter(true), which means a shadow and no click listener.
        private val adapter = MultiTypeListAdapter<BetItem>(BetItemViewBinder()).apply {
            register(PackageItem::class.java, PackageItemAdapter(true))
        }

        // This setup runs once per holder rather than in bind, because adding the decoration on
        // every rebind would stack the spacing again and again.
        init {
            binding.rvBetItems.apply {
                layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                adapter = this@PkChallengeViewHolder.adapter
                addItemDecoration(EdgeSpacingDecoration(spToPx(1), 0f, 0f))
            }
        }

        fun bind(item: PkChallengeItem) {
            binding.ivOwner.setImageUrl(item.pkInfo.ownerImg)
            binding.tvOwnerName.text = item.pkInfo.ownerName
            binding.tvOwnerId.text = getString(R.string.common_short_id, item.pkInfo.ownerId)

            binding.ivOwner.setOnClickListener {
                listener?.clickAvatar(item.pkInfo.ownerUid, safeLong(item.pkInfo.ownerId, 0L))
            }

            // Only PKs opened by other users can be challenged; own PKs show the waiting state.
            if (listener != null && item.pkInfo.ownerUid != ProfileModule.getCurrentUid()) {
                binding.ivWaiting.gone()
                binding.tvWaiting.gone()
                binding.tvChallenge.visible()
                // listener is a val, so the null check above smart-casts it and the click calls it
                // without a safe call.
                binding.tvChallenge.setOnClickListener {
                    listener.challenge(item.pkInfo)
                }
            } else {
                // This branch covers both the user's own PK and the case of no listener, so
                // tvChallenge is hidden and keeps no visible handler.
                binding.ivWaiting.visible()
                binding.tvWaiting.visible()
                binding.tvChallenge.gone()
            }

            // hasBet chooses between the expanded background with the nested list and the plain
            // background with the list hidden.
            if (item.pkInfo.hasBet()) {
                binding.ivBg.setImageResource(com.lanlatix.weparty.norvovo.R.drawable.betting_pk_waiting_expand_bg)
                binding.vBetItemsBottom.visible()
                binding.rvBetItems.visible()
                // A null ownerPackages submits an empty list, which clears rows left over from the
                // item this holder showed before.
                adapter.submitList(item.pkInfo.ownerPackages?.map { PackageItem(it) } ?: emptyList())
            } else {
                binding.ivBg.setImageResource(com.lanlatix.weparty.norvovo.R.drawable.betting_pk_waiting_bg)
                binding.vBetItemsBottom.gone()
                // When hidden, the nested list keeps its last submitted items; only the hasBet
                // branch replaces them.
                binding.rvBetItems.gone()
            }
        }
    }
}

/*
 * Binds one Resource2 into a PK result card inside a multi-type list. The binder inflates
 * NorvoVoResultBinding, and the holder sets avatar sizes, result badges and background from
 * pkInfo.pkResult_2. It then fills in names, ids, avatar click callbacks, the score bar and two
 * horizontal package lists. Each holder owns two list adapters that init creates and attaches to
 * their RecyclerViews once, so bindData only submits new lists. Holders are reused, so each
 * handled result rewrites every layout param and image it touches, while the empty else branch
 * keeps whatever the previous bind set.
 */
package norvovo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.decor.EdgeSpacingDecoration
import app.ui.utils.dpToPx
import app.ui.utils.spToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import bettingitem.BetItem
import bettingitem.BetItemViewBinder
import bettingitem.PackageItem
import bettingitem.Resource2
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.weparty.norvovo.R
import com.lanlatix.weparty.norvovo.databinding.NorvoVoResultBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.norvovo.data.NorvoVoResult

/**
 * Shows the outcome of a betting PK: both sides' avatars, names, ids, scores and, if bets were placed, their packages.
 */
class NorvoVoResultAdapter(
    val listener: OnAvatarClickListener? = null
) : MultiTypeBinder<Resource2, NorvoVoResultAdapter.NorvoVoResultViewHolder>() {

    /**
     * Callback for avatar taps, given the side's uid and its id parsed to Long.
     */
    interface OnAvatarClickListener {
        fun clickAvatar(uid: Long,id:Long)
    }

    /**
     * Forwards every item to the holder, which holds all the binding logic.
     */
    override fun bindItem(holder: NorvoVoResultViewHolder, item: Resource2) {
        holder.bindData(item)
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): NorvoVoResultViewHolder {
        val binding = NorvoVoResultBinding.inflate(inflater, parent, false)
        return NorvoVoResultViewHolder(binding)
    }

    /**
     * Declared inner so the avatar click handlers can reach the outer adapter's listener.
     */
    inner class NorvoVoResultViewHolder(binding: NorvoVoResultBinding): BaseViewHolder<NorvoVoResultBinding>(binding) {
        /**
         * Created once per holder and kept across rebinds; bindData replaces only their contents.
         */
        val leftAdapter = MultiTypeListAdapter<BetItem>(BetItemViewBinder())
        val rightAdapter = MultiTypeListAdapter<BetItem>(BetItemViewBinder())

        fun bindData(resource: Resource2) {
            val pk = resource.pkInfo
            // The winning side gets the larger avatar. For OWNER the left avatar becomes 56dp with
            // a 14dp top margin and the right one 48dp with 20dp. OTHER mirrors this, and DRAW
            // sets both to 48dp with 20dp.
            when(pk.pkResult_2) {
                NorvoVoResult.OWNER -> {
                    binding.ivLeft.apply {
                        // The cast requires the avatar's parent to be a ConstraintLayout.
                        // Assigning layoutParams back, not only mutating them, makes the view
                        // apply the new size and margin.
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = dpToPx(56)
                            height = dpToPx(56)
                            topMargin = dpToPx(14)
                        }
                    }

                    binding.ivRight.apply {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = dpToPx(48)
                            height = dpToPx(48)
                            topMargin = dpToPx(20)
                        }
                    }
                    binding.ivLeftResult.setImageResource(R.drawable.betting_pk_left_win_ic)
                    binding.ivRightResult.setImageResource(R.drawable.betting_pk_right_lose_ic)
                    // Picks the expanded background whenever bets exist, which matches the package
                    // rows that become visible further down.
                    if (resource.pkInfo.hasBet()) {
                        binding.ivBg.setImageResource(R.drawable.betting_pk_left_win_result_expand_bg)
                    } else {
                        binding.ivBg.setImageResource(R.drawable.betting_pk_left_win_result_bg)
                    }
                }
                NorvoVoResult.OTHER -> {
                    binding.ivLeft.apply {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = dpToPx(48)
                            height = dpToPx(48)
                            topMargin = dpToPx(20)
                        }
                    }
                    binding.ivRight.apply {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = dpToPx(56)
                            height = dpToPx(56)
                            topMargin = dpToPx(14)
                        }
                    }
                    binding.ivLeftResult.setImageResource(R.drawable.betting_pk_left_lose_ic)
                    binding.ivRightResult.setImageResource(R.drawable.betting_pk_right_win_ic)
                    if (resource.pkInfo.hasBet()) {
                        binding.ivBg.setImageResource(R.drawable.betting_pk_right_win_result_expand_bg)
                    } else {
                        binding.ivBg.setImageResource(R.drawable.betting_pk_right_win_result_bg)
                    }
                }
                // A draw uses the same in-progress PK backgrounds, with or without the expanded
                // variant, instead of a side-specific result background.
                NorvoVoResult.DRAW -> {
                    binding.ivLeft.apply {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = dpToPx(48)
                            height = dpToPx(48)
                            topMargin = dpToPx(20)
                        }
                    }
                    binding.ivRight.apply {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = dpToPx(48)
                            height = dpToPx(48)
                            topMargin = dpToPx(20)
                        }
                    }
                    binding.ivLeftResult.setImageResource(R.drawable.betting_pk_left_draw_ic)
                    binding.ivRightResult.setImageResource(R.drawable.betting_pk_right_draw_ic)
                    if (resource.pkInfo.hasBet()) {
                        binding.ivBg.setImageResource(R.drawable.betting_pk_pking_expand_bg)
                    } else {
                        binding.ivBg.setImageResource(R.drawable.betting_pk_pking_bg)
                    }
                }
                else -> {}
            }
            binding.ivLeft.apply {
                setImageUrl(pk.ownerImg)
                binding.tvLeftName.text = pk.ownerName
                // The raw ownerId string goes into the shared common_short_id format string. It is
                // shown as given and not parsed here.
                binding.tvLeftId.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_short_id, pk.ownerId)
                setOnClickListener {
                    // The uid is passed as is, while the ownerId string is converted by
                    // JsonUtils.toLongOrDefault with 0L given as the default.
                    listener?.clickAvatar(resource.pkInfo.ownerUid, JsonUtils.toLongOrDefault(resource.pkInfo.ownerId, 0L))
                }
            }

            binding.ivRight.apply {
                setImageUrl(pk.otherImg)
                // The right side's name goes into cpInfo; no separate right-name view is bound.
                binding.cpInfo.text = pk.otherName
                binding.tvRightId.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_short_id, pk.otherId)
                setOnClickListener {
                    listener?.clickAvatar(resource.pkInfo.otherUid, JsonUtils.toLongOrDefault(resource.pkInfo.otherId, 0L))
                }
            }

            // The bar gets both raw scores, and splitting them between the two sides is left to
            // pkProgress.
            binding.pkProgress.setProgress(pk.ownerScore, pk.otherScore)
            // The bottom bar and both package lists are shown or hidden together, keyed on the
            // same hasBet check used for the background.
            if(resource.pkInfo.hasBet()) {
                binding.vBetItemsBottom.setVisible()
                binding.rvBetItemsLeft.setVisible()
                binding.rvBetItemsRight.setVisible()
                // A null package list becomes an empty one. Each package is wrapped in
                // PackageItem, the only type registered with these adapters in init.
                leftAdapter.submitList((pk.ownerPackages ?: emptyList()).map { PackageItem(it) })
                rightAdapter.submitList((pk.otherPackages ?: emptyList()).map { PackageItem(it) })
            } else {
                // The lists are hidden but not cleared, so a rebind that has bets again submits
                // fresh lists anyway.
                binding.vBetItemsBottom.setGone()
                binding.rvBetItemsLeft.setGone()
                binding.rvBetItemsRight.setGone()
            }


        }

        /**
         * Registration, layout manager and decoration are set up once here, because bindData is
         * called again on every rebind of the same holder.
         */
        init {
            binding.rvBetItemsLeft.apply {
                leftAdapter.register(PackageItem::class.java, PackageItemAdapter(true))
                // reverseLayout is true here but false for the right list, so the two package rows
                // start from opposite ends and mirror each other.
                layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, true)
                adapter = leftAdapter
                addItemDecoration(EdgeSpacingDecoration(spToPx(1), 0f, 0f))
            }

            binding.rvBetItemsRight.apply {
                rightAdapter.register(PackageItem::class.java, PackageItemAdapter(true))
                layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = rightAdapter
                addItemDecoration(EdgeSpacingDecoration(spToPx(1), 0f, 0f))
            }
        }
    }

}

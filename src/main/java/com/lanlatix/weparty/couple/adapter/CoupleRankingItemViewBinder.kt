/*
 * Binds one row of a couple ranking list: from the item's selfRank it shows the rank badge,
 * background, score and the two partners' names, avatars and frames, and makes each avatar open
 * that user's profile. The binder inflates a CoupleRankingItemBinding per holder and passes every
 * bound item to the holder's bindItem. Because the holder is an inner class, all holders read the
 * same color, drawable and vList tables, which are built once per binder instance. Ranks 1 to 3
 * get their own badge images and gradients, while higher ranks share one text style and alternate
 * two backgrounds by parity.
 */
package com.lanlatix.weparty.couple.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.isEmptyString as isEmptyText
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.formatScore
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.data.CoupleRankingItem
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import binding.CoupleRankingItemBinding
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVerticalGradient
import app.ui.utils.setVisible
import moment.MomentBgFetcher
import com.lanlatix.weparty.couple.R as CoupleR

class CoupleRankingItemViewBinder(val l: MomentBgFetcher) :
    MultiTypeBinder<CoupleRankingItem, CoupleRankingItemViewBinder.RankingItemViewHolder>() {

    /**
     * Lazily built pair of values passed as the second argument to every setVerticalGradient call,
     * alongside a two-color list from colorsByRank.
     */
    private val vList = lazy {
        listOf(0.2F, 0.8F)
    }

    /**
     * Two-color gradient per rank; key 4 is the single entry used for every rank of 4 or more, so
     * keys 1 to 4 cover all ranks bindItem can draw.
     */
    private val colorsByRank = mapOf(
        1 to listOf(ResourceUtils.getColor(R.color.white), ResourceUtils.getColor(R.color.color_FFFFD425)),
        2 to listOf(ResourceUtils.getColor(R.color.white), ResourceUtils.getColor(R.color.color_FF72DDFF)),
        3 to listOf(ResourceUtils.getColor(R.color.white), ResourceUtils.getColor(R.color.color_FFFFA381)),
        4 to listOf(ResourceUtils.getColor(R.color.color_FFE2A9DD), ResourceUtils.getColor(R.color.color_FFE2A9DD))
    )

    /**
     * Row backgrounds are resolved once, when the binder is constructed, and the same Drawable
     * objects are reused for every row; keys 4 and 5 are the even and odd choices for ranks above
     * 3.
     */
    private val drawablesByRank = mapOf<Int, Drawable?>(
        1 to ResourceUtils.getDrawable(CoupleR.drawable.couple_weekly_item_bg_1),
        2 to ResourceUtils.getDrawable(CoupleR.drawable.couple_weekly_item_bg_2),
        3 to ResourceUtils.getDrawable(CoupleR.drawable.couple_weekly_item_bg_3),
        4 to ResourceUtils.getDrawable(CoupleR.drawable.couple_weekly_item_bg_4s),
        5 to ResourceUtils.getDrawable(CoupleR.drawable.couple_weekly_item_bg_5s)
    )

    override fun onBindViewHolder(holder: RankingItemViewHolder, item: CoupleRankingItem) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RankingItemViewHolder {
        val binding = CoupleRankingItemBinding.inflate(inflater, parent, false)
        return RankingItemViewHolder(binding)
    }

    inner class RankingItemViewHolder(binding: CoupleRankingItemBinding) : BaseViewHolder<CoupleRankingItemBinding>(binding) {

        /**
         * Remembers the couple entries from the latest bind, including null when an entry is null.
         */
        private var firstUser: CoupleUserInfo? = null
        private var secondUser: CoupleUserInfo? = null

        /**
         * Opens the user profile route with the tapped user's uid as the extra_uid extra.
         */
        private fun openProfile(user: CoupleUserInfo, view: View) {
            Router.build(view.context, "/userProfile")
                .putExtra("extra_uid", user.uid)
                .start()
        }

        /**
         * Takes the same route and uid extra as openProfile, used for the second avatar.
         */
        private fun openPartnerProfile(user: CoupleUserInfo, view: View) {
            Router.build(view.context, "/userProfile")
                .putExtra("extra_uid", user.uid)
                .start()
        }

        fun bindItem(item: CoupleRankingItem) {
            // Nothing is updated unless selfRank is non-null, its rank is positive and couples
            // holds exactly two entries; otherwise the row's views keep whatever an earlier bind
            // set.
            item.selfRank?.let { selfRank ->
                if (selfRank.rank > 0) {
                    val couples = selfRank.couples
                    if (couples?.size == 2) {
                        // Starts from the top-three layout; the rank >= 4 branch below then hides
                        // these views and shows tvTopNumber2 instead.
                        binding.ivTopNumber.setVisible()
                        binding.tvTopNumber.setVisible()
                        binding.tvTopNumber2.setGone()
                        // The ring animation replaces the heart icon while the first user wears a ring
                        if (!couples[0]?.usingRingUrl.isNullOrEmpty() &&
                            couples[0]?.usingRingUrl?.isEmptyText() == false
                        ) {
                            binding.ivLove.setInvisible()
                            binding.svgaRing.setVisible()
                            binding.svgaRing.setUrl(couples[0]?.usingRingUrl)
                            binding.svgaRing.startAnimation()
                        } else {
                            binding.ivLove.setVisible()
                            binding.svgaRing.setInvisible()
                            binding.svgaRing.stopAnimation()
                        }
                        val rank = selfRank.rank
                        // Because rank is already known to be positive, the else branch runs
                        // exactly for ranks of 4 and above, the same rows the rank >= 4 check
                        // handles.
                        when (rank) {
                            1 -> {
                                binding.ivTopNumber.setImageResource(CoupleR.drawable.couple_weekly_item_top_1)
                                colorsByRank[1]?.let {
                                    binding.tvTopNumber.setVerticalGradient(
                                        it,
                                        vList.value
                                    )
                                }
                                binding.ivRankBg.setImageDrawable(drawablesByRank[1])
                            }

                            2 -> {
                                binding.ivTopNumber.setImageResource(CoupleR.drawable.couple_weekly_item_top_2)
                                colorsByRank[2]?.let {
                                    binding.tvTopNumber.setVerticalGradient(
                                        it,
                                        vList.value
                                    )
                                }
                                binding.ivRankBg.setImageDrawable(drawablesByRank[2])
                            }

                            3 -> {
                                binding.ivTopNumber.setImageResource(CoupleR.drawable.couple_weekly_item_top_3)
                                colorsByRank[3]?.let {
                                    binding.tvTopNumber.setVerticalGradient(
                                        it,
                                        vList.value
                                    )
                                }
                                binding.ivRankBg.setImageDrawable(drawablesByRank[3])
                            }

                            else -> {
                                // Ranks of 4 and above color tvTopNumber2 rather than tvTopNumber,
                                // since that is the label shown for them.
                                colorsByRank[4]?.let {
                                    binding.tvTopNumber2.setVerticalGradient(
                                        it,
                                        vList.value
                                    )
                                }
                                // Backgrounds alternate by parity: rank 6 gets entry 4, rank 7
                                // gets entry 5.
                                binding.ivRankBg.setImageDrawable(
                                    if (rank % 2 == 0) drawablesByRank[4] else drawablesByRank[5]
                                )
                            }
                        }
                        // For example, rank 2 keeps the badge image and writes the couple_top text
                        // into tvTopNumber, while rank 9 hides both and writes the same formatted
                        // string into tvTopNumber2.
                        if (rank >= 4) {
                            binding.ivTopNumber.setInvisible()
                            binding.tvTopNumber.setInvisible()
                            binding.tvTopNumber2.setVisible()
                            binding.tvTopNumber2.text =
                                ResourceUtils.getString(CoupleR.string.couple_top, rank)
                        } else {
                            binding.tvTopNumber.setVisible()
                            binding.tvTopNumber.text =
                                ResourceUtils.getString(CoupleR.string.couple_top, rank)
                        }
                        // The score is formatted by the shared formatScore helper, independent of
                        // rank.
                        binding.tvScore.text = formatScore(selfRank.rankScore)
                        firstUser = couples[0]
                        // A null entry skips its name, avatar, frame and click listener, leaving
                        // those views as the last bind set them.
                        couples[0]?.let { firstCouple ->
                            binding.tvName1.text = firstCouple.name
                            binding.layoutFirstUser.ivAvatar.setImageUrl(firstCouple.avatar)
                            // The listener captures this bind's entry, so re-binding the row
                            // replaces it and a tap always opens the currently shown user.
                            binding.layoutFirstUser.root.setOnClickListener {
                                openProfile(
                                    firstCouple,
                                    it
                                )
                            }
                            binding.layoutFirstUser.avatarFrame.showAvatarFrame(firstCouple.uid)
                        }
                        secondUser = couples[1]
                        // Mirrors the first user's binding for the second entry, using the second
                        // avatar layout and name view.
                        couples[1]?.let { secondCouple ->
                            binding.tvName2.text = secondCouple.name
                            binding.layoutSecondUser.ivAvatar.setImageUrl(secondCouple.avatar)
                            binding.layoutSecondUser.root.setOnClickListener {
                                openPartnerProfile(
                                    secondCouple,
                                    it
                                )
                            }
                            binding.layoutSecondUser.avatarFrame.showAvatarFrame(secondCouple.uid)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Binds the family-detail task card: the rank label, the owner's name and avatar, this month's
 * experience text and progress bar, a level-based background and level animation, click routing,
 * and a vertically flipping strip of day, week and month top-three banners. onBindViewHolder fills
 * the fixed parts and then calls bindRankBanners. That method builds one FamilyRankBanner for each
 * non-empty rank list and hands them to FamilyRankBannerAdapter. The adapter inflates a banner
 * row, and loadCovers pairs each cover with the rank frame at the same index. Clicks go to the
 * FamilyActionHandler given in the constructor, except the task entry, which opens a full-screen
 * web page.
 */
package com.lanlatix.weparty.family.detail.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import family.binding.FamilyTaskBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.safeSetSpan
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setClickListener
import com.lanlatix.weparty.commonui.flipper.MarqueeFlipperView
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.R
import com.lanlatix.weparty.module.family.data.FamilyRankInfo
import com.opensource.svgaplayer.WenextSvgaView
import listener.FamilyActionHandler
import family.FamilyLevelIcons
import app.family.model.FamilyTask
import app.url.UrlConfig
import app.ui.utils.setGone
import app.ui.utils.setVisible

/** 公会详情-任务 */
class FamilyTaskViewBinder(
    private val listener: FamilyActionHandler
) : MultiTypeBinder<FamilyTask, BaseViewHolder<FamilyTaskBinding>>() {

    /**
     * Indexed by familyLevel. A level outside 0..4 makes getOrNull return null, so the background
     * keeps whatever it had before.
     */
    private val taskBackgroundIds = listOf(
        R.drawable.family_detail_task_bg_0,
        R.drawable.family_detail_task_bg_1,
        R.drawable.family_detail_task_bg_2,
        R.drawable.family_detail_task_bg_3,
        R.drawable.family_detail_task_bg_4
    )

    /**
     * Rank labels: 0 shows "-", 150 shows "99+", and 42 shows "42". A negative rank falls through
     * to the last branch and shows as its number.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<FamilyTaskBinding>, item: FamilyTask) {
        if (item.familyDetailInfo.rank == 0) {
            holder.binding.familyRankText.text = "-"
        } else if (item.familyDetailInfo.rank > 99) {
            holder.binding.familyRankText.text = "99+"
        } else {
            holder.binding.familyRankText.text = "${item.familyDetailInfo.rank}"
        }

        holder.binding.nameText.text = item.owner.name
        holder.binding.avatar.setImageUrl(item.owner.url)

        // familyInfo must be non-null here and at the later uses with !!, or binding throws
        // NullPointerException.
        val familyLevelInfo = item.familyDetailInfo.familyInfo!!.familyLevelInfo
        // Reset first so a recycled holder does not keep the previous item's progress when level
        // info is absent or nextScore is 0.
        holder.binding.progressBar.setProgress(0)
        if (familyLevelInfo != null) {
            holder.binding.monthExpProgressText.setVisible()
            // Builds "<label> score/nextScore". Only the score is coloured with color_FFFE983B and
            // made bold. Its spans are exclusive at both ends, so the appended "/" and nextScore
            // do not take on that styling.
            val spannableText = SpannableStringBuilder()
            spannableText.append("${ResourceUtils.getString(R.string.family_task_this_month_exp)} ")
            val score = SpannableString("${familyLevelInfo.score}")
            score.safeSetSpan(
                ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFE983B)),
                0,
                score.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            score.safeSetSpan(
                StyleSpan(Typeface.BOLD),
                0,
                score.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableText.append(score)
            spannableText.append("/")
            spannableText.append(SpannableString("${familyLevelInfo.nextScore}"))
            // SpannedString takes a fixed copy of the builder's text and spans.
            holder.binding.monthExpProgressText.text = SpannedString(spannableText)
            holder.binding.nextMonthText.text = ResourceUtils.getString(R.string.family_task_next_month_level_family)
            // The guard avoids dividing by zero. For score 30 and nextScore 120: 30*100F/120 =
            // 25.0, so progress is 25. Multiplying as a float keeps the fraction until toInt
            // truncates it, so 1/3 gives 33. A score above nextScore gives a value over 100, which
            // is passed on unchanged.
            if (familyLevelInfo.nextScore != 0) {
                val progress = ((familyLevelInfo.score * 100F) / familyLevelInfo.nextScore).toInt()
                holder.binding.progressBar.setProgress(progress)
            }
        } else {
            // Without level info only this text is hidden. The progress bar stays at 0, and
            // nextMonthText keeps its earlier text.
            holder.binding.monthExpProgressText.setGone()
        }

        val bg = taskBackgroundIds.getOrNull(item.familyDetailInfo.familyInfo!!.familyLevel)
        if (bg != null) {
            holder.binding.middleLayout.setBackgroundResource(bg)
        }

        // 未加入隐藏我的任务入口
        holder.binding.myTaskLayout.isVisible = item.familyDetailInfo.familyInfo?.isJoined == true
        // Opens the router path "/web/full_screen" with UrlConfig.familyTaskUrl as "extra_url".
        // The listener is set even while the layout is hidden.
        holder.binding.myTaskLayout.setClickListener {
            Router.navigate(holder.itemView.context, "/web/full_screen")
                .withExtra(
                    "extra_url",
                    UrlConfig.familyTaskUrl
                )
                .start()
        }

        holder.binding.middleLayout.setClickListener {
            // Uses level 0 if familyInfo is null when the click happens.
            listener.onFamilyLevelClick(item.familyDetailInfo.familyInfo?.familyLevel ?: 0)
        }

        // A level past the end of levelSvgaUrls gives a null URL.
        val levelSvgaUrl =
            FamilyLevelIcons.levelSvgaUrls.getOrNull(item.familyDetailInfo.familyInfo!!.familyLevel)
        holder.binding.svgaView.setUrl(levelSvgaUrl)
        holder.binding.svgaView.setClickListener {
            listener.onFamilyLevelClick(item.familyDetailInfo.familyInfo?.familyLevel ?: 0)
        }

        holder.binding.topFamilyLayout.setClickListener {
            listener.onFamilyTopFamilyBannerClick()
        }

        // The banners and their adapter are rebuilt on every bind.
        bindRankBanners(holder, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<FamilyTaskBinding> {
        return BaseViewHolder(FamilyTaskBinding.inflate(inflater, parent, false))
    }

    /**
     * Banners are ordered day, week, month, and null or empty lists are skipped. For example, with
     * only the week and month lists present there are two banners, with week first.
     */
    fun bindRankBanners(holder: BaseViewHolder<FamilyTaskBinding>, item: FamilyTask) {
        val banners = mutableListOf<FamilyRankBanner>()
        if (!item.familyDetailInfo.dayRanks.isNullOrEmpty()) {
            banners.add(FamilyRankBanner(item.familyDetailInfo.dayRanks ?: emptyList(), FamilyRankType.Day))
        }
        if (!item.familyDetailInfo.weekRanks.isNullOrEmpty()) {
            banners.add(FamilyRankBanner(item.familyDetailInfo.weekRanks ?: emptyList(), FamilyRankType.Week))
        }
        if (!item.familyDetailInfo.monthRanks.isNullOrEmpty()) {
            banners.add(FamilyRankBanner(item.familyDetailInfo.monthRanks ?: emptyList(), FamilyRankType.Month))
        }

        // Stops any flipping left over from a previous bind of this recycled view before the
        // adapter is replaced.
        holder.binding.flipperView.stopFlipping()
        // 设置为竖向滚动
        holder.binding.flipperView.orientation = RecyclerView.VERTICAL
        val adapter = FamilyRankBannerAdapter(holder.itemView.context, holder.binding.flipperView, banners)
        holder.binding.flipperView.setAdapter(adapter)
        // If the flipper holds a child after setAdapter, that child is bound to the first banner
        // at once.
        if (holder.binding.flipperView.childCount > 0 && banners.isNotEmpty()) {
            adapter.bindView(holder.binding.flipperView.getChildAt(0), 0, banners[0])
        }
        // Flipping starts only with two or more banners. A single banner stays still, and with
        // none the adapter is empty.
        if (banners.size > 1) {
            holder.binding.flipperView.setAutoStart(banners.size > 1)
            holder.binding.flipperView.startFlipping()
        }
    }

    /**
     * One flipper page: a rank list plus its period, which picks the set of frame animations.
     */
    data class FamilyRankBanner(
        val list: List<FamilyRankInfo>,
        val type: FamilyRankType
    )

    enum class FamilyRankType {
        Day, Week, Month
    }

    inner class FamilyRankBannerAdapter(
        private val context: Context,
        private val filpperView: MarqueeFlipperView,
        list: List<FamilyRankBanner>
    ) : MarqueeFlipperView.FlipperAdapter<FamilyRankBanner>(list) {

        /**
         * Inflated with the flipper as parent but not attached, and the item is not used. Data is
         * filled in later by bindView.
         */
        override fun createView(item: FamilyRankBanner?): View {
            // 加载布局
            val inflateView =
                LayoutInflater.from(context).inflate(R.layout.layout_family_task_top_banner_item, filpperView, false)
            return inflateView
        }

        /**
         * Collects three cover and frame slot pairs in rank order, picks the period's first,
         * second and third frame animations, and passes both to loadCovers.
         */
        override fun bindView(view: View, position: Int, item: FamilyRankBanner) {
            if (item == null) return
            val cover1 = view.findViewById<NetworkImageView>(R.id.top_family_cover_1)
            val rank1 = view.findViewById<WenextSvgaView>(R.id.top_family_avatar_frame_1)
            val cover2 = view.findViewById<NetworkImageView>(R.id.top_family_cover_2)
            val rank2 = view.findViewById<WenextSvgaView>(R.id.top_family_avatar_frame_2)
            val cover3 = view.findViewById<NetworkImageView>(R.id.top_family_cover_3)
            val rank3 = view.findViewById<WenextSvgaView>(R.id.top_family_avatar_frame_3)
            val images = listOf(cover1, cover2, cover3)
            val svgaViews = listOf(rank1, rank2, rank3)

            // Only the first three entries get a slot, because loadCovers ignores indices with no
            // image view.
            val rankListUrls = item.list.map { it.coverUrl }

            val rankSvgas = mutableListOf<String>()
            when (item.type) {
                FamilyRankType.Day -> {
                    rankSvgas.add(FamilyLevelIcons.dayFirstSvga)
                    rankSvgas.add(FamilyLevelIcons.daySecondSvga)
                    rankSvgas.add(FamilyLevelIcons.dayThirdSvga)
                }
                FamilyRankType.Week -> {
                    rankSvgas.add(FamilyLevelIcons.weekFirstSvga)
                    rankSvgas.add(FamilyLevelIcons.weekSecondSvga)
                    rankSvgas.add(FamilyLevelIcons.weekThirdSvga)
                }
                FamilyRankType.Month -> {
                    rankSvgas.add(FamilyLevelIcons.monthFirstSvga)
                    rankSvgas.add(FamilyLevelIcons.monthSecondSvga)
                    rankSvgas.add(FamilyLevelIcons.monthThirdSvga)
                }
            }
            loadCovers(rankListUrls, images, rankSvgas, svgaViews)
        }

        /**
         * All six views are hidden first, so a reused row does not show covers from an earlier
         * banner. For example, two covers show slots 1 and 2 and leave slot 3 gone. svgaUrls is
         * indexed directly and holds three entries, matching the three frame views.
         */
        fun loadCovers(covers: List<String>, images: List<NetworkImageView>, svgaUrls: List<String>, svgaViews: List<WenextSvgaView>) {
            images.forEach { it.setGone() }
            svgaViews.forEach { it.setGone() }
            covers.forEachIndexed { index, cover ->
                images.getOrNull(index)?.apply {
                    this.setImageUrl(cover)
                    this.setVisible()
                    svgaViews.getOrNull(index)?.apply {
                        this.setUrl(svgaUrls[index])
                        this.setVisible()
                    }
                }
            }
        }
    }
}

/*
 * Binds the header row of a family ranking list, which shows the top three families, a background
 * video and an animated first avatar. The adapter creates each ViewHolder from
 * RankFamilyTopThreeBinding and calls onBindViewHolder, which leads to ViewHolder.bind and then
 * bindTopData. bindTopData sets placeholder images and the top margin, starts the video and the
 * wave animation, and fills each of the three slots through bindTopItem. Attaching a row to the
 * window resumes the video and animation, and detaching it pauses them, so both run only while the
 * row is on screen. Clicking an avatar or the my-family button opens the family home route with a
 * family id.
 */
package com.lanlatix.weparty.rank.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.rank.binding.RankFamilyTopThreeBinding
import app.rank.model.FamilyTopRankItem
import app.ui.utils.getBaseActivity
import app.ui.utils.dpToPx
import app.ui.utils.spToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.ext.isAlive
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setClickListener
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.family.data.FamilyRankInfo
import com.lanlatix.weparty.rank.fragment.RankListFragment
import rank.ui.RankLabels
import rank.ui.RankResources
import wave.animation.WaveAnimator
import animation.create

/**
 * fragment is checked in the media callbacks so they do nothing once it is gone. topMargin is
 * applied to the first avatar border on every bind. When videoLoader is null, no video background
 * is ever set up.
 */
class RankFamilyTopThreeBinder(
    val fragment: RankListFragment,
    val topMargin: Int,
    val videoLoader: ((String, (String) -> Unit) -> Unit)? = null
) : MultiTypeBinder<FamilyTopRankItem, RankFamilyTopThreeBinder.ViewHolder>() {
    /**
     * Pausing the video and stopping the animator here keeps an off-screen row from playing.
     * onViewAttachedToWindow restarts both.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.pauseVideo()
        holder.stopAnimation()
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // playTopVideo only starts the video when the view is visible, and the view becomes
        // visible only in the videoLoader callback.
        holder.playTopVideo()
        holder.startAnimation()
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: FamilyTopRankItem
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = RankFamilyTopThreeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        binding: RankFamilyTopThreeBinding
    ) : BaseViewHolder<RankFamilyTopThreeBinding>(binding) {
        /**
         * Each holder owns one animator, which setupAvatarAnimation replaces on every bind. It is
         * null before the first bind, so start and stop calls made before then do nothing.
         */
        private var animator: WaveAnimator? = null

        fun bind(item: FamilyTopRankItem) {
            //家族排行榜固定使用 id 7
            binding.ivRankBg.setActualImageResource(
                RankResources.getBgRes(7)
            )
            // A null list becomes empty, so all three slots show their empty state.
            bindTopData(
                7,item.listRankTopData ?: emptyList(),item.showDiamond,item.showCountryFlag
            )
        }

        private fun setTopVideoBg(id: Int) {
            // The loader gets a file name and a callback. When it calls back with a local path,
            // the view is shown, given that path, started and muted.
            videoLoader?.invoke(RankResources.getBgFileName(id)) { localPath ->
                binding.ivVideoBg.setVisible()
                binding.ivVideoBg.setVideoPath(localPath)
                binding.ivVideoBg.start()
                binding.ivVideoBg.setMute(true)
                // Once the media is prepared, looping is turned on and playback starts. If the
                // fragment is gone, nothing happens. If either call throws, the video view is
                // hidden and the error is logged.
                binding.ivVideoBg.setOnPreparedListener { mp ->
                    if (!fragment.isAlive) return@setOnPreparedListener // Fragment已销毁
                    try {
                        mp.setLooping(true)
                        mp.start()
                    } catch (e: Exception) {
                        binding.ivVideoBg.setGone()
                        AppLogger.logErrorText("tag_rank", "play mp4 dynamic Exception:$e")
                    }
                }
                // On a playback error the view is hidden and the error logged, unless the fragment
                // is gone. Both branches return false.
                binding.ivVideoBg.setOnErrorListener { _, what, extra ->
                    if (!fragment.isAlive) return@setOnErrorListener false // Fragment已销毁，忽略错误
                    AppLogger.logErrorText("tag_rank", "play mp4 dynamic bg error:$what,$extra")
                    binding.ivVideoBg.setGone()
                    false
                }
            }
        }


        /** 设置默认的排行榜相关头像借位图 */
        private fun setDefaultRankImage(id: Int) {
            // All three avatars share the same placeholder, which is chosen by the ranking id.
            val defaultImageRes = RankLabels.getAvatarHolderRes(id)
            binding.ivAvatar1.setDefaultImageResId(defaultImageRes)
            binding.ivAvatar2.setDefaultImageResId(defaultImageRes)
            binding.ivAvatar3.setDefaultImageResId(defaultImageRes)
        }

        private fun setupAvatarAnimation() {
            // The old animator is stopped before it is replaced, otherwise it would keep running
            // unreferenced after a rebind.
            animator?.stop()
            animator = listOf(
                binding.ivAvatar1,
                binding.ivAvatarBorder1
            ).create(
                3.spToPx()
            )
            // If the row is not attached yet, onViewAttachedToWindow starts the animator later.
            if (binding.root.isAttachedToWindow) {
                animator?.start()
            }
        }

        fun playTopVideo() {
            if (binding.ivVideoBg.isVisible) {
                binding.ivVideoBg.start()
            }
        }

        fun startAnimation() {
            animator?.start()
        }

        fun pauseVideo(){
            binding.ivVideoBg.pause()
        }

        fun stopAnimation() {
            animator?.stop()
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bindTopItem(
            item: FamilyRankInfo?,
            avatar: NetworkImageView,
            nickname: TextView,
            value: TextView,
            ivNationalFlag: NetworkImageView,
            showDiamond: Boolean,
            showCountryFlag: Boolean,
        ) {
            // An empty slot clears its text and image URL, shows the default cover and removes the
            // click. The value and flag become invisible rather than gone, so the layout keeps
            // their space.
            if (item == null) {
                nickname.text = ""
                avatar.setImageUrl(null)
                avatar.setActualImageResource(R.drawable.common_cover_default_ic)
                avatar.setOnClickListener(null)
                value.isInvisible = true
                ivNationalFlag.isInvisible = true
                return
            }
            value.isVisible = true
            // setCompoundDrawables draws the drawable at its own bounds, so an 18dp square is set
            // here. For example, at density 2 that is 36×36 px.
            val diamondDrawable = ResourcesCompat.getDrawable(
                binding.root.resources,
                R.drawable.common_coin_24_ic,
                null
            )?.apply { setBounds(0, 0, 18.dpToPx(), 18.dpToPx()) }
            value.setCompoundDrawables(null, null, diamondDrawable, null)
            value.text = item.rankScore.toString()
            nickname.text = item.name

            // An empty coverUrl shows the default cover instead of loading a URL.
            if (item.coverUrl.isEmpty()) {
                avatar.setActualImageResource(R.drawable.common_cover_default_ic)
            } else {
                avatar.setImageUrl(item.coverUrl)
            }
            // Clicking opens the home of this slot's family. If no base activity is found, the
            // click does nothing.
            avatar.setClickListener {
                val context = binding.root.getBaseActivity() ?: return@setClickListener
                Router.build(context, "/family/home")
                    .putLong("family_id",item.familyId)
                    .go()
            }

        }

        fun bindTopData(
            id: Int,
            list: List<FamilyRankInfo>,
            showDiamond: Boolean,
            showCountryFlag: Boolean
        ) {
            // 添加借位图
            setDefaultRankImage(id)

            (binding.ivAvatarBorder1.layoutParams as ConstraintLayout.LayoutParams).let {
                it.topMargin = topMargin
                binding.ivAvatarBorder1.layoutParams = it
            }

            // 设置顶栏视频背景
            setTopVideoBg(id)

            // 设置头像动画
            setupAvatarAnimation()

            // This starts the video only if the view is already visible, for example when the
            // loader called back synchronously or an earlier bind made the view visible.
            playTopVideo()

            // Unlike the avatars, this button uses the family id from FamilyModule, not an id from
            // a ranking entry.
            binding.toMyFamily.setClickListener {
                val context = binding.root.getBaseActivity() ?: return@setClickListener
                Router.build(context, "/family/home")
                    .putLong("family_id", FamilyModule.getFamilyId())
                    .go()
            }

            // getOrNull leaves a slot null when the list is short, and entries after the third are
            // ignored. For example, a list of two entries leaves slot 3 empty.
            val item1 = list.getOrNull(0)
            val item2 = list.getOrNull(1)
            val item3 = list.getOrNull(2)

            // 配置前三个排行榜项
            bindTopItem(
                item = item1,
                avatar = binding.ivAvatar1,
                nickname = binding.tvNickname1,
                value = binding.tvValue1,
                ivNationalFlag = binding.ivNationalFlag1,
                showDiamond = showDiamond,
                showCountryFlag = showCountryFlag,
            )
            bindTopItem(
                item = item2,
                avatar = binding.ivAvatar2,
                nickname = binding.tvNickname2,
                value = binding.tvValue2,
                ivNationalFlag = binding.ivNationalFlag2,
                showDiamond = showDiamond,
                showCountryFlag = showCountryFlag,
            )
            bindTopItem(
                item = item3,
                avatar = binding.ivAvatar3,
                nickname = binding.tvNickname3,
                value = binding.tvValue3,
                ivNationalFlag = binding.ivNationalFlag3,
                showDiamond = showDiamond,
                showCountryFlag = showCountryFlag,
            )
        }
    }
}

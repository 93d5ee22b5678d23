/*
 * Binds the header row of a rank list that shows the top three entries, filling each of three
 * slots with an avatar, name, score or game level label, flag and live mark, and routing clicks to
 * a profile or a room. The binder inflates RankTopThreeBinding into a ViewHolder and hands each
 * bind to bindItem, which sets the background, placeholder avatars, avatar frames, a WaveAnimator
 * and an optional looping video background. Each holder keeps its own animator and video path.
 * Attaching the row to the window restarts the animator and tries the video again, and detaching
 * releases the video and stops the animator.
 */
package com.lanlatix.weparty.rank.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import wave.animation.WaveAnimator
import anim.create
import com.lanlatix.frame.ext.isFragmentAlive
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.onSingleClick
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.rank.view.RankLiveMark
import com.lanlatix.weparty.rank.fragment.RankListFragment
import com.lanlatix.weparty.rank.weight.GameLevelLabelView
import app.rank.binding.RankTopThreeBinding
import app.rank.model.RankListItemData
import app.rank.model.RankListTopItem
import rank.ui.RankLabels
import rank.ui.RankResources
import app.ui.utils.getBaseActivity
import app.ui.utils.dpToPx
import app.ui.utils.spToPx
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible

/**
 * topMargin is applied to the first avatar frame's top margin on every bind. videoBgLoader
 * receives a background file name and a callback that takes a local file path; when it is null, no
 * video background is requested.
 */
class RankTopThreeBinder(
    val fragment: RankListFragment,
    val topMargin: Int,
    val videoBgLoader: ((String, (String) -> Unit) -> Unit)? = null
) : MultiTypeBinder<RankListTopItem, RankTopThreeBinder.ViewHolder>() {

    inner class ViewHolder(binding: RankTopThreeBinding) : BaseViewHolder<RankTopThreeBinding>(binding) {

        /**
         * Holds the animator over the first avatar and its frame; each bind replaces it with a new
         * one.
         */
        private var countDownTimer: WaveAnimator? = null
        /**
         * Set only by the loader callback, and kept so playTopVideo can set the video again when
         * the row is reattached.
         */
        private var videoPath: String? = null

        /**
         * position is the rank type, as passed from bindItem. The order is: frame margin, video
         * request, new animator built and then started, frame assets, and finally the three slots.
         */
        private fun bindTopThree(position: Int, data: List<RankListItemData>, showDiamond: Boolean) {
            setDefaultAvatar(position)
            binding.avatarBorder1.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = this@RankTopThreeBinder.topMargin
                }
            }
            // 设置视频url显示背景先
            requestTopVideoBg(position)
            // Only stops the old animator and builds a new one; the resumeCountdown call below is
            // what starts it.
            startCountdown()
            // 开始播放头像框
            resumeCountdown()
            // 设置头像框
            binding.avatarBorder1.setImageResource(RankResources.getTopOneAvatarFrameRes(position))
            binding.avatarBorder1.setAsset(RankResources.getAvatarFrameFile(position))
            binding.avatarBorder2.setAsset("rank_page_bg_no_2.svga")
            binding.avatarBorder3.setAsset("rank_page_bg_no_3.svga")

            // getOrNull lets lists shorter than three bind safely: with two entries, slot 3
            // receives null and is cleared.
            val topOneData = data.getOrNull(0)
            val topTwoData = data.getOrNull(1)
            val topThreeData = data.getOrNull(2)
            bindTopItem(position, topOneData, binding.avatar1, binding.tvNickname1, binding.tvValue1, binding.nationalFlag1, binding.liveMark1, binding.gameLabel1, showDiamond)
            bindTopItem(position, topTwoData, binding.avatar2, binding.tvNickname2, binding.tvValue2, binding.nationalFlag2, binding.liveMark2, binding.gameLabel2, showDiamond)
            bindTopItem(position, topThreeData, binding.avatar3, binding.tvNickname3, binding.tvValue3, binding.nationalFlag3, binding.liveMark3, binding.gameLabel3, showDiamond)
        }

        private fun startCountdown() {
            countDownTimer?.stop()
            // The animator runs over slot 1's avatar and frame, built with 3 sp converted to
            // pixels.
            countDownTimer = listOf(binding.avatar1, binding.avatarBorder1).create(
                spToPx(3)
            )
        }

        private fun requestTopVideoBg(position: Int) {
            // The callback makes videoBg visible before calling playTopVideo, because playTopVideo
            // sets the path only while the view is VISIBLE.
            videoBgLoader?.invoke(RankResources.getBgFileName(position)) { localFilePath ->
                binding.videoBg.setVisible()
                // 获取本地路径播放视频
                videoPath = localFilePath
                playTopVideo()
                binding.videoBg.setMute(true)
                binding.videoBg.setOnPreparedListener { mediaPlayer ->
                    if (!fragment.isFragmentAlive()) return@setOnPreparedListener
                    try {
                        mediaPlayer.isLooping = true
                        mediaPlayer.start()
                    } catch (e: Exception) {
                        binding.videoBg.setGone()
                        AppLogger.logErrorText("tag_rank", "play mp4 dynamic Exception:$e")
                    }
                }
                // On a playback error the view is hidden and the codes are logged, unless the
                // fragment is gone.
                binding.videoBg.setOnErrorListener { _, what, extra ->
                    if (!fragment.isFragmentAlive()) return@setOnErrorListener false
                    AppLogger.logErrorText("tag_rank", "play mp4 dynamic bg error:$what,$extra")
                    binding.videoBg.setGone()
                    return@setOnErrorListener false
                }
            }
        }

        /**
         * All three slots share one placeholder, chosen by rank type.
         */
        private fun setDefaultAvatar(position: Int) {
            val avatarId = RankLabels.getAvatarHolderRes(position)
            binding.avatar1.setDefaultImageResId(avatarId)
            binding.avatar2.setDefaultImageResId(avatarId)
            binding.avatar3.setDefaultImageResId(avatarId)
        }

        /**
         * A null top list becomes empty, so all three slots are bound as empty.
         */
        fun bindItem(item: RankListTopItem) {
            binding.bg.setActualImageResource(RankResources.getBgRes(item.rankType))
            bindTopThree(item.rankType, item.listRankTopData.orEmpty(), item.showDiamond)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bindTopItem(
            rankType: Int,
            data: RankListItemData?,
            avatarIv: NetworkImageView,
            nameTv: TextView,
            valueTv: TextView,
            flagIv: NetworkImageView,
            liveMark: RankLiveMark,
            gameLabelView: GameLevelLabelView?,
            showDiamond: Boolean
        ) {
            // An empty slot clears text, image URL and visibility and removes both click
            // listeners, so a reused holder cannot open the previous user's profile or room.
            if (data == null) {
                nameTv.text = ""
                // 数据为空，则显示默认头像
                avatarIv.setImageUrl(null)
                // 设置默认头像资源ID
                avatarIv.setActualImageResource(R.drawable.common_default_avatar_ic)
                valueTv.visibility = View.INVISIBLE
                flagIv.visibility = View.GONE
                liveMark.isVisible = false
                gameLabelView?.setGone()
                avatarIv.setOnClickListener(null)
                liveMark.setOnClickListener(null)
            } else {
                valueTv.visibility = View.VISIBLE
                // The flag view is shown only for a non-empty flag URL.
                if (!data.countryFlag.isNullOrEmpty()) {
                    flagIv.visibility = View.VISIBLE
                    // 设置国家
                    flagIv.setImageUrl(data.countryFlag)
                } else {
                    flagIv.visibility = View.GONE
                }
                // 设置国家
                flagIv.setImageUrl(data.countryFlag)
                // showDiamond picks the diamond icon; otherwise the coin icon is used.
                val drawable = if (showDiamond) {
                    ResourcesCompat.getDrawable(binding.root.resources, com.lanlatix.weparty.rank.R.drawable.rank_diamond_ic, null)
                } else {
                    ResourcesCompat.getDrawable(binding.root.resources, com.lanlatix.weparty.R.drawable.common_coin_24_ic, null)
                }
                // setCompoundDrawables draws nothing without bounds, so an 18 dp size converted by
                // dpToPx is set first.
                drawable?.setBounds(0, 0, 18.dpToPx(), 18.dpToPx())
                valueTv.setCompoundDrawables(null, null, drawable, null)
                // The score is set even for rank type 50, where the text is then hidden.
                valueTv.text = data.rankScore.toString()
                // Rank type 50 shows the game level label instead of the value
                if (rankType == 50) {
                    // The label shows level and star count, and the value is made invisible rather
                    // than gone, so it still takes up its space.
                    gameLabelView?.setVisible()
                    gameLabelView?.setLevel(data.level, data.starNum)
                    valueTv.setInvisible()
                } else {
                    // For every other rank type the label is removed and the value shown.
                    gameLabelView?.setGone()
                    valueTv.setVisible()
                }
                // 设置昵称
                nameTv.text = data.userInfo?.name
                // 设置头像
                if (!data.userInfo?.url.isNullOrEmpty()) {
                    avatarIv.setImageUrl(data.userInfo?.url)
                } else {
                    // 头像地址为空 设置默认头像
                    avatarIv.setActualImageResource(R.drawable.common_default_avatar_ic)
                }
                // 首屏主播显示是否在播
                liveMark.isVisible = data.roomId != null
                // If no base activity is found from the root view, the click does nothing;
                // otherwise it opens the profile route with the entry's uid.
                avatarIv.onSingleClick {
                    val activity = (binding.root.getBaseActivity() ?: return@onSingleClick)
                    Router.build(activity, "/userProfile").putExtra("extra_uid", data.uid).navigate()
                }
                liveMark.onSingleClick {
                    val activity = (binding.root.getBaseActivity() ?: return@onSingleClick)
                    // The room route is opened only when roomId is present, with the source marked
                    // as the rank list.
                    data.roomId?.let {
                        Router.build(activity, "/room").putParcelable("extra_enter_room_info", EnterRoomInfo(it, JoinRoomFrom.RANK_LIST.from)).navigate()
                    }
                }
            }
        }

        /**
         * Called on detach; playback resumes only through playTopVideo setting the path again.
         */
        fun releaseVideo() {
            binding.videoBg.release()
        }

        fun pauseCountdown() {
            countDownTimer?.stop()
        }

        fun resumeCountdown() {
            countDownTimer?.start()
        }

        /**
         * The path is set only when the view is visible, the fragment is resumed and a path
         * exists. If the loader answers while the fragment is not resumed, the video waits until
         * the next attach.
         */
        fun playTopVideo() {
            if (binding.videoBg.visibility == View.VISIBLE && fragment.isResumed && !videoPath.isNullOrEmpty()) {
                binding.videoBg.setVideoPath(videoPath)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = RankTopThreeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RankListTopItem) {
        holder.bindItem(item)
    }

    /**
     * Detaching frees the video and stops the animator, so neither keeps running off screen.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.apply {
            releaseVideo()
            pauseCountdown()
        }
    }

    /**
     * Attaching sets the saved video path again and restarts the same animator instance rather
     * than building a new one.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.apply {
            playTopVideo()
            resumeCountdown()
        }
    }
}

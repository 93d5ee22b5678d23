/*
 * Binds the top-three block of a couple ranking list. It shows a background image and an optional
 * looping video chosen by rank type, runs a border animation on the first-place pair, and fills
 * each of the first three CpRankInfo entries with two partner avatars, names, country flags, live
 * badges and a score. onBindViewHolder passes the item to bindItem, and bindItem calls
 * bindTopThree. That method sets placeholders, positions the first-place border from topOffset,
 * requests the video, rebuilds the animator and fills each slot through bindTopItem. The attach
 * and detach callbacks resume and pause the video and call into the holder's border animator.
 */
package com.lanlatix.weparty.rank.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.rank.binding.RankCoupleTopListBinding
import app.rank.model.CoupleTopRankItem
import app.rank.model.CpRankInfo
import app.ui.utils.getBaseActivity
import app.ui.utils.dpToPx
import app.ui.utils.spToPx
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.ext.isValid
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setThrottledClick
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.rank.view.RankLiveMark
import com.lanlatix.weparty.rank.R
import com.lanlatix.weparty.rank.dialog.CoupleWeeklyRewardDialog
import com.lanlatix.weparty.rank.fragment.RankListFragment
import rank.ui.RankLabels
import rank.ui.RankResources
import wave.animation.WaveAnimator
import animator.createWithDefaults

/**
 * fragment is used only inside the player callbacks, to check that the screen is still valid.
 * topOffset sets the first-place border's top margin. videoBgLoader, when given, takes a
 * background file name and a callback that receives a local path; when it is null, setTopVideoBg
 * does nothing.
 */
class RankCoupleTopThreeBinder(
    val fragment: RankListFragment,
    val topOffset: Int, //top偏移
    val videoBgLoader: (
        ((String, (String) -> Unit) -> Unit)? // 透传的视频资源路径获取逻辑
    ) = null
) : MultiTypeBinder<CoupleTopRankItem, RankCoupleTopThreeBinder.ViewHolder>() {

    /**
     * The class is inner so it can read fragment, topOffset and videoBgLoader. It keeps one
     * animator across binds, so attach and detach act on whichever animator was created last.
     */
    inner class ViewHolder(binding: RankCoupleTopListBinding) : BaseViewHolder<RankCoupleTopListBinding>(binding) {
        /**
         * Null until the first initBorderAnimation call.
         */
        private var borderAnimator: WaveAnimator? = null


        /**
         * One animator drives both first-place avatars and their border together, with spToPx(3)
         * as its argument. Each call replaces the stored reference.
         */
        fun initBorderAnimation() {
            // The previous animator is stopped before it is replaced, so a rebind does not leave
            // an earlier animator still running on the same three views.
            borderAnimator?.stop()
            borderAnimator = listOf<ImageView>(
                binding.avatarOneLeft,
                binding.avatarOneRight,
                binding.avatarBorderOne
            ).createWithDefaults(spToPx(3))
            // When the row is bound while off-screen, the animator is created here but not
            // started.
            if (binding.root.isAttachedToWindow) {
                borderAnimator?.start()
            }
        }

        /**
         * 本地MP4逻辑
         * @param rankType 榜类型
         */
        fun setTopVideoBg(rankType: Int) {
            // The video view is shown only once the loader calls back with a path for this rank
            // type's file name. If the callback never arrives, videoBg keeps whatever visibility
            // it already had.
            videoBgLoader?.invoke(RankResources.getBgFileName(rankType)) { localPath ->
                binding.videoBg.setVisible() // 显示视频控件
                binding.videoBg.setVideoPath(localPath)
                binding.videoBg.start()
                binding.videoBg.setMute(true)
                binding.videoBg.setOnPreparedListener { mediaPlayer ->
                    if(!fragment.isValid()) {
                        return@setOnPreparedListener
                    }
                    try {
                        // Looping is set here because it is applied to the MediaPlayer handed to
                        // this listener. If setting it or restarting throws, the video view is
                        // hidden and the error is logged.
                        mediaPlayer.isLooping = true
                        mediaPlayer.start()
                    } catch (e: Exception) {
                        binding.videoBg.setGone()
                        AppLogger.logErrorText("tag_rank", "play mp4 dynamic Exception:$e")
                    }
                }
                binding.videoBg.setOnErrorListener { mp, what, extra ->
                    if(!fragment.isValid()) {
                        return@setOnErrorListener false
                    }
                    // After an error the video view is hidden, so playTopVideo will not start it
                    // again later. The listener returns false in every branch.
                    AppLogger.logErrorText("tag_rank", "play mp4 dynamic bg error:$what,$extra")
                    binding.videoBg.setGone()
                    false
                }
            }
        }

        fun setDefaultAvatars(rankType: Int) {
            // The same placeholder resource for this rank type goes on all six avatar views,
            // before any slot is filled.
            val holder = RankLabels.getAvatarHolderRes(rankType)
            binding.avatarOneLeft.setDefaultImageResId(holder)
            binding.avatarOneRight.setDefaultImageResId(holder)
            binding.avatarTwoLeft.setDefaultImageResId(holder)
            binding.avatarTwoRight.setDefaultImageResId(holder)
            binding.avatarThreeLeft.setDefaultImageResId(holder)
            binding.avatarThreeRight.setDefaultImageResId(holder)
        }

        fun playTopVideo() {
            // The visibility check limits playback to a view that the loader callback has shown.
            // When this is called right after setTopVideoBg, it only takes effect if the loader
            // already delivered its path synchronously. Otherwise the callback starts playback
            // itself.
            if (binding.videoBg.visibility == View.VISIBLE) {
                binding.videoBg.start()
            }
        }

        fun stopBorderAnimation() {
            borderAnimator?.start()
        }

        @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
        fun bindTopItem(
            cpInfo: CpRankInfo?,
            avatarLeft: NetworkImageView,
            avatarRight: NetworkImageView,
            nicknameLeft: TextView,
            nicknameRight: TextView,
            flagLeft: NetworkImageView,
            flagRight: NetworkImageView,
            liveBadgeLeft: RankLiveMark,
            liveBadgeRight: RankLiveMark,
            valueView: TextView,
            showDiamond: Boolean

        ) {
            // The left partner is the first entry and the right partner is the last. With a
            // one-element boardRankInfos list, both sides show the same person; with an empty
            // list, both are null.
            val leftInfo = cpInfo?.boardRankInfos?.firstOrNull()
            val rightInfo = cpInfo?.boardRankInfos?.lastOrNull()
            // A missing rank entry or a missing partner resets every view in the slot. This is
            // needed because the holder is reused and would otherwise keep the previous item's
            // data. The score view becomes INVISIBLE rather than GONE, so it keeps its space.
            if (cpInfo == null || leftInfo == null || rightInfo == null) {
                // 初始化数据
                nicknameLeft.text = ""
                avatarLeft.setImageUrl(null)
                avatarLeft.setActualImageResource(com.lanlatix.weparty.R.drawable.common_default_avatar_ic)
                flagLeft.setInvisible()

                nicknameRight.text = ""
                avatarRight.setImageUrl(null)
                avatarRight.setActualImageResource(com.lanlatix.weparty.R.drawable.common_default_avatar_ic)
                flagRight.setInvisible()

                liveBadgeLeft.setInvisible()
                liveBadgeRight.setInvisible()
                valueView.isInvisible = true
                return
            }
            // 有数据
            valueView.isVisible = true
            // Each flag is shown only for a non-empty countryFlag. setImageUrl still runs in both
            // cases, so a hidden flag also gets the current, possibly null, URL.
            flagLeft.setVisibleIf(!leftInfo.countryFlag.isNullOrEmpty())
            flagRight.setVisibleIf(!rightInfo.countryFlag.isNullOrEmpty())
            flagLeft.setImageUrl(leftInfo.countryFlag)
            flagRight.setImageUrl(rightInfo.countryFlag)
            // 设置value
            val drawable = ResourcesCompat.getDrawable(binding.root.resources, R.drawable.rank_couple_value_love_ic, null)
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to
            // dpToPx(18) on both sides.
            drawable?.setBounds(0, 0, dpToPx(18), dpToPx(18))
            valueView.setCompoundDrawables(null, null, drawable, null)
            // The score is the pair's rankScore, shown as plain digits with the heart icon set
            // above drawn after the text.
            valueView.text = cpInfo.rankScore.toString()
            // 设置昵称
            nicknameLeft.text = leftInfo.userInfo?.name
            nicknameRight.text = rightInfo.userInfo?.name

            // An empty or null avatar URL falls back to the default avatar resource, not to the
            // rank-type placeholder set earlier.
            if (!leftInfo.userInfo?.url.isNullOrEmpty()) {
                avatarLeft.setImageUrl(leftInfo.userInfo?.url)
            } else {
                avatarLeft.setActualImageResource(com.lanlatix.weparty.R.drawable.common_default_avatar_ic)
            }
            if (!rightInfo.userInfo?.url.isNullOrEmpty()) {
                avatarRight.setImageUrl(rightInfo.userInfo?.url)
            } else {
                avatarRight.setActualImageResource(com.lanlatix.weparty.R.drawable.common_default_avatar_ic)
            }

            // The live badge appears only when the partner has a roomId. Its click handler repeats
            // the null check before opening the room.
            liveBadgeLeft.isVisible = leftInfo.roomId != null
            liveBadgeRight.isVisible = rightInfo.roomId != null

            // Each click lambda captures this bind's leftInfo or rightInfo. If the root view has
            // no BaseActivity, the click does nothing.
            avatarLeft.setThrottledClick {
                binding.root.getBaseActivity()?.apply {
                    Router.navigate(this, "/userProfile")
                        .putExtra("extra_uid", leftInfo.uid)
                        .start()
                }
            }
            liveBadgeLeft.setThrottledClick {
                binding.root.getBaseActivity()?.apply {
                    // The room is opened with EnterRoomInfo tagged with the RANK_LIST join source.
                    leftInfo.roomId ?.let {
                        Router.navigate(this, "/room")
                            .putExtra(
                                "extra_enter_room_info",
                                EnterRoomInfo(
                                    it,
                                    JoinRoomFrom.RANK_LIST.from,
                                )
                            ).start()
                    }
                }
            }
            avatarRight.setThrottledClick {
                binding.root.getBaseActivity()?.apply {
                    Router.navigate(this, "/userProfile")
                        .putExtra("extra_uid", rightInfo.uid)
                        .start()
                }
            }
            liveBadgeRight.setThrottledClick {
                binding.root.getBaseActivity()?.apply {
                    rightInfo.roomId?.let {
                        Router.navigate(this, "/room")
                            .putExtra(
                                "extra_enter_room_info",
                                EnterRoomInfo(
                                    it,
                                    JoinRoomFrom.RANK_LIST.from,
                                )
                            ).start()
                    }
                }
            }


        }
        /**
         * 前三榜单
         * @param topList 数据实体
         */
        fun bindTopThree(rankType: Int, topList: List<CpRankInfo>, showDiamond: Boolean) {

            // Placeholders are set first, so slots without data and avatars without a URL have an
            // image before the slots are bound.
            setDefaultAvatars(rankType)
            // 设置动态前三背景
            binding.avatarBorderOne.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The border sits dpToPx(20) above topOffset. For example, if dpToPx(20) is 60 and
                // topOffset is 200, topMargin is 140.
                topMargin = topOffset - dpToPx(20)
            }
            // The video is requested, the animator rebuilt and playback attempted on every bind,
            // not only on the first one.
            setTopVideoBg(rankType)
            initBorderAnimation()
            playTopVideo()
            // getOrNull lets a list shorter than three still bind. For example, with two entries
            // the third slot gets null and is reset to blank.
            val one = topList.getOrNull(0)
            val two = topList.getOrNull(1)
            val three = topList.getOrNull(2)
            bindTopItem(
                one,
                avatarLeft = binding.avatarOneLeft,
                avatarRight = binding.avatarOneRight,
                nicknameLeft = binding.nicknameOneLeft,
                nicknameRight = binding.nicknameOneRight,
                flagLeft = binding.flagOneLeft,
                flagRight = binding.flagOneRight,
                liveBadgeLeft = binding.liveMarkOneLeft,
                liveBadgeRight = binding.liveMarkOneRight,
                valueView = binding.tvValueOne,
                showDiamond = showDiamond
            )
            // Ranks two and three pass their Top views as the left arguments and their Bottom
            // views as the right ones, so the first partner's name and flag go in the top views.
            bindTopItem(
                two,
                avatarLeft = binding.avatarTwoLeft,
                avatarRight = binding.avatarTwoRight,
                nicknameLeft = binding.nicknameTwoTop,
                nicknameRight = binding.nicknameTwoBottom,
                flagLeft = binding.flagTwoTop,
                flagRight = binding.flagTwoBottom,
                liveBadgeLeft = binding.liveMarkTwoLeft,
                liveBadgeRight = binding.liveMarkTwoRight,
                valueView = binding.tvValueTwo,
                showDiamond = showDiamond
            )

            bindTopItem(
                three,
                avatarLeft = binding.avatarThreeLeft,
                avatarRight = binding.avatarThreeRight,
                nicknameLeft = binding.nicknameThreeTop,
                nicknameRight = binding.nicknameThreeBottom,
                flagLeft = binding.flagThreeTop,
                flagRight = binding.flagThreeBottom,
                liveBadgeLeft = binding.liveMarkThreeLeft,
                liveBadgeRight = binding.liveMarkThreeRight,
                valueView = binding.tvValueThree,
                showDiamond = showDiamond
            )
        }

        fun resumeBorderAnimation() {
            borderAnimator?.stop()

        }

        fun bindItem(item: CoupleTopRankItem) {
            // 设置榜单类型背景
            binding.imageBg.setActualImageResource(RankResources.getBgRes(item.rankType))
            // A null list becomes empty, so all three slots are reset rather than keeping the old
            // data.
            bindTopThree(item.rankType, item.listRankCoupleTopData ?: emptyList(), item.showDiamond)
            binding.tvRewardEntrance.setThrottledClick {
                // The reward dialog opens from the current activity, but only when that activity
                // is a BaseActivity; otherwise the click is ignored.
                val activity = AppUtil.currentActivity() as? BaseActivity ?: return@setThrottledClick
                CoupleWeeklyRewardDialog().show(activity.supportFragmentManager)
            }
        }

        /**
         * 视频暂停
         */
        fun pauseVideo() {
            // Pausing keeps the video path, so playTopVideo can start the video again on the next
            // attach.
            binding.videoBg.pause()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because the RecyclerView adds the row itself.
        val binding = RankCoupleTopListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CoupleTopRankItem) {
        holder.bindItem(item)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Playback restarts only if the video view is visible, meaning a path was delivered and no
        // error hid it.
        holder.playTopVideo()
        holder.stopBorderAnimation()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The video is paused whenever the row leaves the window, which is the counterpart of
        // playTopVideo on attach.
        holder.pauseVideo()
        holder.resumeBorderAnimation()
    }
}

/*
 * Binds the header item of a couple ranking list: a top-one slot with a looping background video,
 * plus four smaller slots for places two to five. The binder forwards bind, attach and detach to
 * an inner ViewHolder. That holder also observes the host fragment's lifecycle, so the video stops
 * on pause and restarts on resume. Binding first styles the views by coupleType, then fills every
 * slot from the rank list. It then posts a runnable that downloads the video into FilePath.animDir
 * and plays it once the download succeeds. Avatar taps pass the user's uid, possibly null, to
 * block, and a failed play is retried a limited number of times.
 */
package com.lanlatix.weparty.couple.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.download.viewmodel.DownloadViewModel
import com.lanlatix.frame.ext.isFragmentValid
import app.ui.utils.isSvga as isSvgaFile
import com.lanlatix.frame.util.ScoreFormatter
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.mainHandler
import com.lanlatix.frame.util.setThrottledClick as setThrottleClick
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.data.CoupleRankTopData
import com.lanlatix.weparty.storage.file.FilePath
import com.tencent.qgame.animplayer.util.ScaleType
import couple.binding.CoupleRankItemBinding
import couple.binding.CoupleRankSubItemBinding
import kotlinx.coroutines.launch
import platform.ApiResult
import app.rank.model.CpRankInfo
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import java.io.File
import com.lanlatix.weparty.couple.R as CoupleR

/**
 * 情侣榜top itemRankItem
 */
class CoupleRankListTopItemBinder (
    val fragment: Fragment,
    val coupleType: String,
    val downloadViewModel: DownloadViewModel,
    val block: (Long?) -> Unit
) : MultiTypeBinder<CoupleRankTopData, CoupleRankListTopItemBinder.ViewHolder>() {

    /**
     * Views are styled on every bind. When topDataList is null, the slots keep whatever they
     * showed before and no animation is posted from here.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CoupleRankTopData) {
        holder.setupViews()
        item.topDataList?.apply {
            holder.populateRank(this)
        }
    }

    /**
     * Registering on attach makes the lifecycle replay events up to the fragment's current state.
     * A resumed fragment therefore calls onResume at once and, if the holder was already
     * populated, posts the animation.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.registerLifecycle()
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(CoupleRankItemBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * Detaching stops playback, drops any queued animation run and removes the observer, so an
     * off-screen holder gets no pause or resume events.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unregisterLifecycle()
    }

    /**
     * Observes fragment.lifecycle rather than the view lifecycle, while mAnimation observes each
     * download with viewLifecycleOwner.
     */
    inner class ViewHolder(private val mBinding: CoupleRankItemBinding) : BaseViewHolder<CoupleRankItemBinding>(mBinding), LifecycleObserver {
        /**
         * Stays true until populateRank has run once, so onResume does not start the video before
         * any data has been bound.
         */
        private var animationPending = true
        /**
         * Counts play failures for this holder. It is not reset in this class, so the retry limit
         * spans rebinds.
         */
        private var playCount = 0
        //祝福礼物榜
        private val blessUrl = App.instance.ossService.getUrl("/big_img/cp/rank/rankboard_bless_all_v2.mp4")
        //亲密榜
        private val intimacyUrl = App.instance.ossService.getUrl("/big_img/cp/rank/rankboard_intimacy_all_v2.mp4")
        /**
         * With a limit of 1, the first failure (count 1) retries and the second (count 2 > 1)
         * stops, so at most one retry happens.
         */
        private var maxLoopCount = 1

        fun setupViews() {
            // Null when the fragment has no activity, in which case the spacer height falls back
            // to 0.
            val statusBarHeight = fragment.activity?.let { ScreenUtils.getStatusBarHeight(it) }
            binding.statusBarSpace.layoutParams = (binding.statusBarSpace.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                height = (statusBarHeight ?: 0)
            }
            // Configuration is skipped while a video plays, so a rebind does not disturb the
            // current playback.
            if (!binding.animView.isRunning){
                binding.animView.setScaleType(ScaleType.FIT_CENTER)
                //设置循环次数
                binding.animView.setLoop(Int.MAX_VALUE)
                // A failure hands off to onPlayFailed, which shows the static avatar frame again.
                // A start hides that frame so the video takes its place.
                binding.animView.setAnimListener(object :CoupleAnimListener {

                    override fun onFailed(errorType: Int, errorMsg: String?) {
                        onPlayFailed()
                    }

                    override fun onVideoStart() {
                        binding.ivCoupleAvatarFrame.setInvisible()
                    }

                })
            }
            // Only these three types are matched, and any other value leaves the background and
            // frame untouched. type_weekly tints the spacer instead of setting a frame.
            when (coupleType) {
                "type_general" -> {
                    binding.ivListBg.setImageResource(CoupleR.drawable.couple_ultimate_list_of_blessings_bg)
                    binding.ivCoupleAvatarFrame.setImageResource(CoupleR.drawable.couple_rank_top_one_bg)
                }
                "type_wish" -> {
                    binding.ivListBg.setImageResource(CoupleR.drawable.couple_ultimate_list_of_happiness_bg)
                    binding.ivCoupleAvatarFrame.setImageResource(CoupleR.drawable.couple_wish_top_one_bg)
                }
                "type_weekly" -> {
                    binding.ivListBg.setImageResource(CoupleR.drawable.couple_weekly_happiness_list_bg)
                    binding.statusBarSpace.setBackgroundColor(ResourceUtils.getColor(R.color.color_FF8A88F4))
                }
            }
        }


        /**
         * Index 0 feeds the top-one slot and indices 1 to 4 feed the sub items, so only the first
         * five entries are shown. The flag is cleared before posting so that later resumes may
         * restart the video.
         */
        fun populateRank(item : List<CpRankInfo>) {
            populateTopOne(item)
            populateRankItem(item,1,binding.coupleRankTwo)
            populateRankItem(item,2,binding.coupleRankThree)
            populateRankItem(item,3,binding.coupleRankFour)
            populateRankItem(item,4,binding.coupleRankFive)
            animationPending=false
            postAnimation()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            // unregisterLifecycle halts the animation before removing the observer, so destroy
            // also stops playback.
            unregisterLifecycle()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause(owner: LifecycleOwner) {
            haltAnimation()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume(owner: LifecycleOwner) {
            // Before the first populate there is nothing to play, so resume leaves the first post
            // to populateRank.
            if (!animationPending) {
                postAnimation()
            }
        }

        fun registerLifecycle() {
            fragment.lifecycle.addObserver(this)
        }

        fun unregisterLifecycle() {
            haltAnimation()
            fragment.lifecycle.removeObserver(this)
        }
        /**
         * 更新第一名展示数据
         */
        private fun populateTopOne(item: List<CpRankInfo>) {
            val array: List<Int> = listOf(
                ResourceUtils.getColor(R.color.color_FFFFFFFF),
                ResourceUtils.getColor(R.color.color_FFFFF388)
            )
            // Both an empty list and a first entry without board infos reset the slot to
            // placeholders instead of failing on index access.
            if(item.isEmpty()){
                resetTopOneViews()
                return
            }
            val boardRankInfos = item[0].boardRankInfos
            if(boardRankInfos.isNullOrEmpty()){
                resetTopOneViews()
                return
            }
            //头像是0 的话代表是男神
            val maleRankInfo = boardRankInfos[0]
            // getOrNull lets a one-person entry show the male avatar alone, with a null female URL
            // and her in-room badge hidden.
            val femaleRankInfo = boardRankInfos.getOrNull(1)
            binding.ivAvatarMale.setImageUrl(maleRankInfo.userInfo?.url)
            binding.ivAvatarFemale.setImageUrl(femaleRankInfo?.userInfo?.url)
            binding.tvScore.text = ScoreFormatter.format(item[0].rankScore)
            binding.ivMaleInRoom.visibility = if (maleRankInfo.isUserInRoom()) View.VISIBLE else View.GONE
            binding.ivFemaleInRoom.visibility = if (femaleRankInfo?.isUserInRoom() == true) View.VISIBLE else View.GONE

            var url = item[position].getRingGoodsResUrl()

            // The ring takes one of three forms. An SVGA URL plays in the animated view, any other
            // non-empty URL loads into the static image, and a null or empty URL shows the heart
            // drawable.
            if (url.isSvgaFile()) {
                    binding.ivTopOneDiamond.setInvisible()
                    binding.svgaTopOneDiamond.setVisible()
                    binding.svgaTopOneDiamond.setUrl(url)
                    binding.svgaTopOneDiamond.startAnimation()
            }else {
                binding.svgaTopOneDiamond.setInvisible()
                if (!url.isNullOrEmpty()) {
                    binding.ivTopOneDiamond.setVisible()
                    binding.ivTopOneDiamond.setImageUrl(url)
                } else {
                    binding.ivTopOneDiamond.setVisible()
                    binding.ivTopOneDiamond.setImageResource(CoupleR.drawable.couple_rank_ring_heart_ic)
                }
            }
            // The click lambdas capture this bind's rank infos, and a missing user passes null to
            // block.
            binding.ivAvatarMale.setThrottleClick {
                block(maleRankInfo.userInfo?.uid)
            }
            binding.ivAvatarFemale.setThrottleClick {
                block(femaleRankInfo?.userInfo?.uid)
            }
            // type_wish shows the gift value icon. Every other type uses the top-one heart icon,
            // which differs from the sub items' icon.
            binding.ivValueIcon.setImageResource(if (coupleType == "type_wish") CoupleR.drawable.couple_rank_top_gift_value_ic else CoupleR.drawable.couple_rank_top1_heard_value_ic)
        }

        private fun postAnimation() {
            // Posting defers the download check to a later main-thread turn, after the current
            // bind finishes. haltAnimation can still cancel it while it is queued.
            mainHandler().post(mAnimation)
        }

        private val mAnimation: Runnable = Runnable {
            val mFilePathDir = FilePath.animDir
            // All checks must pass: the anim directory exists, the fragment is valid with a view,
            // and no video is already playing.
            if (mFilePathDir != null && fragment.isFragmentValid() && fragment.view != null && !binding.animView.isRunning) {
                // type_general plays the intimacy video, while type_wish, type_weekly and any
                // other type play the blessing video.
                downloadViewModel.download(
                    mFilePathDir,
                    if (coupleType == "type_general") intimacyUrl else blessUrl
                ).observe(fragment.viewLifecycleOwner) { r ->
                    if (binding.animView.isRunning){
                        return@observe
                    }
                    // A result can arrive after another run has already started playback, which
                    // the running check above guards against. Only Success plays, treating r.value
                    // as a local file path, and every other result leaves the static frame in
                    // place.
                    when (r) {
                        is ApiResult.Success -> {
                            binding.animView.startPlay(File(r.value))
                        }
                        is ApiResult.Failure -> {
                        }

                        else -> {}
                    }
                }
            }
        }

        private fun haltAnimation() {
            binding.animView.stopPlay()
            // Removing the callback cancels a queued run that has not started yet, so a paused or
            // detached holder does not begin a new download.
            mainHandler().removeCallbacks(mAnimation)
        }

        private fun onPlayFailed() {
            // The work runs on Dispatcher.mainContext inside the fragment's lifecycleScope, so it
            // is dropped once the fragment is destroyed.
            fragment.lifecycleScope.launch(Dispatcher.mainContext) {
                binding.ivCoupleAvatarFrame.setVisible()
                //失败时重试
                playCount++
                if (playCount > maxLoopCount) {
                    return@launch
                }
                // Stopping first clears the failed player and any queued run before a fresh
                // attempt is posted.
                haltAnimation()
                postAnimation()
            }
        }

        /**
         * position is both the index into item and the selector for the rank badge: 1 to 4 mean
         * places two to five, and any other value gives resource 0. The binding parameter shadows
         * the holder's own binding.
         */
        fun populateRankItem(item: List<CpRankInfo>, position: Int, binding: CoupleRankSubItemBinding) {
            binding.ivTopPosition.setImageResource(when (position) {
                1 -> CoupleR.drawable.couple_rank_top_two_ic
                2 -> CoupleR.drawable.couple_rank_top_three_ic
                3 -> CoupleR.drawable.couple_rank_top_fout_ic
                4 -> CoupleR.drawable.couple_rank_top_five_ic
                else -> 0
            })
            binding.ivTopPosition.setVisible()
            // For example, with three entries and position 3, the check 3 < 4 holds, so the
            // fourth-place slot is reset while its badge stays visible.
            if(item.size < position+1){
                resetRankView(binding)
                return
            }
            val boardRankInfos = item[position].boardRankInfos

            if(boardRankInfos.isNullOrEmpty()){
                resetRankView(binding)
                return
            }

            //头像是0 的话代表是男神
            val maleRankInfo = boardRankInfos[0]
            val femaleRankInfo = boardRankInfos.getOrNull(1)
            binding.ivRankMale.setImageUrl(maleRankInfo.userInfo?.url)
            binding.ivRankFemale.setImageUrl(femaleRankInfo?.userInfo?.url)
            binding.tvScore.text = ScoreFormatter.format(item[position].rankScore)
            binding.ivMaleInRoom.visibility = if (maleRankInfo.isUserInRoom()) View.VISIBLE else View.GONE
            binding.ivFemaleInRoom.visibility = if (femaleRankInfo?.isUserInRoom() == true) View.VISIBLE else View.GONE
            val url = item[position].getRingGoodsResUrl()

            if (url.isSvgaFile()) {
                binding.ivTopOneDiamond.setInvisible()
                binding.svgaTopOneDiamond.setVisible()
                binding.svgaTopOneDiamond.setUrl(url)
                binding.svgaTopOneDiamond.startAnimation()
            } else {
                binding.svgaTopOneDiamond.setInvisible()
                if (!url.isNullOrEmpty()) {
                    binding.ivTopOneDiamond.setVisible()
                    binding.ivTopOneDiamond.setImageUrl(url)
                } else {
                    binding.ivTopOneDiamond.setVisible()
                    binding.ivTopOneDiamond.setImageResource(CoupleR.drawable.couple_rank_ring_heart_ic)
                }
            }
            binding.ivRankMale.setThrottleClick {
                block(maleRankInfo.userInfo?.uid)
            }
            binding.ivRankFemale.setThrottleClick {
                block(femaleRankInfo?.userInfo?.uid)
            }
            // Sub items use the plain heart value icon here, not the top-one variant.
            binding.ivValueIcon.setImageResource(if (coupleType == "type_wish") CoupleR.drawable.couple_rank_top_gift_value_ic else CoupleR.drawable.couple_rank_top_heard_value_ic)
        }
        /**
         * Restores the top-one slot to placeholders and clears the avatar click listeners, so a
         * tap no longer reports an earlier bind's uid to block.
         */
        private fun resetTopOneViews() {
            binding.ivAvatarMale.setActualImageResource(R.drawable.common_default_avatar_ic)
            binding.ivAvatarFemale.setActualImageResource(R.drawable.common_default_avatar_ic)
            binding.tvScore.text = "0"
            binding.ivMaleInRoom.visibility = View.GONE
            binding.ivFemaleInRoom.visibility = View.GONE
            binding.svgaTopOneDiamond.setInvisible()
            binding.ivTopOneDiamond.setVisible()
            binding.ivTopOneDiamond.setImageResource(CoupleR.drawable.couple_rank_ring_heart_ic)
            binding.ivAvatarMale.setOnClickListener(null)
            binding.ivAvatarFemale.setOnClickListener(null)
            binding.ivValueIcon.setImageResource(if (coupleType == "type_wish") CoupleR.drawable.couple_rank_top_gift_value_ic else CoupleR.drawable.couple_rank_top1_heard_value_ic)
        }
        /**
         * Like the top slot, this also puts the ring back to the heart drawable.
         */
        private fun resetRankView(binding: CoupleRankSubItemBinding) {
            // ivTopPosition is not touched here, so the badge set by populateRankItem stays
            // visible on an empty slot.
            binding.ivRankMale.setActualImageResource(R.drawable.common_default_avatar_ic)
            binding.ivRankFemale.setActualImageResource(R.drawable.common_default_avatar_ic)
            binding.svgaTopOneDiamond.setInvisible()
            binding.ivTopOneDiamond.setVisible()
            binding.ivTopOneDiamond.setImageResource(CoupleR.drawable.couple_rank_ring_heart_ic)
            binding.tvScore.text = "0"
            binding.ivMaleInRoom.visibility = View.GONE
            binding.ivFemaleInRoom.visibility = View.GONE
            binding.ivRankMale.setOnClickListener(null)
            binding.ivRankFemale.setOnClickListener(null)
            binding.ivValueIcon.setImageResource(if (coupleType == "type_wish") CoupleR.drawable.couple_rank_top_gift_value_ic else CoupleR.drawable.couple_rank_top_heard_value_ic)
        }
    }

}

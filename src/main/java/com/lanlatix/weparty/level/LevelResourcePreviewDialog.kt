/*
 * Shows a full-screen dialog that previews level rewards, an avatar frame and/or a vehicle entry
 * effect, as pages of a ViewPager2. Arguments read in onCreate decide which pages exist; initViews
 * builds the item list, the adapter and the page callback. Each bound page gets a Playable that
 * loads its own resource, a video or SVGA for the frame and a downloaded effect for the vehicle.
 * The shared currentPosition and the adapter's holders map let the callback pause the old page and
 * play the new one. A page whose download finishes late plays itself only if it is still current.
 * Any load failure dismisses the whole dialog.
 */
package com.lanlatix.weparty.level

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.utils.dpToPx
import app.ui.utils.setFakeBold
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.download.viewmodel.DownloadViewModel
import com.lanlatix.frame.ext.FragmentExt
import com.lanlatix.frame.ext.StringExt
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.tceffect.TCEffectManager
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.level.databinding.DialogLevelResourcePreviewBinding
import level.binding.LevelResourcePreviewPageBinding
import com.lanlatix.weparty.module.entereffect.EnterEffectModule
import com.lanlatix.weparty.module.entereffect.data.CarBannerType
import com.lanlatix.weparty.module.entereffect.effect.CarEffectView
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.storage.file.FilePath
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import enterattr.RankItem
import careffect.EffectEntity

class LevelResourcePreviewDialog : BaseDialogFragment(R.layout.dialog_level_resource_preview) {

    companion object {
        const val TAG = "LevelResourcePreviewDialog"
    }

    /**
     * Created on first use by attaching the entry-effect module to this fragment; it can be null,
     * so every call on it is null-safe.
     */
    private val enterEffectViewModel by fastLazy {
        EnterEffectModule.attachEffect(this)
    }

    override val canceledOnTouchOutside: Boolean = false
    override val fgTag: String = TAG

    private val binding by viewBinding(DialogLevelResourcePreviewBinding::bind)
    private val downloadViewModel by viewModels<DownloadViewModel>()

    /**
     * These fields are filled only from the fragment arguments in onCreate and are read later when
     * the pages and title are built.
     */
    var enterType: Int? = null
    var dynamicSource: String? = null
    var imgUrl: String? = null
    var goodsInfo: StoreGoodsInfo? = null
    var level: Int? = null
    /**
     * Adapter position of the page now playing. It starts at 0 to match the ViewPager2 start page
     * and is shared by the page callback and every page's download callback.
     */
    private var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.lanlatix.weparty.R.style.FullScreenDialogTheme)
        // Bundle.getInt returns 0 for a missing key, so enterType and level are null only when the
        // dialog has no arguments at all, not when one key is absent.
        enterType = arguments?.getInt("key_reward_type")
        dynamicSource = arguments?.getString("key_reward_dynamic_source")
        imgUrl = arguments?.getString("key_reward_img")
        goodsInfo = arguments?.getParcelable("extra_good_info")
        level = arguments?.getInt("level")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start so the window settings are applied once the dialog and its window
        // exist; before that resetDialogAttributes returns without doing anything.
        resetDialogAttributes()
    }

    private fun resetDialogAttributes() {
        val dialog = dialog ?: return
        val dialogWindow = dialog.window ?: return
        dialogWindow.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attr = dialogWindow.attributes
        attr.gravity = Gravity.TOP
        // Dims what lies behind the dialog to 85 percent, and the window has a transparent
        // background, so only the layout content covers the dim.
        attr.dimAmount = 0.85f
        dialogWindow.attributes = attr
    }

    override fun initViews() {
        // Page order is fixed: the avatar frame comes first when either of its URLs is present,
        // then the vehicle when goods info exists. With both present, index 0 is the frame and
        // index 1 the vehicle.
        val items = ArrayList<PreviewItem>()
        if (imgUrl != null || dynamicSource != null) {
            items.add(AvatarFrameVO(imgUrl, dynamicSource))
        }
        if (goodsInfo != null) {
            items.add(CarVO(goodsInfo!!))
        }

        binding.tvTitle.setFakeBold()
        binding.ivClose.setOnClickListener { dismiss() }

        val viewPager = binding.viewPager
        // A limit of -1 is ViewPager2's default value for offscreenPageLimit.
        viewPager.offscreenPageLimit = -1
        val adapter = PreviewAdapter(items)
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                updateTitle(items, position)

                // Pauses the page at the old position before moving on. Holders come from
                // onBindViewHolder, so a page that was never bound is skipped through the
                // null-safe call.
                val preItem = adapter.holders[currentPosition]?.page
                preItem?.pause()
                currentPosition = position
                adapter.holders[currentPosition]?.page?.play()
            }
        })

        // Reward type 4 opens on the vehicle page.
        val pos = if(enterType != null && enterType == 4) 1 else 0
        viewPager.setCurrentItem(pos)

        // When the start page is 0 the title is set directly here. For any other start page, the
        // page callback is left to set it.
        if(viewPager.currentItem == 0) {
            updateTitle(items, viewPager.currentItem)
        }
    }

    private fun updateTitle(items: ArrayList<PreviewItem>, position: Int) {
        // With no level, the title is cleared and both decorations are hidden. Otherwise the title
        // reads "Lv.<level>" followed by the frame or vehicle label for the item at position.
        if(level == null) {
            binding.tvTitle.text = ""
            binding.ivTipLeftDecoration.setGone()
            binding.ivTipRightDecoration.setGone()
        } else {
            binding.ivTipLeftDecoration.setVisible()
            binding.ivTipRightDecoration.setVisible()
            binding.tvTitle.text = "Lv.${level} ${if(items[position] is AvatarFrameVO) {
                ResourceUtils.getString(R.string.level_avatar_frame)
            } else {
                ResourceUtils.getString(R.string.level_vehicles)
            }}"
        }
    }

    /**
     * Sealed, so PreviewItem has only the frame and vehicle kinds; ViewHolder.bind and updateTitle
     * branch on them.
     */
    sealed interface PreviewItem

    class AvatarFrameVO(val img: String?, val url: String?): PreviewItem {

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is AvatarFrameVO) return false
            if(img != other.img) return false
            if(url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            // In Kotlin, hashCode on a nullable String gives 0 for null, so a frame with both URLs
            // null hashes to 0.
            var result = img.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "AvatarFrameResourcePreviewVO(img=$img, url=$url)"
        }
    }

    class CarVO(val goodInfo: StoreGoodsInfo): PreviewItem {
        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is CarVO) return false
            if(goodInfo != other.goodInfo) return false
            return true
        }

        override fun hashCode(): Int {
            return goodInfo.hashCode()
        }

        override fun toString(): String {
            return "CarResourcePreviewVO(goodInfo=$goodInfo)"
        }
    }

    interface Playable {
        fun play()
        fun pause()
    }

    /**
     * The vehicle page keeps the download result in three fields that all stay null until the
     * effect resource is saved. Until then play does nothing.
     */
    inner class CarPage(
        private val position: Int,
        private val goodsInfo: StoreGoodsInfo,
        private val binding: LevelResourcePreviewPageBinding
    ): Playable {

        private var enterAttr: RankItem? = null
        private var resourceUrl: String? = null
        private var animType: Int? = null

        fun showVehicle() {
            val goodsInfo = goodsInfo
            val userInfo = ProfileModule.getSelfUserInfo()
            // A missing self profile dismisses the dialog, because the effect's attributes need
            // the user's level, VIP levels, name and avatar.
            if(goodsInfo == null || userInfo == null) {
                dismiss()
                return
            }
            binding.loadingView.setVisible()
            downloadEffect(goodsInfo, userInfo)
        }

        override fun play() {
            // Returns early until downloadEffect has stored all three values, so a page selected
            // before its download finishes shows nothing yet.
            val enterAttr = enterAttr ?: return
            val resourceUrl = resourceUrl ?: return
            val animType = animType ?: return
            // Resets the view before adding, so replaying after a page change shows a single
            // effect from its start.
            binding.effectView.reset()
            binding.effectView.addEffect(object : EffectEntity(url = resourceUrl,
                remoteConfig = enterAttr,
                animType = EffectAnimType.fromType(animType),
                isPreview = true,
                bannerType = CarBannerType.NONE) {
                // The effect is drawn on layer -1 and sized to the vehicle layout's current width,
                // with wrapped height, at the bottom.
                private val layer = -1
                override fun getZIndex(): Int = layer
                override fun createView(ctx: Context, set: AttributeSet?, defStyleAttr: Int): CarEffectView {
                    return super.createView(ctx, set, defStyleAttr).apply {
                        updateEffectLayoutParams(binding.vehicleLayout.width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                    }
                }
            })
        }

        override fun pause() {
            // Pausing the vehicle page clears its effect view; the next play adds the effect again
            // from its start.
            binding.effectView.reset()
        }

        fun downloadEffect(goodsInfo: StoreGoodsInfo, userInfo: UserInfo) {
            // The effect attributes combine the goods' resource URLs and animation type with the
            // signed-in user's own profile, so the preview shows that user's own details.
            val userEnterAttr = RankItem(
                dynamicResourceUrl = goodsInfo.dynamicResourceUrl,
                newDynamicResourceUrl = goodsInfo.newDynamicResourceUrl,
                newAnimType = goodsInfo.newAnimType,
                level = userInfo.level,
                vipLevel = userInfo.vipLevel,
                sVipLevel = userInfo.sVipLevel,
                nickName = userInfo.name,
                avatar = userInfo.url,
                extraConfig = this.goodsInfo.extraConfig
            )
            // The download runs at high priority. The flag passed depends on whether
            // TCEffectManager reports a license.
            val liveData = enterEffectViewModel?.downloadRankResource(userEnterAttr.dynamicResourceUrl, userEnterAttr.newDynamicResourceUrl, userEnterAttr.newAnimType, !TCEffectManager.isLicensed(), priority = TaskPriority.HIGH)
            liveData?.observe(viewLifecycleOwner) { resourceEntity ->
                val url = resourceEntity?.savePath.orEmpty()
                // An empty or missing save path is treated as failure and closes the dialog.
                if(url.isEmpty()) {
                    dismiss()
                    return@observe
                }
                binding.loadingView.setGone()
                animType = resourceEntity?.animType
                resourceUrl = url
                enterAttr = userEnterAttr
                // The result is stored first so a later page change can play it. It plays at once
                // only if this page is current when the download ends.
                if(currentPosition == position) {
                    play()
                }
            }
        }
    }

    inner class AvatarFramePage(
        private val position: Int,
        private val staticUrl: String?,
        private val dynamicUrl: String?,
        private val binding: LevelResourcePreviewPageBinding
    ): Playable {

        private var videoUrl: String? = null

        fun setVideoUrl(url: String) {
            videoUrl = url
        }

        fun showContent() {
            // With no dynamic URL, the static image is shown, and only when it is not blank.
            if (dynamicUrl.isNullOrEmpty()) {
                if(staticUrl != null && staticUrl.isNotBlank()) {
                    binding.imageView.setImageURI(staticUrl)
                }
            }

            // A network dynamic URL that is not an mp4 goes to the SVGA view, which is set to
            // loops -1; the image is hidden but keeps its space.
            if (!dynamicUrl.isNullOrEmpty() && StringExt.isNetUrl(dynamicUrl) && !dynamicUrl.endsWith(".mp4")) {
                binding.imageView.setInvisible()
                binding.rewardVideo.setGone()
                binding.rewardSvga.visibility = View.VISIBLE
                binding.rewardSvga.loops = -1
                binding.rewardSvga.setUrl(dynamicUrl)
            }

            if(dynamicUrl?.endsWith(".mp4") == true) {
                downloadVideo()
            }
        }

        /**
         * Returns without doing anything when there is no video directory. On success the local
         * path is kept and played if this page is current; on failure the dialog closes.
         */
        fun downloadVideo() {
            val path = FilePath.videoDir() ?: return
            downloadViewModel.download(path, dynamicUrl!!, TaskPriority.HIGH).observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        setVideoUrl(it.data)
                        if(currentPosition == position) {
                            play()
                        }
                    }
                    is ApiResult.Failure -> {
                        dismiss()

                    }
                }
            }
        }

        override fun play() {
            if(videoUrl == null) return
            // Both listeners are set before setVideoPath so they are in place when preparation
            // ends. They do nothing once the fragment is no longer active.
            binding.rewardVideo.setOnPreparedListener {
                if (!FragmentExt.isActive(this@LevelResourcePreviewDialog)) return@setOnPreparedListener
                binding.rewardVideo.visibility = View.VISIBLE
                try {
                    // Playback loops. Any exception while starting closes the dialog instead of
                    // reaching the caller.
                    it.isLooping = true
                    it.start()
                } catch (e: Exception) {
                    dismiss()
                }
            }
            binding.rewardVideo.setOnErrorListener { _, _, _ ->
                if (!FragmentExt.isActive(this@LevelResourcePreviewDialog)) return@setOnErrorListener false
                dismiss()
                // Returning false means the error is not treated as handled by this listener.
                false
            }
            binding.rewardVideo.setVideoPath(videoUrl)
            binding.rewardVideo.visibility = View.VISIBLE
        }

        override fun pause() {
            // Pausing only a playing video keeps pause from running on a view that never got a
            // path.
            if(binding.rewardVideo.isPlaying) {
                binding.rewardVideo.pause()
            }
        }
    }

    inner class PreviewAdapter(private val items: List<PreviewItem>) : RecyclerView.Adapter<PreviewAdapter.PreviewViewHolder>() {

        /**
         * Maps adapter position to the last holder bound there; a rebind replaces the entry. The
         * page callback reads it to reach each page's Playable.
         */
        val holders = mutableMapOf<Int, PreviewViewHolder>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PreviewViewHolder {
            return PreviewViewHolder(LevelResourcePreviewPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
            holder.bind(position, items[position])
            holders[position] = holder
        }

        override fun getItemCount() = items.size

        inner class PreviewViewHolder(private val binding: LevelResourcePreviewPageBinding) : RecyclerView.ViewHolder(binding.root) {

            var page: Playable? = null

            /**
             * Each bind creates a new Playable for the position and starts its loading at once, so
             * a rebind starts its download again.
             */
            fun bind(position: Int, vo: PreviewItem) {
                if(vo is AvatarFrameVO) {
                    binding.vehicleLayout.setGone()
                    binding.avatarFrame.setVisible()
                    val pages = AvatarFramePage(position, vo.img, vo.url, binding).apply {
                        showContent()
                    }
                    page = pages
                } else if (vo is CarVO) {
                    binding.vehicleLayout.setVisible()
                    binding.avatarFrame.setGone()

                    // Round the effect view's corners with the radius 24.dpToPx() gives.
                    binding.effectView.outlineProvider = RoundOutlineProvider(24.dpToPx().toFloat())
                    binding.effectView.clipToOutline = true

                    val pages = CarPage(position, vo.goodInfo, binding).apply {
                        showVehicle()
                    }
                    page = pages

                    // Tapping the vehicle area opens the routed car review dialog with the same
                    // goods info. It does nothing if the fragment has no activity or the route
                    // returns no dialog.
                    binding.vehicleLayout.setOnClickListener {
                        val activity = activity ?: return@setOnClickListener
                        val carReviewDialog = Router.navigate("/car_review") as BaseDialogFragment? ?: return@setOnClickListener
                        carReviewDialog.arguments = Bundle().apply {
                            putParcelable("extra_good_info", vo.goodInfo)
                        }
                        carReviewDialog.show(activity.supportFragmentManager, "CarPreviewDialog")
                    }
                }
            }
        }
    }

    // Clips the view to a rounded rectangle of its laid-out size.
    class RoundOutlineProvider(private val radius: Float): ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // The outline uses the view's own width and height from the origin, so a view laid
            // out off screen still gets its full rounded outline.
            val selfRect = Rect(0,0, view?.width ?: 0, view?.height ?: 0)
            outline?.setRoundRect(selfRect, radius)
        }
    }
}

/*
 * Builds a user's decoration page: a looping video background, a collapsing header that fades as
 * the app bar scrolls, and a three-column grid of kind titles and items that the view model
 * supplies. onPreInit sets the content view, resolves uid, pads header views for the status bar,
 * starts the video, wires the scroll fade and registers the grid's two item types. initListeners
 * requests the summary for uid, so it needs onPreInit to have set uid first, and initData's
 * observer then fills the grid and resets the tabs. Tapping an item opens a preview dialog chosen
 * by goods type or goes straight to the detail dialog, and each of the three preview dialogs opens
 * the detail dialog when dismissed.
 */
package com.lanlatix.weparty.decoration

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.GridLayoutManager
import app.decoration.binding.DecorView as DecorationSystemBinding
import app.ui.utils.dpToPxInt
import app.ui.utils.setOnSafeClickListener
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.decoration.binder.DecorationKindTitleAdapter
import com.lanlatix.weparty.decoration.binder.DecorationSystemKindItemBinder
import com.lanlatix.weparty.decoration.comp.DecorationSystemTopTabComp
import com.lanlatix.weparty.decoration.comp.DecorationSystemUserInfoComp
import com.lanlatix.weparty.decoration.viewmodel.DecorationViewModel
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.module.decoration.data.BaseDecorationItemData
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindItemData
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindTitleData
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.google.android.material.appbar.AppBarLayout
import com.lanlatix.frame.base.createLazy
import ui.layout.GridSpacingItemDecoration

class UserDecorationSystemActivity : BaseActivity() {
    private val viewModel by viewModels<DecorationViewModel>()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DecorationSystemBinding.inflate(layoutInflater) }
    private var userInfoComp: DecorationSystemUserInfoComp? = null
    private var topTabComp: DecorationSystemTopTabComp? = null
    private var uid: Long = 0
    /**
     * Pixel distance from the kind tab's top to the title bar's bottom, measured after layout;
     * while it is still 0 the scroll listener moves the background but skips all fading.
     */
    private var scrollRange = 0f
    private val decorationSystemPageAdapter by createLazy { MultiTypeListAdapter<BaseDecorationItemData>() }

    override fun initLayout() {
        // initData and the scroll listener reach this through safe calls, so they do nothing for
        // the tabs until it exists.
        topTabComp = DecorationSystemTopTabComp(this, binding).apply {
            attach()
        }
    }

    override fun initListeners() {
        viewModel.getDecorationSummaryByUid(uid)
    }

    /**
     * Each call builds a new ExoPlayer and attaches it to the view; onDestroy finds it again only
     * through playerView.player, which is the single place it is released.
     */
    @OptIn(UnstableApi::class)
    fun setDecorationPageBg(context: Context, playerView: PlayerView) {
        // 创建 ExoPlayer 实例
        val player = ExoPlayer.Builder(context).build()
        // 将播放器绑定到 PlayerView
        playerView.player = player

        // 读取 res/raw 下的视频文件
        val rawUri = RawResourceDataSource.buildRawResourceUri(R.raw.decoration_page_bg) // 使用 R.raw

        // 创建数据源工厂
        val dataSourceFactory = DataSource.Factory { RawResourceDataSource(context) }

        // 创建 MediaSource
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(rawUri))

        // 设置媒体源并准备播放
        player.setMediaSource(mediaSource)
        // prepare with playWhenReady true starts playback once buffered, and REPEAT_MODE_ALL
        // restarts the single raw item at its end.
        player.prepare()
        player.playWhenReady = true // 自动播放
        player.repeatMode = Player.REPEAT_MODE_ALL // 循环播放
    }

    override fun onDestroy() {
        // Release first, then clear the view's reference so the view no longer holds a released
        // player.
        binding.decorationPageBg.player?.release()
        binding.decorationPageBg.player = null
        super.onDestroy()
    }

    override fun initData() {
        with(viewModel) {
            // On every new list the loading state ends, the grid is replaced, and the tab bar
            // scrolls to and selects the first tab, so a refresh always returns to tab 0.
            itemLiveData.observe(this@UserDecorationSystemActivity) { list ->
                dismissLoading()
                decorationSystemPageAdapter.submitList(list, true)
                topTabComp?.scrollToTab(0)
                topTabComp?.selectTab(0)
            }
        }
    }

    /**
     * Needs a non-empty dynamicUrl, passed as both resource URLs with the MP4 animation type; if
     * the route gives null, neither the preview nor the detail page appears.
     */
    private fun showEntryEffectPage(item: DecorationSystemKindItemData) {
        if (item.dynamicUrl.isNotEmpty()) {
            val activity = this
            val router = Router.getFragment("/car_review") as BaseDialogFragment?
            router?.apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "extra_good_info", StoreGoodsInfo(
                            resUrl = item.dynamicUrl,
                            dynamicResourceUrl = item.dynamicUrl,
                            newAnimType = EffectAnimType.MP4.type,
                        )
                    )
                }
            }?.setDismissCallback {
                showDetailPage(item)
            }?.show(activity.supportFragmentManager, "DecorationSystemDetailPage")
        }
    }

    override fun onPreInit() {
        setContentView(binding.root)

        // getLongExtra returns 0L when the extra is absent, so the current uid is used only when
        // intent itself is null.
        uid = intent?.getLongExtra("extra_uid", 0L)
            ?: ProfileModule.getCurrentUid()

        userInfoComp = DecorationSystemUserInfoComp(this, binding, uid).apply {
            attach()
        }
        // updateLayoutParams is inline, so the return below leaves onPreInit itself and skips all
        // later setup when no current activity is found; the type argument must match the parent's
        // params class.
        binding.topTitleBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            val activity = AppUtil.currentActivity()
            activity ?: return
            // Adds the status bar height to the height already set, so the bar keeps its own size
            // below the status bar.
            height += ScreenUtils.statusBarHeight(activity)
        }
        binding.topSpaceView.updateLayoutParams<LinearLayout.LayoutParams> {
            val activity = AppUtil.currentActivity()
            activity ?: return
            height += ScreenUtils.statusBarHeight(activity)
        }
        binding.pageTopBg.updateLayoutParams<ViewGroup.LayoutParams> {
            val activity = AppUtil.currentActivity()
            activity ?: return
            // Sets an absolute height; for example a 72px status bar at density 3 gives 72 + 282 =
            // 354px.
            height = ScreenUtils.statusBarHeight(activity) + 94.dpToPxInt()
        }

        binding.ivBack.setOnSafeClickListener { finish() }
        binding.ivBackPack.setOnSafeClickListener {
            Router.navigate(this@UserDecorationSystemActivity, "/backpack")
                .start()
        }
        binding.ivRule.setOnSafeClickListener {
            DecorationSystemRuleDialogFragment().show(supportFragmentManager)
        }
        // 调用方法设置视频播放
        setDecorationPageBg(this, binding.decorationPageBg)

        bindClickListeners()

        with(binding.rvDecorationSystemList) {
            decorationSystemPageAdapter.register(
                DecorationSystemKindTitleData::class.java,
                DecorationKindTitleAdapter()
            )
            // Items needing preview with a dynamic URL go through dispatchItemByType, which shows
            // nothing for goods types it does not handle; all others open the detail page
            // directly.
            decorationSystemPageAdapter.register(
                DecorationSystemKindItemData::class.java,
                DecorationSystemKindItemBinder { item ->
                    if (item.needPreview && item.dynamicUrl.isNotEmpty()) {
                        dispatchItemByType(item)
                    } else {
                        showDetailPage(item)
                    }
                }
            )
            // Three columns: a title spans all three, so a title followed by four items lays out
            // as a title row, a row of three and a row of one.
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // 根据不同的类型，调整 SpanSize
                        return when (val data = decorationSystemPageAdapter.getItem(position)) {
                            is DecorationSystemKindTitleData -> 3 // 三条数据占满一行
                            is DecorationSystemKindItemData -> 1 // 数据占一格
                            else -> 1 // 默认处理
                        }
                    }
                }
            }
            addItemDecoration(GridSpacingItemDecoration(3, 6.dpToPxInt()))
            adapter = decorationSystemPageAdapter
        }
    }

    private fun bindClickListeners() {
        // Posted so the tab and title bar are laid out before their positions are read; a tab top
        // of 600 and a bar bottom of 250 give a range of 350.
        binding.layoutKindTab.root.post {
            scrollRange = (binding.layoutKindTab.root.top - binding.topTitleBar.bottom).toFloat()
        }

        // 空点击监听，拦截标题栏点击
        binding.topTitleBar.setOnClickListener { }

        // verticalOffset is 0 when fully expanded and grows negative while collapsing; this local
        // keeps the previous value between callbacks.
        var lastOffset = 0
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val dy = verticalOffset - lastOffset
                lastOffset = verticalOffset
                binding.bgTableView.lastTopOffset = lastOffset
                ViewCompat.offsetTopAndBottom(binding.bgTableView, dy)
                if (scrollRange == 0f) return@OnOffsetChangedListener

                // With scrollRange 350 and verticalOffset -175, absOffset is 175 and alpha 0.5, so
                // the header and user info are half faded and pageTopBg half shown; at -350 or
                // beyond alpha is 0 and the go-top control shows.
                val absOffset = (-verticalOffset).coerceIn(0, scrollRange.toInt())
                val alpha = when {
                    -verticalOffset >= scrollRange -> 0f
                    -verticalOffset > 0 -> 1f - (absOffset / scrollRange)
                    else -> 1f
                }
                binding.bgTableView.alpha = alpha
                binding.layoutUserInfo.root.alpha = alpha
                binding.pageTopBg.alpha = 1 - alpha
                topTabComp?.setGoTopVisible(alpha == 0f)
            }
        )
    }

    /**
     * Relies on dispatchItemByType having checked dynamicUrl; when the extra config parses to
     * null, the sub-resource URL is null and dark mode is false.
     */
    private fun showInformationCard(item: DecorationSystemKindItemData) {
        val activity = this
        val router = Router.getFragment("/card_review") as BaseDialogFragment?
        router?.apply {
            arguments = Bundle().apply {
                putString("extra_resource_effect", item.dynamicUrl)
                putString("extra_sub_resource_url", item.parseExtraConfigInfo()?.subResourceUrl)
                putBoolean("extra_is_dark", item.parseExtraConfigInfo()?.isDark() == true)
            }
        }?.setDismissCallback {
            showDetailPage(item)
        }?.show(activity.supportFragmentManager, "DecorationSystemDetailPage")
    }

    // 根据type处理预览
    private fun dispatchItemByType(item: DecorationSystemKindItemData?) {
        // A null item, an empty dynamicUrl or an unknown goodsType ends here without any dialog.
        item ?: return
        if (item.dynamicUrl.isNotEmpty()) {
            val type = StoreGoodType.fromType(item.goodsType) ?: return
            when(type) {
                StoreGoodType.THEME -> showThemePreview(item)
                StoreGoodType.ENTRY_EFFECTS -> showEntryEffectPage(item)
                StoreGoodType.INFORMATION_CARD -> showInformationCard(item)
                else -> {}
            }
        }
    }

    /**
     * Uses item.url as the first placeholder argument and dynamicUrl for the other two.
     */
    private fun showThemePreview(item: DecorationSystemKindItemData) {
        val activity = this

        val fragment = Router.getFragment("/theme_review") as BaseDialogFragment?
        fragment?.apply {
            arguments = Bundle().apply {
                putParcelable(
                    "extra_good_info",
                    StoreGoodsInfo.createPlaceholder(item.url, item.dynamicUrl, item.dynamicUrl)
                )
            }

        }?.setDismissCallback { showDetailPage(item) }?.show(activity.supportFragmentManager, "DecorationSystemDetailPage")
    }
    /**
     * Collects the grid's items sharing this item's itemGroup, keeping the first of each id in
     * list order, so ids 1, 2, 2, 3 become 1, 2, 3.
     */
    private fun showDetailPage(item: DecorationSystemKindItemData) {
        val decorationList = decorationSystemPageAdapter.currentList
            .asSequence()
            .filterIsInstance<DecorationSystemKindItemData>()
            .filter { it.itemGroup == item.itemGroup }  // 过滤与目标 itemGroup 匹配的项
            .distinctBy { it.id }
            .toList()
        val router = Router.getFragment("/decorationSystemDetailPage") as BaseDialogFragment?
        router?.apply {
            arguments = Bundle().apply {
                putParcelableArrayList("extra_decoration_list", ArrayList(decorationList))
                putInt("extra_decoration_id", item.id)
                // Sends -1 as the type when the user info component does not exist.
                putInt("extra_decoration_type", userInfoComp?.selectedType ?: -1)
            }
        }?.show(supportFragmentManager)
    }
}

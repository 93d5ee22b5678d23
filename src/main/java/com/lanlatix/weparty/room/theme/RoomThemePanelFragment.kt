/*
 * Shows a bottom panel where the user browses, applies, previews, adds and removes room themes and
 * decorations in a two-column grid with two tabs. Theme data arrives from the theme API object as
 * one combined list. showThemes splits it into the themes and decorations lists. Those two lists,
 * together with currentSelectedPage, are the shared state that every handler mutates in place
 * before resubmitting to the adapter. Add requests go through the tips dialog, the media picker
 * and then a server upload, with a paid retry when the server reports its modify limit.
 */
package com.lanlatix.weparty.room.theme

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.isEmptyString
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.setOnClick
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.imageselect.ImagePickContract
import com.lanlatix.weparty.imageselect.ImageSelectRequest
import com.lanlatix.weparty.imageselect.model.MediaType
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.MicSeatsTemplate
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.module.theme.ThemeModule
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.databinding.FragmentRoomThemePanelBinding
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.theme.stat.ThemeStatEvent
import com.lanlatix.weparty.room.theme.view.AddThemeViewBinder
import com.lanlatix.weparty.room.theme.view.ThemeItemViewBinder
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory as RoomViewModelFactory
import com.lanlatix.weparty.theme.data.DiffItem
import com.lanlatix.weparty.theme.data.ThemeDiffCallback
import com.lanlatix.weparty.theme.data.ThemeInfo
import com.lanlatix.weparty.theme.data.ThemePreFetchType
import com.lanlatix.weparty.theme.data.ThemeStatus
import app.ui.decor.GridSpacingDecoration
import diff.DiffCallback
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy as lazyInit
import app.theme.ThemeActionListener
import app.level.log.ToastHelper
import app.ui.utils.dp
import app.ui.utils.isMp4
import app.ui.utils.setVisibleIf

/**
 * Implements ThemeActionListener so the two grid binders, which receive this fragment in
 * initViews, can route add, delete, apply and preview taps back here.
 */
class RoomThemePanelFragment : BottomDialogFragment(R.layout.fragment_room_theme_panel), ThemeActionListener {

    private val binding: FragmentRoomThemePanelBinding by viewBinding(FragmentRoomThemePanelBinding::bind)

    /**
     * May be null; every call goes through ?., so with a null value those actions do nothing.
     */
    private val themeViewModel by lazyInit { ThemeModule.createThemeApi(requireActivity()) }

    private val roomSeatViewModel: RoomSeatViewModel by activityViewModels { RoomViewModelFactory() }

    private val listAdapter by lazy { MultiTypeListAdapter<DiffItem>(DiffCallback()) }

    /**
     * Backing list for the theme tab: after showThemes, its first element is the add-tile
     * placeholder, followed by non-decoration ThemeInfo items. This same instance is handed to the
     * adapter and mutated in place.
     */
    private val themes = ArrayList<DiffItem>()

    /**
     * Backing list for the decoration tab; it holds only items whose isDecoration() is true and
     * has no add tile.
     */
    private val decorations = ArrayList<DiffItem>()
    /**
     * Set while a useTheme request is pending, so repeated taps cannot start a second request;
     * cleared on the first result emitted.
     */
    private var isUpdatingTheme = false

    companion object {
        const val PAGE_THEME = "page_theme"
        const val PAGE_DECORATION = "page_decoration"
    }

    /**
     * Decides which of the two lists showThemes and changePageSelected submit to the adapter.
     */
    private var currentSelectedPage  = PAGE_THEME

    /**
     * Registered lazily on the activity's result registry under a fixed key, so registration
     * happens on first launch and must be undone by hand in onDestroy.
     */
    private val selectImageLauncherLazy = lazyInit {
        val contract = ImagePickContract()
        requireActivity().activityResultRegistry.register("SelectThemeImage", contract) {
            // A result with a null or empty path is dropped, so leaving the picker without a
            // choice changes nothing.
            if (it.path.isNullOrEmpty()) return@register
            // Images go to the static-theme request and videos to the dynamic one; any other media
            // type is ignored.
            when(it.mediaType) {
                MediaType.IMAGE -> addStaticTheme(it.path!!)
                MediaType.VIDEO -> addDynamicTheme(it.path!!)
                else -> {}
            }
        }
    }
    private val selectImageLauncher by selectImageLauncherLazy

    /**
     * Uploads a picked video as a custom theme. isDiamond is null on the first attempt and true
     * only when retried from the pay dialog, so a limited attempt runs request(null), then the
     * limit code, then PayToAddThemeDialog, then request(true).
     */
    private fun addDynamicTheme(videoPath: String, isDiamond: Boolean? = null) {
        showLoading()
        themeViewModel?.fetchThemes(videoPath, isDiamond)?.observe(viewLifecycleOwner) {
            // Loading is dismissed on every emission, whether it is a success or a failure.
            dismissLoading()
            AppLogger.logPayloadTrace("tag_room_theme", "addDynamicTheme", it)
            when (it) {
                is ApiResult.Success -> {
                    // The list returned by the server replaces the contents of both tab lists.
                    showThemes(it.data)
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.theme_add_success)
                }
                is ApiResult.Failure -> {
                    when (it.error.serverCode) {
                        ServerCode.CUSTOM_THEME_MODIFY_LIMIT.code -> onAddDynamicThemeLimit(videoPath)
                        ServerCode.CURRENCY_NOT_ENOUGH.code -> {
                            // The recharge dialog needs an attached activity; when detached,
                            // nothing is shown.
                            activity?.let { ac -> WalletModule.showRechargeDialog(ac, ac.supportFragmentManager) }
                        }
                        else -> ToastHelper.showFailureResult(it)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Same flow as addDynamicTheme for a picked image, but through fetchThemesFresh and the static
     * limit handler.
     */
    private fun addStaticTheme(imgPath: String, isDiamond: Boolean? = null) {
        showLoading()
        themeViewModel?.fetchThemesFresh(imgPath, isDiamond)?.observe(viewLifecycleOwner) {
            dismissLoading()
            AppLogger.logPayloadTrace("tag_room_theme", "addStaticTheme", it)
            when (it) {
                is ApiResult.Success -> {
                    showThemes(it.data)
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.theme_add_success)
                }
                is ApiResult.Failure -> {
                    when (it.error.serverCode) {
                        ServerCode.CUSTOM_THEME_MODIFY_LIMIT.code -> onAddStaticThemeLimit(imgPath)
                        ServerCode.CURRENCY_NOT_ENOUGH.code -> {
                            activity?.let { ac -> WalletModule.showRechargeDialog(ac, ac.supportFragmentManager) }
                        }
                        else -> ToastHelper.showFailureResult(it)
                    }
                }
                else -> {

                }
            }
        }

    }

    /**
     * Themes cannot change while the seat template is the wedding room; the user gets a toast and
     * the caller stops.
     */
    private fun allowChangeTheme() : Boolean {
        val template = roomSeatViewModel.seatsTemplate.value
        return if(template == MicSeatsTemplate.WeddingRoom) {
            ToastHelper.showToastText(ResourceUtils.getString(R.string.room_wedding_room_can_not_change_theme))
            false
        } else {
            true
        }
    }

    /**
     * Swaps the two tab title colors, submits the list for the selected tab and shows only that
     * tab's subscript view.
     */
    private fun changePageSelected() {
        if (currentSelectedPage == PAGE_DECORATION) {
            binding.themeTitle.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_AAAAAA))
            binding.themeDecoration.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_222222))
            listAdapter.submitList(decorations, true)
        } else {
            binding.themeTitle.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_222222))
            binding.themeDecoration.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_AAAAAA))
            listAdapter.submitList(themes, true)
        }
        binding.themeSubscript.setVisibleIf(currentSelectedPage == PAGE_THEME)
        binding.decorationSubscript.setVisibleIf(currentSelectedPage == PAGE_DECORATION)
    }

    /**
     * Offers a paid retry; confirming repeats the same upload with isDiamond set to true.
     */
    private fun onAddDynamicThemeLimit(videoPath: String) {
        val dialog = PayToAddThemeDialog()
        dialog.setOnPositive {
            addDynamicTheme(videoPath, true)
        }
        dialog.show(childFragmentManager, "payToAddTheme")
    }

    private fun onAddStaticThemeLimit(imgPath: String) {
        val dialog = PayToAddThemeDialog()
        dialog.setOnPositive {
            addStaticTheme(imgPath, true)
        }
        dialog.show(childFragmentManager, "payToAddTheme")
    }


    /**
     * Registers one binder per item class before the adapter is attached: ThemeDiffCallback
     * instances render as the add tile, and ThemeInfo items render as theme cards.
     */
    override fun initViews() {
        super.initViews()
        listAdapter.register(ThemeDiffCallback::class.java, AddThemeViewBinder(this))
        listAdapter.register(ThemeInfo::class.java, ThemeItemViewBinder(this))
        binding.recyclerView.adapter = listAdapter
        // Two columns, matching the span count passed to GridSpacingDecoration below.
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        //设置itemDecoration
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(2, 4.dp, 12.dp, false, 16.dp)
        )
        binding.themeTitle.setOnClick {
            // Tapping the tab already shown is ignored, so no needless resubmit happens.
            if (currentSelectedPage == PAGE_THEME) return@setOnClick
            currentSelectedPage = PAGE_THEME
            changePageSelected()
        }
        binding.themeDecoration.setOnClick {
            if (currentSelectedPage == PAGE_DECORATION) return@setOnClick
            currentSelectedPage = PAGE_DECORATION
            changePageSelected()
        }
    }

    override fun loadData() {
        super.loadData()
        // Results reach the grid through the downloaded-themes observer in observeViewModel, not
        // through a return value.
        themeViewModel?.preFetchTheme(ThemePreFetchType.ALL)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission rebuilds both lists from scratch.
        themeViewModel?.getDownloadedThemes()?.observe(viewLifecycleOwner) {
            showThemes(it)
        }
    }

    override fun onDestroy() {
        // Checking isInitialized first avoids creating a registration only to remove it when the
        // picker was never opened.
        if (selectImageLauncherLazy.isInitialized()) selectImageLauncher.unregister()
        super.onDestroy()
    }


    /**
     * Example: three items, one of them a decoration, give themes = [add tile, two themes] and
     * decorations = [one decoration]. An empty input still leaves the add tile on the theme tab.
     */
    private fun showThemes(themeList: List<ThemeInfo>) {
        themes.clear()
        decorations.clear()
        themeList.forEach { themeInfo ->
            if (themeInfo.isDecoration()) {
                decorations.add(themeInfo)
            } else {
                themes.add(themeInfo)
            }
        }
        themes.add(0, ThemeDiffCallback())
        // The list for the currently selected page is submitted.
        listAdapter.submitList(if (currentSelectedPage == PAGE_DECORATION) decorations else themes, true)
    }

    /**
     * Opens the upload flow only when the theme list holds no custom ThemeInfo and the user's
     * level is at least 15; a tips dialog must then be confirmed before the picker opens.
     */
    override fun onAddThemeClick() {
        val isHasAdd = themes.any { it is ThemeInfo && it.isCustom() }
        if (isHasAdd) {
            ToastHelper.showToastRes(com.lanlatix.weparty.R.string.theme_add_count_limit)
            return
        }
        //等级15开放
        val userInfo = ProfileModule.getSelfUserInfo() ?: return
        if (userInfo.level < 15) {
            CommonDialog.CommonDialogBuilder()
                .setIcon(R.drawable.room_theme_add_level_limit_ic)
                .setMessage(ResourceUtils.getString(com.lanlatix.weparty.R.string.theme_add_level_limit))
                .build().show(childFragmentManager, "Level15TipDialog")
            return
        }

        val tipDialog = AddThemeTipsDialog()
        tipDialog.setOnPositive {
            // Requests a single item of any media type; the result lands in the launcher callback
            // registered above.
            selectImageLauncher.launch(ImageSelectRequest(1, "", null, MediaType.ALL))
        }
        tipDialog.show(childFragmentManager, "AddThemeTips")
    }

    /**
     * On success, the item is removed from themes only and that list is resubmitted; decorations
     * are left as they were.
     */
    override fun onDeleteThemeClick(themeInfo: ThemeInfo) {
        themeViewModel?.downloadTheme(themeInfo.id)?.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    themes.remove(themeInfo)
                    listAdapter.submitList(themes)
                }
                is ApiResult.Failure -> {
                    ToastHelper.showFailureResult(it)
                }
                else -> {}
            }
        }
    }

    /**
     * Applies a theme only when its status is NO_IN_USE, so tapping the one already in use does
     * nothing. Any tap in a wedding room is also refused.
     */
    override fun onThemeClick(themeInfo: ThemeInfo) {
        if (!allowChangeTheme()) return
        if (themeInfo.status == ThemeStatus.NO_IN_USE.status) {
            if (isUpdatingTheme) return
            isUpdatingTheme = true
            themeViewModel?.useTheme(themeInfo)?.observe(viewLifecycleOwner) {
                isUpdatingTheme = false
                ToastHelper.showResult(it)
                if (it is ApiResult.Success) {
                    // Every ThemeInfo in themes is rewritten, so after success only the tapped id
                    // stays IN_USE there, even when the tapped item is a decoration.
                    themes.forEach { theme ->
                        if (theme is ThemeInfo) {
                            if (themeInfo.id == theme.id) {
                                theme.status = ThemeStatus.IN_USE.status
                            } else {
                                theme.status = ThemeStatus.NO_IN_USE.status
                            }
                        }
                    }
                    // Decorations are handled differently: only the tapped id is set to IN_USE,
                    // and only an entry that was IN_USE is cleared, so other statuses stay
                    // unchanged.
                    decorations.forEach { d ->
                        if (d is ThemeInfo) {
                            if (themeInfo.id == d.id) {
                                d.status = ThemeStatus.IN_USE.status
                            } else if (d.status == ThemeStatus.IN_USE.status) {
                                d.status = ThemeStatus.NO_IN_USE.status
                            }
                        }
                    }
                    // Resubmits whichever list holds the tapped item.
                    if (themeInfo.isDecoration()) {
                        listAdapter.submitList(decorations, true)
                    } else {
                        listAdapter.submitList(themes, true)
                    }
                    // Success and failure both report a USE button click with the theme id; only
                    // the result value differs.
                    ThemeStatEvent(CommonEventValue.Action.BTN_CLICK).run {
                        idParam.setValue(themeInfo.id)
                        resultParam.setValue(CommonEventValue.Result.SUCCESS)
                        btnParam.setValue(ThemeStatEvent.Btn.USE)
                        reportNow()
                    }
                } else {
                    ThemeStatEvent(CommonEventValue.Action.BTN_CLICK).run {
                        idParam.setValue(themeInfo.id)
                        resultParam.setValue(CommonEventValue.Result.FAILED)
                        btnParam.setValue(ThemeStatEvent.Btn.USE)
                        reportNow()
                    }
                }
            }
        }
    }

    /**
     * Shows the routed preview dialog with a placeholder goods item built from the theme's URLs.
     * Nothing is shown without an attached activity or when the route returns null.
     */
    override fun onThemePreviewClick(themeInfo: ThemeInfo) {
        activity?.let {
            val dialog = Router.navigate("/theme_review") as BaseDialogFragment?
            val bundle = Bundle().apply {
                // The second argument is previewUrl, or themeImage when previewUrl is empty. The
                // third is previewUrl only when it is empty or isMp4 holds, and "" otherwise. For
                // example, an mp4 previewUrl fills both arguments, while a non-mp4 previewUrl
                // fills only the second.
                this.putParcelable("extra_good_info", StoreGoodsInfo.createPlaceholder(themeInfo.themeImage, if (themeInfo.previewUrl.isEmptyString()) themeInfo.themeImage else themeInfo.previewUrl, if (!themeInfo.previewUrl.isEmptyString() && !themeInfo.previewUrl.isMp4()) "" else themeInfo.previewUrl))
            }
            dialog?.arguments = bundle
            dialog?.show(it.supportFragmentManager)
        }
    }
}

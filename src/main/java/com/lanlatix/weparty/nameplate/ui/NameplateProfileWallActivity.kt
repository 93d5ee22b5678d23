/*
 * Shows a user's nameplates in a draggable flow layout over a looping video background, with a
 * two-page pager below it for obtained and not-obtained nameplates. initListeners asks the view
 * model for user and nameplate data, and observeViewModel pushes the results into the avatar, the
 * name, the edit/save buttons and the drag view. The drag view reports gestures back through the
 * NameplateActionListener methods at the end, which forward medal ids to the view model. Save
 * either just leaves edit mode or shows a loading state, which the next display-items emission
 * dismisses.
 */
package com.lanlatix.weparty.nameplate.ui

import android.content.Context
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setDebounceClickListener as doOnClickDebounce
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.module.nameplate.model.Nameplate
import com.lanlatix.weparty.nameplate.R
import com.lanlatix.weparty.nameplate.viewbinder.ShowNamePlate
import com.lanlatix.weparty.nameplate.ui.viewbinder.NameplateActionListener
import com.lanlatix.weparty.nameplate.viewmodel.NameplateViewModel
import com.lanlatix.weparty.nameplate.widget.NameplateDragFlowLayout
import com.lanlatix.weparty.storage.file.FilePath
import com.lanlatix.weparty.util.showDialogFragment as showWithExtra
import kotlinx.coroutines.launch
import nameplate.binding2.CustomTabBinding
import nameplate.binding2.EditNameplateBinding
import app.ui.utils.setVisibleIf
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.LazyThreadSafetyMode
import kotlin.collections.listOf

class NameplateProfileWallActivity : BaseActivity(), NameplateActionListener {

    /**
     * Starts at 0 and may be null; the user-info call and the preview dialog fall back to 0 when
     * it is null, while getNamePlateInfo and the profile route get it as is.
     */
    var userId: Long? = 0
    /**
     * Built without synchronization on first access, which is the setContentView call in
     * initViews.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        EditNameplateBinding.inflate(this.layoutInflater)
    }

    private val viewModel: NameplateViewModel by viewModels()

    /**
     * Index 0 is the obtained fragment and index 1 the default one; configureTab relies on this
     * order for the tab titles. The pager adapter hands out these same two instances rather than
     * creating new ones.
     */
    private val fragments: List<NameplateFragment> by lazy {
        val obtainedFragment = NameplateFragment().apply {
            setObtained(true)
            setOnNameplateClick(this@NameplateProfileWallActivity)
        }
        val notObtainedFragment = NameplateFragment().apply {
            setOnNameplateClick(this@NameplateProfileWallActivity)
        }
        listOf(obtainedFragment, notObtainedFragment)
    }

    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    override fun initViews() {
        setContentView(viewBinding.root)
        // The callback runs on the IO dispatcher, so it checks isFinishing and switches to main
        // before touching the video view; a null file means the copy failed and the background is
        // left unstarted.
        copyAssetToCacheIfNeeded(this, "frame_title_wall_bg1.mp4") { file ->
            if (isFinishing) return@copyAssetToCacheIfNeeded
            lifecycleScope.launch(Dispatcher.main()) {
                file?.let {
                    viewBinding.effectBg.setMute(true)
                    viewBinding.effectBg.setVideoPath(it.absolutePath)
                    viewBinding.effectBg.setIsLoop(true)
                    viewBinding.effectBg.start()
                }
            }
        }
        viewBinding.ivAvatarFrame.setAsset("frame_title_wall.svga")
        val statusHeight = ScreenUtils.statusBarHeight(this)
        // Pushes the title bar below the status bar by exactly the status bar height.
        viewBinding.clTitleBar.updateLayoutParams<androidx.constraintlayout.widget.ConstraintLayout.LayoutParams> {
            topMargin = statusHeight
        }
        viewBinding.ivAvatar.doOnClickDebounce {
            Router.build(this, "/userProfile").withParam("extra_uid", userId).start()
        }
        viewBinding.ivBack.doOnClickDebounce {
            finish()
        }
        viewBinding.ivEdit.doOnClickDebounce {
            viewModel.setEditing(true)
        }
        viewBinding.tvSave.doOnClickDebounce {
            // ids keeps only ShowNamePlate items, in display order, and list equality is
            // order-sensitive, so [3, 1] against [1, 3] counts as a change and sends an update. If
            // the nameplate list is null, nameplateIds is null and never equals ids, so an update
            // is sent. If the display list is null, Save does nothing.
            viewModel.getDisplayItemsLiveData().value?.let { items ->
                val ids = items.filterIsInstance<ShowNamePlate>().map { it.nameplate.medalId }
                val nameplateIds = viewModel.getNameplateList().value?.map { it.medalId }
                if (ids == nameplateIds) {
                    viewModel.setEditing(false)
                } else {
                    showLoading()
                    viewModel.updateUserNameplates(ids)
                }
            }
        }
        // Routes swap, wear, take-off and preview gestures to this activity's listener methods.
        viewBinding.dragView.callback = this
        initPager()
    }

    /**
     * Copies the asset once into the cache directory; any existing file with that name is reused
     * without checking its content.
     */
    private fun copyAssetToCacheIfNeeded(
        context: Context,
        assetFileName: String,
        onResult: (File?) -> Unit
    ) {
        lifecycleScope.launch(Dispatcher.io()) {
            val cacheFile = File(FilePath.cacheDir(), assetFileName)
            if (cacheFile.exists()) {
                onResult(cacheFile)
                return@launch
            }
            // Writes to a .tmp file and renames it, so the final name only ever holds a complete
            // copy; on any IOException both files are removed and onResult gets null.
            val tmpFile = File(cacheFile.path + ".tmp")
            try {
                context.assets.open(assetFileName).use { input ->
                    FileOutputStream(tmpFile).use { output ->
                        input.copyTo(output)
                    }
                }
                if (!tmpFile.renameTo(cacheFile)) throw IOException("rename failed")
                onResult(cacheFile)
            } catch (e: IOException) {
                cacheFile.delete()
                tmpFile.delete()
                onResult(null)
            }
        }
    }

    override fun initListeners() {
        // The nameplate request receives userId unchanged, even when it is null.
        viewModel.getUserInfo(userId ?: 0)
        viewModel.getNamePlateInfo(userId)
    }

    override fun observeViewModel() {
        viewModel.getUserInfoLiveData().observe(this) {
            viewBinding.ivAvatar.setImageUrl(it?.url)
            viewBinding.tvUsername.text = it?.name
        }
        viewModel.getEditModeLiveData().observe(this) {
            viewBinding.ivEdit.setVisibleIf(!it)
            viewBinding.tvSave.setVisibleIf(it)
            // The edit flag drives three things together: the edit button shows only outside edit
            // mode, the save button only inside it, and the drag layout switches mode.
            viewBinding.dragView.setEditMode(
                if (it) NameplateDragFlowLayout.Mode.MODE_EDIT
                else NameplateDragFlowLayout.Mode.MODE_NORMAL
            )
        }
        viewModel.getDisplayItemsLiveData().observe(this) {
            // A null list is shown as empty, and every emission also clears the loading shown by
            // Save.
            viewBinding.dragView.refreshNameplateView(it.orEmpty())
            dismissLoading()
        }
    }


    fun initPager() {
        viewBinding.viewPager.apply {
            // Swiping is off, so pages change through the tabs.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(getSelf()) {
                override fun getItemCount() = fragments.size
                override fun createFragment(p: Int) = fragments[p]
            }
        }
        com.google.android.material.tabs.TabLayoutMediator(
            viewBinding.tabLayout, viewBinding.viewPager
        ) { tab, pos ->
            configureTab(tab, pos)
        }.attach()
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pos: Int) {
                updateTabs(viewBinding.tabLayout, pos)
            }
        })
    }

    private fun configureTab(tab: com.google.android.material.tabs.TabLayout.Tab, pos: Int) {
        // Each tab gets a freshly inflated custom view; any position other than 0 is titled as not
        // obtained.
        val tabBinding = CustomTabBinding.inflate(getSelf().layoutInflater)
        tabBinding.textView.text = ResourceUtils.getString(
            if (pos == 0) R.string.nameplate_mytitle
            else R.string.nameplate_not_obtained
        )
        tab.customView = tabBinding.root
    }

    fun updateTabs(tabLayout: com.google.android.material.tabs.TabLayout, sel: Int) {
        // Rebinds each tab's custom view to show both indicator images and the highlight colour on
        // the selected tab only; tabs without a custom view are skipped.
        for (i in 0 until tabLayout.tabCount) {
            val isSelected = i == sel // 判断当前索引是否选中
            val tab = tabLayout.getTabAt(i)
            tab?.customView?.let { view ->
                val binding = CustomTabBinding.bind(view)
                binding.imageView.setVisibleIf(isSelected)
                binding.imageView2.setVisibleIf(isSelected)
                binding.textView.setTextColor(
                    ResourceUtils.getColor(
                        if (isSelected) com.lanlatix.weparty.R.color.color_FFFFE082
                        else com.lanlatix.weparty.R.color.color_FF777777
                    )
                )
            }
        }
    }

    override fun onNameplatePreview(nameplate: Nameplate) {
        // The dialog receives the owner id (0 when null), the medal id and the whole nameplate as
        // a parcelable.
        val dialog = NameplateDetailDialog()
        dialog.showWithExtra(supportFragmentManager) {
            putLong("extra_uid", userId ?: 0L)
            putLong("extra_id", nameplate.medalId)
            putParcelable("extra_nameplate", nameplate)
        }
    }

    override fun onNameplateSwap(
        nameplate1: Nameplate,
        nameplate2: Nameplate
    ) {
        // Only medal ids are passed on; the redrawn order arrives later through the display-items
        // observer.
        viewModel.swapNameplateSort(nameplate1.medalId, nameplate2.medalId)
    }

    override fun onNameplateTakeOff(nameplate: Nameplate) {
        viewModel.unwearNameplate(nameplate.medalId)
    }

    override fun onNameplateTakeOn(nameplate: Nameplate) {
        viewModel.wearNameplate(nameplate.medalId)
    }
}

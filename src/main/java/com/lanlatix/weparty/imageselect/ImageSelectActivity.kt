/*
 * Shows the device's images and videos in a three-column grid, one folder at a time, and returns
 * the user's choice to the calling activity. Intent extras read in onPreCreate set the limits.
 * onPreInit then registers the crop, camera and preview result observers and asks for storage
 * permission. Once access is granted, loadMedia builds the adapters and asks the view model for
 * media. Each folder the view model emits is turned into grid rows by showFolderContent. A single
 * pick finishes at once, through the preview screen or through cropping, while multi-select
 * numbers the picks in order and returns them all from the confirm button. Camera shots go into a
 * temp file and are cropped or previewed before the result is returned.
 */
package com.lanlatix.weparty.imageselect

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityImageSelectBinding
import app.ui.decor.GridSpacingDecoration
import app.ui.utils.isGif
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.resColor
import com.lanlatix.frame.aab.util.resText
import com.lanlatix.frame.ext.safeSetSpan
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.storage.file.photoDirPath
import com.lanlatix.frame.storage.file.tempDirPath
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.frame.util.UriUtils
import com.lanlatix.frame.util.ScreenUtils.dp
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import folder.FolderInfo
import com.lanlatix.weparty.imageselect.cache.videoCoverCache
import com.lanlatix.weparty.imageselect.clip.ClipImageObserver
import com.lanlatix.weparty.imageselect.clip.ClipParamData
import com.lanlatix.weparty.imageselect.clip.MesTipData
import com.lanlatix.weparty.imageselect.clip.MesType
import com.lanlatix.weparty.imageselect.clip.defaultClipParam
import com.lanlatix.weparty.imageselect.model.AddInfo
import com.lanlatix.weparty.imageselect.model.ImageInfo
import com.lanlatix.weparty.imageselect.model.MediaInfo
import com.lanlatix.weparty.imageselect.model.MediaType
import com.lanlatix.weparty.imageselect.model.SpaceInfo
import com.lanlatix.weparty.imageselect.model.VideoInfo
import com.lanlatix.weparty.imageselect.selectpreview.SelectPreviewObserver
import com.lanlatix.weparty.imageselect.view.AddInfoBinder
import com.lanlatix.weparty.imageselect.view.FolderInfoBinder
import com.lanlatix.weparty.imageselect.view.ImageInfoBinder
import com.lanlatix.weparty.imageselect.view.SpaceInfoBinder
import com.lanlatix.weparty.imageselect.view.VideoItemViewBinder
import com.lanlatix.weparty.imageselect.viewmodel.MediaSelectViewModel
import com.lanlatix.weparty.permission.PermissionUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import java.io.File
import kotlin.LazyThreadSafetyMode
import takephoto.TakePhotoObserver
import listener.ItemClickListener

class ImageSelectActivity : BaseActivity(), ItemClickListener {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must be touched from one thread;
     * here every access is in activity callbacks or listeners. setContentView in onPreInit is the
     * first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityImageSelectBinding.inflate(layoutInflater)
    }

    private val viewModel: MediaSelectViewModel by viewModels()
    /**
     * These three are only assigned in bindListeners, which runs from loadMedia, so grid clicks
     * and the folder overlay must not be used before media loading starts.
     */
    private lateinit var selectImageListAdapter: MultiTypeAdapter
    private lateinit var imageFolderListAdapter: MultiTypeAdapter
    private lateinit var gridLayoutManager: GridLayoutManager

    private var source: String = ""
    /**
     * Caller's pick limit; the default 1 means single selection, and multiSelect is derived from
     * it in onPreCreate.
     */
    private var maxNum = 1
    private var multiSelect: Boolean = false
    private var mediaType: MediaType = MediaType.ALL
    /**
     * dataLoaded and permissionPending together decide whether onResume may try to load media
     * again.
     */
    private var dataLoaded: Boolean = false
    private var permissionPending: Boolean = false
    /**
     * When non-null, gallery images other than GIFs are cropped with these parameters instead of
     * being previewed.
     */
    private var clipParam: ClipParamData? = null
    private var mesTipData: MesTipData? = null
    /**
     * Always set to a non-null value in onPreCreate, so false means the caller did not enable
     * GIFs.
     */
    private var gifOption: Boolean? = null
    private var coverExpireTime: Long = 0
    /**
     * Order of this list defines the badge numbers: the item at index k shows number k + 1.
     */
    private val selectedImages = arrayListOf<MediaInfo>()

    private lateinit var clipImageObserver: ClipImageObserver
    private lateinit var takePhotoObserver: TakePhotoObserver
    private lateinit var selectPreviewObserver: SelectPreviewObserver
    /**
     * Created once per activity instance, so every capture in this screen writes to the same file;
     * it stays null if tempDirPath returns null, and then the camera never launches.
     */
    private var takePhotoFile: File? = null
    /**
     * Set just before each crop launch and read back when the crop result arrives.
     */
    private var clipOutputFile: File? = null

    override fun onPreCreate() {
        super.onPreCreate()
        source = intent.getStringExtra("source").orEmpty()
        // For example, key_max_num = 9 allows nine picks with a confirm button, and an absent
        // extra gives single selection.
        maxNum = intent.getIntExtra("key_max_num", 1)
        multiSelect = maxNum > 1
        clipParam = intent.getParcelableExtra("key_clip_param_data")
        // A missing extra or a value that is not a MediaType falls back to ALL.
        mediaType = (intent.getSerializableExtra("key_media_type") as? MediaType) ?: MediaType.ALL
        gifOption = intent.getBooleanExtra("key_gif_option", false)
        mesTipData = intent.getParcelableExtra("show_mes_tip")
        coverExpireTime = intent.getLongExtra("cover_expire_time", 0)
    }

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // setContentView must come before the permission request, because a granted permission
        // calls loadMedia at once, and that binds views.
        setContentView(binding.root)
        registerResultObservers()
        requestStoragePermission()
        updateMesTip()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every emission replaces the whole grid; onFolderSelected only forwards the folder to the
        // view model, so the grid changes only when this LiveData fires.
        viewModel.folderInfoLiveData().observe(this) { folder ->
            showFolderContent(folder)
        }
    }

    override fun onBackPressed() {
        // Back closes the folder overlay first and leaves the screen only when the overlay is
        // already hidden.
        if (binding.imageFolderCl.isVisible) {
            hideFolderList()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the cached video cover images when the screen is destroyed.
        videoCoverCache().evictAll()
    }

    override fun onResume() {
        super.onResume()
        // Handles the return from the settings screen. The denied dialog's confirm clears
        // permissionPending, so this rechecks access and either loads media or shows the dialog
        // again. While a permission request is in flight, permissionPending is true and nothing
        // happens here.
        if (!permissionPending && !dataLoaded) {
            if (PermissionUtils.hasPermission(this, *getRequiredPermissions())) {
                loadMedia()
            } else {
                showPermissionDeniedDialog()
            }
        }
    }

    override fun onFolderSelected(folder: FolderInfo) {
        viewModel.selectFolder(folder)
    }

    override fun onCameraClick() {
        /* do nothing */
    }

    override fun onVideoClick(video: VideoInfo) {
        // Videos skip preview and cropping and finish immediately with type VIDEO.
        finishWithResult(video.filePath, video.uri, RESULT_OK, MediaType.VIDEO)
    }

    override fun onImageClick(image: ImageInfo) {
        // GIFs are never cropped, even when clipParam is set; they go to preview instead. The last
        // argument is true only in single-pick mode.
        if (clipParam != null && !isGif(image.filePath)) {
            clipImage(image)
        } else {
            selectPreviewObserver.previewImage(image.filePath, image.uri, source, maxNum == 1)
        }
    }

    /**
     * After this, clipParam stays set until the camera result is handled, then reverts to the
     * caller's value.
     * handlePhotoTaken clips only when clipParam is non-null.
     */
    override fun onCameraReady() {
        if (clipParam == null) {
            clipParam = defaultClipParam()
        }
        // clipParam is read later by handlePhotoTaken, after the camera result comes back.
        openCamera()
    }

    override fun onItemClick(position: Int) {
        // Position indexes the adapter's current item list, which is rebuilt on each folder
        // change.
        val item = selectImageListAdapter.items[position]
        if (item is MediaInfo) {
            //不能选中多于num张图
            if (!item.isChecked && selectedImages.size >= maxNum) return
            item.isChecked = !item.isChecked
            if (item.isChecked) {
                selectedImages.add(item)
                // A newly checked item gets the next number; for example, the third pick shows 3.
                item.number = selectedImages.size
                selectImageListAdapter.notifyItemChanged(position)
            } else {
                item.number = 0
                selectImageListAdapter.notifyItemChanged(position)
                //先移除点击的item
                var pos = selectedImages.indexOf(item)
                if (pos != -1) selectedImages.removeAt(pos)
                //改变selectedImages剩下图片的数字,比他大的减1
                while (pos < selectedImages.size) {
                    val i = selectedImages[pos]
                    pos += 1
                    i.number = pos
                    // The row is found by identity in the adapter list so that only that cell is
                    // redrawn.
                    selectImageListAdapter.notifyItemChanged(selectImageListAdapter.items.indexOf(i))
                }
            }
        }
    }

    private fun finishWithResult(filePath: String?, uri: String?, code: Int, type: MediaType) {
        // Also sends back the caller's source string and the media type so the caller can tell
        // results apart.
        val result = Intent().apply {
            putExtra("source", source)
            putExtra("key_media_type", type)
            putExtra("select_image_path", filePath)
            putExtra("select_image_uri", uri)
            putExtra("select_images", uri)
        }
        setResult(code, result)
        finish()
    }

    private fun registerResultObservers() {
        clipImageObserver = object : ClipImageObserver(activityResultRegistry) {
            override fun onClipResult(resultCode: Int, inputPath: String, outputPath: String) {
                // A cancelled crop leaves the screen open; any other result code is passed through
                // with the output file chosen before the crop was launched.
                if (resultCode == Activity.RESULT_CANCELED) return
                finishWithFile(clipOutputFile?.absolutePath, resultCode)
            }
        }
        lifecycle.addObserver(clipImageObserver)

        // File name comes from the time of registration, not the time of capture.
        tempDirPath()?.let { tempDir ->
            takePhotoFile = File(tempDir, "${System.currentTimeMillis()}.jpg")
        }
        takePhotoObserver = object : TakePhotoObserver(activityResultRegistry) {
            override fun onResult(resultCode: Int) {
                AppLogger.logInfoText(TAG, "takePhotoObserver onResult: $resultCode")
                // handlePhotoTaken must run before clipParam is reset, because it decides between
                // cropping and previewing from the current clipParam.
                if (resultCode == Activity.RESULT_OK) handlePhotoTaken()
                clipParam = intent.getParcelableExtra("key_clip_param_data")
            }
        }
        lifecycle.addObserver(takePhotoObserver)

        selectPreviewObserver = object : SelectPreviewObserver(activityResultRegistry) {
            override fun onResult(source: String, resultCode: Int, path: String?, uri: String?) {
                // Preview results other than RESULT_OK are ignored and the grid stays open.
                if (resultCode != Activity.RESULT_OK) return
                if (multiSelect) {

                } else {
                    // In single-pick mode the previewed path and uri are returned as an IMAGE
                    // result.
                    finishWithResult(path, uri, resultCode, MediaType.IMAGE)
                }
            }
        }
        lifecycle.addObserver(selectPreviewObserver)
    }

    @SuppressLint("CheckResult")
    override fun openCamera() {
        // If camera permission is already granted, the camera launches at once; otherwise it
        // launches only after a grant, and a denial does nothing.
        if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            takePhotoFile?.let { takePhotoObserver.launch(it) }
            return
        }
        PermissionUtils.request(this).permission(Manifest.permission.CAMERA).subscribe { grant ->
            if (grant) {
                takePhotoFile?.let { takePhotoObserver.launch(it) }
            }
        }
    }

    private fun handlePhotoTaken() {
        // Runs only if the camera actually wrote the file. With crop parameters the shot is
        // cropped into photoDirPath, falling back to the app's filesDir; without them it is shown
        // in preview.
        takePhotoFile?.takeIf { it.exists() }?.let { file ->
            clipParam?.let { param ->
                clipOutputFile = File(photoDirPath() ?: filesDir.absolutePath, "${System.currentTimeMillis()}.jpg")
                clipImageObserver.clip(
                    takePhotoFile?.absolutePath.orEmpty(),
                    clipOutputFile!!.absolutePath,
                    param,
                )
            } ?: let {
                val filePath = file.absolutePath
                val uri = UriUtils.getFileUri(this, takePhotoFile)?.toString()
                selectPreviewObserver.showPreview(filePath, uri, source)
            }
        }
    }

    private fun showFolderList() {
        binding.imageFolderCl.isVisible = true
        // The folder list is fetched from the view model again each time the overlay opens.
        imageFolderListAdapter.items = viewModel.folderList()
        imageFolderListAdapter.notifyDataSetChanged()
    }

    private fun hideFolderList() {
        binding.imageFolderCl.isVisible = false
    }

    private fun bindListeners() {
        binding.backBtn.setOnClickListener { finish() }
        binding.imageFolderCl.setOnClickListener { hideFolderList() }
        binding.folderBar.setOnClickListener {
            if (binding.imageFolderCl.isGone) {
                showFolderList()
            } else {
                hideFolderList()
            }
        }
        // The confirm button exists only in multi-select mode and returns the checked items in the
        // order they were picked.
        if (multiSelect) {
            binding.btnConfirm.setVisible()
            binding.btnConfirm.setOnClickListener {
                val result = Intent().apply {
                    putParcelableArrayListExtra("select_images", selectedImages)
                }
                setResult(RESULT_OK, result)
                finish()
            }
        }
        // Each row class is routed to its own binder, and the activity receives their click
        // callbacks.
        selectImageListAdapter = MultiTypeAdapter().apply {
            register(AddInfo::class.java, AddInfoBinder(this@ImageSelectActivity))
            register(ImageInfo::class.java, ImageInfoBinder(this@ImageSelectActivity, multiSelect))
            register(VideoInfo::class.java, VideoItemViewBinder(this@ImageSelectActivity))
            register(SpaceInfo::class.java, SpaceInfoBinder())
        }
        imageFolderListAdapter = MultiTypeAdapter().apply {
            register(FolderInfo::class.java, FolderInfoBinder(this@ImageSelectActivity))
        }
        // 创建 GridLayoutManager，支持不同Span占用
        gridLayoutManager = GridLayoutManager(this, GRID_SPAN_COUNT, RecyclerView.VERTICAL, false).apply {
            // The SpaceInfo spacer fills all three columns, so it always sits alone on the last
            // row; media cells take one column each.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (selectImageListAdapter.items[position] is SpaceInfo) { // 对于某些item类型，占据3 Span（全屏宽度）
                        bottomMarginItemSpan
                    } else {
                        normalItemSpan
                    }
                }
            }
        }
        with(binding.recyclerView) {
            layoutManager = gridLayoutManager
            // Adds 4dp gaps between the grid cells, both across and down.
            addItemDecoration(GridSpacingDecoration(GRID_SPAN_COUNT, dp(GRID_HORIZONTAL_SPACE_DP), dp(GRID_VERTICAL_SPACE_DP), true))
            adapter = selectImageListAdapter
        }
        with(binding.folderRecyclerView) {
            layoutManager = LinearLayoutManager(this@ImageSelectActivity)
            adapter = imageFolderListAdapter
        }
    }

    private fun getRequiredPermissions(): Array<String> {
        // Below API 33 one storage permission covers everything; from API 33 only the media
        // permissions matching mediaType are requested.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            when (mediaType) {
                MediaType.ALL -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                MediaType.IMAGE -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                MediaType.VIDEO -> arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermission() {
        // Set before checking so that an onResume during the system permission dialog does not
        // load or prompt. After a denial it stays true until the dialog's confirm clears it.
        permissionPending = true
        if (!PermissionUtils.hasPermission(this, *getRequiredPermissions())) {
            PermissionUtils.request(this).permission(*getRequiredPermissions()).subscribe { granted ->
                if (granted) {
                    permissionPending = false
                    loadMedia()
                } else {
                    // permissionPending stays true here, so onResume will not show the dialog a
                    // second time.
                    showPermissionDeniedDialog()
                }
            }
        } else {
            permissionPending = false
            loadMedia()
        }
    }

    private fun showPermissionDeniedDialog() {
        CommonDialog.CommonDialogBuilder().apply {
            message(R.string.image_select_permission_no_granted.resText())
            onConfirm {
                // Clearing the flag before opening settings makes the next onResume recheck the
                // permission.
                permissionPending = false
                PermissionUtils.openSettings(this@ImageSelectActivity)
            }
            onCancel {
                finish()
            }
            cancelable(true)
        }.build().show(supportFragmentManager)
    }

    private fun loadMedia() {
        // Set first so the onResume guard blocks a second call; bindListeners therefore creates
        // the adapters only once.
        dataLoaded = true
        bindListeners()
        viewModel.loadMedia(mediaType)
    }

    private fun showFolderContent(folderInfo: FolderInfo) {
        hideFolderList()
        binding.folderNameTv.text = folderInfo.folderName
        val items = ArrayList<MediaInfo>()
        // The add tile is left out when only videos are requested.
        if (mediaType != MediaType.VIDEO) {
            items.add(AddInfo(folderInfo.cover))
        }
        items.addAll(folderInfo.mediaList)
        // A spacer row at the end gives the grid bottom padding.
        val bottomMargin = SpaceInfo()
        items.add(bottomMargin)
        selectImageListAdapter.items = filterOversizedMedia(items)
        selectImageListAdapter.notifyDataSetChanged()
    }

    private fun finishWithFile(filePath: String?, code: Int) {
        // A null path gives a null File, and the uri depends on what UriUtils returns for it.
        val uri = UriUtils.getFileUri(this, filePath?.let { File(it) })?.toString()
        finishWithResult(filePath, uri, code, MediaType.IMAGE)
    }

    /**
     * Walks from the end so that removing an item shifts only entries already visited. Every GIF
     * is taken out. If gifOption is true and FileUtils.getFileSize is at most 5 * 1024, the GIF is
     * reinserted at index 1, right after the first entry, and i++ compensates for that shift.
     * After a removal i stays put, so the entry that slid into slot i is checked again. Example
     * with gifOption false: [Add, a, g, Space] becomes [Add, a, Space].
     */
    private fun filterOversizedMedia(items: ArrayList<MediaInfo>): ArrayList<MediaInfo> {
        var i = items.size - 1
        var keptGifCount = 0
        while (i >= keptGifCount) {
            val item = items[i]
            if (isGif(item.filePath)) {
                items.removeAt(i)
                // small gifs are kept only when allowed and move right behind the first item
                if (gifOption == true && FileUtils.getFileSize(item.filePath) <= 5 * 1024) {
                    items.add(1, item)
                    keptGifCount++
                    i++
                }
                continue
            }
            i--
        }
        return items
    }

    private fun clipImage(image: ImageInfo?) {
        image?.filePath?.let { imagePath ->
            clipOutputFile = File(photoDirPath() ?: filesDir.absolutePath, "${System.currentTimeMillis()}.jpg")
            // A crop started from the gallery falls back to default parameters if none were passed
            // in.
            clipImageObserver.clip(imagePath, clipOutputFile!!.absolutePath, clipParam ?: defaultClipParam())
        }
    }

    private fun updateMesTip() {
        // Without tip data only the folder name text is cleared, and the tip view keeps its layout
        // state.
        if (mesTipData == null) {
            binding.folderNameTv.text = ""
            return
        }
        val enableText: String
        @ColorInt val highlightColor: Int
        // gifOption picks both the earned or not-earned phrase and its highlight color.
        if (gifOption == true) {
            enableText = R.string.image_select_earned.resText()
            highlightColor = R.color.color_FF00CAC1.resColor()
        } else {
            enableText = R.string.image_select_not_earned.resText()
            highlightColor = R.color.color_FFFA5353.resColor()
        }
        // A null showMes returns early and leaves the tip untouched. RoomCover without GIF
        // permission yields an empty tip, so nothing gets highlighted.
        val mesTipStr: String = when (mesTipData?.showMes ?: return) {
            MesType.Avatar -> {
                R.string.image_select_avatar_select_gif_tip.resText(enableText)
            }

            MesType.RoomCover -> {
                if (gifOption == true) {
                    R.string.image_select_room_cover_family.resText(
                        enableText,
                        TimeUtils.format(coverExpireTime),
                    )
                } else {
                    ""
                }
            }
        }
        with(binding) {
            // The tip is hidden when isShow is false or the tip data is absent.
            selectMesTipTv.setVisibleIf(mesTipData?.isShow ?: false)
            val sp = SpannableStringBuilder(mesTipStr)
            applyHighlight(sp, mesTipStr, enableText, highlightColor)
            selectMesTipTv.text = sp
        }
    }

    private fun applyHighlight(
        sp: SpannableStringBuilder,
        mesTipStr: String,
        enableText: String,
        @ColorInt highlightColor: Int,
    ) {
        if (enableText.isNotEmpty()) {
            // Only the first occurrence is colored. Example: in "Status: earned now", enableText
            // "earned" starts at 8, so the span covers indices 8 to 14.
            val start = mesTipStr.indexOf(enableText)
            if (start != -1) {
                sp.safeSetSpan(
                    ForegroundColorSpan(highlightColor),
                    start,
                    start + enableText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }

    companion object {
        private const val TAG = "ImageSelectActivity"

        /**
         * The grid column count; bottomMarginItemSpan reuses it so the spacer always covers a full
         * row.
         */
        private const val GRID_SPAN_COUNT = 3
        private const val GRID_HORIZONTAL_SPACE_DP = 4f
        private const val GRID_VERTICAL_SPACE_DP = 4f

        private const val normalItemSpan = 1
        private const val bottomMarginItemSpan = GRID_SPAN_COUNT
    }
}

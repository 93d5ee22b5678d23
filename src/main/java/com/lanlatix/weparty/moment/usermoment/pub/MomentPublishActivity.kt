/*
 * Lets the user write and post a moment. The grid's list holds the picked photos followed by one
 * add cell, and the range screen sets visibleType. publish uploads every photo in turn, then posts
 * the moment through the moment manager. If any upload fails, its error is shown and nothing is
 * posted; a posted moment closes the screen.
 */
package com.lanlatix.weparty.moment.usermoment.pub

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.level.log.ToastHelper
import app.moment.request.ContentReq
import app.moment.request.MomentEditPhotoItemData
import app.moment.request.PubTopicReq
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.imageselect.ImageSelector
import com.lanlatix.weparty.moment.R
import com.lanlatix.weparty.moment.adapter.MomentPhotoBinder
import com.lanlatix.weparty.moment.data.MomentVisibleRange
import com.lanlatix.weparty.moment.manager.momentManager
import com.lanlatix.weparty.util.MediaPreviewHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.launch
import moment.binding.ActivityMomentPublishBinding
import platform.ApiResult

/**
 * Publishes a moment: its text, up to nine photos picked one by one from the app's image picker
 * (the grid's last cell adds one), and who may see it (picked on [MomentPublishRangeActivity], which
 * answers "visible_type"). Send uploads the photos, posts the moment through the moment manager,
 * which tells the lists, and closes on success.
 */
class MomentPublishActivity : BaseActivity(), MomentPhotoBinder.PhotoCallback {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMomentPublishBinding.inflate(layoutInflater)
    }

    private var visibleType = MomentVisibleRange.VISIBLE_TO_ALL.value

    /**
     * Starts with only the add cell. Picked photos are inserted before it, so the add cell stays
     * last while it is present.
     */
    private val photos = mutableListOf(MomentEditPhotoItemData(isAddBtn = true))
    private val photoAdapter = MultiTypeAdapter(photos)

    private val imageSelector by lazy {
        object : ImageSelector(activityResultRegistry) {
            override fun onImageSelected(url: String?, path: String?) {
                // Inserts before the last entry, which is the add cell.
                photos.add(photos.size - 1, MomentEditPhotoItemData(photoPath = path ?: url))
                // With 8 photos and the add cell there are 9 entries, and a new photo makes 10.
                // The new photo sits at index 8 and the add cell at 9, so removeAt(9) drops the
                // add cell and leaves nine photos.
                if (photos.size > MAX_PHOTOS) photos.removeAt(MAX_PHOTOS)
                photoAdapter.notifyDataSetChanged()
            }
        }
    }

    private val rangeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Keeps the current value when the result has no data or no visible_type.
            visibleType = it.data?.getIntExtra("visible_type", visibleType) ?: visibleType
            updateRange()
        }
    }

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        updateRange()
        binding.tvCancel.setOnClickListener { finish() }
        binding.clPubVisibleRang.setOnClickListener {
            // Passes the current range so the range screen starts from it.
            rangeLauncher.launch(Intent(this, MomentPublishRangeActivity::class.java).putExtra("visible_type", visibleType))
        }
        binding.tvSend.setOnClickListener { publish() }
        // The lazy selector is first created here, so it is built on the activity's result
        // registry and observes its lifecycle before any tap on the add cell.
        lifecycle.addObserver(imageSelector)
        photoAdapter.register(MomentEditPhotoItemData::class.java, MomentPhotoBinder(this))
        binding.rvPhoto.layoutManager = GridLayoutManager(this, 3)
        binding.rvPhoto.adapter = photoAdapter
    }

    /**
     * The photos without the add cell, in grid order.
     */
    private fun picked() = photos.filter { !it.isAddBtn }

    override fun onAddPhoto() = imageSelector.select()

    override fun onPhotoClick(position: Int) {
        // The add cell is always last, so a photo's grid position is also its index in picked().
        // Photos without a path are left out of the preview list.
        if (position >= 0) MediaPreviewHelper.openImagePreview(this, picked().mapNotNull { it.photoPath }, position)
    }

    override fun onPhotoDelete(position: Int) {
        if (position < 0 || photos[position].isAddBtn) return
        photos.removeAt(position)
        // After nine photos the add cell was removed; deleting one appends it again, giving 8
        // photos plus the add cell.
        if (photos.none { it.isAddBtn }) photos.add(MomentEditPhotoItemData(isAddBtn = true))
        photoAdapter.notifyDataSetChanged()
    }

    private fun updateRange() {
        // Only VISIBLE_TO_ALL shows the all text; any other value shows the friends text.
        binding.tvPubVisibleRange.setText(
            if (visibleType == MomentVisibleRange.VISIBLE_TO_ALL.value) R.string.moment_topic_pub_visible_all_tips
            else R.string.moment_topic_pub_visible_friend_tips
        )
    }

    private fun publish() {
        val text = binding.etContent.text?.toString()?.trim().orEmpty()
        // Empty or blank text posts nothing, even when photos are picked.
        if (text.isEmpty()) return
        lifecycleScope.launch {
            // Uploads run one after another in the coroutine. The first failure shows a toast and
            // returns from launch, so the moment is not posted.
            val pics = picked().map { photo ->
                val up = App.instance.ossService.upload(UploadFile.LocalFile(filePath = photo.photoPath!!, type = UploadFile.FileType.IMAGE))
                if (up !is ApiResult.Success) {
                    ToastHelper.showFailureResult(up)
                    return@launch
                }
                up.value
            }
            // With no photos, pics is sent as null rather than an empty list. getUserMoments also
            // tells the moment listeners on success.
            val result = momentManager.getUserMoments(PubTopicReq(ContentReq(text, pics.ifEmpty { null }), visibleType))
            if (result is ApiResult.Success) finish() else ToastHelper.showFailureResult(result)
        }
    }

    private companion object {
        /**
         * Counts photos only, not the add cell.
         */
        const val MAX_PHOTOS = 9
    }
}

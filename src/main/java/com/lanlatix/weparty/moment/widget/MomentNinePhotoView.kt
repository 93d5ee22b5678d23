/*
 * Shows a list of photo strings in a three-column RecyclerView grid and opens a full-screen
 * preview at the tapped position. setDisplayWidth stores the cell width, which the image binder
 * reads through a lambda each time it binds, so the width should be set before setPhotoInfo
 * supplies items. setPhotoInfo replaces the list and redraws the whole grid. The span lookup reads
 * the same list, so a lone photo fills the row.
 */
package com.lanlatix.weparty.moment.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import moment.binding.MomentPhotoViewBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.moment.adapter.MomentImageBinder
import com.lanlatix.weparty.util.MediaPreviewHelper
import app.ui.decor.GridSpacingDecoration
import app.ui.utils.getBaseActivity
import app.ui.utils.dpToPx
import com.lanlatix.frame.base.LazyUtils

class MomentNinePhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MomentImageBinder.ImageClickCallback {

    var binding = MomentPhotoViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val photoAdapterDelegate = LazyUtils.createLazy {
        RecyclerAdapter()
    }

    private val photoAdapter: RecyclerAdapter by photoAdapterDelegate

    private var photoList: List<String> = listOf()

    private val spacing = 4.dpToPx
    private val spacingDecoration = GridSpacingDecoration(3, spacing, spacing, false)
    private var layoutManager = GridLayoutManager(context, 3)
    private var itemWidth = 0f

    init {
        // The lambda reads itemWidth when an item binds rather than copying it now, while it is
        // still 0.
        photoAdapter.register(String::class.java, MomentImageBinder({ itemWidth }, this))
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A single photo takes the whole row
                return if (photoList.size == 1) {
                    // Taking all 3 of the 3 spans gives the single photo the full row width.
                    3
                }else {
                    1
                }
            }
        }
        binding.rvMomentPhoto.apply {
            // With change animations off, rebinding an item does not run a change animation on it.
            if (itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            layoutManager = this@MomentNinePhotoView.layoutManager
            adapter = photoAdapter
        }
        binding.rvMomentPhoto.addItemDecoration(spacingDecoration)
    }

    override fun onImageClicked(position: Int) {
        getBaseActivity()?.run {
            // The preview gets a copy of the list as an ArrayList, starting at the tapped
            // position.
            MediaPreviewHelper.openImagePreview(this, ArrayList(photoList), position, 0, true)
        }
    }

    fun setDisplayWidth(displayWidth: Int) {
        // Two gaps sit between three columns, so for example 300 px with 12 px spacing gives (300
        // - 24) / 3 = 92 px per cell.
        itemWidth = (displayWidth - spacing * 2) / 3f
    }

    fun setPhotoInfo(list: List<String>?) {
        photoList = list.orEmpty()
        photoAdapter.items = photoList
        // The whole set is redrawn because every span size depends on the list size, so one photo
        // versus many changes every row.
        photoAdapter.notifyDataSetChanged()
    }
}

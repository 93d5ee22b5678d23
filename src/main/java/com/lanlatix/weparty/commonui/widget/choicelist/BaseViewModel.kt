/*
 * Builds each grid cell in code as a FrameLayout holding a full-size network image with a 20 dp
 * check icon in its top end corner. The cell's height is a third of the parent's width less 10 dp.
 * Binding loads the URL, picks the checked or unchecked icon from isChecked and sends the item's
 * id on click. Flipping isChecked and rebinding are left to onItemClick's owner.
 */
package com.lanlatix.weparty.commonui.widget.choicelist

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

/**
 * The square image cell of CommonImageChoiceListView with its check mark in the top corner; a
 * click sends the cell's id.
 */
class BaseViewModel(private val onItemClick: (Int) -> Unit) : MultiTypeBinder<ChoiceModel, BaseViewModel.Holder>() {

    class Holder(val root: FrameLayout, val image: NetworkImageView, val check: ImageView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val context = parent.context
        /**
         * The height is a third of the parent's width less 10 dp. For a 1080 px parent at density
         * 3, (1080 − 30) / 3 = 350 px.
         */
        val size = (parent.width - ScreenUtils.dp2px(10f)) / 3
        val root = FrameLayout(context).apply {
            // Before the parent has been laid out its width is 0, so size is negative; the cell
            // then wraps its content instead of taking a negative height.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val image = NetworkImageView(context)
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val check = ImageView(context)
        val checkSize = ScreenUtils.dp2px(20f)
        /**
         * The check icon overlays the image because FrameLayout draws later children on top.
         */
        root.addView(check, FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP or Gravity.END))
        return Holder(root, image, check)
    }

    override fun onBindViewHolder(holder: Holder, item: ChoiceModel) {
        holder.image.setImageUrl(item.imageUrl)
        holder.check.setImageResource(if (item.isChecked) R.drawable.commonui_checked_ic else R.drawable.commonui_unchecked_ic)
        // The listener is replaced on each bind, so a recycled cell always reports the id of the
        // item it now shows.
        holder.root.setOnClickListener { onItemClick.invoke(item.id) }
    }
}

/*
 * Shows each StoreRequest as a square preview. onCreateViewHolder builds the views in code instead
 * of from a layout, and onBindViewHolder loads the good's preview, picks the frame from isSelected
 * and passes taps to the callback.
 */
package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.store.callback.ResultCallback
import app.store.item.StoreRequest
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.store.R

/**
 * A child good of a pair good in the picker strip: its preview, framed while it is the picked
 * one; a tap hands the row to [callback].
 */
class StoreRequestBinder(private val callback: ResultCallback) : MultiTypeBinder<StoreRequest, StoreRequestBinder.Holder>() {

    /**
     * Holds the frame and the image directly, because no binding class backs these views.
     */
    class Holder(val root: FrameLayout, val image: NetworkImageView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        /**
         * ScreenUtils.dpToPx turns 72 into the pixel size used for both sides of the square cell.
         */
        val size = ScreenUtils.dpToPx(72f)
        val root = FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
        val image = NetworkImageView(parent.context)
        root.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        return Holder(root, image)
    }

    override fun onBindViewHolder(holder: Holder, item: StoreRequest) {
        holder.image.setImageUrl(item.goodInfo.previewUrl)
        // Both branches set a background, so a recycled cell that was selected loses its frame
        // when it is bound to an unselected row.
        holder.root.setBackgroundResource(if (item.isSelected) R.drawable.store_pair_good_item_selected_bg else R.drawable.store_pair_good_item_bg)
        holder.root.setOnClickListener { callback.onResult(item) }
    }
}

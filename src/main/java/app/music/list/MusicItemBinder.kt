/*
 * Binds MusicItem rows in a multi-type list: onCreateViewHolder inflates the row layout, and
 * onBindViewHolder hands each item to its holder, which stores it for its click handlers. Tapping
 * a row that is not playing forwards that item to the listener's onPlayClick. When canRemove is
 * set, a long press opens a popup whose delete action forwards the item to onRemoveClick and then
 * closes the popup.
 */
package app.music.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.music.R
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import music.ui.binding.MusicItemBinding
import music.ui.binding.OperatePopupBinding
import musicdata.MusicItem
import app.music.action.MusicActionListener

/**
 * 将实体内容转换为视图
 */
class MusicItemBinder(
    private val canRemove: Boolean,
    private val listener: MusicActionListener,
) : MultiTypeBinder<MusicItem, MusicItemBinder.MusicItemViewHolder>() {


    /**
     * The listeners are installed once, when the holder is created, and read the item field at
     * event time, so they always act on the row most recently bound.
     */
    inner class MusicItemViewHolder(binding: MusicItemBinding) : BaseViewHolder<MusicItemBinding>(binding) {
        var item: MusicItem? = null

        init {
            binding.root.setOnClickListener {
                item?.let {
                    // Taps on the row already marked playing are ignored, so onPlayClick is raised
                    // only for rows that are not playing.
                    if (it.playing) return@let
                    listener.onPlayClick(it)
                }
            }
            // Without canRemove no long-click listener is set, so the delete popup cannot be
            // reached from these rows.
            if (canRemove) {
                binding.root.setOnLongClickListener { v ->
                    item?.let { showMoreMenu(v, it) }
                    // Returning true consumes the long press, so the ordinary click handler does
                    // not also fire.
                    true
                }
            }
        }

        /**
         * Both branches set the name colour and every view's visibility, because a recycled holder
         * would otherwise keep the state of its previous item.
         */
        fun bind(item: MusicItem) {
            this.item = item

            binding.musicNameView.text = item.name
            binding.musicInfoView.text = ResourceUtils.getString(R.string.music_artist, item.subName)

            if (item.playing) {
                binding.musicNameView.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_app_main))
                binding.addButton.isVisible = false
                binding.downloadProgressLayout.isVisible = false
                binding.playingIcon.isVisible = true
            } else {
                binding.musicNameView.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_222222))
                binding.playingIcon.isVisible = false
                binding.addButton.isVisible = true
                binding.downloadProgressLayout.isVisible = false
                // Non-playing rows show the play icon on the add button; the download progress
                // stays hidden in both states.
                binding.addButton.setImageResource(R.drawable.music_play_black_24_ic)
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MusicItemViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = MusicItemBinding.inflate(inflater, parent, false)
        return MusicItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MusicItemViewHolder, item: MusicItem) {
        holder.bind(item)
    }

    /**
     * Inflates a fresh popup layout on each call, anchors the popup to the long-pressed view, and
     * lets a touch outside dismiss it.
     */
    private fun showMoreMenu(view: View, item: MusicItem) {
        val binding = OperatePopupBinding.inflate(LayoutInflater.from(view.context))
        // 创建弹窗实例
        val popup = QMUIPopups.popup(view.context, -2).preferredDirection(1)
            .view(binding.root)
            .radius(ScreenUtils.dp2px(12f))
            .offsetYIfBottom(ScreenUtils.dp2px(0f))
            .edgeProtection(ScreenUtils.dp2px(8f))
            .arrow(false).shadow(true).shadowElevation(ScreenUtils.dp2px(16f), 0.5f)
            .dismissIfOutsideTouch(true).animStyle(3).show(view)
        // The item captured when the popup opened is the one removed; the popup closes only after
        // the listener has been notified.
        binding.deleteView.setOnClickListener {
            listener.onRemoveClick(item)
            popup.dismiss()
        }


    }
}

/*
 * Renders the list of share targets. Each holder gets a width fixed at creation. Each bind shows
 * either a copy-link entry or a channel's icon and name, attaches a click handler that reports the
 * choice through ShareItemClickListener, and dims entries whose sharing is disabled.
 */
package app.share.adapter

import app.binding.ShareItemBinding
import app.torvarel.model.ShareItemData
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.share.data.ShareChannel
import app.share.util.ShareChannelUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class ShareChannelBinder(
    private val spanCount: Int = ScreenUtils.getScreenWidth(),
    private val shareItemClick: ShareItemClickListener
) : MultiTypeBinder<ShareItemData, BaseViewHolder<ShareItemBinding>>() {

    /**
     * copyLink is true only for the copy-link entry; in that case channel is whatever the item
     * carries and may be null.
     */
    interface ShareItemClickListener {
        fun onItemClick(channel: ShareChannel?, copyLink: Boolean)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ShareItemBinding> {
        val binding = ShareItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding).apply {
            binding.applyItemWidth()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ShareItemBinding>, item: ShareItemData) {
        val shareChannel = item.shareChannel

        // isCopyLink is tested first, so an item with both the flag and a channel shows as copy
        // link. When neither holds, this bind leaves the icon, title and click listener untouched.
        when {
            item.isCopyLink -> {
                holder.binding.ivShare.setImageResource(R.drawable.share_copy_link_ic)
                holder.binding.tvShareTitle.text = ResourceUtils.getString(R.string.share_copy_link)
                holder.binding.root.setOnClickListener { shareItemClick.onItemClick(item.shareChannel, true) }
            }
            shareChannel != null -> {
                holder.binding.ivShare.setImageResource(ShareChannelUtils.getChannelIcon(shareChannel))
                holder.binding.tvShareTitle.text = ShareChannelUtils.getChannelName(shareChannel)
                holder.binding.root.setOnClickListener { shareItemClick.onItemClick(item.shareChannel, false) }
            }
        }

        // Alpha is set in both branches so a recycled holder drops the previous item's dimming. A
        // disabled entry keeps its click listener.
        if (item.shareEnable) {
            holder.binding.root.alpha = 1f
        } else {
            holder.binding.root.alpha = 0.5f
        }
    }

    /**
     * Sets the root width to 24% of spanCount, truncated: with spanCount 1080 each entry is 259
     * pixels wide.
     */
    private fun ShareItemBinding.applyItemWidth() {
        root.layoutParams = root.layoutParams.apply {
            width = (spanCount * 0.24f).toInt()
        }
    }
}

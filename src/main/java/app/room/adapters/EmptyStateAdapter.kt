/*
 * Binds a single placeholder row that shows the shared empty view with the search-empty subtitle.
 * createViewHolder inflates the layout, and bindItem hands each item to the holder, which picks
 * the subtitle colour from the adapter's flag.
 */
package app.room.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.MemberSearchEmptyBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.room.attr.data.SingletonDiffCallback

/**
 * The showSearchEmpty flag is fixed at construction and defaults to false, which gives the grey
 * subtitle; passing true gives the orange-brown subtitle.
 */
class EmptyStateAdapter(private val showSearchEmpty: Boolean = false) : MultiTypeBinder<SingletonDiffCallback, EmptyStateAdapter.EmptyStateViewHolder>() {
    override fun bindItem(holder: EmptyStateViewHolder, item: SingletonDiffCallback) {
        holder.bindData(item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): EmptyStateViewHolder {
        return EmptyStateViewHolder(MemberSearchEmptyBinding.inflate(inflater, parent, false))
    }

    /**
     * An inner class, so bindData can read the owning adapter's showSearchEmpty.
     */
    inner class EmptyStateViewHolder(binding: MemberSearchEmptyBinding) : BaseViewHolder<MemberSearchEmptyBinding>(binding) {
        fun bindData(item: SingletonDiffCallback) {
            if (showSearchEmpty) {
                binding.vEmpty.setSubTitleColor(ResourceUtils.getColor(R.color.color_FF984A00))
            } else {
                binding.vEmpty.setSubTitleColor(ResourceUtils.getColor(R.color.color_FFAAAAAA))
            }
            // The title is passed as null and the subtitle is always the same string, whichever
            // colour was chosen above.
            binding.vEmpty.showEmpty(R.drawable.common_content_empty_ic, title = null, subTitle = R.string.commonui_search_empty)
        }
    }
}

/*
 * A horizontal, nested-scrollable strip of tag chips built in code inside a FrameLayout. Callers
 * pass tags to setTags, and a diffing list adapter updates only the chips that changed. Tags are
 * matched by id and compared by full value. Each chip hides its icon or text when that string is
 * empty, and gets the view's text colour, background and selected state.
 */
package com.lanlatix.weparty.profile.userprofile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.viewpager.NestedScrollableRecyclerView
import com.lanlatix.weparty.profile.R
import app.ui.decor.EdgeSpacingDecoration
import app.ui.utils.dpToPx
import app.binding2.TagItemBinding

class ProfileTagsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The lazy holder backs the delegated property, so the adapter is created the first time init
     * reads it.
     */
    private val tagsAdapterLazy = lazy { MultiTypeListAdapter(TagDiffCallback()) }
    private val tagsAdapter by tagsAdapterLazy
    /**
     * The size and padding values below are in pixels, converted from dp once at construction.
     */
    private var tagHeight = 28.dpToPx()
    private var tagVerticalPadding = 10.dpToPx()
    private var tagHorizontalPadding = 16.dpToPx()
    private var tagBackgroundRes = R.drawable.profile_tag_item_bg
    private var tagTextColor =
        ResourceUtils.getColorStateList(com.lanlatix.weparty.R.color.color_222222)

    init {
        val recyclerView = NestedScrollableRecyclerView(context)
        recyclerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // With no item animator, diff updates apply without change animations.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(EdgeSpacingDecoration(6f, 0f, 0f))
        recyclerView.adapter = tagsAdapter
        addView(recyclerView)

        // Only Tag items have a binder, so the adapter can show only Tag entries.
        tagsAdapter.register(Tag::class.java, TagViewBinder())
    }

    fun setTags(tags: List<Tag>) {
        // Copying gives the adapter its own list, so later changes to the caller's list cannot
        // change what was submitted.
        tagsAdapter.submitList(tags.toList())
    }

    /**
     * select is a mutable flag shown through the chip's selected state, and it defaults to
     * unselected.
     */
    data class Tag(
        val id: Long,
        var icon: String,
        var text: String,
        var select: Boolean = false,
    )

    inner class TagDiffCallback : DiffUtil.ItemCallback<Tag>() {
        override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            // Identity is the id alone, so a tag whose icon or text changes counts as the same
            // item.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            // The data-class equality compares id, icon, text and select, so changing any of them
            // rebinds the chip.
            return oldItem == newItem
        }
    }

    /**
     * It is an inner class so the binder can read the outer view's text colour and background
     * fields.
     */
    inner class TagViewBinder :
        MultiTypeBinder<Tag, BaseViewHolder<TagItemBinding>>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): BaseViewHolder<TagItemBinding> {
            return BaseViewHolder(TagItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: BaseViewHolder<TagItemBinding>, tag: Tag) {
            // An empty icon string hides the icon, while any other value is loaded as an image
            // URL.
            if (tag.icon.isEmpty()) {
                holder.binding.icon.visibility = View.GONE
            } else {
                holder.binding.icon.visibility = View.VISIBLE
                holder.binding.icon.setImageUrl(tag.icon)
            }
            if (tag.text.isEmpty()) {
                holder.binding.text.visibility = View.GONE
            } else {
                holder.binding.text.visibility = View.VISIBLE
                holder.binding.text.text = tag.text
            }
            holder.binding.text.setTextColor(tagTextColor)
            holder.itemView.setBackgroundResource(tagBackgroundRes)
            // The selected state is set on the whole chip view.
            holder.itemView.isSelected = tag.select
        }
    }
}

/*
 * Shows a user's avatar frames as a four-column grid in a RecyclerView nested inside one profile
 * list item. Each ViewHolder builds its own inner adapter at construction time, registering one
 * binder for frame items and one for the empty placeholder. bind then turns the section's goods
 * list into those items and submits them. On the viewer's own profile an arrow is shown, and
 * tapping the section opens the backpack route.
 */
package com.lanlatix.weparty.profile.userprofile.view.frame

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.lanlatix.frame.ext.sliceRange
import com.lanlatix.frame.router.Router.RouterNavigator
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.userprofile.data.ProfileEmptyType
import com.lanlatix.weparty.profile.userprofile.view.ProfileEmptyAdapter
import app.profile.binding.AvatarFrameBinding
import app.ui.decor.GridSpacingDecoration
import app.photo.binder.PhotoItemBinder
import listener.GoodUseListener as DecorApi
import app.photo.ProfileAvatarFrameData as AvatarFrameListData
import app.photo.DiffableItem
import app.photo.ProfileAvatarFrameItemData
import app.photo.ProfileEmptyItem
import app.ui.utils.setOnSafeClickListener
import app.ui.utils.setVisibleIf

class ProfileAvatarFrameViewBinder(
    private val userId: Long,
    private val userGoodItemListener: DecorApi,
    private val fragmentManager: FragmentManager?,
) :
    MultiTypeBinder<AvatarFrameListData, ProfileAvatarFrameViewBinder.ViewHolder>() {

    /**
     * Inner class, so its binders and click handler can read userId, userGoodItemListener and
     * fragmentManager from the outer binder.
     */
    inner class ViewHolder(
        binding: AvatarFrameBinding
    ) : BaseViewHolder<AvatarFrameBinding>(binding) {
        private val avatarFrameListAdapter by lazy {
            MultiTypeListAdapter<DiffableItem>(PhotoItemBinder())
        }

        /**
         * Registration runs in the constructor, so both item types are known to the adapter before
         * the first bind submits a list.
         */
        init {
            initViews()
        }

        private fun initViews() {
            adapter.register(
                ProfileAvatarFrameItemData::class.java,
                ProfileAvatarFrameItemViewBinder(userId, userGoodItemListener, fragmentManager)
            )
            adapter.register(ProfileEmptyItem::class.java, ProfileEmptyAdapter())

            val spanCount = 4
            val spacing = ScreenUtils.dp(11f)
            val verticalSpacing = ScreenUtils.dp(8f)
            val gridLayoutManager = GridLayoutManager(
                binding.root.context,
                spanCount,
                GridLayoutManager.VERTICAL,
                false
            ).also { it ->
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // A frame item takes 1 of the 4 columns. Any other item, or a position not in
                    // currentList, takes all 4, so the empty placeholder fills a whole row.
                    override fun getSpanSize(position: Int): Int {
                        val data = adapter.currentList.getOrNull(position)
                        val spanSize = if (data is ProfileAvatarFrameItemData) {
                            1
                        } else {
                            spanCount
                        }
                        return spanSize
                    }
                }
            }
            binding.frameList.also {
                // With no item animator, resubmitted lists update without item animations.
                it.itemAnimator = null
                // Turning off nested scrolling keeps the grid from handling scroll gestures itself
                // inside the outer scrolling list.
                it.isNestedScrollingEnabled = false
                it.adapter = adapter
                it.layoutManager = gridLayoutManager
                it.addItemDecoration(
                    GridSpacingDecoration(
                        spanCount,
                        spacing,
                        verticalSpacing,
                        false
                    )
                )
            }
            // The arrow shows only when the profile belongs to the current user, the same
            // condition the click handler checks.
            binding.decorationArrow.setVisibleIf(userId == ProfileModule.getCurrentUid())
            binding.root.setOnSafeClickListener {
                if (userId != ProfileModule.getCurrentUid()) return@setOnSafeClickListener
                // If the top activity is missing or not a FragmentActivity, the tap does nothing.
                val activity = AppUtil.topActivity() as? FragmentActivity ?: return@setOnSafeClickListener
                RouterNavigator.build(activity, "/backpack")
                    .withInt("extra_index", 1)
                    .withInt("extra_type", 1)
                    .navigate()
            }
        }

        fun bind(item: AvatarFrameListData) {
            val originList = item.goodsList
            // A null or empty list becomes one full-width AvatarFrame placeholder.
            val withList = if (originList.isNullOrEmpty()) {
                listOf(ProfileEmptyItem(ProfileEmptyType.AvatarFrame))
            } else {
                // sliceRange trims the mapped list before sorting, so sortedByDescending only
                // reorders the kept frames by level, highest first.
                originList.map { ProfileAvatarFrameItemData(it) }.sliceRange(0, 4).sortedByDescending { it.frame.level }
            }
            adapter.submitList(withList, true)
        }

        /**
         * The first read, in initViews, creates the lazy adapter, and every later read returns
         * that same instance.
         */
        val adapter: MultiTypeListAdapter<DiffableItem> get() {
            return avatarFrameListAdapter
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The view is inflated without attaching it, and parent supplies the layout params.
        val binding = AvatarFrameBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AvatarFrameListData) {
        holder.bind(item)
    }

    companion object
}

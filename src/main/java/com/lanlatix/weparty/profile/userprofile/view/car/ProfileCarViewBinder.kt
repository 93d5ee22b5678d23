/*
 * Renders a profile section that shows a user's cars as a four-column grid inside a multi-type
 * list. The outer binder inflates CarBinding and passes each ProfileCarData to its ViewHolder. The
 * holder sets up the inner adapter, the grid and the click handling once in init, then replaces
 * the inner list on every bind. The inner list holds either up to four car cells or a single
 * full-width empty placeholder. Tapping the section opens the backpack screen only when the
 * profile belongs to the signed-in user.
 */
package com.lanlatix.weparty.profile.userprofile.view.car

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.ext.safeSubList
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.dp
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.userprofile.data.ProfileEmptyType
import com.lanlatix.weparty.profile.userprofile.view.ProfileEmptyAdapter
import app.profile.binding.CarBinding
import app.ui.decor.GridSpacingDecoration
import app.photo.binder.PhotoItemBinder
import app.photo.DiffableItem
import app.photo.ProfileCarData
import app.photo.ProfileCarItem
import app.photo.ProfileEmptyItem
import listener.GoodUseListener as GoodItemListener
import app.ui.utils.setOnSafeClickListener
import app.ui.utils.setVisibleIf

internal class ProfileCarViewBinder(
    private val userId: Long,
    private val userGoodItemListener: GoodItemListener,
    private val fragmentManager: FragmentManager?
) : MultiTypeBinder<ProfileCarData, ProfileCarViewBinder.ViewHolder>() {
    /**
     * Declared inner so the setup code can read the outer binder's userId, listener and
     * fragmentManager.
     */
    inner class ViewHolder(binding: CarBinding) : BaseViewHolder<CarBinding>(binding) {
        /**
         * Created without synchronization because only this holder's init and bind calls use it.
         */
        private val carListAdapter by lazy(LazyThreadSafetyMode.NONE) {
            MultiTypeListAdapter(PhotoItemBinder())
        }

        init {
            initViews()
        }

        private fun initViews() {
            carListAdapter.register(
                ProfileCarItem::class.java,
                ProfileCarItemViewBinder(userGoodItemListener, fragmentManager)
            )
            carListAdapter.register(ProfileEmptyItem::class.java, ProfileEmptyAdapter())

            // 设置GridLayoutManager，但针对不同的item设置不同的span size
            val gridLayoutManager = GridLayoutManager(binding.root.context, GRID_SPAN_COUNT, RecyclerView.VERTICAL, false)
            // Car cells take one of the four spans. The empty item, any other item type, or a
            // position missing from currentList takes the whole row, so a lone placeholder fills 4
            // of 4 spans.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    carListAdapter.currentList.getOrNull(position)?.let {
                        if (it is ProfileCarItem) {
                            // 普通商品项占1格
                            return 1
                        }
                    }
                    // 空状态等非普通商品项占4格（整行）
                    return GRID_SPAN_COUNT
                }
            }

            binding.carList.apply {
                itemAnimator = null
                isNestedScrollingEnabled = false
                adapter = carListAdapter
                layoutManager = gridLayoutManager
                addItemDecoration(
                    GridSpacingDecoration(
                        spanCount = GRID_SPAN_COUNT,
                        spacing = 11f.dp(),
                        verticalSpacing = 8f.dp(),
                        includeEdge = false,
                    )
                )
            }

            // The arrow is shown under the same condition the click handler checks, so it appears
            // only when a tap leads somewhere.
            binding.decorationArrow.setVisibleIf(userId == ProfileModule.getCurrentUid())

            binding.root.setOnSafeClickListener {
                if (userId != ProfileModule.getCurrentUid()) return@setOnSafeClickListener
                // Navigation needs a FragmentActivity; if there is no current activity, or it is
                // of another kind, the tap is ignored.
                val fragmentActivity = AppUtil.currentActivity() as? FragmentActivity?
                if (fragmentActivity == null) return@setOnSafeClickListener
                Router.build(fragmentActivity, "/backpack")
                    .putExtra("extra_index", 1)
                    .putExtra("extra_type", 2)
                    .navigate()
            }
        }

        fun bindCars(item: ProfileCarData) {
            val cars = item.carList
            // A null or empty car list becomes exactly one placeholder item. Otherwise the first
            // four cars in their incoming order are kept and only then sorted by level, so a
            // higher-level car at index 4 or later is not shown. For levels [1, 3, 2, 5, 9] the
            // grid shows 5, 3, 2, 1.
            val carList: List<DiffableItem> = if (cars.isNullOrEmpty()) {
                listOf(ProfileEmptyItem(type = ProfileEmptyType.Car))
            } else {
                // 根据等级对前4个坐骑进行排序，等级高的在前
                cars.map { ProfileCarItem(it) }
                    .safeSubList(0, 4)
                    .sortedByDescending { it.goodsInfo.level }
            }
            carListAdapter.submitList(carList, true)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = CarBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ProfileCarData
    ) {
        // All per-item work happens in the holder, which already owns the configured inner
        // adapter.
        holder.bindCars(item)
    }

    companion object {
        /**
         * Serves both as the grid's column count and as the span taken by full-row items in the
         * span lookup.
         */
        private const val GRID_SPAN_COUNT = 4
    }
}

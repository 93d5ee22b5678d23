/*
 * Binds a RegionUserItem search result into a card with two vertical lists, rooms and switchable
 * regions, plus a title that counts region changes. The binder inflates the card. Each holder
 * builds its own pair of MultiTypeListAdapter instances once in init, and bind then only swaps
 * their items and texts. One nullable RegionSearchListener reaches both row binders.
 */
package app.search.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.view.ItemSearchRegionResultBinding
import app.ui.decor.SpaceItemDecoration
import app.ui.utils.dpToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.safeSetSpan
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.search.R
import com.lanlatix.weparty.search.adapter.region.RoomItemViewBinder
import com.lanlatix.weparty.setting.region.adapter.ChangeRegionItemViewBinder
import model.ChangeRegionItem
import searchdata.BaseViewModel
import searchdata.RegionRoomItem
import searchdata.RegionUserItem
import searchdata.SearchEmptyData

/**
 * 地区搜索结果卡片：展示房间列表与可切换的地区列表
 */
class RegionSearchAdapter(val listener: RegionSearchListener?) :
    MultiTypeBinder<RegionUserItem, RegionSearchAdapter.RegionViewHolder>() {

    /**
     * attachToParent is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RegionViewHolder {
        val binding = ItemSearchRegionResultBinding.inflate(inflater, parent, false)
        return RegionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RegionViewHolder, item: RegionUserItem) {
        holder.bind(item)
    }

    /**
     * Joins both row listener types so one object can serve RoomItemViewBinder and
     * ChangeRegionItemViewBinder.
     */
    interface RegionSearchListener : RoomItemViewBinder.Listener,
        ChangeRegionItemViewBinder.Listener

    inner class RegionViewHolder(binding: ItemSearchRegionResultBinding) : BaseViewHolder<ItemSearchRegionResultBinding>(binding) {
        /**
         * Each holder owns its adapters and refills them in bind, so a recycled holder shows only
         * the last bound result.
         */
        val roomAdapter = MultiTypeListAdapter<BaseViewModel>()
        val regionAdapter = MultiTypeListAdapter<BaseViewModel>()

        init {
            binding.rvRoom.apply {
                // The SearchEmptyData placeholder is drawn by EmptySearchAdapter. It stands in
                // for an empty list in both lists.
                roomAdapter.register(SearchEmptyData::class.java, EmptySearchAdapter())
                // Only SearchEmptyData and RegionRoomItem are registered on this list, so bind
                // maps every server entry into one of these two types.
                roomAdapter.register(
                    RegionRoomItem::class.java,
                    RoomItemViewBinder(listener)
                )
                layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                adapter = roomAdapter
                // Added in init, not bind, because addItemDecoration appends and each rebind would
                // stack more spacing.
                addItemDecoration(SpaceItemDecoration(dpToPx(8)))
            }
            binding.rvRegion.apply {
                regionAdapter.register(SearchEmptyData::class.java, EmptySearchAdapter())
                regionAdapter.register(
                    ChangeRegionItem::class.java,
                    ChangeRegionItemViewBinder(listener)
                )
                layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                adapter = regionAdapter
                addItemDecoration(SpaceItemDecoration(dpToPx(8)))
            }
        }
        fun bind(itemData: RegionUserItem) {
            val regionInfo = itemData.regionUserRes
            // setItems replaces the whole list on each bind, so placeholder and room rows never
            // sit together.
            if (regionInfo.roomUserInfos.isEmpty()) {
                roomAdapter.setItems(listOf(SearchEmptyData))
            } else {
                roomAdapter.setItems(regionInfo.roomUserInfos.map {
                    RegionRoomItem(it)
                })
            }

            val changedNum = regionInfo.changedNum.toString()
            val totalNum = regionInfo.totalNum.toString()
            // The counts become strings first so the same text can be found again in the formatted
            // title.
            val countTips = ResourceUtils.getString(R.string.search_change_region_title, changedNum, totalNum)
            binding.tvChangeRegionTitle.apply {
                text = SpannableStringBuilder(countTips).apply {
                    // 高亮已切换次数
                    val start = indexOf(changedNum)
                    // indexOf finds the first match anywhere in the title. With changedNum 3 and
                    // totalNum 3, whichever "3" comes first is coloured, and a result of -1 leaves
                    // the title plain.
                    if (start >= 0) {
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the
                        // number out of the colour.
                        safeSetSpan(
                            ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF00E0D7)),
                            start,
                            start + changedNum.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            binding.tvRegion.text = regionInfo.region

            if (regionInfo.regionInfos.isEmpty()) {
                regionAdapter.setItems(listOf(SearchEmptyData))
            } else {
                regionAdapter.setItems(regionInfo.regionInfos.map {
                    // Each region row is built with the card-wide changedNum, totalNum and closeTs
                    // next to its own region entry.
                    ChangeRegionItem(it, regionInfo.changedNum, regionInfo.totalNum, regionInfo.closeTs)
                })
            }

        }
    }
}

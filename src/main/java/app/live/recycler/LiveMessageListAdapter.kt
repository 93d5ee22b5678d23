package app.live.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.commonui.recycleview.adapter.FamilyJoinApplyItem
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter

class LiveMessageListAdapter<T : MessageItem>(
    val liveMessageRecyclerHelper: LiveMessageRecyclerHelper<T>,
    diffCallback: DiffUtil.ItemCallback<T> = FamilyJoinApplyItem()
): MultiTypeListAdapter<T>(diffCallback) {

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        liveMessageRecyclerHelper.onPositionAttached(holder.layoutPosition)
    }

    override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {

        val diffSize = currentList.size - previousList.size
        // 插入和加载更多
        if (diffSize >= 0) {
            liveMessageRecyclerHelper.onItemsAdded(diffSize, previousList.isNotEmpty())
        // 刷新
        } else {
            liveMessageRecyclerHelper.scrollOnUpdate()
        }
    }
}

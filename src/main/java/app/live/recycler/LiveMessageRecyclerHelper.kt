package app.live.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter

class LiveMessageRecyclerHelper<T : MessageItem>(
    var context: Context
) {
    companion object

    interface ScrollCallback {
        fun onUnseenCountChanged(count: Long)
        fun onReachedBottom()
    }

    lateinit var recyclerView: RecyclerView

    var callback: ScrollCallback? = null

    private var smoothScrolling = false

    // 最近一个已读消息序列号
    var maxSequence = 0L

    fun attachRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        smoothScrolling = false
                        if (isNearBottom(recyclerView)) {
                            callback?.onReachedBottom()
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> smoothScrolling = false
                }
            }
        })
    }

    /**
     * 视图添加了消息，自动滚动
     */
    fun onItemsAdded(diffSize: Int, smooth: Boolean) {
        if (diffSize == 0) {
            return
        }

        if (recyclerView.adapter == null) {
            return
        }

        // quickScroll strategy
        val nearBottom = isNearBottom(recyclerView, diffSize)
        if (nearBottom || smoothScrolling) {
            val targetPosition = (getItemCount() - 1).coerceAtLeast(0)
            if (targetPosition >= 0) {
                when {
                    smooth -> {
                        val scroller = SpeedSmoothScroller(context)
                        when (diffSize) {
                            1 -> {
                                scroller.setPartnerInfo(300f)
                            }
                            2 -> {
                                scroller.setPartnerInfo(250f)
                            }
                            3 -> {
                                scroller.setPartnerInfo(200f)
                            }
                            4 -> {
                                scroller.setPartnerInfo(100f)
                            }
                            5 -> {
                                scroller.setPartnerInfo(50f)
                            }
                            else -> {
                                scroller.setPartnerInfo(25f)
                            }
                        }
                        scroller.targetPosition = targetPosition
                        recyclerView.layoutManager?.startSmoothScroll(scroller)
                        smoothScrolling = true
                    }
                    else -> recyclerView.layoutManager?.scrollToPosition(targetPosition)
                }
            }

        } else {
            // 更新未读消息
            callback?.onUnseenCountChanged(getNewMessageCount())
        }

    }

    fun onPositionAttached(position: Int) {
        val item = getItemAt(position) ?: return
        val sequence = item.getSequence()
        if (maxSequence < sequence) {
            // 更新maxSequence
            maxSequence = sequence
            callback?.onUnseenCountChanged(getNewMessageCount())
        }
    }

    /**
     * 最后一条消息序列号与已读序列号之差
     */
    fun getNewMessageCount(): Long {
        val lastMessage = getItemAt(getItemCount() - 1)
        return maxOf(0, (lastMessage?.getSequence() ?: 0) - maxSequence)
    }

    fun scrollToLatest() {
        smoothScrolling = true
        recyclerView.layoutManager?.scrollToPosition(maxOf(0, getItemCount() - 1))
    }

    fun findUnreadIndex(): Int? {
        val item = getItemAt(0) ?: return null

        return when {
            item.getSequence() > maxSequence -> 0
            else -> findIndexBySequence(maxSequence)
        }
    }

    fun isNearBottom(recyclerView: RecyclerView, diffSize: Int = 0): Boolean {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?:
            return recyclerView.computeVerticalScrollOffset() + recyclerView.computeVerticalScrollExtent() >= recyclerView.computeVerticalScrollRange()

        val visiblePosition = manager.findLastVisibleItemPosition()
        val visibleCount = manager.childCount
        val itemCount = getItemCount()

        return when {
            visibleCount <= 0 -> {
                false
            }
            recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE -> {
                false
            }
            // 离底部3条以内视为接近底部
            else -> visiblePosition >= itemCount - 3 - maxOf(0, diffSize)
        }
    }

    // 更新maxSequence
    fun refreshMaxSequence() {
        val sequence = getItemAt(getItemCount() - 1)?.getSequence() ?: 0L

        maxSequence = maxOf(sequence, maxSequence)

        callback?.onUnseenCountChanged(getNewMessageCount())
    }

    fun getItemCount(): Int {
        return recyclerView.adapter?.itemCount ?: 0
    }

    fun scrollToPosition(position: Int) {
        recyclerView.layoutManager?.scrollToPosition(maxOf(0, position))
    }

    fun scrollOnUpdate() {
        if (isNearBottom(recyclerView)) {
            scrollToLatest()
        } else {
            val unreadIndex = findUnreadIndex()
            if (unreadIndex != null && unreadIndex >= 0) {
                scrollToPosition(unreadIndex)
            } else {
                scrollToLatest()
            }
        }
    }

    // 找到sequence在列表中所在的位置index，找不到时为-1
    fun findIndexBySequence(sequence: Long): Int? {
        return (recyclerView.adapter as? MultiTypeAdapter)?.items?.indexOfLast {
            (it as? MessageItem)?.getSequence() == sequence
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getItemAt(position: Int): T? {
        return (recyclerView.adapter as? MultiTypeAdapter)?.items?.getOrNull(position) as? MessageItem as T?
    }
}

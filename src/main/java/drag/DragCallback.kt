package drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter

/**
 * Lets the rows of a horizontal list be reordered by a long press and drag; each move is handed to
 * [listener], which reorders its data and the adapter.
 */
class DragCallback(private val listener: DragListener, private val adapter: MultiTypeAdapter) : ItemTouchHelper.Callback() {

    interface DragListener {
        fun onMoved(fromPosition: Int, toPosition: Int)

        fun onPhotoWallEmpty()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        listener.onMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (adapter.itemCount == 0) listener.onPhotoWallEmpty()
    }
}

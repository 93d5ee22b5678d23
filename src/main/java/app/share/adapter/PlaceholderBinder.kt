/*
 * Displays a static empty-state row for EmptyState items; the layout is inflated per holder and
 * nothing is bound afterwards.
 */
package app.share.adapter

import app.binding.EmptyItemBinding
import app.torvarel.model.EmptyState
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class PlaceholderBinder : MultiTypeBinder<EmptyState, BaseViewHolder<EmptyItemBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<EmptyItemBinding> {
        return BaseViewHolder(
            EmptyItemBinding.inflate(inflater, parent, false)
        )
    }

    /**
     * Left empty because the row shows only what the inflated layout holds, and the EmptyState
     * item is not read.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<EmptyItemBinding>, item: EmptyState) {

    }
}

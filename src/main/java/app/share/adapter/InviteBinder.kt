/*
 * Shows a fixed invite row for an EndState item: the layout is inflated once per holder, and each
 * bind only wires the invite button to UserClickListener.onInviteClick.
 */
package app.share.adapter

import app.binding.InviteBinding
import app.torvarel.model.EndState
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class InviteBinder(
    private val listener: UserClickListener
) : MultiTypeBinder<EndState, BaseViewHolder<app.binding.InviteBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<app.binding.InviteBinding> {
        return BaseViewHolder(
            app.binding.InviteBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<app.binding.InviteBinding>,
        item: EndState
    ) {
        // The EndState item is not read. Because onInviteClick has an empty default body, a
        // listener that does not override it makes this tap do nothing.
        holder.binding.inviteButton.setOnClickListener {
            listener.onInviteClick()
        }
    }
}

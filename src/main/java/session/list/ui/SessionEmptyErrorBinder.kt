/*
 * Shows the empty and network-error rows of the session list in a shared empty/error view. The
 * multi-type adapter calls onCreateViewHolder to inflate a fresh layout for each holder. It then
 * calls onBindViewHolder, which picks the picture and title from the item's type.
 */
package session.list.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.item.CommonMessageErrorEmptyData
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView
import com.lanlatix.weparty.module.message.data.SessionListErrorEmptyType
import message.ui.binding.SessionEmptyErrorBinding

class SessionEmptyErrorBinder :
    MultiTypeBinder<CommonMessageErrorEmptyData, BaseViewHolder<SessionEmptyErrorBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<SessionEmptyErrorBinding> {
        // Passing false leaves it to the list to add the row to parent.
        val binding = SessionEmptyErrorBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<SessionEmptyErrorBinding>,
        item: CommonMessageErrorEmptyData
    ) {
        // Only ListEmpty and NetError call the view. Any other type makes no call, so a reused
        // holder keeps whatever it showed before.
        when (item.type) {
            // The title string comes from the message module's resources, not the app's.
            SessionListErrorEmptyType.ListEmpty -> holder.binding.emptyErrorView.showEmptyError(
                image = R.drawable.common_session_list_empty_ic,
                title = com.lanlatix.weparty.message.R.string.message_chat_list_empty,
            )

            // Uses the shared network-error picture and text.
            SessionListErrorEmptyType.NetError -> holder.binding.emptyErrorView.showEmptyError(
                image = R.drawable.common_net_error_ic,
                title = R.string.common_net_error,
            )

            else -> {}
        }
    }
}

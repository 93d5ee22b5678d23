/*
 * Binds the footer under a red packet's grab records from a single flag. The item's enabled value
 * both shows or hides the receive-complete space and picks which of two strings the description
 * shows.
 */
package redpacketbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.redpacket.FlagWithTimestamp
import app.ui.binding2.ReceiveBottomBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.game.R

/** The foot of a red packet's grab records: all grabbed, or what becomes of the coins left. */
class GrabRecordsFooterBinder : MultiTypeBinder<FlagWithTimestamp, BaseViewHolder<ReceiveBottomBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(ReceiveBottomBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ReceiveBottomBinding>, item: FlagWithTimestamp) {
        // When enabled is true, the space is shown along with the all-grabbed text; when false,
        // the space is hidden and the not-all-grabbed text is shown.
        holder.binding.receiveCompleteSpace.isVisible = item.enabled
        holder.binding.unReceiveDesc.setText(
            if (item.enabled) R.string.game_red_packet_all_grabbed else R.string.game_red_packet_not_all_grabbed
        )
    }
}

/*
 * Binds one grab-record row of a red packet. The holder wraps an ItemRedPacketGrabRecordBinding
 * inflated without attaching it to parent, because the list adds the row itself. Binding fills in
 * the grabber's name and the coins grabbed.
 */
package redpacketbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.redpacket.RedPacketGrabEvent
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.databinding.ItemRedPacketGrabRecordBinding
import com.lanlatix.weparty.module.profile.ProfileModule

/** A grab of a red packet in its grab records: who grabbed and the coins. */
class EventListener : MultiTypeBinder<RedPacketGrabEvent, BaseViewHolder<ItemRedPacketGrabRecordBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(ItemRedPacketGrabRecordBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ItemRedPacketGrabRecordBinding>, item: RedPacketGrabEvent) {
        val record = item.grabRecord
        // Shows the name from ProfileModule's user info; when getUserInfo returns null, it falls
        // back to the grabber's uid as digits, such as 10086.
        holder.binding.nameText.text = ProfileModule.getUserInfo(record.grabUid)?.name ?: record.grabUid.toString()
        // The grabbed coin count fills the game_red_packet_coins format string.
        holder.binding.coinText.text = holder.binding.root.context.getString(R.string.game_red_packet_coins, record.grabCoin)
    }
}

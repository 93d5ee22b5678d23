/*
 * Renders a record row in a multi-type list. The avatar layout is inflated once per holder. Each
 * bind loads the record's avatar image, fills the text views from the record's data and sends
 * avatar taps to the injected UserClickListener with the record's uid.
 */
package app.share.adapter

import app.binding.AvatarBinding
import app.torvarel.model.RecordInfoItemData
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class AvatarBinder(
    private val listener: UserClickListener
) : MultiTypeBinder<RecordInfoItemData, BaseViewHolder<app.binding.AvatarBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<app.binding.AvatarBinding> {
        return BaseViewHolder(
            app.binding.AvatarBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<app.binding.AvatarBinding>,
        item: RecordInfoItemData
    ) {
        val record = item.record
        holder.binding.ivAvatar.setImageUrl(record.data.avatar)
        // The listener is replaced on every bind, so a recycled holder reports the uid of the item
        // it currently shows.
        holder.binding.ivAvatar.setOnClickListener {
            listener.onAvatarClick(record.data.uid)
        }
        holder.binding.countText.text = record.data.name
        holder.binding.nameText.text = TimeUtils.formatTime(record.data.createTime)
    }
}

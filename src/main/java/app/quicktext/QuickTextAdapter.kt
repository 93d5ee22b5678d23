/*
 * Shows each QuickText in one inflated item whose root view holds the localized text and hands the
 * item to the QuickTextListener on tap. A plain BaseViewHolder is enough because only the root
 * view is touched.
 */
package app.quicktext

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.QuickTextItemBinding
import app.zalvovo.model.QuickText
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class QuickTextAdapter(
    private val listener: QuickTextListener
) : MultiTypeBinder<QuickText, BaseViewHolder<QuickTextItemBinding>>() {

    companion object;

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<QuickTextItemBinding> {
        return BaseViewHolder(QuickTextItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<QuickTextItemBinding>, item: QuickText) {
        // The click listener is replaced on every bind, so a recycled view reports the item it now
        // shows.
        holder.binding.root.text = item.getLocalizedText()
        holder.binding.root.setOnClickListener {
            listener.onQuickTextClick(item)
        }
    }
}

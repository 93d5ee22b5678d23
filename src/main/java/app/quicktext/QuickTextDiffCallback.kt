/*
 * Lets DiffUtil match QuickText items by enStr, then check matched pairs for a rebind by full
 * equality.
 */
package app.quicktext

import androidx.recyclerview.widget.DiffUtil
import app.zalvovo.model.QuickText

class QuickTextDiffCallback : DiffUtil.ItemCallback<QuickText>() {
    override fun areItemsTheSame(oldItem: QuickText, newItem: QuickText): Boolean {
        // Items that share enStr count as one item, so other field changes cause only a rebind.
        return oldItem.enStr == newItem.enStr
    }

    override fun areContentsTheSame(
        oldItem: QuickText,
        newItem: QuickText
    ): Boolean {
        return oldItem == newItem
    }
}

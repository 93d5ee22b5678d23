/*
 * Shows a dropdown of saved email accounts anchored to a view and as wide as that view. show
 * builds the list, moves the selected account to the top and opens a QMUI popup whose dismissal is
 * reported back through onDismissListener. Each row is bound by the inner AccountItemBinder, which
 * highlights the selected entry and hides the divider under the last row. Tapping a row forwards
 * that account to onAccountSelected and closes the popup.
 */
package com.lanlatix.weparty.account.login.email.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.lanlatix.frame.base.createLazy
import databinding.LevelConfig
import databinding.ItemEmailAccountBinding
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible

class EmailAccountPopup(
    private val popContext: Context,
    private val selectedAccount: String?,
    private val accountList: List<String>,
    private val onAccountSelected: ((String) -> Unit)? = null,
    private val onDismissListener: ((Boolean) -> Unit)? = null,
) {

    /**
     * This is set by show and read by row clicks to close the popup; it stays null until show
     * runs.
     */
    private var popupWindow: QMUIPopup? = null
    private val emailAccountAdapter by createLazy { RecyclerAdapter() }

    private fun notifyDismiss() {
        // This always reports true, whatever caused the dismissal.
        onDismissListener?.invoke(true)
    }

    fun show(view: View) {
        val binding = LevelConfig.inflate(LayoutInflater.from(popContext))
        emailAccountAdapter.register(String::class.java, AccountItemBinder())

        binding.list.apply {
            // Fewer than two accounts (0 or 1) get the 88 dp height; two or more use 154 dp, so
            // longer lists scroll inside it.
            layoutParams.height = if (accountList.size < 2) {
                88.dpToPx()
            } else {
                154.dpToPx()
            }
            layoutManager = LinearLayoutManager(context)
            adapter = emailAccountAdapter
        }

        // Put the selected account first
        val sortedList = accountList.toMutableList()
        if (selectedAccount != null && sortedList.contains(selectedAccount)) {
            // remove drops only the first match; for [a, b, c] with c selected, the list becomes
            // [c, a, b].
            sortedList.remove(selectedAccount)
            sortedList.add(0, selectedAccount)
        }
        emailAccountAdapter.setItems(sortedList)
        emailAccountAdapter.notifyDataSetChanged()

        // The width matches the anchor view, so the list lines up with the field it drops from.
        popupWindow = QMUIPopups.popup(view.context, view.width)
            .preferredDirection(1)
            .view(binding.root)
            .offsetYIfBottom(8.dpToPx())
            .edgeProtection(8.dpToPx())
            .arrow(false)
            .shadow(true)
            .onDismiss {
                notifyDismiss()
            }
            .borderColor(0)
            .bgColor(0)
            .animStyle(3)
            .show(view)
    }

    inner class AccountItemBinder : MultiTypeBinder<String, com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder<ItemEmailAccountBinding>>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder<ItemEmailAccountBinding> {
            val binding = ItemEmailAccountBinding.inflate(inflater, parent, false)
            return com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder(binding)
        }

        override fun onBindViewHolder(holder: com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder<ItemEmailAccountBinding>, item: String) {
            holder.binding.tvAccount.text = item
            // Both checks are needed: after sorting, the selected account sits at position 0, and
            // the position check keeps a duplicate copy further down from also being highlighted.
            if (holder.layoutPosition == 0 && selectedAccount == item) {
                holder.binding.tvAccount.setBackgroundColor(ResourceUtils.getColor(R.color.color_1AFF5A13))
            } else {
                holder.binding.tvAccount.setBackgroundColor(ResourceUtils.getColor(R.color.color_FFFFFF))
            }
            // The last row drops its divider; with 3 items, the row at position 2 hides it.
            if (holder.layoutPosition == adapterItems.size - 1) {
                holder.binding.vLine.setGone()
            } else {
                holder.binding.vLine.setVisible()
            }
            holder.binding.root.setOnClickListener {
                onItemClick(item, it)
            }
        }

        private fun onItemClick(item: String, view: View) {
            // The caller receives the account before the popup closes, and closing also fires
            // notifyDismiss through onDismiss.
            onAccountSelected?.invoke(item)
            popupWindow?.dismiss()
        }
    }

}

/*
 * Binds one SelectableUser row in a multi-type list, showing the avatar, the name and a selected
 * or unselected check icon. Tapping the avatar opens that user's profile page. Tapping anywhere on
 * the row toggles the selection. The toggle changes the item in place and passes it to the
 * OnItemSelectedListener given at construction. The binder never redraws the icon itself, so the
 * row only reflects the new state when it is bound again.
 */
package app.moment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.share.databinding.ShareUserItemBinding
import app.ui.utils.getBaseActivity
import com.lanlatix.frame.ext.safeText
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import shareitem.SelectableUser

class SelectableUserViewBinder(
    private val listener: OnItemSelectedListener
) : MultiTypeBinder<SelectableUser, BaseViewHolder<ShareUserItemBinding>>() {
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ShareUserItemBinding> {
        // Inflates without attaching to the parent, because RecyclerView adds item views itself.
        return BaseViewHolder(ShareUserItemBinding.inflate(inflater, parent, false))
    }

    override fun bindViewHolder(
        holder: BaseViewHolder<ShareUserItemBinding>,
        item: SelectableUser
    ) {
        holder.binding.ivAvatar.setImageUrl(item.avatarUrl)
        holder.binding.tvName.text = safeText(item.name)
        // The icon is chosen from isSelected only at bind time.
        holder.binding.ivSelected.setImageResource(
            if (item.isSelected) {
                R.drawable.common_selected_40_ic
            } else {
                R.drawable.common_unselected_40_ic
            }
        )
        holder.binding.ivAvatar.setOnClickListener {
            // Does nothing if no base activity can be found from the clicked view.
            val activity = it.getBaseActivity() ?: return@setOnClickListener
            // The uid is a string, and a non-numeric value such as "abc" stops the navigation
            // instead of routing with an invalid id.
            val uid = item.uid.toLongOrNull() ?: return@setOnClickListener
            // 跳转到指定人的主页
            Router.build(activity, "/userProfile").withLong("extra_uid", uid).start()
        }

        holder.binding.root.setOnClickListener {
            // Flips the flag on the model object itself, so any list holding this same instance
            // sees the new value.
            item.isSelected = !item.isSelected
            // The listener gets a one-element list holding only the toggled item, not the full
            // selection; for example, tapping an unselected user sends just that user, now with
            // isSelected true.
            listener.onItemSelectedChange(mutableListOf(item))
        }
    }
}

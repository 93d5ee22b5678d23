/*
 * Binds rows of RoomSupportItemData users, each showing an avatar, a name, an id line and an add
 * button whose state follows the item's isAdded flag. onCreateViewHolder inflates
 * SearchUserInfoBinding, and onBindViewHolder passes each item to UserAddViewHolder.bind. Tapping
 * a row opens the user's profile through Router. Tapping add is only reported to the listener l,
 * and this code never changes isAdded itself, so the button changes only after the item is rebound
 * with new data.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import app.search.view.SearchUserInfoBinding
import app.ui.utils.getBaseActivity
import com.lanlatix.weparty.search.R as SearchR

class UserAddAdapter(
    var l: OnAddListener,
) : MultiTypeBinder<RoomSupportItemData, UserAddAdapter.UserAddViewHolder>() {

    interface OnAddListener {
        fun onAdd(item: RoomSupportItemData)
    }

    override fun onBindViewHolder(
        holder: UserAddViewHolder,
        item: RoomSupportItemData
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): UserAddViewHolder {
        val itemBinding = SearchUserInfoBinding.inflate(inflater, parent, false)
        return UserAddViewHolder(itemBinding)
    }

    inner class UserAddViewHolder(
        binding: SearchUserInfoBinding
    ) : BaseViewHolder<SearchUserInfoBinding>(binding) {
        /**
         * Returns without navigating when no base activity is reachable from the tapped view.
         */
        private fun openUserProfile(item: RoomSupportItemData, view: View) {
            Router.build(view.getBaseActivity() ?: return, "/userProfile")
                .withLong("extra_uid", item.userInfo.uid)
                .navigate()
        }

        private fun onAddClicked(item: RoomSupportItemData, view: View) {
            l.onAdd(item)
        }

        fun bind(itemData: RoomSupportItemData) {
            binding.root.setOnClickListener { openUserProfile(itemData, it) }
            binding.ivIcon.setIsAsCircle(true)
            binding.ivIcon.setImageUrl(itemData.userInfo.url)
            binding.nameText.text = itemData.userInfo.name
            // With a goodIdInfo, the flag is visible and the id line shows goodId in the highlight
            // colour. Otherwise the flag is gone and the line falls back to the uid, formatted
            // through common_short_id in a second colour.
            val goodIdInfo = itemData.userInfo.goodIdInfo
            if (goodIdInfo != null) {
                binding.goodIdFlag.setVisibility(View.VISIBLE)
                binding.idText.setTextColor(ResourceUtils.getColor(R.color.color_FFFF4B00))
                binding.idText.text = goodIdInfo.goodId.toString()
            } else {
                binding.goodIdFlag.setVisibility(View.GONE)
                binding.idText.setTextColor(ResourceUtils.getColor(R.color.color_AAAAAA))
                binding.idText.text = ResourceUtils.getString(R.string.common_short_id, itemData.userInfo.uid.toString())
            }
            // An added item gets the disabled background and the already-added text. Its listener
            // is cleared with null, so a reused button cannot still fire onAdd for this item.
            if (itemData.isAdded) {
                binding.btnAdd.setBackgroundResource(SearchR.drawable.room_support_add_user_disable_bg)
                binding.btnAdd.text = ResourceUtils.getString(SearchR.string.room_support_add_user_already)
                binding.btnAdd.setOnClickListener(null)
            } else {
                binding.btnAdd.setBackgroundResource(SearchR.drawable.room_support_add_user_enable_bg)
                binding.btnAdd.text = ResourceUtils.getString(SearchR.string.room_support_add_user)
                binding.btnAdd.setOnClickListener {onAddClicked(itemData, it) }
            }
        }
    }
}

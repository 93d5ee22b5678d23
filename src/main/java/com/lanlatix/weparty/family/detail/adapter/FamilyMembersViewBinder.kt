/*
 * Binds the family member section: a nested five-column grid of member avatars and a member count
 * label. Tapping the label asks the shared action handler to show more. Each view holder owns its
 * own list adapter, created lazily and wired to the grid once in init. bind then submits at most
 * the first ten members, while the count text reflects the full list size.
 */
package com.lanlatix.weparty.family.detail.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.family.model.FamilyMember
import app.ui.decor.GridSpacingDecoration
import app.ui.utils.dpToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.subListSafe
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.R
import com.lanlatix.weparty.module.profile.data.UserInfo
import family.binding.FamilyMembersBinding
import listener.FamilyActionHandler
import com.lanlatix.frame.base.fastLazy

class FamilyMembersViewBinder(private val l: FamilyActionHandler) :
    MultiTypeBinder<FamilyMember, FamilyMembersViewBinder.ViewHolder>() {

    inner class ViewHolder(binding: FamilyMembersBinding) :
        BaseViewHolder<FamilyMembersBinding>(binding) {
        /**
         * Set on every bind; reading it before the first bind throws an
         * UninitializedPropertyAccessException.
         */
        lateinit var item: FamilyMember
        /**
         * Built on first access, which happens in init, so each holder's grid gets its own adapter
         * instance.
         */
        private val adapter: MultiTypeListAdapter<UserInfo> by fastLazy {
            MultiTypeListAdapter<UserInfo>(UserInfoDiffCallback())
        }

        init {
            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(binding.root.context, 5)
                // The decoration's column count of 5 mirrors the GridLayoutManager span count,
                // with 6dp spacing converted to pixels.
                addItemDecoration(GridSpacingDecoration(5, 0, dpToPx(6), false))
                // The avatar binder is registered before the adapter is attached, so UserInfo
                // items have a binder as soon as a list is submitted.
                this@ViewHolder.adapter.register(UserInfo::class.java, UserAvatarViewBinder(l))
                adapter = this@ViewHolder.adapter
            }
            binding.memberCountText.setOnClickListener(::onMoreClick)
        }

        private fun onMoreClick(view: View) {
            l.showMore()
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: FamilyMember) {
            this.item = item
            // For example, 23 members show the first 10 avatars (two rows of five), while the
            // count below reads 23.
            adapter.submitList(item.userInfoList.subListSafe(0, 10))
            binding.memberCountText.text =
                ResourceUtils.getString(R.string.family_family_member_count, item.userInfoList.size)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(FamilyMembersBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FamilyMember) {
        holder.bind(item)
    }
}

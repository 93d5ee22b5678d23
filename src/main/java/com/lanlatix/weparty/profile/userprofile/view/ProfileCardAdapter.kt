/*
 * Binds a profile tags card. An empty tag list shows an edit prompt, and otherwise the tags are
 * passed to the ProfileTagsView in the layout. For the user's own profile it shows an arrow and
 * sends card taps to the edit listener.
 */
package com.lanlatix.weparty.profile.userprofile.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import app.profile.binding.ProfileTagsBinding
import app.photo.ProfileTagsData
import listener.TagsEditListener as ProfileEditListener
import listener.UserSelfChecker as UserInfoProvider

class ProfileCardAdapter(
    private val l: ProfileEditListener,
    private val userInfoListener: UserInfoProvider
) : MultiTypeBinder<ProfileTagsData, BaseViewHolder<ProfileTagsBinding>>(){

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ProfileTagsBinding> {
        return BaseViewHolder(ProfileTagsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ProfileTagsBinding>, item: ProfileTagsData) {
        // No tags: hide the tag row and show the edit prompt instead.
        if (item.tags.isEmpty()) {
            holder.binding.editTagsLayout.visibility = View.VISIBLE
            holder.binding.tagsLayout.visibility = View.GONE
        } else {
            holder.binding.editTagsLayout.visibility = View.GONE
            holder.binding.tagsLayout.visibility = View.VISIBLE
            // Each data tag maps to a view Tag by label id, icon and name, with select left at
            // false.
            holder.binding.tagsLayout.setTags(item.tags.map {
                ProfileTagsView.Tag(it.labelId, it.icon, it.labelName)
            })
        }
        // The self check runs on every bind, so the arrow and the click follow the current
        // provider answer.
        val isSelf = userInfoListener.isUserSelf()
        holder.binding.arrowIcon.visibility = if (isSelf) View.VISIBLE else View.GONE
        // The click listener is set only in the self case, and nothing is cleared otherwise.
        if (isSelf) {
            holder.binding.root.setOnClickListener {
                l.onEditTagsClick()
            }
        }
    }
}

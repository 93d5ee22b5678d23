/*
 * Bottom dialog listing the friends who are not in a family, each row showing an avatar and a
 * name. Tapping a row sends an invitation through the family manager. On success that friend is
 * removed from the list, and on failure the server message is toasted. The family id comes from
 * the arguments, falling back to the user's own family when it is absent or zero.
 */
package com.lanlatix.weparty.family.invite

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.level.log.ToastHelper
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.family.manager.FamilyHttpServiceProvider
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.family.view.FamilyRowBinder
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import kotlinx.coroutines.launch
import platform.ApiResult

/** "/family/invite_friend_join_family": the user's friends not in the family of `family_id`; a tap invites one. */
class InviteFriendJoinFamilyDialog : BottomDialogFragment(R.layout.dialog_family_list) {

    val adapter = RecyclerAdapter()

    /**
     * This is recomputed on each read, so the list request and every invitation resolve the same
     * fallback.
     */
    private val familyId get() = arguments?.getLong("family_id", 0L)?.takeIf { it != 0L } ?: familyManager.getMyFamilyId()

    override fun initViews() {
        super.initViews()
        requireView().findViewById<TextView>(R.id.family_dialog_title).setText(R.string.family_invite_friends)
        adapter.register(UserInfo::class.java, FamilyRowBinder<UserInfo>({ it.url }, { it.name }) { invite(it) })
        requireView().findViewById<RecyclerView>(R.id.family_dialog_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@InviteFriendJoinFamilyDialog.adapter
        }
    }

    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            val result = FamilyHttpServiceProvider().getFriendsNotInFamily(familyId)
            // A failure or null data shows an empty list without a message.
            adapter.items = (result as? ApiResult.Success)?.value?.data.orEmpty()
            adapter.notifyDataSetChanged()
        }
    }

    private fun invite(friend: UserInfo) {
        lifecycleScope.launch {
            // The inviter is the current user's uid, and the invitee is the tapped friend's uid.
            val result = familyManager.inviteFriendToJoinFamily(familyId, ProfileModule.getCurrentUid(), friend.uid)
            if (result is ApiResult.Success) {
                // Removal works by equality: if the list holds equal entries, minus drops only the
                // first of them.
                adapter.items = adapter.items - friend
                adapter.notifyDataSetChanged()
            } else if (result is ApiResult.Failure) {
                ToastHelper.showToastText(result.error.msg)
            }
        }
    }
}

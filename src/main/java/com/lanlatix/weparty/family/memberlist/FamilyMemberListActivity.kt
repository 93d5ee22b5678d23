/*
 * Shows a family's members in a linear list. Each row is a FamilyMemberView built in code and
 * bound to a UserInfo together with getAvatarFrame. getAvatarFrame loads that user's decorations
 * on this activity's lifecycle scope and reports the avatar frame through a callback. The member
 * list loads in loadData, and on failure the list stays empty.
 */
package com.lanlatix.weparty.family.memberlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.CommonTopBar
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.family.view.FamilyMemberView
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import decor.model.DecorItem
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * "/family/family_member_list": the members of the family of `family_id`, each in a
 * [FamilyMemberView] (avatar in its frame, name, the owner's badge of the family's level, level,
 * SVIP, gender and age); a tap on the avatar opens one's profile.
 */
class FamilyMemberListActivity : BaseActivity() {

    val adapter = RecyclerAdapter()

    override fun onPreInit() {
        super.onPreInit()
        setContentView(R.layout.activity_family_list)
        findViewById<CommonTopBar>(R.id.family_list_top_bar).setTitle(R.string.family_member_list)
        adapter.register(UserInfo::class.java, object : MultiTypeBinder<UserInfo, RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(FamilyMemberView(parent.context).apply {
                    // Rows are full width, because a view built in code has no layout params until
                    // they are set.
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: UserInfo) =
                (holder.itemView as FamilyMemberView).setData(item, ::getAvatarFrame)
        })
        findViewById<RecyclerView>(R.id.family_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FamilyMemberListActivity.adapter
        }
    }

    /** The member's avatar frame, as the user wears it. */
    private fun getAvatarFrame(uid: Long, callback: (ApiResult<DecorItem>) -> Unit) {
        // lifecycleScope cancels this work when the activity is destroyed, and the callback is
        // then not invoked.
        lifecycleScope.launch {
            val result = ProfileModule.getUserDecorations(uid, setOf(DecorType.AVATAR_FRAME), false)
            val frame = (result as? ApiResult.Success)?.value?.get(DecorType.AVATAR_FRAME)
            // A failed request, a missing map, or a missing frame entry all become one Failure
            // carrying CommonDataNullError. The callback therefore sees a single error kind.
            callback(frame?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError()))
        }
    }

    override fun loadData() {
        super.loadData()
        // An explicit 0 extra stays 0; only an absent extra falls back to the user's own family
        // id.
        val familyId = intent.getLongExtra("family_id", familyManager.getMyFamilyId())
        lifecycleScope.launch {
            val result = familyManager.getFamilyMemberList(familyId)
            if (result is ApiResult.Success) {
                // Rows are replaced only on success, and the result value itself is used as the
                // item list.
                adapter.items = result.value
                adapter.notifyDataSetChanged()
            }
        }
    }
}

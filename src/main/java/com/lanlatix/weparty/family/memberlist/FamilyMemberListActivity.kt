package com.lanlatix.weparty.family.memberlist

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.widget.CommonTopBar
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.family.view.FamilyRowBinder
import com.lanlatix.weparty.module.profile.data.UserInfo
import kotlinx.coroutines.launch
import platform.Result2

/** "/family/family_member_list": the members of the family of `family_id`; a tap opens one's profile. */
class FamilyMemberListActivity : BaseActivity() {

    val adapter = RecyclerAdapter()

    override fun onPreInit() {
        super.onPreInit()
        setContentView(R.layout.activity_family_list)
        findViewById<CommonTopBar>(R.id.family_list_top_bar).setTitle(R.string.family_member_list)
        adapter.register(UserInfo::class.java, FamilyRowBinder<UserInfo>({ it.url }, { it.name }) {
            Router.build(this, "/userProfile").putExtra("extra_uid", it.uid).start()
        })
        findViewById<RecyclerView>(R.id.family_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FamilyMemberListActivity.adapter
        }
    }

    override fun loadData() {
        super.loadData()
        val familyId = intent.getLongExtra("family_id", familyManager.getMyFamilyId())
        lifecycleScope.launch {
            val result = familyManager.getFamilyMemberList(familyId)
            if (result is Result2.Success) {
                adapter.items = result.value
                adapter.notifyDataSetChanged()
            }
        }
    }
}

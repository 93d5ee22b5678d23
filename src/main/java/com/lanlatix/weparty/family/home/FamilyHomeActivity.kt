package com.lanlatix.weparty.family.home

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.lanlatix.weparty.commonui.BaseActivity
import kotlinx.coroutines.launch
import com.lanlatix.weparty.family.detail.fragment.FamilyFamilyFragment
import com.lanlatix.weparty.commonui.widget.CommonTopBar
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.family.viewmodel.manage.FamilyManageViewModel
import com.lanlatix.weparty.module.family.data.FamilyInfo
import platform.Result2

/**
 * "/family/home": the family of `family_id` (the user's own without one): its cover, name, level,
 * members and declaration, with its member list; a user who is not in it joins it (invited by
 * `extra_family_invite_uid` when a chat invitation opened it), the owner edits it and answers the
 * applications; below, the family tab of the family's page (FamilyFamilyFragment: its level and this
 * month's experience, its top families, stars, members and activities). A user with no family and no
 * `family_id` is offered to create one.
 */
class FamilyHomeActivity : BaseActivity() {

    private val homeViewModel by viewModels<FamilyHomeViewModel>()
    private val manageViewModel by viewModels<FamilyManageViewModel>()

    private val familyId get() = intent.getLongExtra("family_id", 0L).takeIf { it != 0L } ?: familyManager.getMyFamilyId()

    override fun onPreInit() {
        super.onPreInit()
        setContentView(R.layout.activity_family_home)
        homeViewModel.title.observe(this) { findViewById<CommonTopBar>(R.id.family_home_top_bar).setTitle(it) }
        findViewById<View>(R.id.family_home_create).setOnClickListener {
            Router.build(this, "/family/create").start()
            finish()
        }
        findViewById<View>(R.id.family_home_members).setOnClickListener {
            Router.build(this, "/family/family_member_list").withLong("family_id", familyId).start()
        }
        findViewById<View>(R.id.family_home_edit).setOnClickListener { Router.build(this, "/family/edit").start() }
        findViewById<View>(R.id.family_home_apply).setOnClickListener { Router.build(this, "/family/join_apply").start() }
        findViewById<View>(R.id.family_home_join).setOnClickListener {
            val inviter = intent.getLongExtra("extra_family_invite_uid", 0L).takeIf { it != 0L }
            manageViewModel.joinFamily(familyId, inviter).observe(this) { if (it is Result2.Success) show(it.value) }
        }
    }

    override fun loadData() {
        super.loadData()
        val id = familyId
        findViewById<View>(R.id.family_home_create).isVisible = id == 0L
        if (id == 0L) return
        homeViewModel.setFamilyId(id)
        homeViewModel.getFamilyInfoEventValue().observe(this) { detail -> detail?.familyInfo?.let { show(it) } }
        homeViewModel.requestFamilyInfo(id)
        // The family tab of the family's page (its level and experience, top families, stars,
        // members and activities) takes the family that loadData hands it once its view observes.
        if (supportFragmentManager.findFragmentById(R.id.family_home_page) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.family_home_page, FamilyFamilyFragment.newInstance(id)).commitNow()
        }
        lifecycleScope.launch { withStarted { homeViewModel.loadData(id) } }
    }

    private fun show(family: FamilyInfo) {
        findViewById<NetworkImageView>(R.id.family_home_cover).setImageUrl(family.coverUrl)
        findViewById<TextView>(R.id.family_home_name).text = family.name
        findViewById<TextView>(R.id.family_home_info).text =
            getString(R.string.family_home_info, family.familyLevel, family.memberNum, family.memberNumLimit)
        findViewById<TextView>(R.id.family_home_declaration).text = family.declaration
        findViewById<View>(R.id.family_home_members).isVisible = true
        findViewById<View>(R.id.family_home_join).isVisible = !family.isJoined
        findViewById<View>(R.id.family_home_edit).isVisible = family.isOwner
        findViewById<View>(R.id.family_home_apply).isVisible = family.isOwner
    }
}

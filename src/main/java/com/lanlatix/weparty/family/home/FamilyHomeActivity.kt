package com.lanlatix.weparty.family.home

import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.lanlatix.weparty.commonui.BaseActivity
import kotlinx.coroutines.launch
import com.lanlatix.weparty.family.detail.FamilyDetailFragment
import com.lanlatix.weparty.commonui.widget.CommonTopBar
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.module.family.data.FamilyInfo

/**
 * "/family/home": the family of `family_id` (the user's own without one) on the family's page
 * (FamilyDetailFragment: its cover, name, members and declaration, the join button for a user who
 * is not in it, invited by `extra_family_invite_uid` when a chat invitation opened it, and its
 * family, contribution and room tabs); the owner edits it and answers the applications. A user
 * with no family and no `family_id` is offered to create one.
 */
class FamilyHomeActivity : BaseActivity() {

    private val homeViewModel by viewModels<FamilyHomeViewModel>()

    private val familyId get() = intent.getLongExtra("family_id", 0L).takeIf { it != 0L } ?: familyManager.getMyFamilyId()

    override fun onPreInit() {
        super.onPreInit()
        setContentView(R.layout.activity_family_home)
        homeViewModel.title.observe(this) { findViewById<CommonTopBar>(R.id.family_home_top_bar).setTitle(it) }
        findViewById<View>(R.id.family_home_create).setOnClickListener {
            Router.build(this, "/family/create").start()
            finish()
        }
        findViewById<View>(R.id.family_home_edit).setOnClickListener { Router.build(this, "/family/edit").start() }
        findViewById<View>(R.id.family_home_apply).setOnClickListener { Router.build(this, "/family/join_apply").start() }
    }

    override fun loadData() {
        super.loadData()
        val id = familyId
        findViewById<View>(R.id.family_home_create).isVisible = id == 0L
        if (id == 0L) return
        homeViewModel.setFamilyId(id)
        homeViewModel.familyInfo.observe(this) { detail -> detail?.familyInfo?.let { show(it) } }
        // The family's page and its tabs take the family that loadData hands this view model.
        if (supportFragmentManager.findFragmentById(R.id.family_home_page) == null) {
            val page = FamilyDetailFragment.newInstance(0, 0, intent.getLongExtra("extra_family_invite_uid", 0L))
            supportFragmentManager.beginTransaction().replace(R.id.family_home_page, page).commitNow()
        }
        lifecycleScope.launch { withStarted { homeViewModel.loadData(id) } }
    }

    private fun show(family: FamilyInfo) {
        findViewById<View>(R.id.family_home_edit).isVisible = family.isOwner
        findViewById<View>(R.id.family_home_apply).isVisible = family.isOwner
    }
}

package com.lanlatix.weparty.family.home

import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.lanlatix.weparty.commonui.BaseActivity
import kotlinx.coroutines.launch
import com.lanlatix.weparty.family.detail.FamilyDetailFragment
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.family.square.FamilySquareFragment
import com.lanlatix.weparty.module.family.data.FamilyInfo

/**
 * "/family/home": two top tabs, the view model's title ("My family", or a family the user is not
 * in by its name) and the family square. The first is the family of `family_id` (the user's own
 * without one) on the family's page (FamilyDetailFragment: its cover, name, members and
 * declaration, the join button for a user who is not in it, invited by `extra_family_invite_uid`
 * when a chat invitation opened it, and its family, contribution and room tabs); the owner edits it
 * and answers the applications. The second is the square (FamilySquareFragment: the families'
 * rank boards). The page shown is `family_square_tab_pos`, else the view model's `activityNum`: the
 * square for a user with no family or who left it, or after a tap on the top family banner. A user
 * with no family and no `family_id` is offered to create one.
 */
class FamilyHomeActivity : BaseActivity() {

    private val homeViewModel by viewModels<FamilyHomeViewModel>()

    private val familyId get() = intent.getLongExtra("family_id", 0L).takeIf { it != 0L } ?: familyManager.getMyFamilyId()

    private val pager get() = findViewById<ViewPager2>(R.id.family_home_pager)

    override fun onPreInit() {
        super.onPreInit()
        setContentView(R.layout.activity_family_home)
        // Taps switch the two pages: a swipe belongs to the pages' own tabs.
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = if (position == 0) {
                // The family's page and its tabs take the family that loadData hands this view model.
                FamilyDetailFragment.newInstance(0, 0, intent.getLongExtra("extra_family_invite_uid", 0L))
            } else FamilySquareFragment()
        }
        val tabs = findViewById<TabLayout>(R.id.family_home_tabs)
        val titles = listOf(homeViewModel.title, homeViewModel.squareTitle)
        TabLayoutMediator(tabs, pager) { tab, position -> tab.text = titles[position].value }.attach()
        titles.forEachIndexed { position, title -> title.observe(this) { tabs.getTabAt(position)?.text = it } }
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
        // The page the opener asks for stands over the one the family's first load picks.
        val tabPos = intent.getIntExtra("family_square_tab_pos", -1)
        if (tabPos >= 0) pager.setCurrentItem(tabPos, false)
        var skip = tabPos >= 0
        homeViewModel.activityNum.observe(this) { page -> if (skip) skip = false else pager.setCurrentItem(page, false) }
        homeViewModel.setFamilyId(id)
        homeViewModel.familyInfo.observe(this) { detail -> detail?.familyInfo?.let { show(it) } }
        lifecycleScope.launch { withStarted { homeViewModel.loadData(id) } }
    }

    private fun show(family: FamilyInfo) {
        findViewById<View>(R.id.family_home_edit).isVisible = family.isOwner
        findViewById<View>(R.id.family_home_apply).isVisible = family.isOwner
    }
}

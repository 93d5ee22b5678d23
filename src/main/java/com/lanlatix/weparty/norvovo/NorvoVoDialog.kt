package com.lanlatix.weparty.norvovo

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galsabex.api.GalsaBexApi
import app.level.log.ToastHelper
import backpackapi.BackpackHttpApi
import bettingitem.BetItem
import bettingitem.BetItemViewBinder
import bettingitem.HeadlineOpListener
import bettingitem.PackageItem
import bettingitem.PkChallengeItem
import bettingitem.Resource2
import com.google.android.material.tabs.TabLayout
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.backpack.BackpackModule
import com.lanlatix.weparty.module.backpack.SelectUserPackageInfo
import com.lanlatix.weparty.module.norvovo.data.PKInfoData
import com.lanlatix.weparty.module.norvovo.data.PkPackageInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import norvovo.adapter.NorvoVoAdapter
import norvovo.adapter.NorvoVoResultAdapter
import norvovo.adapter.PackageItemAdapter
import norvovo.adapter.PackageItemListener
import norvovo.adapter.PkChallengeAdapter
import pkdata.AcceptPkRequest
import pkdata.SetUpPkRequest
import platform.ApiResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The room's betting PK ("/norvoVo"; the play center opens it with "extra_tab", the tab's index):
 * a tab for each of galsabex's lists of today's PKs, the running ones (NorvoVoAdapter), the ended
 * ones (NorvoVoResultAdapter) and the open ones (PkChallengeAdapter), whose Challenge takes the PK
 * with the user's bet. The bet is picked from the user's backpack by its package selector and shown
 * below (PackageItemAdapter; a tap picks again); Set up PK sets a PK up with it.
 */
class NorvoVoDialog : BottomDialogFragment(R.layout.dialog_betting_pk), NorvoVoAdapter.OnAvatarClickListener,
    NorvoVoResultAdapter.OnAvatarClickListener, PkChallengeAdapter.PkChallengeListener, PackageItemListener {

    companion object {
        /** The kind of PK that the room's betting PK sets up and lists (galsabex's type). */
        const val PK_TYPE = 1

        /** galsabex's PK statuses, as its list call asks for them. */
        const val WAITING = 1
        const val RUNNING = 3
        const val ENDED = 4

        private const val PAGE_SIZE = 50
    }

    private class Tab(val title: Int, val status: Int, val item: (PKInfoData) -> BetItem)

    private val tabs = listOf(
        Tab(R.string.betting_pk_tab_running, RUNNING) { HeadlineOpListener(it) },
        Tab(R.string.betting_pk_tab_ended, ENDED) { Resource2(it) },
        Tab(R.string.betting_pk_tab_open, WAITING) { PkChallengeItem(it) },
    )

    private val api get() = App.instance.networkService.getService(GalsaBexApi::class.java)
    private val listAdapter = MultiTypeListAdapter<BetItem>(BetItemViewBinder())
    private val betAdapter = MultiTypeListAdapter<BetItem>(BetItemViewBinder())
    private val tabLayout get() = requireView().findViewById<TabLayout>(R.id.tab_layout)

    /** The backpack items picked as the bet (one of each goes into the PK). */
    private var bet = emptyList<SelectUserPackageInfo>()

    override fun initViews() {
        super.initViews()
        listAdapter.register(HeadlineOpListener::class.java, NorvoVoAdapter(this))
        listAdapter.register(Resource2::class.java, NorvoVoResultAdapter(this))
        listAdapter.register(PkChallengeItem::class.java, PkChallengeAdapter(this))
        betAdapter.register(PackageItem::class.java, PackageItemAdapter(false, this))
        requireView().findViewById<RecyclerView>(R.id.rv_pk_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rv_my_bet).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = betAdapter
        }
        requireView().findViewById<View>(R.id.tv_pick_bet).setOnClickListener { onClick() }
        requireView().findViewById<View>(R.id.tv_set_up).setOnClickListener { setUp() }
        tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.title), false) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = load()
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) = load()
        })
        tabLayout.getTabAt((arguments?.getInt("extra_tab") ?: 0).coerceIn(0, tabs.lastIndex))?.select()
    }

    /** The list's load under way: a newer one cancels it, so that an older answer (another tab's) never shows over the selected tab's. */
    private var loading: Job? = null

    /** Shows the selected tab's list. */
    private fun load() {
        val tab = tabs[tabLayout.selectedTabPosition]
        loading?.cancel()
        loading = viewLifecycleOwner.lifecycleScope.launch {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            val result = api.getPkInfoList(PK_TYPE, tab.status, 0, PAGE_SIZE, date)
            if (result is ApiResult.Success) listAdapter.submitList(result.value.data.orEmpty().map(tab.item))
            else ToastHelper.showFailureResult(result)
        }
    }

    /** Picks the bet from the backpack (the pick entry, or a tap on the bet). */
    override fun onClick() {
        BackpackModule.showPackageSelector(parentFragmentManager, getString(R.string.betting_pk_pick_bet), null, bet, 0) { showBet(it) }
    }

    private fun showBet(picked: List<SelectUserPackageInfo>) {
        bet = picked
        viewLifecycleOwner.lifecycleScope.launch {
            val items = App.instance.networkService.getService(BackpackHttpApi::class.java).getUserPackageList(null)
            val own = (items as? ApiResult.Success)?.value?.data.orEmpty()
            betAdapter.submitList(own.filter { item -> picked.any { it.id == item.id } }.map { PackageItem(PkPackageInfo(it.type, 1, it.img)) })
        }
    }

    private fun setUp() {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = api.setUpPk(SetUpPkRequest(PK_TYPE, bet.map { it.id }))
            if (result !is ApiResult.Success) return@launch ToastHelper.showFailureResult(result)
            showBet(emptyList())
            tabLayout.getTabAt(tabs.lastIndex)?.select()
        }
    }

    override fun challenge(info: PKInfoData) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = api.acceptPk(AcceptPkRequest(info.pkId, bet.map { it.id }))
            if (result !is ApiResult.Success) return@launch ToastHelper.showFailureResult(result)
            showBet(emptyList())
            load()
        }
    }

    override fun clickAvatar(uid: Long, id: Long) {
        Router.build(activity ?: return, "/userProfile").putExtra("extra_uid", uid).start()
    }
}

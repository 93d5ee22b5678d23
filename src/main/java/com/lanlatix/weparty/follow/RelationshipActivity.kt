/*
 * onPreInit sets the layout, wires both lists and both tab buttons, and shows the tab named by the
 * intent. initData then observes the view model's fans and follow LiveData and asks for both
 * lists, so both fill whichever tab is showing. A non-empty success gives one row per user, an
 * empty success gives that list's own empty row, and any other result gives a network error row.
 */
package com.lanlatix.weparty.follow

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.data.RelationEmptyErrorType
import follow.model.FansItemData
import follow.model.FollowItemData
import follow.model.FollowListItem
import follow.model.RelationEmptyErrorItemData
import follow.ui.FansFollowAdapter
import follow.ui.FollowItemAdapter
import follow.ui.RelationEmptyAdapter
import platform.ApiResult

/**
 * "/relationship": the signed-in user's fans (key_index 0) and the users they follow (key_index 1),
 * one tab each; a list with nobody in it, or one that failed to load, shows its empty row.
 */
class RelationshipActivity : BaseActivity() {
    /**
     * Lazy, so the view model is first fetched in initData, once the activity exists.
     */
    private val followViewModel by lazy { FollowModule.getFollowViewModel(this) }

    /**
     * Both lists get an adapter built here, so either list can show user rows of both kinds and
     * the empty or error row.
     */
    private fun listAdapter() = MultiTypeListAdapter<FollowListItem>().apply {
        register(FansItemData::class.java, FollowItemAdapter())
        register(FollowItemData::class.java, FansFollowAdapter())
        register(RelationEmptyErrorItemData::class.java, RelationEmptyAdapter())
    }

    private val fansAdapter = listAdapter()
    private val followAdapter = listAdapter()

    override fun onPreInit() {
        setContentView(R.layout.activity_relationship)
        val fansList = findViewById<RecyclerView>(R.id.rv_fans)
        val followList = findViewById<RecyclerView>(R.id.rv_follow)
        fansList.layoutManager = LinearLayoutManager(this)
        fansList.adapter = fansAdapter
        followList.layoutManager = LinearLayoutManager(this)
        followList.adapter = followAdapter
        findViewById<TextView>(R.id.tv_tab_fans).setOnClickListener { selectTab(0) }
        findViewById<TextView>(R.id.tv_tab_following).setOnClickListener { selectTab(1) }
        // Without key_index the fans tab shows; any value other than 0, such as 5, shows the
        // following tab.
        selectTab(intent.getIntExtra("key_index", 0))
    }

    /**
     * Index 0 shows the fans list and selects its tab; every other index shows the following list.
     * The views are looked up again on each call.
     */
    private fun selectTab(index: Int) {
        findViewById<View>(R.id.rv_fans).visibility = if (index == 0) View.VISIBLE else View.GONE
        findViewById<View>(R.id.rv_follow).visibility = if (index == 0) View.GONE else View.VISIBLE
        findViewById<View>(R.id.tv_tab_fans).isSelected = index == 0
        findViewById<View>(R.id.tv_tab_following).isSelected = index != 0
    }

    override fun initData() {
        super.initData()
        followViewModel.fansListLiveData.observe(this) { result ->
            fansAdapter.submitList(
                when {
                    // For example, three fans give three FansItemData rows, no fans give one
                    // FansEmpty row, and a failure gives one NetError row.
                    result is ApiResult.Success && result.value.isNotEmpty() -> result.value.map { FansItemData(it) }
                    result is ApiResult.Success -> listOf(RelationEmptyErrorItemData(RelationEmptyErrorType.FansEmpty))
                    else -> listOf(RelationEmptyErrorItemData(RelationEmptyErrorType.NetError))
                }
            )
        }
        followViewModel.followListLiveData.observe(this) { result ->
            followAdapter.submitList(
                when {
                    result is ApiResult.Success && result.value.isNotEmpty() -> result.value.map { FollowItemData(it) }
                    result is ApiResult.Success -> listOf(RelationEmptyErrorItemData(RelationEmptyErrorType.FollowEmpty))
                    else -> listOf(RelationEmptyErrorItemData(RelationEmptyErrorType.NetError))
                }
            )
        }
        // Requested after both observers are attached, so the results come in through them.
        followViewModel.getFansList()
        followViewModel.getFollowList()
    }
}

/*
 * Shows the user's block list and lets them unblock entries. The follow view model fetches the
 * list, and initData observes the results. On success it fills the adapter with one row per user;
 * when the list is empty or the request fails it shows a single placeholder row. Tapping delete on
 * a row calls deleteBlackList and passes the answer into unblockResult, whose observer removes
 * that row by uid.
 */
package com.lanlatix.weparty.setting.blacklist

import app.level.log.ToastHelper
import app.setting.binding.BlacklistActivityBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.setting.R
import com.lanlatix.weparty.setting.data.BlackListEmptyErrorType
import com.lanlatix.weparty.setting.stat.BlackListStatEvent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlin.LazyThreadSafetyMode
import platform.ApiResult
import setting.model.BlackListEmptyErrorData
import setting.model.BlackListItemData

class BlackListActivity : BaseActivity(), BlackListItemCallback.DeleteListener {

    /**
     * NONE skips synchronization; the binding is only touched from activity callbacks on the main
     * thread.
     */
    private val binding: BlacklistActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        BlacklistActivityBinding.inflate(layoutInflater)
    }

    private var adapter = MultiTypeAdapter()

    /**
     * Rows currently backing the user list. They are replaced wholesale on each successful fetch
     * and are used to map a tapped position to a uid.
     */
    private var items = mutableListOf<BlackListItemData>()
    /**
     * Uid of the row whose unblock was requested last.
     */
    private var selectedUserId: Long = 0
    /** (uid, still blocked) of each unblock that the server answered. */
    private val unblockResult = MutableLiveData<ApiResult<Pair<Long, Boolean>>>()

    private val followViewModel by lazy {
        FollowModule.getFollowViewModel(this)
    }

    override fun onPreInit() {
        binding.run {
            QMUIStatusBarHelper.setStatusBarLightMode(this@BlackListActivity)
            setContentView(root)
            adapter.run {
                register(BlackListItemData::class.java, BlackListItemCallback(this@BlackListActivity))
                register(BlackListEmptyErrorData::class.java, BlackListItemViewBinder())
            }
            rvBlacklist.run {
                this.adapter = this@BlackListActivity.adapter
                layoutManager = LinearLayoutManager(context)
                // Pull-to-refresh would re-fetch through initListeners, but refresh is switched
                // off just below.
                refreshLayout.setOnRefreshListener {
                    initListeners()
                }
                refreshLayout.setEnableRefresh(false)
            }
        }
    }

    /**
     * Fetches the list; the answer arrives through blackListLiveData, which initData observes.
     */
    override fun initListeners() {
        super.initListeners()
        followViewModel?.getBlackList()
    }

    override fun initData() {
        followViewModel?.run {
            blackListLiveData.observe(this@BlackListActivity) {
                // Stops any refresh spinner whatever the outcome.
                binding.refreshLayout.finishRefresh()
                when(it) {
                    is ApiResult.Success -> {
                        it.data.let { pkInfoList ->
                            if (pkInfoList.isEmpty()) {
                                // An empty result shows the placeholder and leaves items
                                // unchanged.
                                showEmptyList()
                            } else {
                                items = pkInfoList.map {
                                    BlackListItemData(it)
                                } as MutableList<BlackListItemData>
                                adapter?.run {
                                    setItems(this@BlackListActivity.items)
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    else -> {
                        showNetError()
                    }
                }
            }

            // The row is removed by uid rather than by tap position, so the right row goes even if
            // the list changed while the request was in flight. Failures are ignored.
            unblockResult.observe(this@BlackListActivity) {
                when (it) {
                    is ApiResult.Success -> {
                       // Toast and row removal happen only when re is false.
                       val (userId, re) = it.data
                        if (!re) {
                            ToastHelper.postToastRes(R.string.setting_toast_remove_success, 0)
                            // The index is -1 when the uid is no longer listed, for example on a
                            // second answer for a row already removed.
                            val index = items.indexOfFirst { it.userInfo.uid == userId }
                            if (index != -1) {
                                items.run {
                                    removeAt(index)
                                    adapter.notifyItemRemoved(index)
                                    // Removing the last row swaps in the empty placeholder.
                                    if (isEmpty()) {
                                        showEmptyList()
                                    }
                                }
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        }

    }

    /**
     * Replaces the adapter content with one empty-list placeholder row; items itself is left as it
     * is.
     */
    private fun showEmptyList() {
        ArrayList<BlackListEmptyErrorData>().also {
            it.add(BlackListEmptyErrorData(BlackListEmptyErrorType.BlackListEmpty))
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
    }

    private fun showNetError() {
        ArrayList<BlackListEmptyErrorData>().also {
            it.add(BlackListEmptyErrorData(BlackListEmptyErrorType.NetError))
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Logs the delete click first, then resolves the position to a user. An out-of-range position,
     * such as 5 with three rows, still sends the stat event but makes no request.
     */
    override fun onDeleteItem(position: Int) {
        val event = BlackListStatEvent(CommonEventValue.Action.BTN_CLICK)
        event.btn.set(BlackListStatEvent.Btn.DELETE)
        event.send()
        items?.getOrNull(position)?.run {
            selectedUserId = userInfo.uid
            // Copied into a local so that each request's observer keeps its own uid, even if a
            // later tap changes selectedUserId.
            val uid = selectedUserId
            followViewModel?.deleteBlackList(uid)?.observe(this@BlackListActivity) {
                // Any non-failure answer becomes (uid, false), so a successful unblock always
                // takes the removal path in the unblockResult observer.
                unblockResult.value = if (it is ApiResult.Failure) it else ApiResult.Success(uid to false)
            }
        }
    }
}

/*
 * Drives a search page: typing toggles the history flow and the clear/search buttons, and
 * submitting parses the text into uids and asks SearchViewModel to search. Results arrive through
 * userAndRoomResults and are rendered by refreshResults into a multi-type list. The mode decides
 * how the text is parsed, which button each result row shows, and whether the add section or the
 * region-change panels appear. The searchInProgress flag blocks new submits until results arrive.
 * results and selectedRegion feed refreshResults, and any edit of the text clears both through
 * hideAddSection.
 */
package com.lanlatix.weparty.search

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.safeSetSpan
import com.lanlatix.frame.ext.subListSafe
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.text.FastFlowAdapter
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.RegionUserRes
import com.lanlatix.weparty.module.profile.data.SearchResultItem
import com.lanlatix.weparty.search.adapter.SearchItemRightBtnType
import com.lanlatix.weparty.search.viewmodel.SearchViewModel
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import app.search.view.SearchPageBinding
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.math.max
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult
import app.search.adapter.EmptySearchAdapter
import app.search.adapter.RegionSearchAdapter
import app.search.adapter.SearchResultAdapter
import searchdata.BaseViewModel
import searchdata.RegionUserItem
import searchdata.SearchEmptyData
import searchdata.SearchResultItemData
import app.level.log.ToastHelper
import app.ui.utils.setGone
import app.ui.utils.setVisible

/**
 * A non-null onBack makes the back arrow visible. onUidsSelected receives the uids of the result
 * rows still in the list when a selection is confirmed.
 */
class SearchComp(
    lifecycleOwner: LifecycleOwner,
    private val binding: SearchPageBinding,
    private val mode: Int,
    private val title: String? = null,
    private val subtitle: String? = null,
    private val onBack: (() -> Unit)? = null,
    private val onUidsSelected: ((uids: LongArray) -> Unit)? = null
) : ViewComponent(lifecycleOwner), SearchResultAdapter.ItemActionListener, RegionSearchAdapter.RegionSearchListener {

    private val searchViewModel by activityViewModels<SearchViewModel>()
    /**
     * Every use goes through ?., so the region features do nothing when this is null.
     */
    private val profileViewModel by LazyUtils.createLazy { ProfileModule.observeUserState(requireHostActivity()) }

    private val adapter by LazyUtils.createLazy {
        MultiTypeListAdapter<BaseViewModel>()
    }

    private lateinit var historyAdapter: FastFlowAdapter<String>
    /**
     * Set in submitSearch and cleared only when userAndRoomResults emits, so submits made while
     * waiting are dropped.
     */
    private var searchInProgress = false
    private val results = mutableListOf<SearchResultItem>()

    // 当前已选的设置的新地区
    private var selectedRegion: RegionUserRes? = null
    private var canChangeRegion = false
    /**
     * Deadline in epoch milliseconds, taken from closeTs and compared with
     * System.currentTimeMillis.
     */
    private var closeTime = 0L

    /**
     * One shared Runnable, so the countdown reposts the same instance each time.
     */
    private val tipUpdater = Runnable { updateCooldownTip() }

    private fun updateCooldownTip() {
        if (!isHostAttached()) return
        val now = System.currentTimeMillis()
        // Clamped at zero, so a past deadline shows a zero duration. For example, closeTime 5000
        // ms ahead gives remain = 5000.
        val remain = max(closeTime - now, 0L)

        val time = TimeUtils.formatDuration(remain)
        val rawTipTxt = ResourceUtils.getString(com.lanlatix.weparty.R.string.profile_change_region_time_limit, time)

        val tipText = binding.vChangeRegionDetail.tvTimeLeft
        val spannableStr = SpannableStringBuilder(rawTipTxt)

        // Styles the first place where the formatted time appears in the localized text; if it is
        // not there verbatim, the plain text is still set.
        val idx = rawTipTxt.indexOf(time)
        if (idx >= 0) {
            spannableStr.safeSetSpan(
                ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_222222)),
                idx,
                idx + time.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStr.safeSetSpan(
                RelativeSizeSpan(1.3f),
                idx,
                idx + time.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tipText.text = spannableStr
        val rootView = binding.vChangeRegionDetail.root
        // Reposts itself every second only while the detail panel is visible, so hiding that panel
        // ends the loop at the next tick.
        if (rootView.visibility == View.VISIBLE) {
            binding.vChangeRegionDetail.root.postDelayed(tipUpdater, 1000)
        }
    }

    private fun observeRegionLoading() {
        if (mode == MODE_SEARCH_REGION) {
            // Writes the same canChangeRegion as the hasProfile observer in observeViewModel, so
            // whichever emits last wins.
            profileViewModel?.isProfileReady()?.observe(viewLifecycleOwner) {
                canChangeRegion = it
            }
        }
    }

    /**
     * Delegates TextWatcher to a dynamic proxy whose handler returns Unit for every call, so
     * beforeTextChanged and onTextChanged do nothing and only afterTextChanged has an effect.
     */
    class SearchTextWatcher(private val searchComp: SearchComp) : TextWatcher by (Proxy.newProxyInstance(
        TextWatcher::class.java.classLoader,
        arrayOf(TextWatcher::class.java),
        SearchTextWatcher.NoOpInvocationHandler
    ) as TextWatcher) {
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                searchComp.binding.btnSearch.isEnabled = true
                searchComp.binding.btnClear.setVisible()
                searchComp.binding.tvHint.setGone()
                searchComp.hideHistory()
            } else {
                searchComp.binding.btnSearch.isEnabled = false
                searchComp.binding.btnClear.setGone()
                searchComp.binding.tvHint.setVisible()
                searchComp.showHistory()
            }
            // Any edit, including clearing the field, drops earlier results, the selected region
            // and the add/region panels.
            searchComp.hideAddSection()
        }

        object NoOpInvocationHandler : InvocationHandler {
            override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any {
                return Unit
            }
        }
    }

    // 每当搜索成功，就把搜索结果填充进去
    private val items = mutableListOf<BaseViewModel>()

    /**
     * In single mode the whole trimmed text must be one number: "123 " gives [123] and "12;34"
     * gives []. Other modes split on the ASCII and the Arabic semicolon and drop non-numeric
     * parts: "12; ab ;34" gives [12, 34].
     */
    private fun parseUids(text: String): List<Long> {
        return if (mode == MODE_SEARCH_SINGLE) {
            text.trim().toLongOrNull()?.let { listOf(it) } ?: emptyList()
        } else {
            text.split(";", "؛").mapNotNull { it.trim().toLongOrNull() }
        }
    }

    private fun loadHistory(): List<String> {
        // History is kept as one comma-joined string, and empty pieces are filtered out, so a
        // blank store gives an empty list.
        return SearchHistoryLocalService.history.split(",").filter { it.isNotEmpty() }.toList()
    }

    private fun setHistoryWords(histories: List<String>) {
        historyAdapter.setData(histories)
        // build runs after setData so the flow redraws with the new words.
        historyAdapter.build()
    }

    private fun saveHistory(text: String?) {
        val input = text?.trim().orEmpty()
        if (input.isEmpty()) return
        // Moves the input to the front and removes any earlier copy, so each word is stored only
        // once.
        val history = loadHistory().toMutableList().also {
            it.remove(input)
            it.add(0, input)
        }
        // Only the first 10 entries are persisted, while the adapter receives the full list built
        // here.
        SearchHistoryLocalService.history = history.subListSafe(0, 10).joinToString(",")
        setHistoryWords(history)
    }

    private fun submitEditText() {
        submitSearch(binding.etSearch.text?.toString())
    }

    private fun submitSearch(query: String?) {
        // Returns early on empty input or while a search is pending.
        if (searchInProgress || query.isNullOrEmpty()) return
        searchInProgress = true

        saveHistory(query)

        // uids can be empty, for example for non-numeric text, and the view model is still called
        // with the list.
        val uids = parseUids(query)
        searchViewModel.search(ids = uids, type = mode)

        binding.etSearch.clearFocus()
        ClipboardUtil.refreshInput(binding.etSearch)
    }

    private fun onBackClick() {
        binding.etSearch.clearFocus()
        QMUIKeyboardHelper.hideKeyboard(binding.etSearch)
        onBack?.invoke()
    }

    private fun onRegionSearch() {
        val query = binding.etSearch.text?.toString()
        if (searchInProgress || query.isNullOrEmpty()) return
        // Region lookup uses only the first parsed uid, and passes null when the text has no
        // number.
        val uid = parseUids(query).firstOrNull()
        (hostActivity as? BaseActivity)?.showLoading()
        // The elvis branch dismisses the loading dialog when the view model or its LiveData is
        // null, so the dialog does not stay on screen.
        profileViewModel?.getRegionUser(uid)?.observe(viewLifecycleOwner) {
            (hostActivity as? BaseActivity)?.dismissLoading()
            when (it) {
                is ApiResult.Failure -> ToastHelper.showRequestFailure(it)
                is ApiResult.Success -> {
                    binding.vChangeRegion.root.setGone()
                    binding.vChangeRegionDetail.root.setVisible()
                    // closeTime is set before tipUpdater is posted so the first tick reads the new
                    // deadline, and selectedRegion is set before refreshResults so the region row
                    // is added.
                    closeTime = it.data.closeTs
                    binding.vChangeRegionDetail.root.post(tipUpdater)
                    selectedRegion = it.data
                    refreshResults()
                }
            }
        } ?: (hostActivity as? BaseActivity)?.dismissLoading()
    }

    override fun onChangeRegionClick(region: String) {
        if (region.isEmpty()) return
        (hostActivity as? BaseActivity)?.showLoading()
        // A NO_PERMISSION server code shows a specific disabled tip, any other failure shows the
        // generic request-failure toast, and success refreshes the app through AppUtil.
        profileViewModel?.checkNick(region)?.observe(viewLifecycleOwner) { res ->
            (hostActivity as? BaseActivity)?.dismissLoading()
            when (res) {
                is ApiResult.Failure -> {
                    if (res.error.serverCode == ServerCode.NO_PERMISSION.code) {
                        ToastHelper.showToastRes(com.lanlatix.weparty.R.string.profile_change_region_disable_tips)
                    }else {
                        ToastHelper.showRequestFailure(res)
                    }
                }
                is ApiResult.Success -> {
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_success)
                    AppUtil.refreshAll()
                }
            }
        } ?: (hostActivity as? BaseActivity)?.dismissLoading()
    }

    private fun initViews() {
        QMUIKeyboardHelper.showKeyboard(binding.etSearch, 200)
        // The back arrow appears only when an onBack callback was given.
        if (onBack != null) {
            binding.ivBack.setVisible()
            binding.ivBack.setOnClickListener { onBackClick() }
        } else {
            binding.ivBack.setGone()
        }

        binding.root.setOnClickListener {
            ClipboardUtil.refreshInput(binding.etSearch)
        }

        when (mode) {
            MODE_SEARCH_SINGLE, MODE_SEARCH_MULTIPLE -> binding.tvHint.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_enter_id)
            else -> binding.tvHint.text = ResourceUtils.getString(R.string.search_enter_user_room_id)
        }

        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))
        // Consumes only the IME search action and lets other actions through.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitEditText()
                true
            } else {
                false
            }
        }

        binding.btnClear.setOnClickListener {
            // Clearing fires the watcher, which shows the history again and hides the results.
            binding.etSearch.text?.clear()
        }

        binding.btnSearch.setOnClickListener {
            submitEditText()
        }

        binding.searchHistoryClear.setOnClickListener {
            // Only the stored string is wiped; the adapter keeps its words until setHistoryWords
            // runs again.
            SearchHistoryLocalService.history = ""
            hideHistory()
        }

        binding.rvSearch.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Maps each row data class to its row adapter; row button taps come back here through the
        // listener interfaces.
        adapter.register(SearchResultItemData::class.java, SearchResultAdapter(getRightBtnType(), this))
        adapter.register(SearchEmptyData::class.java, EmptySearchAdapter())
        adapter.register(RegionUserItem::class.java, RegionSearchAdapter(this))
        binding.rvSearch.adapter = adapter

        historyAdapter = FastFlowAdapter<String>(
            R.layout.item_search_history_word,
            emptyList(),
            { view, item, _ ->
                view.findViewById<AppCompatTextView>(R.id.search_text)?.text = item
            },
            { view, item, _ ->
                binding.etSearch.setText(item)
                // setText fires the watcher first, which clears the old results, and then the word
                // is submitted.
                submitSearch(item)
            },
            R.layout.item_search_history_expand
        )
        binding.searchHistoryFlow.adapter = historyAdapter

        refreshHistory()

        // In multi mode, title replaces the tip text and a non-empty subtitle replaces the button
        // label.
        if (mode == MODE_SEARCH_MULTIPLE) {
            binding.addButton.setOnClickListener {
                confirmSelection()
            }
            title?.let {
                binding.addTip.text = it
            }
            if (subtitle?.isNotEmpty() == true) {
                binding.addButton.text = subtitle
            }
        }

        if (mode == MODE_SEARCH_REGION) {
            binding.vChangeRegion.tvSearchRegion.setOnClickListener {
                onRegionSearch()
            }
        }
    }

    private fun showHistory() {
        binding.searchHistoryFlow.setVisible()
        binding.searchRecordText.setVisible()
        binding.searchHistoryClear.setVisible()
    }

    private fun hideHistory() {
        binding.searchHistoryFlow.setGone()
        binding.searchRecordText.setGone()
        binding.searchHistoryClear.setGone()
    }

    /**
     * Hiding vChangeRegionDetail here also stops the countdown at its next tick.
     */
    private fun hideAddSection() {
        binding.addTip.setGone()
        binding.addButton.setGone()
        binding.vChangeRegion.root.setGone()
        binding.vChangeRegionDetail.root.setGone()
        results.clear()
        selectedRegion = null
        adapter.submitList(emptyList())
    }

    private fun refreshResults() {
        if (mode == MODE_SEARCH_MULTIPLE) {
            if (results.isNotEmpty()) {
                binding.addTip.setVisible()
                binding.addButton.setVisible()
            } else {
                binding.addTip.setGone()
                binding.addButton.setGone()
            }
        } else {
            binding.addTip.setGone()
            binding.addButton.setGone()
        }

        // The region panels appear only when canChangeRegion is true; selectedRegion decides
        // between the search panel and the detail panel.
        if (mode == MODE_SEARCH_REGION && canChangeRegion) {
            if (selectedRegion == null) {
                binding.vChangeRegion.root.setVisible()
                binding.vChangeRegionDetail.root.setGone()
            }else {
                binding.vChangeRegion.root.setGone()
                binding.vChangeRegionDetail.root.setVisible()
            }
        } else {
            binding.vChangeRegion.root.setGone()
            binding.vChangeRegionDetail.root.setGone()
        }

        items.clear()
        // With no results a single SearchEmptyData placeholder is shown. A region search with no
        // user results therefore gives [SearchEmptyData, RegionUserItem].
        if (results.isEmpty()) {
            items.add(SearchEmptyData)
        } else {
            items += results.map { SearchResultItemData(it) }
        }
        selectedRegion?.let { items += RegionUserItem(it) }

        // Submits a copy, so later changes to items do not reach the list held by the adapter.
        adapter.submitList(items.toList())
    }

    private fun refreshHistory() {
        val history = loadHistory()
        if (history.isEmpty()) {
            hideHistory()
            return
        }

        showHistory()
        setHistoryWords(history)
    }

    /**
     * Views and adapter registrations are set up before the observers start, so the first emission
     * renders into a ready list.
     */
    override fun onCreate() {
        super.onCreate()
        initViews()
        observeViewModel()
        observeRegionLoading()
    }

    private fun observeViewModel() {

        searchViewModel.userAndRoomResults.observe(this) {
            // Clearing the guard here is what allows the next submit to run.
            searchInProgress = false

            hideHistory()

            results.clear()
            results += it ?: emptyList()

            // Add 逻辑
            refreshResults()
        }

        profileViewModel?.hasProfile()?.observe(viewLifecycleOwner) {
            canChangeRegion = it
        }
    }

    /**
     * Picks the button shown on each result row, based on the mode.
     */
    private fun getRightBtnType(): SearchItemRightBtnType {
        return when (mode) {
            MODE_SEARCH_SINGLE -> SearchItemRightBtnType.Add
            MODE_SEARCH_MULTIPLE -> SearchItemRightBtnType.Remove
            MODE_SEARCH_REGION -> SearchItemRightBtnType.None
            MODE_SEARCH_INVITE -> SearchItemRightBtnType.Invite
            else -> SearchItemRightBtnType.None
        }
    }

    /**
     * Confirms every SearchResultItemData row now in the list, not only itemData.
     */
    override fun onAdd(itemData: SearchResultItemData) {
        confirmSelection()
    }

    override fun onRemove(itemData: SearchResultItemData) {
        // Removes the row only from the adapter; results still holds the item, so the next
        // refreshResults shows it again.
        adapter.remove(itemData)
    }

    override fun onInvite(itemData: SearchResultItemData) {
        searchViewModel.postResult(itemData.item)
    }

    private fun confirmSelection() {
        // Reads adapter.currentList, so rows removed with onRemove are left out.
        val selected = adapter.currentList.filterIsInstance<SearchResultItemData>()
        onUidsSelected?.invoke(selected.map { it.item.uid }.toLongArray())
        searchViewModel.postResults(selected.map { it.item })
    }

    /**
     * These values are also passed to SearchViewModel.search as the search type.
     */
    companion object {
        // 单独ID搜索
        const val MODE_SEARCH_SINGLE = 2
        // 多个ID搜索
        const val MODE_SEARCH_MULTIPLE = 1
        // 地区搜索
        const val MODE_SEARCH_REGION = 3
        // 搜索用户（邀请的时候用）
        const val MODE_SEARCH_INVITE = 4
    }
}

/*
 * Shows one leaderboard page in a pull-to-refresh RecyclerView, with the viewer's own entry pinned
 * in a bottom bar. Arguments from newFragment set range, type, time and the selected day.
 * requestListData then picks a game, family or general request by type, and the LiveData observers
 * registered in observeViewModel pass results to resultGetRankList or resultGetFamilyRank. Those
 * handlers build adapter rows, choose which of the three bottom bars to show and fill it, or fall
 * back to a single empty or error row. Hosts change the board through reloadDataByChangeTime and
 * the updateUIStyle methods; these set changeData so that onResume reloads if the fragment is not
 * resumed at that moment.
 */
package com.lanlatix.weparty.rank.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.ext.isValid
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.frame.util.setDebounceClick
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.family.data.FamilyRankInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.rank.data.RankListErrorEmptyType
import com.lanlatix.weparty.rank.R
import com.lanlatix.weparty.rank.binder.FamilyRankBinder
import com.lanlatix.weparty.rank.binder.RankCoupleItemViewBinder
import com.lanlatix.weparty.rank.binder.RankCoupleTopThreeBinder
import com.lanlatix.weparty.rank.binder.RankDiamondAware
import com.lanlatix.weparty.rank.binder.RankFamilyTopThreeBinder
import com.lanlatix.weparty.rank.binder.RankItemDiffCallback
import com.lanlatix.weparty.rank.binder.RankItemViewBinder
import com.lanlatix.weparty.rank.binder.RankTopThreeBinder
import com.lanlatix.weparty.rank.binder.RankEmptyStateBinder
import com.lanlatix.weparty.rank.databinding.FragmentRankListBinding
import com.lanlatix.weparty.rank.viewmodel.RankListViewModel
import com.lanlatix.weparty.rank.viewmodel.RankViewModelFactory
import com.lanlatix.weparty.storage.file.FilePath
import family.FamilyRankRes
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.ApiResult
import platform.ServerError
import com.lanlatix.frame.base.createLazy
import app.rank.model.CoupleTopRankItem
import app.rank.model.CpRankInfo
import app.rank.model.FamilyTopRankItem
import app.rank.model.RankItem
import app.rank.model.RankListErrorEmpty
import app.rank.model.RankListItemData
import app.rank.model.RankListResult
import app.rank.model.RankListTopItem
import rank.ui.RankResources
import app.level.log.ToastHelper
import app.ui.utils.gone
import app.ui.utils.invisible
import app.ui.utils.visibleIf
import app.ui.utils.dpToPx
import app.ui.utils.visible
import java.io.File
import java.util.Calendar
import kotlin.math.abs

/**
 * Implements RankDiamondAware through needShowDiamond, whose answer follows the last general
 * result's isCpScoreType and starts as true.
 */
class RankListFragment : BaseFragment(R.layout.fragment_rank_list), RankDiamondAware {
    companion object {
        private const val DEFAULT_RANGE = 3
        private const val DEFAULT_TIME = 0
        private const val DEFAULT_TOP_MARGIN = 0
        private const val DEFAULT_TYPE = 1

        /**
         * The keys written here must match the ones parseIntent reads. The type value picks the
         * request path (50 game, 7 family, anything else general), and time picks the family
         * period when type is 7.
         */
        fun newFragment(range: Int, type: Int, time: Int, topMargin: Int,timeStamp:Long): RankListFragment =
            RankListFragment().apply {
                arguments = Bundle().apply {
                    putInt("range", range)
                    putInt("type", type)
                    putInt("time", time)
                    putInt("top_margin", topMargin)
                    putLong("timeStamp", timeStamp)
                }
            }
    }

    private val binding by viewBinding(FragmentRankListBinding::bind)

    /**
     * Read in parseIntent before initViews builds the top-three binders, which receive it.
     */
    private var topMargin = 0

    /**
     * These defaults mirror DEFAULT_RANGE, DEFAULT_TYPE and DEFAULT_TIME. parseIntent overwrites
     * them, and the update methods change them later.
     */
    private var range = 3
    private var type = 1
    private var time = 0
    /**
     * The selected board day. getMonthDifference measures it against the current month to pick a
     * family season.
     */
    private var selectedTimestamp = System.currentTimeMillis()
    /**
     * A day string formatted from the timestamp by TimeUtils.formatYmd, or the caller's string
     * after reloadDataByChangeTime. Requests send an empty string while it is null.
     */
    private var selectedBoardDate: String? = null

    /**
     * Rows are compared by RankItemDiffCallback when a new list is submitted.
     */
    private val listAdapter by lazy { MultiTypeListAdapter<RankItem>(RankItemDiffCallback()) }
    private val rankListViewModel by viewModels<RankListViewModel> { RankViewModelFactory() }

    /**
     * Receives the value from adjustFirstItemAlpha on every scroll.
     */
    private var onScrollChange: ((Float) -> Unit)? = null

    /**
     * Set when range, type, time or day change. onResume reloads while it is true, and each
     * observer clears it after handling a result.
     */
    private var changeData = false

    /**
     * Season id cached from the first successful user rank history response, so later season
     * requests skip that lookup.
     */
    private var currentSeason: Int? = null
    /**
     * May be null; in that case every family request and family observer is skipped.
     */
    private val familyRankViewModel by createLazy { FamilyModule.observeFamilyUpdates(this) }
    /**
     * Copies the named asset into the cache directory on the IO dispatcher, but only when no file
     * of that name exists there yet. It then hands the file's absolute path to copyResult on the
     * main dispatcher. Because it runs in lifecycleScope, the work is tied to the fragment's
     * lifecycle.
     */
    private fun copyAssetToCache(assetName: String,copyResult: (String) -> Unit) {
        lifecycleScope.launch(Dispatcher.io()) {
            val outFile = File(FilePath.cacheDir(), assetName)
            if (!outFile.exists()) {
                AppUtil.getApp().assets.open(assetName).use { input ->
                    outFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            }

            withContext(Dispatcher.main()) {
                copyResult(outFile.absolutePath)
            }
        }
    }

    /**
     * Requests the season that lies getMonthDifference months before the current one. Example:
     * with a current season of 20 and a selected day two calendar months back, season 18 is
     * requested.
     */
    private fun getFamilySeasonRank() {
        val familyRankVM = familyRankViewModel ?: return
        
        currentSeason?.let { currentSeason->
            familyRankVM.getRankList(currentSeason - getMonthDifference(selectedTimestamp))
        } ?: let {
            // With no cached season, the user rank history is observed first. A success caches its
            // seasonId and requests the shifted season. Any other result reaches
            // resultGetFamilyRank as a failure, so the error row appears.
            familyRankVM.getUserRankHistory().observe(viewLifecycleOwner){result ->
                when(result ){
                    is ApiResult.Success->{
                        currentSeason = result.value.seasonId
                        familyRankVM.getRankList(result.value.seasonId - getMonthDifference(selectedTimestamp))
                    }
                    else->{
                        resultGetFamilyRank(ApiResult.Failure(ServerError()))
                    }
                }
            }
        }
    }
    /**
     * Counts calendar months from the timestamp's month to the current month, ignoring days.
     * Example: current month index 2 in year Y and target month index 10 in year Y-1 give 1*12 +
     * (2-10) = 4. A timestamp in a later month than now gives a negative count.
     */
    private fun getMonthDifference(timestamp: Long): Int {
        val currentCalendar = Calendar.getInstance()
        val targetCalendar = Calendar.getInstance().apply { timeInMillis = timestamp }

        val currentYear = currentCalendar.get(Calendar.YEAR)
        val currentMonth = currentCalendar.get(Calendar.MONTH)

        val targetYear = targetCalendar.get(Calendar.YEAR)
        val targetMonth = targetCalendar.get(Calendar.MONTH)

        return if (currentYear == targetYear && currentMonth == targetMonth) {
            0
        } else {
            (currentYear - targetYear) * 12 + (currentMonth - targetMonth)
        }
    }
    /**
     * Must run before the binders are registered in initViews, because topMargin is passed to
     * them. A missing key or missing arguments fall back to the defaults, and a missing timestamp
     * falls back to now.
     */
    private fun parseIntent() {
        range = arguments?.getInt("range", DEFAULT_RANGE) ?: DEFAULT_RANGE
        type = arguments?.getInt("type", DEFAULT_TYPE) ?: DEFAULT_TYPE
        time = arguments?.getInt("time", DEFAULT_TIME) ?: DEFAULT_TIME
        topMargin = arguments?.getInt("top_margin", DEFAULT_TOP_MARGIN) ?: DEFAULT_TOP_MARGIN
        val timeStamp = arguments?.getLong("timeStamp", System.currentTimeMillis()) ?: System.currentTimeMillis()
        selectedTimestamp = timeStamp
        selectedBoardDate = TimeUtils.formatYmd(timeStamp)
    }

    /**
     * Picks the family request by time: 0 asks for the daily rank of the selected day, 1 searches
     * by that day and the viewer's own family id, and 4 asks for the season rank. Any other value
     * starts no request.
     */
    private fun requestFamilyListData(){
        when(time){
            0 -> {
                familyRankViewModel?.getFamilyDailyRank(TimeUtils.formatYmd(temp = selectedTimestamp), null, null)
            }
            1 -> {
                val familyVM = familyRankViewModel?: return
                val dateText = TimeUtils.formatYmd(temp = selectedTimestamp)
                familyVM.searchFamilyRank(dateText, ProfileModule.getSelfUserInfo()?.familyInfo?.id)
            }
            4 -> {
                getFamilySeasonRank()
            }
        }
    }
    /**
     * Shows loading, then dispatches by type. The matching observer in observeViewModel receives
     * the answer.
     */
    private fun requestListData() {
        showLoading()
        when (type) {
            50 -> {
                rankListViewModel.getGameRankList(range, type,selectedTimestamp,selectedBoardDate.orEmpty())
            }
            7 -> {
                requestFamilyListData()
            }
            else -> {
                rankListViewModel.getRankList(range, type, time ,selectedTimestamp,selectedBoardDate.orEmpty())
            }
        }
    }

    /**
     * Handles every family response. A failure puts the family bar into its no-family state and
     * shows the error row. A success picks the family bar, fills it, and then either shows the
     * empty row or submits rows built for type 7. If building yields no rows, the adapter keeps
     * its previous list.
     */
    private fun resultGetFamilyRank(result: ApiResult<FamilyRankRes>){
        // Ends the pull-to-refresh animation whatever the outcome.
        binding.refreshLayout.finishRefresh()
        when(result){
            is ApiResult.Failure -> {
                updateMyFamilyItem(null)
                dismissLoading()
                showError()
            }
            is ApiResult.Success ->{
                val rankList = result.value.rankList
                setMineRankShow()
                updateMyFamilyItem(result.value.myFamilyRank)
                dismissLoading()

                if (rankList.isEmpty()) {
                    showEmpty()
                }else{
                    val items = result.value.buildRankItems(7, rankList, showDiamond = needShowDiamond())
                    if (items.isNotEmpty()) {
                        listAdapter.submitList(items, true)
                        restoreLocation()
                    }
                }
            }
        }
    }

    private fun resultGetRankList(result: RankListResult) {
        binding.refreshLayout.finishRefresh()
        // Set before the rows and the bottom bar are built, since both read needShowDiamond.
        showDiamond  = result.isCpScoreType()
        // Types 5 and 6 are couple boards built from cpRankList. A null couple list gives no rows.
        val items = if (type == 5 || type == 6) {
            result.cpRankList?.let {
                RankListResult.buildCpRankList(type, it, showDiamondFields = needShowDiamond())
            }.orEmpty()
        } else {
            RankListResult.buildRankList(type, result.rankList, showDiamondFields = needShowDiamond())
        }

        if (items.isNotEmpty()) {
            listAdapter.submitList(items, true)
            restoreLocation()
        }

        setMineRankShow()
        if (type == 5 || type == 6) {
            updateMyCoupleItem(result.cpUserRankInfo)
        } else {
            updateMyItem(result.mineRankInfo)
        }

        dismissLoading()

        // When the result is not flagged visible, an empty list shows the error row and stops
        // here. If rows already exist, they are kept and a network error toast is shown instead.
        if (!result.visible) {
            if (items.isEmpty()) {
                showError()
                return
            } else {
                ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_net_error)
            }
        }

        // With no rows this is reached only when the result was visible, so the empty row means no
        // data rather than a failed request.
        if (items.isEmpty()) {
            showEmpty()
        }
    }

    /**
     * Shows exactly one of the three bottom bars for the current type (couple for 5 and 6, family
     * for 7, single user otherwise) and gives it that type's background.
     */
    private fun setMineRankShow() {
        when (type) {
            5, 6 -> {
                binding.myRankItem.root.gone()
                binding.myCoupleItem.root.visible()
                binding.myFamilyItem.root.gone()
                binding.myCoupleItem.root.setBackgroundResource(RankResources.getBottomBgRes(type))
            }
            7 -> {
                binding.myRankItem.root.gone()
                binding.myCoupleItem.root.gone()
                binding.myFamilyItem.root.visible()
                binding.myFamilyItem.root.setBackgroundResource(RankResources.getBottomBgRes(type))
            }
            else -> {
                binding.myRankItem.root.visible()
                binding.myCoupleItem.root.gone()
                binding.myFamilyItem.root.gone()
                binding.myRankItem.root.setBackgroundResource(RankResources.getBottomBgRes(type))
            }
        }
    }

    /**
     * Replaces the list with one placeholder row drawn by RankEmptyStateBinder. showError differs
     * only in using the NetError kind.
     */
    private fun showEmpty() {
        listAdapter.submitList(ArrayList<RankItem>().apply { add(RankListErrorEmpty(RankListErrorEmptyType.ListEmpty)) })
    }

    private fun showError() {
        listAdapter.submitList(ArrayList<RankItem>().apply { add(RankListErrorEmpty(RankListErrorEmptyType.NetError)) })
    }


    @SuppressLint("SetTextI18n")
    private fun updateMyCoupleItem(item: CpRankInfo?) {
        val myUserRankItem = item?.boardRankInfos?.find {
            it.uid == ProfileModule.getCurrentUid()
        } ?: RankListItemData(AccountModule.getUid(), 0, userInfo = ProfileModule.getSelfUserInfo())
        val rankCpUserInfo = item?.boardRankInfos?.find {
            it.uid != ProfileModule.getCurrentUid()
        }

        binding.myCoupleItem.root.setBackgroundResource(RankResources.getBottomBgRes(type))

        binding.myCoupleItem.ivNationalFlagTop.visibleIf(!myUserRankItem.countryFlag.isNullOrEmpty())
        binding.myCoupleItem.ivNationalFlagBottom.visibleIf(!rankCpUserInfo?.countryFlag.isNullOrEmpty())

        binding.myCoupleItem.ivNationalFlagTop.setImageUrl(myUserRankItem.countryFlag)
        binding.myCoupleItem.ivNationalFlagBottom.setImageUrl(rankCpUserInfo?.countryFlag)

        // A rank above zero is zero-padded to two digits, so 5 shows as 05 and 123 stays 123. A
        // zero, negative or missing rank shows the default text.
        binding.myCoupleItem.tvRank.text = if ((item?.userRank ?: 0) > 0)
            (item?.userRank ?: 0).toString().padStart(2, '0')
        else
            ResourceUtils.getString(R.string.rank_default)

        val dw10 =
            ResourcesCompat.getDrawable(binding.root.resources, R.drawable.rank_couple_value_love_ic, null)
        dw10?.let {
            // setCompoundDrawables draws the drawable within its own bounds, so they are set to an
            // 18dp square first.
            it.setBounds(0, 0, 18.dpToPx, 18.dpToPx)
        }
        binding.myCoupleItem.tvScore.setCompoundDrawables(null, null, dw10, null)
        binding.myCoupleItem.tvScore.text = (item?.rankScore ?: 0).toString()

        // Tapping the avatar opens that user's profile page.
        myUserRankItem?.userInfo?.let { user ->
            binding.myCoupleItem.tvNameLeft.text = user.name
            binding.myCoupleItem.ivAvatarLeft.setImageUrl(user.url)

            binding.myCoupleItem.ivAvatarLeft.setDebounceClick {
                context?.let { Router.build(it, "/userProfile").putExtra("extra_uid", user.uid).navigate() }
            }
        }
        // The right side is hidden when there is no partner and made visible again below, because
        // the bar's views keep their state between results.
        if (rankCpUserInfo?.userInfo == null) {
            binding.myCoupleItem.tvNicknameBottom.gone()
            binding.myCoupleItem.ivAvatarRight.gone()
        }
        rankCpUserInfo?.userInfo?.let { user ->
            binding.myCoupleItem.tvNicknameBottom.visible()
            binding.myCoupleItem.tvNicknameBottom.text = user.name
            binding.myCoupleItem.ivAvatarRight.visible()
            binding.myCoupleItem.ivAvatarRight.setImageUrl(user.url)

            binding.myCoupleItem.ivAvatarRight.setDebounceClick {
                context?.let { Router.build(it, "/userProfile").putExtra("extra_uid", user.uid).navigate() }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateMyFamilyItem(userRankItem: FamilyRankInfo?) {
        // A null item or a family id of 0 means there is no family rank to show. The bar and its
        // no-family text stay visible only when the viewer's own family id is also 0, and the
        // family details are hidden.
        if (userRankItem?.familyId == 0L || userRankItem == null ) {
            binding.myFamilyItem.root.visibleIf(FamilyModule.getFamilyId() == 0L)
            binding.myFamilyItem.havaFamilyGroup.gone()
            binding.myFamilyItem.tvNoFamily.visibleIf(FamilyModule.getFamilyId() == 0L)
            return
        }
        binding.myFamilyItem.havaFamilyGroup.visible()
        binding.myFamilyItem.tvNoFamily.gone()
        // Uses the same two-digit padding as the other bars. A rank of zero or less shows the
        // no-ranking text.
        binding.myFamilyItem.tvRank.text = if (userRankItem.ranking > 0)
            userRankItem.ranking.toString().padStart(2, '0')
        else
            ResourceUtils.getString(R.string.rank_no_ranking)

        val dw10 = ResourcesCompat.getDrawable(
            resources,
            com.lanlatix.weparty.R.drawable.common_coin_24_ic,
            null
        )
        dw10?.let {
            it.setBounds(0, 0, 18.dpToPx, 18.dpToPx)
        }
        binding.myFamilyItem.tvScore.setCompoundDrawables(null, null, dw10, null)
        binding.myFamilyItem.tvScore.text = userRankItem.rankScore.toString()

        binding.myFamilyItem.tvName.text = userRankItem.name
        binding.myFamilyItem.ivAvatar.setImageUrl(userRankItem.coverUrl)

        // Tapping the cover opens the family home page for this family id.
        binding.myFamilyItem.ivAvatar.setDebounceClick {
            context?.let {
                Router.build(it, "/family/home")
                    .putExtra("family_id", userRankItem.familyId).navigate()
            }
        }

    }

    private fun updateMyItem(item: RankListItemData?) {
        // When the server sends no entry, a placeholder from the account uid, score 0 and the
        // viewer's own profile is shown, so the bar still carries the viewer's name and avatar.
        val myUserRankItem = item ?: RankListItemData(AccountModule.getUid(), 0, userInfo = ProfileModule.getSelfUserInfo())

        if (!myUserRankItem.countryFlag.isNullOrEmpty()) {
            binding.myRankItem.ivNationalFlag.visible()
            binding.myRankItem.ivNationalFlag.setImageUrl(myUserRankItem.countryFlag)
        } else {
            binding.myRankItem.ivNationalFlag.gone()
        }

        // The label comes from manualRank. Above zero it is padded to two digits; otherwise the
        // default text shows.
        binding.myRankItem.tvRank.text = if (myUserRankItem.manualRank > 0)
            myUserRankItem.manualRank.toString().padStart(2, '0')
        else
            ResourceUtils.getString(R.string.rank_default)

        // Shows the diamond icon when needShowDiamond is true and the coin icon otherwise.
        val dw10 = if(needShowDiamond()){
            ResourcesCompat.getDrawable(
                binding.root.context.resources,
                R.drawable.rank_diamond_ic,
                null
            )
        }else {
            ResourcesCompat.getDrawable(
                binding.root.context.resources,
                com.lanlatix.weparty.R.drawable.common_coin_24_ic,
                null
            )
        }
        dw10?.let {
            it.setBounds(0, 0, 18.dpToPx, 18.dpToPx)
        }
        binding.myRankItem.tvValue.setCompoundDrawables(null, null, dw10, null)
        binding.myRankItem.tvValue.text = myUserRankItem.rankScore.toString()

        // Game boards (type 50) show the level label instead of the score. The score is made
        // invisible rather than gone, so it keeps its layout space.
        if(type == 50){
            binding.myRankItem.ivGameLabel.visible()
            binding.myRankItem.ivGameLabel.setLevel(myUserRankItem.level,myUserRankItem.starNum)
            binding.myRankItem.tvValue.invisible()
        }else{
            binding.myRankItem.ivGameLabel.gone()
            binding.myRankItem.tvValue.visible()
        }

        myUserRankItem.userInfo?.let { user ->
            binding.myRankItem.tvName.text = user.name
            binding.myRankItem.ivAvatar.setImageUrl(user.url)

            binding.myRankItem.ivAvatar.setDebounceClick {
                context?.let { Router.build(it, "/userProfile").putExtra("extra_uid", user.uid).navigate() }
            }
        }
    }

    /**
     * 首项随滑动渐变出现
     */
    fun adjustFirstItemAlpha(recyclerView: RecyclerView): Float {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return 0f
        val firstTopPosition = layoutManager.findFirstVisibleItemPosition()
        // Once the first item has scrolled out of view, the value is fully 1.
        if (firstTopPosition > 0) {
            return 1f
        }

        val firstItemView = layoutManager.findViewByPosition(firstTopPosition) ?: return 0f

        // Progress is measured against three quarters of the item's height. Example: a 400px item
        // gives 300. A top at -150 yields 0.5, which is returned as is. A top at -240 yields 0.8,
        // which becomes 1. A top at -20 yields about 0.07, which becomes 0.
        val itemHeight = firstItemView.height.toFloat() * 0.75
        val topY = firstItemView.top.toFloat()
        val showPercent = abs(topY / itemHeight)

        return when {
            showPercent >= 0.75f -> 1f
            showPercent <= 0.1f -> 0f
            else -> showPercent.toFloat()
        }
    }

    override fun initViews() {
        parseIntent()
        // Each row class gets its own binder. The top-three binders also receive topMargin and a
        // callback that copies a named asset into the cache and passes back its local path.
        listAdapter.register(RankListItemData::class.java, RankItemViewBinder(requireActivity()).setExtra(this))
        listAdapter.register(CpRankInfo::class.java, RankCoupleItemViewBinder(requireActivity()).setClickListener(this))
        listAdapter.register(FamilyRankInfo::class.java, FamilyRankBinder(requireActivity()).setHolder(this))
        listAdapter.register(RankListTopItem::class.java, RankTopThreeBinder(this,topMargin) { assetName, copyResult ->
            copyAssetToCache(assetName){localAssetPath-> copyResult(localAssetPath)}
        })
        listAdapter.register(CoupleTopRankItem::class.java, RankCoupleTopThreeBinder(this, topMargin){assetName, copyResult ->
            copyAssetToCache(assetName){localAssetPath-> copyResult(localAssetPath)}
        })
        listAdapter.register(FamilyTopRankItem::class.java, RankFamilyTopThreeBinder(this, topMargin){assetName, copyResult ->
            copyAssetToCache(assetName){localAssetPath-> copyResult(localAssetPath)}
        })
        listAdapter.register(RankListErrorEmpty::class.java, RankEmptyStateBinder())

        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = listAdapter

        // Only pull-to-refresh is enabled. It reruns the request for the current type, range, time
        // and day.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { requestListData() }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Nothing is computed or reported while isValid() returns false.
                if (!isValid()) {
                    return
                }

                val percent = adjustFirstItemAlpha(recyclerView)

                onScrollChange?.invoke(percent)
            }
        })
    }

    /**
     * Stays true until the first general result sets it from isCpScoreType; family results leave
     * it unchanged.
     */
    private var showDiamond = true
    override fun needShowDiamond(): Boolean {
        return showDiamond
    }

    /**
     * Every observer clears changeData after handling a result, so onResume does not reload the
     * same change again. Family observers are added only when the family view model exists.
     */
    override fun observeViewModel() {
        rankListViewModel.rankData.observe(viewLifecycleOwner){ result->
            resultGetRankList((result))
            changeData = false
        }

        familyRankViewModel?.getMonthlyRank()?.observe(viewLifecycleOwner){result->
            resultGetFamilyRank((result))
            changeData = false
        }
        familyRankViewModel?.getFamilyRankList()?.observe(viewLifecycleOwner){result->
            resultGetFamilyRank((result))
            changeData = false
        }
        familyRankViewModel?.getWeeklyRank()?.observe(viewLifecycleOwner){result->
            resultGetFamilyRank((result))
            changeData = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads when nothing has been shown yet, or when a change arrived while the fragment was
        // not resumed.
        if (listAdapter.getTypedCurrentList().isEmpty() || changeData) {
            requestListData()
        }
    }

    /**
     * Stores the new day. It requests at once when the view exists and the fragment is resumed;
     * otherwise changeData makes onResume load it.
     */
    fun reloadDataByChangeTime(selectedTimestamp: Long, yymmddStr: String) {
        this.selectedTimestamp = selectedTimestamp
        selectedBoardDate = yymmddStr
        changeData = true
        if (isViewCreated() && isResumed()) {
            requestListData()
        }
    }

    /**
     * Called after each successful submission, so a new board starts at its top.
     */
    fun restoreLocation() {
        if (!isValid()) {
            return
        }
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * The callback receives the value from adjustFirstItemAlpha on every scroll.
     */
    fun setOnScrollChangeCallback(onScrollChange: (Float) -> Unit) {
        this.onScrollChange = onScrollChange
    }

    /**
     * Follows the same store, then request or defer, pattern as reloadDataByChangeTime.
     */
    fun updateUIStyleByRange(range: Int) {
        this.range = range
        changeData = true
        if (isViewCreated() && isResumed()) {
            requestListData()
        }
    }

    /**
     * Stores the new type and time and sets changeData, so the request happens now if the fragment
     * is resumed, or later in onResume.
     */
    fun updateUIStyleByType(type: Int, time:Int) {
        // time 为 7 时按位拆分出 type 和 time
        if(time == 7){
            // Worked through: 7 and 6 = 6 becomes the type and 7 and 3 = 3 becomes the time. The
            // type argument is not used in this branch.
            this.type = time and 6
            this.time = time and 3
        }else {
            this.type = type
            this.time = time
        }

        changeData = true
        if (isViewCreated() && isResumed()) {
            requestListData()
        }
    }

}

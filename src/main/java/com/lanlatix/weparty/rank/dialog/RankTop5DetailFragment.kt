/*
 * Shows the top five users of the last ranking period for a given board type and period type, with
 * a live countdown to the next period boundary in UTC. initViews fills titles, card backgrounds,
 * nameplates and board-specific texts, then starts the countdown. loadData requests the rank list,
 * and observeViewModel puts each item into one of five user cards by its manualRank. The countdown
 * runnable reposts itself on a main-thread handler every second until onDestroyView removes it.
 * Setup, loading and the countdown all read timeType and type, so both must be set before the view
 * is created.
 */
package com.lanlatix.weparty.rank.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.rank.resource.Top
import com.lanlatix.weparty.rank.R
import com.lanlatix.weparty.rank.binder.RankDiamondAware
import com.lanlatix.weparty.rank.viewmodel.RankTop5ViewModel
import com.lanlatix.weparty.rank.viewmodel.RankViewModelFactory
import com.lanlatix.weparty.rank.weight.UserCardView
import databinding.FragmentRankTop5DetailBinding
import app.rank.model.RankListItemData
import rank.RankResources
import app.ui.utils.visible
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class RankTop5DetailFragment : BaseFragment(R.layout.fragment_rank_top5_detail), RankDiamondAware {
    /**
     * Period selector: the countdown treats 0 as daily, 1 as weekly and 2 as monthly.
     */
    var timeType: Int = 0
    /**
     * Board selector: setResFromType has branches for 0, 1 and 2 only.
     */
    var type = 0
    private val rankTop5ViewModel: RankTop5ViewModel by viewModels { RankViewModelFactory() }
    private val binding: FragmentRankTop5DetailBinding by viewBinding(FragmentRankTop5DetailBinding::bind)
    /**
     * Bound to the main looper so the countdown can write to views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDestroyView can remove the pending countdown callback.
     */
    private var runnable: Runnable? = null

    companion object {
        /**
         * Stores both values in the arguments bundle under the keys "time_type" and "type".
         */
        fun newInstance(timeType: Int, type: Int): RankTop5DetailFragment {
            val fragment = RankTop5DetailFragment()
            val bundle = Bundle().apply {
                putInt("time_type", timeType)
                putInt("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Static resources are bound first, then the countdown is posted; handler.post runs the first
     * tick on a later main-loop pass, after initViews returns.
     */
    override fun initViews() {
        super.initViews()
        setResFromType()
        setCountDown(timeType)
    }

    override fun loadData() {
        super.loadData()
        // The same period start time is passed for both time arguments.
        rankTop5ViewModel.getRankList(
            3,
            type,
            timeType,
            RankResources.getPeriodStartTime(timeType),
            RankResources.getPeriodStartTime(timeType)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    private fun setCountDown(timeType: Int) {
        // The runnable is stored before posting so it can always be cancelled.
        CountDownRunnable(timeType, this@RankTop5DetailFragment).apply {
            runnable = this
            handler.post(this)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with viewLifecycleOwner so updates stop with the view; items whose manualRank
        // matches none of the five Top values are ignored, and a later item with the same rank
        // overwrites the card.
        rankTop5ViewModel.getRankListLiveData().observe(viewLifecycleOwner) { dataList ->
            dataList.forEach { data ->
                when (data.manualRank) {
                    Top.TOP1.value -> {
                        bindUserCard(binding.layoutTop5.ucvUserTop1, data)
                    }
                    Top.TOP2.value -> {
                        bindUserCard(binding.layoutTop5.ucvUserTop2, data)
                    }
                    Top.TOP3.value -> {
                        bindUserCard(binding.layoutTop5.ucvUserTop3, data)
                    }
                    Top.TOP4.value -> {
                        bindUserCard(binding.layoutTop5.ucvUserTop4, data)
                    }
                    Top.TOP5.value -> {
                        bindUserCard(binding.layoutTop5.ucvUserTop5, data)
                    }
                }
            }
        }
    }

    private fun bindUserCard(
        userCardView: UserCardView,
        rankListItemData: RankListItemData
    ) {
        // The click listener captures this item, so its uid is the one opened even if the card is
        // rebound later.
        userCardView.setUserInfo(rankListItemData)
        userCardView.setOnClickListener {
            Router.route(requireActivity(), "/userProfile")
                .withString("extra_uid", rankListItemData.uid)
                .navigate()
        }
    }

    private fun setResFromType() {
        // Joins the last-period title and the top-five title with a space.
        binding.tvTitle.text =
            "${RankResources.getLastPeriodTitle(timeType).getString()} ${RankResources.getRankTitle(Top.TOP5).getString()}"
        binding.layoutTop5.nivTopBg.setImageUrl(rank.ui.RankResources.getTopBgPath(this.type, timeType))

        // Avatar backgrounds depend only on the period type, while the nameplates below depend on
        // board, period and rank index 1 to 5.
        binding.layoutTop5.ucvUserTop1.setAvatarBg(RankResources.getTop1Background(timeType))
        binding.layoutTop5.ucvUserTop2.setAvatarBg(RankResources.getTop2Background(timeType))
        binding.layoutTop5.ucvUserTop3.setAvatarBg(RankResources.getTop3Background(timeType))
        binding.layoutTop5.ucvUserTop4.setAvatarBg(RankResources.getTop4Background(timeType))
        binding.layoutTop5.ucvUserTop5.setAvatarBg(RankResources.getTop5Background(timeType))

        binding.layoutTop5.ucvUserTop1.setMarkBg(RankResources.buildNameplateUrl(type, timeType, 1))
        binding.layoutTop5.ucvUserTop2.setMarkBg(RankResources.buildNameplateUrl(type, timeType, 2))
        binding.layoutTop5.ucvUserTop3.setMarkBg(RankResources.buildNameplateUrl(type, timeType, 3))
        binding.layoutTop5.ucvUserTop4.setMarkBg(RankResources.buildNameplateUrl(type, timeType, 4))
        binding.layoutTop5.ucvUserTop5.setMarkBg(RankResources.buildNameplateUrl(type, timeType, 5))

        binding.layoutTop5.ucvUserTop1.setMarkName(
            RankResources.getShortPeriodTitle(timeType),
            RankResources.getRankTitle(Top.TOP1)
        )
        binding.layoutTop5.ucvUserTop2.setMarkName(
            RankResources.getShortPeriodTitle(timeType),
            RankResources.getRankTitle(Top.TOP2)
        )
        binding.layoutTop5.ucvUserTop3.setMarkName(
            RankResources.getShortPeriodTitle(timeType),
            RankResources.getRankTitle(Top.TOP3)
        )
        binding.layoutTop5.ucvUserTop4.setMarkName(
            RankResources.getShortPeriodTitle(timeType),
            RankResources.getRankTitle(Top.TOP4)
        )
        binding.layoutTop5.ucvUserTop5.setMarkName(
            RankResources.getShortPeriodTitle(timeType),
            RankResources.getRankTitle(Top.TOP5)
        )

        // Only board 0 shows the exclusive section, whose nameplate is the rank-1 one; boards 1
        // and 2 differ here only in the congratulations string, and any other value leaves the
        // congratulations text as it is.
        when (this.type) {
            0 -> {
                binding.layoutTop5.tvCongrats.text =
                    R.string.rank_congratulations_topparty.getString(
                        RankResources.getPeriodSuffixLabel(timeType).getString("1")
                    )

                binding.layoutExclusive.root.visible()
                binding.layoutExclusive.tvExclusiveTitle.text =
                    R.string.rank_exclusive_title.getString(
                        RankResources.getPeriodTitle(timeType).getString()
                    )
                binding.layoutExclusive.tvExclusiveDesc.text =
                    R.string.rank_exclusive_title_party_desc.getString(
                        RankResources.getPeriodTitle(timeType).getString(),
                        RankResources.getPeriodSuffixLabel(timeType).getString("1")
                    )
                binding.layoutExclusive.ivNameplate.setImageUrl(
                    RankResources.buildNameplateUrl(
                        type,
                        timeType,
                        1
                    )
                )
            }
            1 -> {
                binding.layoutTop5.tvCongrats.text =
                    R.string.rank_congratulations_topgifters.getString(
                        RankResources.getPeriodSuffixLabel(timeType).getString("1")
                    )
            }
            2 -> {
                binding.layoutTop5.tvCongrats.text =
                    R.string.rank_congratulations_topstar.getString(
                        RankResources.getPeriodSuffixLabel(timeType).getString("1")
                    )
            }
        }

        // Boards 1 and 2 share the gifters section with the same title and description strings.
        if (this.type == 1 || this.type == 2) {
            binding.layoutGifters.root.visible()

            binding.layoutGifters.tvGiftersTitle.text =
                R.string.rank_exclusive_title.getString(
                    RankResources.getPeriodTitle(timeType).getString()
                )
            binding.layoutGifters.tvGiftersDesc.text =
                R.string.rank_exclusive_title_gifters_desc_1.getString(
                    RankResources.getPeriodTitle(timeType).getString(),
                    RankResources.getPeriodSuffixLabel(timeType).getString("1")
                )
        }
    }

    // Shows the time left until the next period starts (UTC) and refreshes every second.
    private class CountDownRunnable(
        private val timeType: Int,
        private val fragment: RankTop5DetailFragment
    ) : Runnable {
        /**
         * Computes the next period boundary from the current UTC time, then formats the gap as
         * days plus HH:MM:SS; for example, at 22:30:15 on a daily board the target is the next
         * 00:00:00, a gap of 5385 seconds, which shows as "01:29:45".
         */
        override fun run() {
            val currentTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val targetTime = currentTime.clone() as Calendar

            when (timeType) {
                0 -> {
                    // Daily: move to tomorrow; the time is zeroed below.
                    targetTime.add(Calendar.DAY_OF_YEAR, 1)
                }
                1 -> {
                    // Weekly: with Monday as the first day, this moves to Monday of the current
                    // week and then one week ahead, which is next Monday.
                    targetTime.firstDayOfWeek = Calendar.MONDAY
                    targetTime.set(Calendar.DAY_OF_WEEK, targetTime.firstDayOfWeek)
                    targetTime.add(Calendar.WEEK_OF_YEAR, 1)
                }
                2 -> {
                    // Monthly: move to the 1st of this month and then one month ahead, which
                    // avoids overflow from days such as the 31st.
                    targetTime.set(Calendar.DAY_OF_MONTH, 1)
                    targetTime.add(Calendar.MONTH, 1)
                }
            }

            // Zeroing runs after the date shift for every period type, so the target is always
            // midnight UTC of the computed day.
            targetTime.set(Calendar.HOUR_OF_DAY, 0)
            targetTime.set(Calendar.MINUTE, 0)
            targetTime.set(Calendar.SECOND, 0)
            targetTime.set(Calendar.MILLISECOND, 0)

            val millis = targetTime.timeInMillis - currentTime.timeInMillis
            val totalSeconds = millis / 1000
            // Worked example: 200000 seconds gives 2 days, 27200 seconds left, so 7 hours, then
            // 200 seconds, so 3 minutes and 20 seconds.
            val days = totalSeconds / (24 * 3600)
            val hours = (totalSeconds % (24 * 3600)) / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60

            // With a day count, the example above shows "2", the localized day label and
            // "07:03:20"; under one day only HH:MM:SS is shown.
            val timeText = if (days > 0) {
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                String.format(
                    Locale.ENGLISH,
                    "%d %s %02d:%02d:%02d",
                    days, com.lanlatix.weparty.R.string.rank_day.getString(), hours, minutes, seconds
                )
            } else {
                String.format(
                    Locale.ENGLISH,
                    "%02d:%02d:%02d",
                    hours,
                    minutes,
                    seconds
                )
            }
            fragment.binding.tvCountDown.text = timeText
            // Reposting here keeps the tick running once a second; it stops only when the callback
            // is removed.
            fragment.handler.postDelayed(this, 1000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending tick so it doesn't write to the binding after the view is gone.
        runnable?.let { handler.removeCallbacks(it) }
    }

}

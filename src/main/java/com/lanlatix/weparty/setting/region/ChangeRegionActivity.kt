/*
 * Shows the user's current region, a list of regions to switch to and a countdown to a close time,
 * all built from one region-user response. onPreInit sets the layout, list and tips text before
 * loadData requests the data. Each success goes to showRegionInfo, which sets the title,
 * highlights the current region, stores closeTime, starts the countdown runnable and fills the
 * adapter. A region click reaches onChangeRegionClick through the item binder's listener; it sends
 * the region through checkNick and calls AppUtil.restartApp on success. Both requests show a
 * dedicated toast for the no-permission server code and the generic request-failure toast
 * otherwise.
 */
package com.lanlatix.weparty.setting.region

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.frame.util.ActivityUtils
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.DrawableSpan
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.RegionUserRes
import com.lanlatix.weparty.setting.region.adapter.ChangeRegionItemViewBinder
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.setting.binding.ActivityChangeRegionBinding
import app.ui.decor.SpaceItemDecoration
import model.ChangeRegionItem
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult as Resource
import app.profile.UserRepository as IUserService
import app.level.log.ToastHelper
import app.ui.utils.dpToPx
import kotlin.math.max

class ChangeRegionActivity : BaseActivity(), ChangeRegionItemViewBinder.Listener {

    companion object

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread; its first access is setContentView in onPreInit.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityChangeRegionBinding.inflate(layoutInflater) }

    /**
     * May be null; every use goes through ?., so a null service makes loadData do nothing and a
     * click only toggles the loading state.
     */
    private val viewModel: IUserService? by LazyUtils.createLazy { ProfileModule.observeUserState(this) }

    private val adapter = MultiTypeListAdapter<ChangeRegionItem>()

    /**
     * Epoch milliseconds, as it is subtracted from System.currentTimeMillis(); stays 0 until a
     * response arrives, which shows a zero countdown.
     */
    private var closeTime: Long = 0L

    /**
     * A single Runnable instance, so the first post and every postDelayed reschedule run the same
     * task.
     */
    private val countdownTask = Runnable { updateCountdown() }

    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        with(binding.rvRegions) {
            // Passing the activity as listener is what routes item clicks to onChangeRegionClick.
            this@ChangeRegionActivity.adapter.register(ChangeRegionItem::class.java, ChangeRegionItemViewBinder(this@ChangeRegionActivity))
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            adapter = this@ChangeRegionActivity.adapter
            addItemDecoration(SpaceItemDecoration(dpToPx(8)))
        }
        val tips = ResourceUtils.getString(com.lanlatix.weparty.setting.R.string.setting_change_region_tips)
        val tipsBuilder = SpannableStringBuilder(tips)
        // Replace the "[tips]" placeholder with an alert icon
        val tipsIndex = tips.indexOf("[tips]")
        // indexOf returns -1 when the string has no placeholder, leaving the text unchanged; the
        // span end adds 6, the length of "[tips]".
        if (tipsIndex >= 0) {
            // The !! throws if the drawable can't be loaded; bounds are fixed at a 12dp square
            // before it goes into the span.
            val drawable = ResourceUtils.getDrawable(R.drawable.app_alerty_gray_24_ic)!!.apply {
                setBounds(0, 0, dpToPx(12), dpToPx(12))
            }
            tipsBuilder.applySpan(DrawableSpan(drawable), tipsIndex, tipsIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvTips.text = tipsBuilder
    }

    override fun loadData() {
        super.loadData()
        // Observing with the activity as owner ties updates to its lifecycle.
        viewModel?.getRegionUser(null)?.observe(this) {
            when (it) {
                is Resource.Failure -> {
                    if (it.error.serverCode == ServerCode.NO_PERMISSION.code) {
                        ToastHelper.showToastRes(R.string.profile_change_region_disable_tips)
                    } else {
                        ToastHelper.showRequestFailure(it)
                    }
                }
                is Resource.Success -> {
                    showRegionInfo(it.data)
                }
            }
        }
    }

    private fun showRegionInfo(data: RegionUserRes?) {
        // Non-null data gives title2 filled with changedNum and totalNum, e.g. 1 and 3; null data
        // falls through the elvis to title1.
        binding.topBar.setTitle(if (data != null) ResourceUtils.getString(com.lanlatix.weparty.setting.R.string.setting_change_region_title2, data.changedNum.toString(), data.totalNum.toString()) else null
            ?: ResourceUtils.getString(com.lanlatix.weparty.setting.R.string.setting_change_region_title1))
        if (data != null) {
            val content = ResourceUtils.getString(R.string.profile_cur_region, data.region)
            val builder = SpannableStringBuilder(content)
            // An empty region is skipped because indexOf("") would match at 0 and produce a
            // zero-length span.
            if (data.region.isNotEmpty()) {
                // Only the first occurrence is coloured, so region text that also appears earlier
                // in the format string would colour that earlier copy.
                val start = content.indexOf(data.region)
                if (start >= 0) {
                    builder.applySpan(
                        ForegroundColorSpan(ResourceUtils.getColor(R.color.color_222222)),
                        start,
                        start + data.region.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.tvCurRegion.text = builder
        } else {
            binding.tvCurRegion.text = null
        }
        closeTime = data?.closeTs ?: 0L
        // Posting through the view's handler runs the first update on the main thread;
        // updateCountdown then reschedules itself.
        binding.tvTimeLimit.post(countdownTask)
        // Each item carries the shared counts and close time; null data or a null region list
        // gives an empty list.
        adapter.setList(data?.regionInfos?.map {
            ChangeRegionItem(
                regionUserInfo = it,
                changedNum = data.changedNum,
                totalNum = data.totalNum,
                closeTime = data.closeTs
            )
        } ?: emptyList())
    }

    override fun onChangeRegionClick(region: String) {
        showLoading()
        // The elvis also clears the loading state when the service or its returned LiveData is
        // null, since no observer would ever run.
        viewModel?.checkNick(region)?.observe(this) {
            dismissLoading()
            when (it) {
                is Resource.Failure -> {
                    if (it.error.serverCode == ServerCode.NO_PERMISSION.code) {
                        ToastHelper.showToastRes(R.string.profile_change_region_disable_tips)
                    } else {
                        ToastHelper.showRequestFailure(it)
                    }
                }
                is Resource.Success -> {
                    ToastHelper.showToastRes(R.string.common_success)
                    AppUtil.restartApp()
                }
            }
        } ?: dismissLoading()
    }

    private fun updateCountdown() {
        // Rescheduling stops once the activity is finishing or destroyed, which ends the countdown
        // loop.
        if (!ActivityUtils.isActivityFinishing(this) && !ActivityUtils.isActivityDestroyed(this)) {
            // closeTime is compared against System.currentTimeMillis(), and the difference is
            // clamped at zero, so a past or zero close time shows a zero countdown, never a
            // negative one.
            val text = TimeUtils.formatCountdown(max(closeTime - System.currentTimeMillis(), 0L))
            val content = ResourceUtils.getString(R.string.profile_change_region_time_limit, text)
            val builder = SpannableStringBuilder(content)
            // With text "01:02:03", the first match of those characters is coloured and scaled 1.2
            // times; if it isn't found, the text stays plain.
            val start = content.indexOf(text)
            if (start >= 0) {
                builder.applySpan(
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.color_222222)),
                    start,
                    start + text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.applySpan(RelativeSizeSpan(1.2f), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvTimeLimit.text = builder
            // 每s刷新
            binding.tvTimeLimit.postDelayed(countdownTask, 1000L)
        }
    }
}

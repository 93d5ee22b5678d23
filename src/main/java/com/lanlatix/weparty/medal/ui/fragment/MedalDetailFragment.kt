/*
 * Shows one medal group in a bottom-sheet dialog, as a horizontal strip of level icons above a
 * pager of medal effects, with a detail panel that follows the selected level. initViews checks
 * targetMedalId, asks MedalViewModel for the group of targetUid and targetMedalId, and on each
 * result finds the selected index and fills the panel through setMedalEffect. The strip appears
 * only for groups with two or more levels. Strip snapping, taps on strip items and pager swipes
 * all write selectedPosition, redraw the panel, re-mark the selected item and move the other
 * widget to match. A 10 ms haptic tick goes through vibrator, which drops its first call and
 * repeated keys.
 */
package com.lanlatix.weparty.medal.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.level.log.ToastHelper
import app.ui.utils.dpToPxInt
import app.ui.utils.isValidIndex
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.isFragmentValid
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.throttleClick
import com.lanlatix.weparty.commonui.imageview.AvatarData
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.medal.R
import medal.binding.MedalProgressBinding as MedalFragmentMedalDetailBinding
import com.lanlatix.weparty.medal.ui.binder.MedalDetailEffectPagerBinder
import com.lanlatix.weparty.medal.ui.binder.MedalSubIconBinder
import com.lanlatix.weparty.medal.viewmodel.MedalViewModel
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.util.UrlOpener
import com.lanlatix.weparty.widget.recyclerview.CurveLayoutManager
import com.lanlatix.weparty.widget.recyclerview.CurveLayoutStyle
import com.lanlatix.weparty.widget.recyclerview.HorizontalFullDrawableDecoration
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

class MedalDetailFragment : BottomDialogFragment(R.layout.medal_fragment_medal_detail) {
    private val binding: MedalFragmentMedalDetailBinding by viewBinding(MedalFragmentMedalDetailBinding::bind)

    private val medalViewModel by activityViewModels<MedalViewModel>()
    /**
     * Only ever used through safe calls, so a null result here skips the owner card lookup in
     * setMedalEffect.
     */
    private val profileViewModel by fastLazy { ProfileModule.observeUserState(this) }
    /**
     * The strip adapter and the pager adapter both get the same list, so a strip index and a page
     * index always name the same medal level, and selectedPosition can drive both.
     */
    private val medalSubLevelAdapter by fastLazy { MultiTypeListAdapter<MedalInfoData>() }
    private val medalPagerAdapter by fastLazy { MultiTypeListAdapter<MedalInfoData>() }

    /**
     * Stays null when the group has a single level; every use goes through a safe call, so
     * scrolling requests then do nothing.
     */
    private var curveLayoutManager: CurveLayoutManager? = null
    /**
     * Index into medalGroupData shared by all selection paths; it is -1 when targetMedalId is not
     * in the list, and the dialog then dismisses.
     */
    private var selectedPosition = 0

    private var medalGroupData: List<MedalInfoData>? = null

    /**
     * Sentinel compared with targetUid and targetMedalId, whose defaults are also -1, to mean the
     * value was never set.
     */
    private val NO_INVILATE = -1L
    /**
     * Selection keys are positions turned into strings, so two paths reporting the same position
     * vibrate only once.
     */
    private var lastVibratorKey: String? = null
    /** 处理入口自带的震动**/
    private var firstVibrator = true

    /**
     * The timestamp is read as milliseconds since the epoch, as Date expects, and shown in the
     * device's default time zone and locale.
     */
    private fun formatTimestampToDate(timestamp: Long): String {
        val date = Date(timestamp) // 将时间戳转换为 Date 对象
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) // 定义日期格式
        return sdf.format(date) // 格式化日期
    }

    @SuppressLint("SetTextI18n")
    private fun setMedalEffect(isMineMedalDetail: Boolean = true) {
        // An out-of-range selectedPosition leaves the panel untouched instead of failing.
        medalGroupData?.getOrNull(selectedPosition)?.let { data ->
            binding.detailCurrentProgress.setVisibleIf(isMineMedalDetail)
            // The expiry row and its parts show only on the viewer's own medals with a positive
            // expireTime.
            binding.detailExpireContainer.setVisibleIf(isMineMedalDetail && data.expireTime > 0)
            binding.detailExpireSplit.setVisibleIf(isMineMedalDetail && data.expireTime > 0)
            binding.detailExpireTimeIc.setVisibleIf(isMineMedalDetail && data.expireTime > 0)
            binding.detailExpireTime.setVisibleIf(isMineMedalDetail && data.expireTime > 0)
            binding.detailExpireContainer.throttleClick {
                ToastHelper.showToastText(
                    ResourceUtils.getString(
                        R.string.medal_obtained_left_tip,
                        formatSecondsToDaysCeil(data.expireTime)
                    )
                )
            }
            if (isMineMedalDetail) {
                // Progress is capped at the target: currExp 150 with exp 100 shows "100/100".
                binding.currentProgressValue.text = "${ if (data.currExp > data.exp) data.exp else data.currExp }/${data.exp}"
                binding.detailExpireTime.text = formatSecondsToDaysCeil(data.expireTime)
            }
            // The award-date row is hidden only when the medal is both unobtained and has no
            // expiry; an unobtained medal with an expiry still shows a date from createTime.
            if (!data.isObtained && data.expireTime <= 0L) {
                binding.detailObtainedExpireTime.setGone()
            } else {
                binding.detailObtainedExpireTime.setVisible()
                binding.detailObtainedTime.text = ResourceUtils.getString(
                    R.string.medal_awarded_on_time,
                    formatTimestampToDate(data.createTime)
                )
            }
            binding.medalName.text = data.medalName
            binding.subDesc.text = data.desc
            // The not-obtained state block shows exactly when isObtained is false.
            binding.detailObtainedStateContainer.setVisibleIf(data.isObtained.not())

            binding.obtainedAvatarsView.setVisibleIf(data.ownerUserInfoList.isNullOrEmpty().not())
            binding.obtainedAvatarsView.setAvatarUrls(
                data.ownerUserInfoList.orEmpty().map {
                    AvatarData(it.uid, it.url)
                }
            ) { uid ->
                if (uid > 0) {
                    // Avatars with a uid of zero or below open nothing.
                    Router.build(requireContext(), "/userProfile")
                        .putExtra("extra_uid", uid)
                        .start()
                }
            }

            binding.obtainedCountsText.text = ResourceUtils.getString(R.string.medal_only_award_tip, data.ownerCount)
            // The owner count text is hidden when ownerCount is zero or negative, although its
            // string is still formatted.
            binding.obtainedCountsText.setVisibleIf(data.ownerCount > 0)



            // When no asset path exists for the level, setAsset is skipped and the badge keeps the
            // asset of the last level that had one.
            getLevelSvgaPath(data.level)?.let {
                binding.levelTagView.setAsset(it)
            }
            binding.reputationValueText.text = data.score.toString()
            // The action button shows only when the viewer does not own this level and there is
            // either a jump URL or a message to show.
            binding.obtainedOperator.setVisibleIf(
                !data.isMineObtained && (data.jumpUrl.isNullOrEmpty().not() || data.msg.isNullOrEmpty().not())
            )

            // The awarded label is still picked for levels the viewer owns, even though the button
            // is hidden in that case.
            binding.obtainedOperatorText.text = ResourceUtils.getString(
                when {
                    //我自己已经获得
                    data.isMineObtained -> R.string.medal_awarded
                    //在看我自己勋章
                    (isMineMedalDetail) -> R.string.medal_go_complete
                    //别人勋章
                    else -> R.string.medal_go_obtain_same_meda
                }
            )
            // A jump URL wins over the message; the message dialog ignores back presses but closes
            // on a touch outside it.
            binding.obtainedOperator.throttleClick {
                if (data.jumpUrl.isNullOrEmpty().not()) {
                    UrlOpener.openUrl(context, data.jumpUrl)
                } else if (data.msg.isNullOrEmpty().not()) {
                    CommonDialog.CommonDialogBuilder()
                        .setMessage(data.msg ?: "")
                        .setOnConfirm { }
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .show(childFragmentManager)
                }
            }

            // Greetings and the owner card show only when the viewer owns this level; the owner is
            // targetUid, or the current user when targetUid is unset.
            if (data.greetings.isNotEmpty() && data.isMineObtained) {
                binding.awardedGreetings.setVisible()
                binding.awardedGreetings.text = data.greetings
                // 展示获得勋章的用户信息
                profileViewModel?.getUidUserInfo(if (targetUid == NO_INVILATE) ProfileModule.getCurrentUid() else targetUid)
                    ?.observe(viewLifecycleOwner) {
                        // Any non-success result hides the owner card; the observer is bound to
                        // the view lifecycle.
                        if (it is ApiResult.Success) {
                            binding.detailUserDescContainer.setVisible()
                            binding.userAvatar.setImageUrl(it.data.url)
                            binding.userName.text = it.data.name
                        } else binding.detailUserDescContainer.setGone()
                    }
            } else {
                binding.awardedGreetings.setGone()
                binding.detailUserDescContainer.setGone()
            }
        }
    }

    /**
     * 吸附震动
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setMedalTagTriggerVibration() {
        // Both locals are captured by the two listeners below and live as long as they do;
        // lastSelectedPosition starts from the selection at setup time.
        var isUserScrolling = false // 标记用户是否正在滑动
        var lastSelectedPosition = selectedPosition
        binding.progressList.apply {
            // Returning false leaves scrolling to the RecyclerView; the listener only tracks
            // whether a finger is down.
            setOnTouchListener { _, event ->
                // 当用户触摸或滑动时，标记为使用正在滑动
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> isUserScrolling = true
                    // Once the finger lifts, fling and snap movement no longer vibrate because
                    // this flag is false.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isUserScrolling = false
                }
                false
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Distances are measured from the strip's horizontal centre: with width 300
                    // the centre is 150, and a child spanning 100 to 180 has centre 140 and
                    // distance 10.
                    val selectedCenter = recyclerView.width / 2
                    val childCount = recyclerView.childCount
                    var closestChild: View? = null
                    var minDistance = Int.MAX_VALUE

                    // 遍历所有可见child, 找到与选中位置的中心点**距离**最近的view
                    for (i in 0 until childCount) {
                        val child = recyclerView.getChildAt(i) ?: continue
                        val childCenter = (child.left + child.right) / 2
                        val distance = Math.abs(childCenter - selectedCenter)

                        // Strict comparison means that on a tie the child found first stays the
                        // closest.
                        if (distance < minDistance) {
                            minDistance = distance
                            closestChild = child
                        }
                    }

                    closestChild?.let {
                        val currentAdapterPosition = recyclerView.getChildAdapterPosition(it)
                        // Vibrates once per change of the centred item, only while the finger is
                        // down, and uses the same string key as the tap and pager paths.
                        if (currentAdapterPosition != lastSelectedPosition
                            && currentAdapterPosition != RecyclerView.NO_POSITION && isUserScrolling) {
                            lastSelectedPosition = currentAdapterPosition
                            vibrator(lastSelectedPosition.toString())
                        }
                    }
                }
            })
        }
    }

    /**
     * Matches by medalId rather than by index, so every adapter item sharing the selected medal's
     * id is marked; only items whose flag changes are rebound.
     */
    private fun updateSelection(list: List<MedalInfoData>, selectedPosition: Int) {
        val selectedMedal = list.getOrNull(selectedPosition)
        medalSubLevelAdapter.currentList.forEachIndexed { index, item ->
            if (item is MedalInfoData) {
                val shouldSelect = selectedMedal != null && item.medalId == selectedMedal.medalId
                // 只有当状态发生变化时才刷新该 View
                if (item.isSelected != shouldSelect) {
                    item.isSelected = shouldSelect
                    medalSubLevelAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Looked up once and cast to a nullable type, so a missing service turns every vibration into
     * a no-op.
     */
    private val vibratorService by lazy {
        AppUtil.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }

    /**
     * A null key is never treated as a repeat; repeated non-null keys are.
     */
    private fun vibrator(key: String? = null) {
        if(firstVibrator) {
            firstVibrator = false
            return
        }
        if(key != null && key == lastVibratorKey) {
            return
        }
        lastVibratorKey = key
        try {
            vibratorService?.apply {
                if (hasVibrator()) {
                    // API 26 and later use a one-shot effect at default strength; older versions
                    // use the plain millisecond overload.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrate(10)
                    }
                }
            }
        } catch (e: Exception) { }
    }
    /**
     * Rounds up whole days: 90000 seconds is about 1.04 days, giving "2d"; 0 gives "0d", and a
     * small negative value rounds to -0.0, which becomes "0d".
     */
    fun formatSecondsToDaysCeil(seconds: Long): String {
        val days = ceil(seconds / (24 * 3600.0)).toInt() // 向上取整
        return "${days}d"
    }

    /**
     * Dims the content behind the sheet to half strength.
     */
    override fun getDimAmount(): Float = 0.5f

    /**
     * -1 means the viewer's own medals; the current user's uid is treated the same in initViews.
     */
    var targetUid: Long = -1L
    /**
     * Must be set before initViews runs, or the dialog dismisses at once.
     */
    var targetMedalId: Long = -1L

    override fun initViews() {
        if (targetMedalId == NO_INVILATE) {
            dismiss()
            return
        }
        // Fixed for the life of this view; every panel refresh below reuses it.
        val isMineMedalDetail = (targetUid == NO_INVILATE || targetUid == ProfileModule.getCurrentUid())

        val liveData = medalViewModel.getMedalGroupDetail(targetUid, targetMedalId)
        liveData.observe(viewLifecycleOwner) { list ->
            if (!isFragmentValid) return@observe
            medalGroupData = list
            // indexOfFirst yields -1 when the medal is absent, and an empty list also fails the
            // index check below, so both dismiss.
            selectedPosition = medalGroupData?.indexOfFirst { it.medalId == targetMedalId } ?: -1
            if (!list.isValidIndex(selectedPosition)) {
                dismiss()
                return@observe
            }
            /** 默认选中**/
            medalGroupData?.getOrNull(selectedPosition)?.isSelected = true
            setMedalEffect(isMineMedalDetail)
            // 设置吸附偏移监听
            if (list.size > 1) {
                binding.progressContainer.setVisible()
                binding.progressList.apply {
                    //进度点
                    setVisibleIf(true)
                    addItemDecoration(
                        HorizontalFullDrawableDecoration(
                            context,
                            drawableId = R.drawable.medal_detail_tag_progress_arrow,
                            width = dpToPxInt(14),
                            height = dpToPxInt(14)
                        )
                    )
                    val manager = CurveLayoutManager(requireContext(), CurveLayoutStyle.FLAT)
                    manager.attachSnapScrollListener(this)
                    manager.setScaleCurve(
                        0.4f,
                        1f,
                        0.5f,
                        1.3f,
                        0.6f,
                        1.0f,
                        1.0f
                    )
                    // Snap selection needs no scroll or vibration here, because the strip is
                    // already in place and the scroll listener handles haptics; setting the pager
                    // item makes ViewPager2 report onPageSelected, whose vibration key then
                    // matches.
                    manager.setOnPositionSelectedListener(fun (position) {
                        if(selectedPosition != position) {
                            selectedPosition = position
                            setMedalEffect(isMineMedalDetail)
                            updateSelection(list, position)
                            binding.medalViewPager.setCurrentItem(selectedPosition)
                        }
                    })
                    manager.setAlphaEnabled(false)
                    curveLayoutManager = manager
                    layoutManager = curveLayoutManager

                    // 设置滑动速度极低
                    scrollVelocityFactor = 0.1f
                    // A tap updates the panel and pager, vibrates with the position key and
                    // animates the strip to centre the tapped item.
                    medalSubLevelAdapter.register(MedalInfoData::class.java, MedalSubIconBinder { _, position ->
                        if(selectedPosition != position) {
                            selectedPosition = position
                            setMedalEffect(isMineMedalDetail)
                            updateSelection(list, position)
                            vibrator(selectedPosition.toString())
                            binding.medalViewPager.setCurrentItem(selectedPosition)
                            curveLayoutManager?.smoothScrollToIndex(selectedPosition, true)
                        }
                    })
                    adapter = medalSubLevelAdapter
                    // Filled in the same order as the pager below, keeping indices aligned.
                    medalSubLevelAdapter.addAll(list)
                    // Drag haptics are wired only when the strip exists.
                    setMedalTagTriggerVibration()
                }
            } else binding.progressContainer.setGone()


            medalPagerAdapter.register(MedalInfoData::class.java, MedalDetailEffectPagerBinder())
            binding.medalViewPager.adapter = medalPagerAdapter
            // Keeps three pages on each side of the current one built.
            binding.medalViewPager.offscreenPageLimit = 3
            medalPagerAdapter.addAll(list)
            // Jumps to the initial level without animation.
            binding.medalViewPager.setCurrentItem(selectedPosition, false)
            // Posting waits until the strip has been laid out before centring the selection; the
            // validity check covers the view being gone by then.
            binding.progressList.post {
                if (isFragmentValid.not()) return@post
                curveLayoutManager?.smoothScrollToIndex(selectedPosition, true)
            }
            // A swipe on the pager drives the panel, the selection marks, haptics and the strip,
            // which scrolls without the animation flag.
            binding.medalViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    selectedPosition = position
                    setMedalEffect(isMineMedalDetail)
                    updateSelection(list, position)
                    vibrator(selectedPosition.toString())
                    curveLayoutManager?.smoothScrollToIndex(selectedPosition, false)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onDestroyView() {
        // Removes the scroll listeners added for haptics; the binding is touched only while the
        // fragment still counts as valid.
        if (isFragmentValid) binding.progressList.clearOnScrollListeners()
        super.onDestroyView()
    }
}

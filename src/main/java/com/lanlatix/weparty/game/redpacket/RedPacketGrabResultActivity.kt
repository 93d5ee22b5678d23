/*
 * Shows the result screen of one red packet: a header with the sender and grab totals, a list of
 * grab records with a footer, and the current user's own coin amount. onPreCreate fills the public
 * fields from the launch intent, and onPreInit draws what that supplied. initListeners asks the
 * view model for grab records, and the observer in initData stores the returned info and records,
 * then redraws every part through refreshUi. The records list, the two grab flags and myGrabRecord
 * are shared state read by the bind and refresh methods.
 */
package com.lanlatix.weparty.game.redpacket

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.RedPacketGrabResultBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.dp
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.redpacket.viewmodel.RedPacketViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import com.lanlatix.weparty.module.game.data.RedPacketGrabRecord
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.RedPacketInfo
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import platform.ApiResult
import app.redpacket.FlagWithTimestamp
import app.redpacket.RedPacketGrabEvent
import redpacketbinder.EventListener
import redpacketbinder.GrabRecordsFooterBinder
import app.level.log.ToastHelper

class RedPacketGrabResultActivity : BaseActivity() {

    var redPacketInfo: RedPacketInfo? = null

    var redPacketId: String? = null

    private var grabRecords: List<RedPacketGrabRecord>? = null

    var myGrabRecord: RedPacketGrabRecord? = null

    var roomId: Long = 0

    /**
     * Unsynchronized lazy; the binding is first built when onPreInit passes its root to
     * setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RedPacketGrabResultBinding.inflate(layoutInflater)
    }

    private val listAdapter by lazy {
        MultiTypeAdapter()
    }

    private val redPacketViewModel by viewModels<RedPacketViewModel> {
        GameViewModelFactory()
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // Sets redPacketInfo, myGrabRecord, roomId and redPacketId from the intent extras, which
        // onPreInit and initListeners then read.
        Router.inject(this)
    }

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setContentView(binding.root)
        // Keeps the arrow clear of the status bar: its top margin is the status bar height plus
        // 12dp.
        binding.ivArrow.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = QMUIStatusBarHelper.getStatusbarHeight(this@RedPacketGrabResultActivity) + 12f.dp()
        }
        binding.backClickArea.setOnClickListener {
            finish()
        }
        // The list mixes two item types, one record row per grab and a single footer, so each type
        // needs its own binder.
        listAdapter.register(RedPacketGrabEvent::class.java, EventListener())
        listAdapter.register(FlagWithTimestamp::class.java, GrabRecordsFooterBinder())
        binding.rvRecord.run {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(this@RedPacketGrabResultActivity)
        }
        binding.ivSenderAvatar.setOnClickListener {
            redPacketInfo?.let {
                Router.build(this@RedPacketGrabResultActivity, "/userProfile")
                    .withLong("extra_uid", it.sender)
                    .navigation()
            }
        }
        // At this point grabRecords is still null, so the own amount shows only if a record came
        // with the intent, and sender info only if the intent carried redPacketInfo.
        showGrabPanel()
        bindSenderInfo()
        refreshMyRecord()
    }

    override fun initListeners() {
        // An explicit redPacketId takes priority over the id inside redPacketInfo; with neither,
        // no request is made and the screen keeps only the intent data.
        if (!redPacketId.isNullOrEmpty()) {
            redPacketViewModel.getRedPacketGrabRecords(roomId, redPacketId!!)
        } else {
            redPacketInfo?.redPacketId?.let {
                redPacketViewModel.getRedPacketGrabRecords(roomId, it)
            }
        }
    }

    override fun initData() {
        redPacketViewModel.observeGrabRecords().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // The pair's first part is the packet info and its second part is the record
                    // list; both replace what the intent supplied.
                    redPacketInfo = it.data.first
                    grabRecords = it.data.second
                    refreshUi()
                }
                is ApiResult.Failure -> {
                    // On failure the UI already drawn stays as it was.
                    ToastHelper.showRequestFailure(it)
                }
            }
        }
    }

    private fun refreshUi() {
        bindSenderInfo()
        bindGrabDesc()
        refreshGrabList()
        refreshMyRecord()
    }

    override fun onDestroy() {
        // Stops the header slide-in if the activity goes away within its 200ms run.
        binding.ivTopBg.animate().cancel()
        super.onDestroy()
    }

    private fun showGrabPanel() {
        // The header starts 120dp above its place and slides down to 0 in 200ms.
        val distancePx = 120f.dp()
        binding.ivTopBg.translationY = -distancePx.toFloat()
        binding.ivTopBg.isVisible = true
        binding.ivTopBg.animate()
            .translationY(0f)
            .setDuration(200L)
            .start()
    }

    private fun bindSenderInfo() {
        val info = redPacketInfo ?: return

        binding.ivSenderAvatar.setImageUrl(info.senderAvatar)
        binding.tvRedPacketFrom.text =
            ResourceUtils.getString(R.string.game_red_packet_from, info.senderName)
    }

    private fun bindGrabDesc() {
        val info = redPacketInfo ?: return

        binding.tvGrabDetail.text = ResourceUtils.getString(
            R.string.game_grab_desc,
            info.grabbedNum,
            info.maxGrabNum,
            info.coinGrabbedValue,
            info.coinValue
        )

        // With maxGrabNum 0 both flags are false; with 5 of 5 grabbed isAllGrabbed is true, and
        // with 0 of 5 isNoneGrabbed is true and the top spacer is hidden.
        isAllGrabbed = info.maxGrabNum > 0 && info.grabbedNum == info.maxGrabNum
        isNoneGrabbed = info.maxGrabNum > 0 && info.grabbedNum == 0
        binding.viewTopSpace.isGone = isNoneGrabbed
    }

    private var isAllGrabbed = false
    /**
     * Starts true, but the spacer is only toggled in bindGrabDesc, after data arrives.
     */
    private var isNoneGrabbed = true

    private fun refreshGrabList() {
        val info = redPacketInfo ?: return
        val user = info.sender

        val list = mutableListOf<Any>()
        grabRecords?.forEach {
            list.add(RedPacketGrabEvent(it))
        }
        // The footer is always the last item, even with no records, and carries the all-grabbed
        // flag and the sender uid.
        list.add(FlagWithTimestamp(isAllGrabbed, user))
        listAdapter.setItems(list)
        // The whole list is replaced, so every row is rebound.
        listAdapter.notifyDataSetChanged()

    }

    private fun refreshMyRecord() {
        // A record passed by the intent wins; the lookup runs only when there is none, and once
        // found the record is kept on later refreshes.
        if (myGrabRecord == null) {
            myGrabRecord = grabRecords?.firstOrNull {
                it.grabUid == ProfileModule.getCurrentUid()
            }
        }

        if (myGrabRecord == null) {
            binding.tvGrabNum.isGone = true
            binding.ivGrabCoin.isGone = true
        } else {
            binding.tvGrabNum.isVisible = true
            binding.ivGrabCoin.isVisible = true
            // Shows grabCoin as text, or empty text when the record has none.
            binding.tvGrabNum.text = myGrabRecord?.grabCoin ?: ""
        }

    }

}

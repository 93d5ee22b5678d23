/*
 * Runs the room task screen, turning view-model data into views. The view model's live data
 * decides which header stub is inflated, what the title says, which tasks are listed and in what
 * order, and which reward toasts or completion dialogs appear. onPreInit sets the content view,
 * status-bar spacing and list adapter. initData subscribes to each stream; most observers write
 * into the binding or into stub bindings that exist only after the matching stub type has arrived.
 */
package com.lanlatix.weparty.roomtask.home

import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import app.ui.decor.SpaceItemDecoration
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.module.roomtask.data.RoomTaskFinishBean
import com.lanlatix.weparty.module.roomtask.data.RoomTaskFinishRewardItem
import com.lanlatix.weparty.module.roomtask.data.TaskInfo
import com.lanlatix.weparty.roomtask.R
import com.lanlatix.weparty.roomtask.home.viewmodel.RoomTaskViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import roomtask.ui.RoomTaskAdapter
import roomtask.viewbinding.ActivityRoomTaskBinding
import roomtask.viewbinding.EventListener
import roomtask.viewbinding.TaskTipsBinding

class RoomTaskActivity : BaseActivity() {

    /**
     * The values are compared against the values that stubTypeLiveData emits; any other value
     * inflates no stub and leaves the title unchanged.
     */
    companion object {
        private const val STUB_TYPE_FOR_NEW_OWNER = 1
        private const val STUB_TYPE_FOR_DIARY = 2
    }

    /**
     * Inflated on first access; the NONE mode does no locking, so the first access has to be on
     * the main thread, as it is in onPreInit and the observers.
     */
    private val binding: ActivityRoomTaskBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRoomTaskBinding.inflate(layoutInflater)
    }

    /**
     * Stays null unless the diary stub was inflated, so coin updates in other modes change
     * nothing.
     */
    private var openStubBinding: TaskTipsBinding? = null
    private var closeStubBinding: EventListener? = null

    private var taskAdapter = MultiTypeAdapter()

    private val viewModel: RoomTaskViewModel by viewModels()

    override fun initListeners() {
        super.initListeners()
        viewModel.setLoadable(true)
    }

    override fun initData() {
        super.initData()
        // Only states 1 and 2 reload everything; other values are ignored.
        viewModel.refreshStateLiveData().observe(this) {
            if (it == 1 || it == 2) viewModel.refreshAll()
        }
        viewModel.stubTypeLiveData().observe(this) { stubType ->
            if (stubType == STUB_TYPE_FOR_NEW_OWNER) {
                // A ViewStub loses its parent once inflated, and inflating it again would throw,
                // so only the first stub type to arrive is inflated and later emissions are
                // dropped.
                if (binding.stub.parent == null) return@observe
                binding.stub.setLayoutResource(R.layout.stub_aladdin_close)
                val view = binding.stub.inflate()
                closeStubBinding = EventListener.bind(view)
                binding.title.text = ResourceUtils.getString(R.string.task_title_for_new_owner)
            } else if (stubType == STUB_TYPE_FOR_DIARY) {
                if (binding.stub.parent == null) return@observe
                binding.stub.setLayoutResource(R.layout.stub_aladdin_open)
                val view = binding.stub.inflate()
                openStubBinding = TaskTipsBinding.bind(view)
                binding.title.text = ResourceUtils.getString(R.string.task_title_for_diary)
                // Diary data is requested only after the diary stub exists, so coin results have a
                // binding to write into.
                viewModel.loadDiaryData()
            }
        }
        viewModel.coinLiveData().observe(this) {
            openStubBinding?.apply {
                coins.setGradient(
                    listOf(
                        ResourceUtils.getColor(com.lanlatix.weparty.R.color.white),
                        ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFCDFAA)
                    ),
                    listOf(0.36F, 1F)
                )
                coins.text = it.totalCoinBonus.toString()
            }
        }
        viewModel.taskListLiveData().observe(this) {
            // Tip visibility follows the stub type current at the moment the list arrives; a list
            // that arrives before any stub type hides the tips.
            if (viewModel.stubTypeLiveData().value != STUB_TYPE_FOR_DIARY) {
                binding.diaryTipsLayout.setGone()
            } else {
                binding.diaryTipsLayout.setVisible()
                binding.diaryTips.text = ResourceUtils.getString(R.string.task_diary_tips)
            }
            // Booleans sort false before true, so the first key moves status 1 tasks to the end
            // and the second then puts status 2 before them. For example, statuses [1, 0, 2]
            // become [0, 2, 1]. The sort is stable, so tasks with the same rank keep the view
            // model's order.
            taskAdapter.setItems(it.sortedWith(compareBy<TaskInfo> { item ->
                item.rewardStatus == 1
            }.thenBy { item ->
                item.rewardStatus == 2
            }))
            taskAdapter.notifyDataSetChanged()
        }
        viewModel.takeRewardResultLiveData().observe(this) {
            // Each listed code shows its own toast, any unlisted code gets a generic failure
            // toast, and 200 shows nothing. Every branch clears the reward state so that the same
            // result is not handled again.
            when (it) {
                200 -> {
                    viewModel.clearRewardState()
                }

                540 -> {
                    ToastHelper.showToastRes(R.string.toast_take_reward_fail_for_expired)
                    viewModel.clearRewardState()
                }

                3029 -> {
                    ToastHelper.showToastRes(R.string.toast_take_reward_fail_for_no_valid_activity)
                    viewModel.clearRewardState()
                }

                951 -> {
                    ToastHelper.showToastRes(R.string.toast_take_reward_fail_for_already_token)
                    viewModel.clearRewardState()
                }

                953 -> {
                    ToastHelper.showToastRes(R.string.toast_take_reward_fail_for_task_not_completed)
                    viewModel.clearRewardState()
                }

                else -> {
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.commonui_take_reward_fail)
                    viewModel.clearRewardState()
                }
            }
        }
        viewModel.finishTaskLiveData().observe(this) {
            // The router may return null, and in that case no dialog is shown for the finished
            // task.
            val dialog =
                Router.create("/roomTaskFinish") as BaseDialogFragment?
            if (dialog != null) {
                val args = Bundle()
                args.putParcelable(
                    "extra_task_finish_bean",
                    RoomTaskFinishBean(
                        it.getTaskName(App.instance.languageManager.getLanguage()),
                        it.rewardInfo.map { info ->
                            RoomTaskFinishRewardItem(
                                info.rewardResourceUrl,
                                if (info.isExpiredReward) ResourceUtils.getString(
                                    R.string.task_reward_desc_for_time_expired, "", (info.rewardDuration / 60 / 60 / 24).toString()
                                ) else ResourceUtils.getString(
                                    R.string.task_reward_desc_for_item_count, "", info.rewardNum.toString()
                                ),
                                info.getRewardName(App.instance.languageManager.getLanguage()),
                            )
                        })
                )
                dialog.arguments = args
                dialog.show(supportFragmentManager)
            }
        }
        viewModel.finishPageLiveData().observe(this) {
            finish()
        }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setContentView(binding.root)
        val topBar = binding.topBar
        val topBarLayoutParams = topBar.layoutParams as ConstraintLayout.LayoutParams
        // The top bar is pushed down by the status bar height because the bar is made transparent
        // and would otherwise sit under the status bar.
        topBarLayoutParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)
        topBar.layoutParams = topBarLayoutParams
        topBar.setToTransparentMode()

        binding.helpIcon.setOnClickListener { Router.build(this, "/roomTaskHelp").navigate() }

        // TaskInfo rows must be registered before any list is set on the adapter, or the adapter
        // cannot bind them.
        taskAdapter.register(TaskInfo::class.java, RoomTaskAdapter())
        binding.taskList.apply {
            adapter = taskAdapter
            layoutManager = LinearLayoutManager(this@RoomTaskActivity)
            addItemDecoration(SpaceItemDecoration(ScreenUtils.dp2px(8F)))
        }
    }
}

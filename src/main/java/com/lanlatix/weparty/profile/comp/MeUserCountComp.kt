/*
 * Shows the signed-in user's fan and following counts and the new-fans dot, and opens the
 * relationship screen from either count. Observers on the shared follow view model are registered
 * in onCreate, and onResume then requests fresh data, so each resume refreshes both counts and the
 * dot through those observers. If the view model is null, nothing is requested or observed.
 */
package com.lanlatix.weparty.profile.comp

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.weparty.follow.viewmodel.FollowViewModel
import app.profile.binding.ProfileFansBinding
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue.Action
import com.lanlatix.frame.dot.DotState
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.dot.getFollowDot
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.stat.MeTabStatEvent
import com.lanlatix.frame.base.createLazy
import platform.ApiResult as Resource2

/**
 * [界面] [用户统计 初始化与事件处理]
 */
class MeUserCountComp(
    lifecycleOwner: LifecycleOwner,
    private val binding: ProfileFansBinding
) : ViewComponent(lifecycleOwner) {

    /**
     * The view model is scoped to the host fragment when there is one, otherwise to the host
     * activity, so it is shared with other components on the same host.
     */
    private val followViewModel: FollowViewModel? by createLazy {
        FollowModule.getFollowViewModel(hostFragment ?: requireHostActivity())
    }

    override fun onCreate() {
        super.onCreate()
        setupListeners()
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()

        followViewModel?.getShowNewFans()
        followViewModel?.getMyFollowInfo()
    }

    /**
     * 功能: 处理 绑定事件
     */
    private fun setupListeners() {
        //关注点
        binding.fansDotView.bind(viewLifecycleOwner, getFollowDot())

        // With no context, the dot binding above still happens, but neither click listener is
        // attached.
        val ctx = context ?: return

        //粉丝
        binding.layoutFans.setOnClickListener { view ->
            val event = MeTabStatEvent(Action.BTN_CLICK)
            event.btn.set(MeTabStatEvent.Btn.FAN)
            event.send()

            // Both entries open the same route: the fans entry passes index 0 and the follow entry
            // passes index 1.
            Router.build(ctx, "/relationship")
                .withInt("key_index", 0)
                .start()
        }
        //关注
        binding.layoutFollow.setOnClickListener { view ->
            val event = MeTabStatEvent(Action.BTN_CLICK)
            event.btn.set(MeTabStatEvent.Btn.FOLLOW)
            event.send()

            Router.build(ctx, "/relationship")
                .withInt("key_index", 1)
                .start()
        }
    }

    /**
     * 功能: 监听 viemodel 数据回调
     */
    private fun observeViewModels() {
        followViewModel?.followInfoLiveData
            ?.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Resource2.Success -> {
                        // The result pairs a uid with its counts, and only results for the current
                        // uid are shown. Results for other users in the shared view model are
                        // ignored, and failures leave the old numbers on screen.
                        if (result.data.first == ProfileModule.getCurrentUid()) {
                            binding.tvFansNum.text = result.data.second.fans.toString()
                            binding.tvFollowingNum.text = result.data.second.follows.toString()
                        }
                    }
                    is Resource2.Failure -> {
                    }
                    else -> Unit
                }
            }

        followViewModel?.showNewFansLiveData?.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource2.Success -> {
                    // A successful result holds a Boolean that becomes the dot state. A failure
                    // leaves the dot as it was.
                    updateFollowDot(result.data)
                }
                is Resource2.Failure -> {
                }
                else -> Unit
            }
        }
    }

    /**
     * 功能: 发送 消息
     */
    private fun updateFollowDot(isShow: Boolean) {
        // fansDotView is bound to this same getFollowDot(), so posting here updates that view.
        getFollowDot().post(DotState(isShow))
    }
}

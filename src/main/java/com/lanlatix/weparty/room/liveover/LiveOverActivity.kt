/*
 * Shows the screen after a live room ends: the owner's avatar and name, a follow button, and a
 * three-second countdown that then asks for a random room id and routes into it. ownerUid and
 * isFollowOwner are filled from intent extras by the companion binder class. Owner info comes from
 * an intent extra or, if that is missing, from the profile repository, whose emitted user is bound
 * in observeViewModel. The banned flag is set only in bindOwnerInfo and controls both the button's
 * look and whether taps do anything.
 */
package com.lanlatix.weparty.room.liveover

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import binding.ActivityLiveOverBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setDrawableLeft
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.room.roomlist.viewmodel.RoomListViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lanlatix.weparty.follow.viewmodel.FollowViewModel
import com.lanlatix.weparty.module.anchor.data.FromScene
import platform.ApiResult
import app.profile.UserRepository
import app.level.log.ToastHelper
import kotlin.LazyThreadSafetyMode

class LiveOverActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLiveOverBinding.inflate(layoutInflater)
    }

    /**
     * Zero by default; initListeners closes the screen when this stays at or below zero.
     */
    var ownerUid: Long = 0
    /**
     * When true the follow button is hidden; it also becomes true after a successful follow.
     */
    var isFollowOwner: Boolean = false

    private val followViewModel: FollowViewModel? by lazy { FollowModule.getFollowViewModel(this) }

    private val profileViewModel: UserRepository? by lazy { ProfileModule.observeUserState(this) }

    private val roomListViewModel: RoomListViewModel by viewModels { RoomAttrViewModelFactory() }

    /**
     * Copied from the owner's isBanned; a null owner counts as not banned.
     */
    private var banned: Boolean = false

    private var ownerInfo: UserInfo? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Shows the already-followed state: common_unfollow text, no left icon, muted background, and
     * a disabled button so repeat taps do nothing.
     */
    private fun showUnfollowed() {
        binding.tvFollow.setDrawableLeft(0)
        binding.tvFollow.text = ResourceUtils.getString(R.string.common_unfollow)
        binding.btnFollow.setBackgroundResource(R.drawable.common_1affffff_radius_24_bg)
        binding.btnFollow.isEnabled = false
    }

    /**
     * Banned takes precedence over followed, so banned plus isFollowOwner still shows the banned
     * label; otherwise a followed owner hides the button, and anyone else gets the enabled follow
     * prompt.
     */
    private fun updateFollowButton() {
        if (banned) {
            binding.btnFollow.isEnabled = false
            binding.tvFollow.visibility = View.VISIBLE
            binding.btnFollow.visibility = View.VISIBLE
            binding.tvFollow.text = ResourceUtils.getString(R.string.common_user_is_banned)
            binding.tvFollow.setDrawableLeft(0)
            binding.btnFollow.setBackgroundResource(R.drawable.common_user_ban_radius_24_btn)
        } else if (isFollowOwner) {
            binding.tvFollow.visibility = View.GONE
            binding.btnFollow.visibility = View.GONE
        } else {
            binding.btnFollow.isEnabled = true
            binding.tvFollow.visibility = View.VISIBLE
            binding.btnFollow.visibility = View.VISIBLE

            binding.tvFollow.text = ResourceUtils.getString(R.string.common_follow)
            binding.tvFollow.setDrawableLeft(R.drawable.common_add_white_20_ic)
            binding.btnFollow.setBackgroundResource(R.drawable.common_app_main_color_radius_24_bg)
        }
    }

    /**
     * A null info clears the name to empty and resets banned to false before the button is
     * redrawn.
     */
    private fun bindOwnerInfo(info: UserInfo?) {
        binding.ivAvatar.setImageUrl(info?.url)
        binding.tvName.text = info?.name.orEmpty()
        banned = info?.isBanned == true
        updateFollowButton()
    }

    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    override fun initViews() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.btnFollow.setOnClickListener {
            onFollowClick(it)
        }
    }

    override fun initListeners() {
        // Counts down and then moves the user into a random room
        countDownTimer = object : CountDownTimer(3000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so the +1 turns 2999 ms into "3s" and 1999 ms into
                // "2s".
                binding.tvCountdown.text = "${millisUntilFinished / 1000 + 1}s"
            }

            override fun onFinish() {
                tryGoRandomRoom()
            }
        }
        // The timer is started before the uid check, so an early finish relies on onDestroy to
        // cancel it.
        countDownTimer?.start()

        if (ownerUid <= 0) {
            finish()
            return
        }

        // An owner passed in the intent is bound at once; otherwise it is requested by uid, and
        // the result is handled by the observer set up in observeViewModel.
        ownerInfo = intent.getParcelableExtra("extra_owner_user_info")
        if (ownerInfo == null) {
            profileViewModel?.getUidUserInfo(ownerUid)
        } else {
            bindOwnerInfo(ownerInfo)
        }

        // Runs even while owner info is still pending, with banned still false, so the button
        // reflects isFollowOwner alone until info arrives.
        updateFollowButton()
    }

    private fun tryGoRandomRoom() {
        // Loading stays visible until the random-room request emits; success opens the room, and
        // any other result shows a toast and closes this screen.
        showLoading()
        val request = roomListViewModel.getRandomRoomId()
        request.observe(this) {
            dismissLoading()
            if (it is ApiResult.Success) {
                Router.route(this, "/room")
                    .withParcelable("extra_enter_room_info", EnterRoomInfo(it.data, JoinRoomFrom.LIVE_END.from))
                    .withBoolean("extra_success_finish_activity", true)
                    .navigate()
            } else {
                ToastHelper.showToastRes(com.lanlatix.weparty.room.R.string.toast_room_auto_match_fail)
                finish()
            }
        }
    }

    override fun observeViewModel() {
        profileViewModel?.getCurrentUserInfo()?.observe(this) {
            if (it is ApiResult.Success) {
                bindOwnerInfo(it.data)
            }
        }
    }

    /**
     * Taps are ignored while banned or already following. On success, showUnfollowed is called
     * instead of updateFollowButton, which would hide the button.
     */
    private fun onFollowClick(view: View) {
        if (banned) return
        if (!isFollowOwner) {
            followViewModel?.followUser(ownerUid, FollowOpFrom.LIVE_END, FromScene.INITIATIVE_FOLLOW, App.instance.mediaManager.getCurrentRoomId())?.observe(this) {
                if (it is ApiResult.Success) {
                    isFollowOwner = true
                    showUnfollowed()
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling prevents onFinish from starting a room request after the screen is gone.
        countDownTimer?.cancel()
    }
}

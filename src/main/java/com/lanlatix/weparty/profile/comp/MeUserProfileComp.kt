/*
 * Fills the profile header with the current user's avatar, name, short id, gender and age, and
 * country flag, and opens that user's profile page on tap. onCreate binds the cached self info at
 * once and then rebinds whenever the profile view model delivers a successful current-user result.
 */
package com.lanlatix.weparty.profile.comp

import androidx.lifecycle.LifecycleOwner
import app.profile.binding.UserInfoBinding
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.createViewModelLazy
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue.Action
import com.lanlatix.frame.style.R
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.profile.stat.MeTabStatEvent
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModelFactory
import platform.ApiResult as Resource2

/**
 * [组件] [用户详情 初始化与事件处理]
 */
class MeUserProfileComp(lifecycleOwner: LifecycleOwner, private val binding: UserInfoBinding) :
    ViewComponent(lifecycleOwner) {

    /**
     * The store comes from the host fragment, or else the host activity. If neither exists, the
     * `!!` throws on first access.
     */
    private val profileViewModel by createViewModelLazy(ProfileViewModel::class, storeProducer = {
        (hostFragment ?: hostActivity!!).viewModelStore
    }, factoryProducer = {
        ProfileViewModelFactory()
    })

    override fun onCreate() {
        super.onCreate()
        setupAvatar()
        observeViewModel()

        // The cached info fills the view before any fresh result arrives. A later success from the
        // observer overwrites it.
        ProfileModule.getSelfUserInfo()?.also {
            bindUserInfo(it)
        }
    }

    /**
     * 功能: 处理 [用户头像] 点击事件
     */
    private fun setupAvatar() {
        val ctx = context ?: return
        binding.shortId.setIdTextSize(12f)
        binding.root.setOnClickListener { view ->
            val event = MeTabStatEvent(Action.BTN_CLICK)
            event.btn.set(MeTabStatEvent.Btn.AVATAR)
            event.send()
            // The uid is read when the tap happens, not when the listener is set up.
            Router.build(ctx, "/userProfile")
                .withLong(
                    "extra_uid",
                    ProfileModule.getCurrentUid()
                )
                .start()
        }
    }

    /**
     * 功能: 监听 viemodel 数据回调
     */
    private fun observeViewModel() {
        // Only a Success with non-null data rebinds. Failures and other states keep whatever is
        // currently shown.
        profileViewModel.getCurrentUserInfo().observe(viewLifecycleOwner) {
            (it as? Resource2.Success)?.data?.also {
                bindUserInfo(it)
            }
        }
    }

    /**
     * 功能: 绑定 [用户详细资料]
     */
    private fun bindUserInfo(info: UserInfo) {
        binding.ivAvatar.setImageUrl(info.url)
        binding.tvName.text = info.name
        binding.shortId.setUserID(info)
        binding.shortId.setIdTextColor(ResourceUtils.getColor(R.color.color_font_grey_h3))
        binding.viewGenderAge.setGenderAge(info)

        binding.countryFlagIv.setImageUrl(info.flag)
        // The flag view is hidden when the flag URL is null or empty and shown otherwise.
        binding.countryFlagIv.setVisibleIf(!info.flag.isNullOrEmpty())
    }
}

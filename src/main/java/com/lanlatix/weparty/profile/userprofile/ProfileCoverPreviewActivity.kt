/*
 * Shows the current user's own profile cover full screen and lets users of level 25 or more
 * replace it with a picked image. A tap on the change text checks the level, then asks the
 * ImageSelector for type "3". Its callback records the returned path and, for that type, sends a
 * cover update through ProfileViewModel with a loading indicator. Emissions of getMyUserInfo,
 * observed from initData, close that indicator and either finish with a success toast or show an
 * error. Every recorded path is deleted on an IO thread when the activity is destroyed.
 */
package com.lanlatix.weparty.profile.userprofile

import android.annotation.SuppressLint
import androidx.activity.viewModels
import platform.ApiResult as Result
import com.lanlatix.frame.base.fastLazy as lazyInit
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.imageselect.ImageSelector
import com.lanlatix.weparty.imageselect.model.MediaInfo
import com.lanlatix.weparty.imageselect.model.MediaType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModelFactory
import com.facebook.common.util.UriUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.profile.binding.ProfileCoverPreviewBinding
import app.level.log.ToastHelper

class ProfileCoverPreviewActivity : BaseActivity() {

    /**
     * Read once on first access; a null value makes saveCover do nothing and makes the level check
     * treat the user as level 0.
     */
    private val userInfo: UserInfo? by lazyInit {
        ProfileModule.getSelfUserInfo()
    }
    /**
     * Holds paths collected from the selector only so that onDestroy can delete them.
     */
    private val selectedImagePath by lazyInit {
        mutableListOf<String>()
    }

    private val selectImageObserver: ImageSelector by lazyInit {
        object : ImageSelector(activityResultRegistry) {
            override fun onMediaSelected(
                selectType: String,
                maxCount: Int,
                filterMode: String?,
                cameraName: String?,
                mediaType: MediaType,
                mediaList: List<MediaInfo>?
            ) {
                addSelectedImage(selectType, filterMode, cameraName)
            }
        }
    }

    private val profileViewModel: ProfileViewModel by viewModels { ProfileViewModelFactory() }

    private fun addSelectedImage(selectType: String, filterMode: String?, cameraName: String?) {
        // Both values must be non-empty; the filterMode string is what gets stored and saved as
        // the cover path.
        if (filterMode.isNullOrEmpty() || cameraName.isNullOrEmpty()) return
        selectedImagePath.add(filterMode)
        // "3" is the select type used for the cover image
        if (selectType == "3") {
            saveCover(filterMode)
        }
    }

    private fun saveCover(coverUrl: String) {
        // With no cached user info, no loading is shown and no update is sent.
        userInfo?.copy()?.let {
            showLoading()
            profileViewModel.updateProfileCover(it, coverUrl)
        }
    }

    override fun initData() {
        super.initData()
        profileViewModel.getMyUserInfo().observe(this) {
            // Runs on every emission, closing the loading started in saveCover whatever the
            // outcome.
            dismissLoading()
            when (it) {
                is Result.Success -> {
                    ToastHelper.postToastRes(com.lanlatix.weparty.profile.R.string.profile_save_success, 0)
                    finish()
                }
                is Result.Failure -> {
                    ToastHelper.showFailureResult(it)
                }
                else -> {
                    ToastHelper.postToastRes(com.lanlatix.weparty.profile.R.string.profile_save_fail, 0)
                }
            }
        }
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ProfileCoverPreviewBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setNavigationBarColorRes(R.color.black)
        setContentView(binding.root)
        binding.topBar.setToTransparentMode()
        setupCoverImage()
        binding.changeCoverText.setOnClickListener {
            // A missing level counts as 0, so a user at level 24 or with no info gets the tip with
            // "25" filled in, and no picker opens.
            if ((userInfo?.level ?: 0) < 25) {
                ToastHelper.showToastText(
                    ResourceUtils.getString(
                        com.lanlatix.weparty.profile.R.string.profile_edit_cover_level_limit_tips,
                        "25"
                    )
                )
                return@setOnClickListener
            }
            selectImageObserver.select("3")
        }
        lifecycle.addObserver(selectImageObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletion runs off the main thread after destroy, and the list itself is never cleared.
        Dispatcher.io().execute {
            selectedImagePath.forEach {
                FileUtils.deleteFile(it)
            }
        }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    fun setupCoverImage() {
        // A blank or missing personalCover falls back to the bundled profile_header_bg drawable
        // URI, so the let below always receives a path.
        val imagePath: String? = userInfo?.personalCover?.takeIf { !it.isBlank() }
            ?: UriUtil.getUriForResourceId(R.drawable.profile_header_bg).toString()
        imagePath?.let { binding.previewImage.setImagePath(it) }
    }

    companion object
}

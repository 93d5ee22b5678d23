/*
 * Shows the user's own medal page. It attaches header, wall and all-medals components, loads medal
 * data on resume, and fades the top background layers as the scroll view moves. A looping, muted
 * background video is copied from assets into the cache on an IO coroutine, then played on the
 * main dispatcher if the fragment is still alive. The video is paused in onPause and started again
 * in onResume.
 */
package com.lanlatix.weparty.medal.ui.fragment

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.ext.isAlive
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.medal.R
import medal.binding.MedalPageBinding as MedalFragmentPageMineBinding
import com.lanlatix.weparty.medal.ui.comp.MedalWallAllMedalComp
import com.lanlatix.weparty.medal.ui.comp.MedalWallComp
import com.lanlatix.weparty.medal.ui.comp.MedalWallHeaderComp
import com.lanlatix.weparty.medal.viewmodel.MedalWallViewModel
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.storage.file.FilePath
import app.ui.utils.dpToPxInt
import app.ui.utils.spToPxFloat
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// 我的勋章-Fragment
class FragmentPageMine : BaseFragment(R.layout.medal_fragment_page_mine) {

    val binding by viewBinding(MedalFragmentPageMineBinding::bind)

    private val medalWallViewModel: MedalWallViewModel by viewModels()

    /**
     * Set as soon as a request starts, so later resumes skip loading even while the first request
     * is still pending, unless the request is forced.
     */
    private var isLoadData = false

    /**
     * Running sum of scroll deltas rather than the scroll view's own offset; downward scrolling
     * clamps it to 0.
     */
    private var totalScrollY = 0f

    /**
     * Offset in px over which the top layers go from transparent to opaque; e.g. with 200px, a
     * total of 150px gives alpha 0.75.
     */
    private var fadeDistance = spToPxFloat(60)

    /**
     * onResult runs on the IO coroutine, not the main thread, so callers must switch threads
     * before touching views.
     */
    private fun copyAssetToCacheIfNeeded(context: Context, assetFileName: String, onResult: (File?) -> Unit) {
        lifecycleScope.launch(Dispatcher.io) {
            val cachedFile = File(FilePath.getCacheDirPath(), assetFileName)
            // An existing cached file is reused without checking its contents.
            if (cachedFile.exists()) {
                onResult(cachedFile)
                return@launch
            }

            try {
                // Copying to a .tmp file and renaming it afterwards means the cached name appears
                // only once the copy has finished.
                val tempFile = File(cachedFile.path + ".tmp")
                context.assets.open(assetFileName).use { inputStream ->
                    FileOutputStream(tempFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                if (!tempFile.renameTo(cachedFile)) throw IOException("rename failed")
                onResult(cachedFile)
            } catch (e: IOException) {
                cachedFile.delete()
                // The callback gets null on failure, and the caller then skips playback.
                onResult(null)
            }
        }
    }

    private fun requestMedalDetail(isForce: Boolean = false) {
        if (isLoadData && !isForce) return
        showLoading()
        isLoadData = true
        // Observed with viewLifecycleOwner; the loading dialog is dismissed on every emission,
        // whatever the result holds.
        medalWallViewModel.getMedalsWall(ProfileModule.getCurrentUid()).observe(viewLifecycleOwner) {
            dismissLoading()
        }
    }

    private fun updateAlpha(alpha: Float) {
        binding.medalRankScrollTopBg.alpha = alpha
        binding.medalRankScrollTopGradientBg.alpha = alpha
    }

    override fun initComponents() {
        super.initComponents()
        MedalWallHeaderComp(this, binding.headerLayout, ProfileModule.getSelfUserInfo()).observeLifecycle()
        MedalWallComp(this, binding.medalsWallLayout, ProfileModule.getSelfUserInfo()).observeLifecycle()
        MedalWallAllMedalComp(this, binding.allMedalLayout).observeLifecycle()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initViews() {
        super.initViews()
        binding.medalRankScrollTopBg.updateLayoutParams<FrameLayout.LayoutParams> {
            // No current activity: leave the rest of the views untouched
            height = ScreenUtils.getStatusBarHeight(AppUtil.getCurrentActivity() ?: return) + dpToPxInt(44)
        }
        // Same height as the solid layer plus 240dp, so the gradient runs below the bar.
        binding.medalRankScrollTopGradientBg.updateLayoutParams<FrameLayout.LayoutParams> {
            height = ScreenUtils.getStatusBarHeight(AppUtil.getCurrentActivity() ?: return) + dpToPxInt(44) + dpToPxInt(240)
        }
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val deltaY = scrollY - oldScrollY
            totalScrollY += deltaY

            // Alpha changes only while the offset is or was within fadeDistance; scrolling further
            // leaves it as last set.
            if (deltaY > 0 && totalScrollY - deltaY < fadeDistance) {
                // 手指上划，totalScrollY 累计增加
                updateAlpha((totalScrollY / fadeDistance).coerceIn(0f, 1f))
            } else if (deltaY < 0 && totalScrollY <= fadeDistance) {
                // 手指下滑，totalScrollY 累计减少
                if (totalScrollY < 0) {
                    totalScrollY = 0f
                }
                updateAlpha((totalScrollY / fadeDistance).coerceIn(0f, 1f))
            }
        })
        context?.let { ctx ->
            copyAssetToCacheIfNeeded(ctx, "medal_mine_top_bg.mp4") { file ->
                if (!isAlive()) return@copyAssetToCacheIfNeeded
                // Moves back to the main thread because the callback arrives on the IO dispatcher.
                lifecycleScope.launch(Dispatcher.main) {
                    file?.let {
                        binding.medalPageVideoBg.setMute(true)
                        binding.medalPageVideoBg.setVideoPath(it.absolutePath)
                        binding.medalPageVideoBg.setIsLoop(true)
                        binding.medalPageVideoBg.start()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.medalPageVideoBg.pause()
    }

    override fun onResume() {
        super.onResume()
        requestMedalDetail()
        // Resumes the video paused in onPause; on the first resume the video path may not be set
        // yet.
        binding.medalPageVideoBg.start()
    }
}

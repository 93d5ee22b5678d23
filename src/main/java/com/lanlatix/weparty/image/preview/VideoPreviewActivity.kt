/*
 * Shows a swipeable pager of video previews with a position title and an optional report action.
 * Router.inject in onPreCreate fills videoList, currentIndex and ownerUid from the launching
 * intent, and onPreInit reads them to build the pager, choose the starting page and decide whether
 * reporting is shown. PreviewPagerAdapter and the title both take their size from
 * videoListOrEmpty, so a missing list gives zero pages.
 */
package com.lanlatix.weparty.image.preview

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.module.image.data.VideoItem
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.zalrirel.ZalriRelModule
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.databinding.VideoPreviewBinding

class VideoPreviewActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { VideoPreviewBinding.inflate(layoutInflater) }

    /**
     * Zero-based page to open on, written by the injector.
     */
    var currentIndex = 0
    private lateinit var adapter: PreviewPagerAdapter

    // 举报对象uid
    var ownerUid = 0L

    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setNavigationBarColorRes(R.color.black)
        setContentView(binding.root)
        binding.backButton.setOnClickListener {
            finish()
        }

        // Pages live in supportFragmentManager, and the resume-only-current behavior keeps just
        // the visible page resumed.
        adapter = PreviewPagerAdapter(supportFragmentManager)
        binding.videoPager.adapter = adapter
        binding.videoPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // position从0开始，+1后显示为1到n
                binding.titleText.text = (position + 1).toString() + "/" + videoListOrEmpty.size
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Moving to a nonzero item fires onPageSelected, which writes the title, e.g. index 2 of 5
        // shows 3/5; index 0 causes no page change, so the title is set here.
        if (currentIndex == 0) {
            binding.titleText.text = "1/${videoListOrEmpty.size}"
        }
        binding.videoPager.currentItem = currentIndex

        // 只有owner uid存在且不是自己的情况下才显示
        binding.reportText.isVisible = ownerUid != 0L && ownerUid != ProfileModule.getCurrentUid()

        binding.reportText.setOnClickListener {
            ZalriRelModule.report(ownerUid, ReportFrom.IMAGE_PREVIEW)
        }
    }

    private inner class PreviewPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // A new fragment is built each time the adapter asks for a page at that index.
            return VideoPreviewFragment.newInstance(videoListOrEmpty[position])
        }

        override fun getCount() = videoListOrEmpty.size

    }

    var videoList: ArrayList<VideoItem>? = null

    /**
     * Read fresh on each access, so the page count and the title follow the current videoList, and
     * null counts as empty.
     */
    private val videoListOrEmpty: List<VideoItem>
        get() = videoList ?: arrayListOf()

    companion object
}

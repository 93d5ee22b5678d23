/*
 * Full-screen pager that shows a list of image URIs, one fragment per page, using fields the
 * router fills from the launch intent. onPreCreate injects those fields; onPreInit then builds the
 * view, wires the pager, sets the starting page and picks one position display. That display is
 * either a row of dots or an "n/total" title, chosen by showBottomIndicator. A report action
 * appears only for images owned by another user. Each page change updates whichever display is
 * active.
 */
package com.lanlatix.weparty.image.preview

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.zalrirel.ZalriRelModule
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.databinding.ImagePreviewBinding
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf

class ImagePreviewActivity : BaseActivity() {

    private val binding: ImagePreviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ImagePreviewBinding.inflate(layoutInflater)
    }

    private lateinit var adapter: ImagePreviewPagerAdapter

    var imageUris: ArrayList<String>? = null

    var currentIndex: Int = 0

    var ownerUid: Long = 0

    /**
     * Only true turns on the dot indicator; both null and false fall back to the text title.
     */
    var showBottomIndicator: Boolean? = false

    /**
     * Treats a missing list as empty, so the page count and title see zero instead of null.
     */
    private fun getImageUris(): List<String> {
        return imageUris ?: ArrayList()
    }

    private fun initIndicator() {
        // Dots show only when there are at least two images, but pageSize always follows the list
        // size.
        binding.indicatorCircle.setVisibleIf((imageUris?.size ?: 0) > 1)

        binding.indicatorCircle.apply {
            indicatorConfig.normalWidth = ScreenUtils.dp(6f)
            indicatorConfig.normalColor = ResourceUtils.getColor(R.color.color_80FFFFFF)
            indicatorConfig.checkedWidth = ScreenUtils.dp(6f)
            indicatorConfig.checkedColor = ResourceUtils.getColor(R.color.white)
            indicatorConfig.indicatorSpace = ScreenUtils.dp(6f)
            indicatorConfig.pageSize = imageUris?.size ?: 0
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setNavigationBarColorRes(R.color.black)
        setContentView(binding.root)

        binding.backButton.setOnClickListener {
            finish()
        }
        adapter = ImagePreviewPagerAdapter(supportFragmentManager)
        binding.imagePager.adapter = adapter
        binding.imagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (showBottomIndicator == true) {
                    binding.indicatorCircle.onPageSelected(position)
                } else {
                    binding.title.text = "${position + 1}/${getImageUris().size}"
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Only the first page gets its title here; for example, three images with currentIndex 0
        // gives "1/3".
        if (currentIndex == 0) {
            binding.title.text = "1/${getImageUris().size}"
        }
        binding.imagePager.currentItem = currentIndex
        // Hidden when no owner was passed, which leaves the value at 0, or when the owner is the
        // current user.
        binding.reportText.isVisible = ownerUid != 0L && ownerUid != ProfileModule.getCurrentUid()
        binding.reportText.setOnClickListener {
            ZalriRelModule.reportUser(ownerUid, ReportFrom.IMAGE_PREVIEW)
        }
        if (showBottomIndicator == true) {
            initIndicator()
            binding.title.setInvisible()
        } else {
            binding.title.setVisible()
        }
    }

    /**
     * Injection copies the intent extras into imageUris, currentIndex, ownerUid and
     * showBottomIndicator, which onPreInit reads.
     */
    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    /**
     * This is an inner class, so getItem and getCount read the activity's current list on every
     * call. Each page is rebuilt from its URI alone.
     */
    inner class ImagePreviewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
        // only the current page is resumed
        fm, 1
    ) {
        override fun getItem(position: Int): Fragment {
            // The pager asks only for positions below getCount(), so the index stays inside the
            // list.
            return ImagePreviewFragment.newInstance(getImageUris()[position])
        }

        override fun getCount(): Int {
            return getImageUris().size
        }
    }

}

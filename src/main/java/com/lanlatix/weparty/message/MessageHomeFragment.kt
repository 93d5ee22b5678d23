/*
 * A two-tab message home screen. It fills a pager with a message list page and a friend list page
 * taken from the router, falling back to an empty placeholder, and turns off swiping so the pages
 * change through the title taps. Each page change restyles the two title labels, their indicators
 * and the action icons. Skin style updates are stored in skinStyle and recolor the message title
 * only while the first page is current. The page-change callback applies the stored style again
 * when page 0 is selected. initViews builds the pager, and observeViewModel connects the skin
 * sources.
 */
package com.lanlatix.weparty.message

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.lanlatix.frame.aab.util.getColor
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setSingleClickListener
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.game.CustomFontWeight
import com.lanlatix.weparty.commonui.widget.EmptyFragment
import com.lanlatix.weparty.message.databinding.FragmentMessageHomeBinding
import com.lanlatix.weparty.message.fragment.MessageListFragment
import com.lanlatix.weparty.message.fragment.MessageTabAdapter
import com.lanlatix.weparty.module.friend.FriendModule
import com.lanlatix.weparty.module.share.ShareModule
import com.lanlatix.weparty.module.skin.data.SkinColorStyle
import com.lanlatix.weparty.widget.skin.appOtherBgSkin
import com.lanlatix.weparty.widget.skin.skinStyleObserveData
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.ui.utils.gone
import app.ui.utils.invisible
import app.ui.utils.setFontWeight
import app.ui.utils.show

class MessageHomeFragment : BaseFragment(R.layout.fragment_message_home) {
    private val binding by viewBinding(FragmentMessageHomeBinding::bind)

    /**
     * Pages in tab order: index 0 is the message list and index 1 is the friend list. The page
     * callback and onSkinStyleChanged rely on this order.
     */
    private val fragmentList = ArrayList<Fragment>()

    /**
     * The last style received, kept so that selecting page 0 again restores its title color. It
     * stays null until the first emission.
     */
    private var skinStyle: SkinColorStyle? = null

    private val friendViewModel by lazy {
        FriendModule.getViewModel(this)
    }

    private val shareViewModel by lazy {
        ShareModule.createShareHelper(requireActivity())
    }

    private fun initPage() {
        fragmentList.add(MessageListFragment())
        // When the route yields null, EmptyFragment fills the slot, so the pager always has two
        // pages and setCurrentItem(1) has a target.
        fragmentList.add(Router.getFragment("/friend_list") as BaseFragment? ?: EmptyFragment())
        binding.viewPager.adapter = MessageTabAdapter(this, fragmentList)
        // Swiping is disabled, so the title clicks below are the shown way to change pages.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The selected title is 18sp bold and the other is 14sp medium. For example,
                // tapping the friend title shrinks the message title from 18sp to 14sp.
                if (position == 0) {
                    binding.messageTitleTv.setTextColor(getColor(com.lanlatix.frame.style.R.color.color_nav_tab_text_grey_primary_selected))
                    binding.messageTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                    binding.messageTitleTv.setFontWeight(CustomFontWeight.Bold)
                    // Replaces the grey selected color set just above with the stored skin's
                    // color, for example white for DARK.
                    onSkinStyleChanged(skinStyle)
                    binding.friendTitleTv.setTextColor(getColor(com.lanlatix.frame.style.R.color.color_nav_tab_text_grey_primary_unselected))
                    binding.friendTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    binding.friendTitleTv.setFontWeight(CustomFontWeight.Medium)
                    binding.indexMessage.show()
                    binding.indexFriend.invisible()
                    // ivMore is hidden here and never shown by this callback, so it stays hidden
                    // on both pages.
                    binding.ivMore.gone()
                    binding.ivFriendAdd.gone()
                } else {
                    binding.messageTitleTv.setTextColor(getColor(com.lanlatix.frame.style.R.color.color_nav_tab_text_grey_primary_unselected))
                    binding.messageTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    binding.messageTitleTv.setFontWeight(CustomFontWeight.Medium)
                    binding.friendTitleTv.setTextColor(getColor(com.lanlatix.frame.style.R.color.color_nav_tab_text_grey_primary_selected))
                    binding.friendTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                    binding.friendTitleTv.setFontWeight(CustomFontWeight.Bold)
                    binding.indexMessage.invisible()
                    binding.indexFriend.show()
                    // ivFriendAdd is shown only while the friend page is selected.
                    binding.ivFriendAdd.show()
                }
            }
        })
        // Clicks only move the pager, and onPageSelected does all of the restyling.
        binding.messageTitleTv.setSingleClickListener {
            binding.viewPager.setCurrentItem(0)
        }
        binding.friendTitleTv.setSingleClickListener {
            binding.viewPager.setCurrentItem(1)
        }
        binding.ivFriendAdd.setSingleClickListener {
            (Router.getFragment("/add_friend") as BaseDialogFragment?)?.show(childFragmentManager)
        }
    }

    /**
     * Stores the style before the page check, so a change that arrives on page 1 still takes
     * effect on return to page 0. DARK sets white, while LIGHT and null set the grey selected
     * color. Any other value leaves the color unchanged.
     */
    private fun onSkinStyleChanged(style: com.lanlatix.weparty.module.skin.data.SkinColorStyle?) {
        skinStyle = style
        if (binding.viewPager.currentItem != 0) return
        when (style) {
            null -> binding.messageTitleTv.setTextColor(getColor(com.lanlatix.frame.style.R.color.color_nav_tab_text_grey_primary_selected))
            SkinColorStyle.DARK -> {
                binding.messageTitleTv.setTextColor(getColor(com.lanlatix.weparty.R.color.white))
            }
            SkinColorStyle.LIGHT -> {
                binding.messageTitleTv.setTextColor(getColor(com.lanlatix.frame.style.R.color.color_nav_tab_text_grey_primary_selected))
            }
            else -> Unit
        }
    }

    override fun initViews() {
        super.initViews()
        activity?.let {
            // Pushes the title below the status bar by the bar's height. The step is skipped when
            // the fragment has no activity.
            binding.messageTitleTv.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = QMUIStatusBarHelper.getStatusbarHeight(it)
            }
        }
        initPage()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        binding.skinView.observeSkin(viewLifecycleOwner, appOtherBgSkin)
        // Each emission passes through onSkinStyleChanged, which keeps skinStyle current.
        skinStyleObserveData.entity.observe(viewLifecycleOwner) {
            onSkinStyleChanged(it.style)
        }
    }
}

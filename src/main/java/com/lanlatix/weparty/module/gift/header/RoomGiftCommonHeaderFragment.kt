/*
 * Shows a one-line banner above the gift panel, with icon, text, right-hand button and decorative
 * background chosen by a RoomGiftHeaderType. The injection in onCreate can fill headerType from
 * arguments. onViewCreated then passes it to showGiftHeader, which callers may also invoke later
 * to switch the banner. For the intimacy-limit type, the uid list is used to fetch user info, and
 * once that succeeds the users' avatars fill the left slot. Every branch writes through the view
 * binding, so showGiftHeader only works while the view exists.
 */
package com.lanlatix.weparty.module.gift.header

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.ui.utils.gone
import app.ui.utils.invisible
import app.ui.utils.visible
import app.url.UrlConfig
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.databinding.FragmentCommonGiftHeaderBinding
import com.lanlatix.weparty.module.gift.data.RoomGiftHeaderType
import com.lanlatix.weparty.module.gift.view.OverlapAvatarsView
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserAttr
import platform.ApiResult
import com.lanlatix.frame.base.uiLazy

/**
 * 礼物界面的标题
 *
 */
class RoomGiftCommonHeaderFragment : BaseFragment(R.layout.fragment_common_gift_header) {

    private val binding: FragmentCommonGiftHeaderBinding by viewBinding(FragmentCommonGiftHeaderBinding::bind)

    /**
     * Resolved on first use; because the fetch below uses a safe call, a null model just skips
     * loading avatars.
     */
    private val profileViewModel by uiLazy { ProfileModule.observeUserState(requireActivity()) }

    /**
     * If nothing sets this, onViewCreated draws nothing and the layout keeps its inflated state.
     */
    var headerType: RoomGiftHeaderType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the intimacy-limit type needs extra data, so the uid array is passed under the same
        // key that showGiftHeader reads.
        headerType?.let { type ->
            if (type == RoomGiftHeaderType.CannotReceiveIntimacyGift) {
                showGiftHeader(type, mapOf("key_cannot_receive_uid_list" to arguments?.getLongArray("key_cannot_receive_uid_list")))
            } else {
                showGiftHeader(type)
            }
        }
    }

    /**
     * 根据传入的参数，显示合适的消息
     */
    fun showGiftHeader(type: RoomGiftHeaderType, map: Map<String, Any?>? = null) {
        // Runs for every type, including ones with no branch below, so the background always
        // matches the last type passed in.
        updateDecorBg(type)
        // Types without a branch change only the background, keeping the icon, text and visibility
        // shown before.
        when (type) {
            RoomGiftHeaderType.CPGift -> {
                showLeftIcon(R.drawable.gift_cp_custom_gift_ic)
                binding.rightButton.gone()
                binding.tvContent.text = ResourceUtils.getString(R.string.gift_send_cp_gift_tip)
                showSelf()
            }

            RoomGiftHeaderType.CannotReceiveIntimacyGift -> {
                // A missing key, a value of another type or an empty array all hide the whole
                // header.
                val uidList = map?.get("key_cannot_receive_uid_list") as? LongArray
                if (uidList == null || uidList.isEmpty()) {
                    hideSelf()
                } else {
                    // The avatar container takes the left slot and stays empty until the user
                    // lookup below succeeds.
                    binding.ivLeft.gone()
                    binding.flLeft.visible()
                    binding.rightButton.gone()
                    binding.tvContent.text = ResourceUtils.getString(R.string.gift_send_multi_cp_gift_limit_tip)
                    showSelf()
                    // Tied to the view lifecycle, so the callback stops once the view is
                    // destroyed; only basic attributes are requested.
                    profileViewModel?.getUsersInfoByUid(uidList.toSet(), true, setOf(UserAttr.Basic))?.observe(viewLifecycleOwner) {
                        if (it is ApiResult.Success) {
                            // The fragment may have detached before the response arrives, and no
                            // avatar view can be built without a context.
                            val ctx = context ?: return@observe
                            val avatarView = OverlapAvatarsView(ctx)
                            val avatarUrlList = arrayListOf<String>()
                            // Walking uidList keeps the caller's order, and uids with no result or
                            // no URL are skipped: uids [1, 2, 3] with URLs only for 1 and 3 give
                            // two avatars.
                            uidList.forEach { uid ->
                                val url = it.data[uid]?.url
                                url?.let { url -> avatarUrlList.add(url) }
                            }
                            avatarView.setAvatarUrls(avatarUrlList)

                            // Clearing first prevents stacked avatar rows if results are delivered
                            // more than once.
                            binding.flLeft.removeAllViews()
                            binding.flLeft.addView(avatarView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // flLeft is a FrameLayout, so addView gives the child FrameLayout
                            // parameters and this cast holds; the gravity centres the avatars.
                            avatarView.layoutParams = (avatarView.layoutParams as FrameLayout.LayoutParams).apply {
                                gravity = Gravity.CENTER
                            }
                        } else {
                            // On a non-success result the slot is emptied, but the text stays
                            // visible.
                            binding.flLeft.removeAllViews()
                        }
                    }

                }

            }

            // This branch and the TreasureGift and Vip branches share one shape: a fixed icon and
            // text, plus a visible arrow button that opens a full-screen web page at a configured
            // URL.
            RoomGiftHeaderType.BelriLor -> {
                showLeftIcon(R.drawable.gift_lucky_gift_ic)
                binding.tvContent.text = ResourceUtils.getString(R.string.gift_lucky_gift_tip)
                binding.rightButton.setImageResource(R.drawable.gift_icon_go_regular)
                binding.rightButton.visible()
                // The activity is looked up at click time, since the fragment may be detached by
                // then.
                binding.rightButton.setOnClickListener {
                    activity?.let { a ->
                        Router.build(a, "/web/full_screen")
                            .withString("extra_url", UrlConfig.belriLorRuleUrl)
                            .start()
                    }
                }
                showSelf()
            }

            RoomGiftHeaderType.TreasureGift -> {
                showLeftIcon(R.drawable.gift_treasure_gift_ic)
                binding.tvContent.text = ResourceUtils.getString(R.string.gift_gift_treasure_banner)
                binding.rightButton.visible()
                binding.rightButton.setImageResource(R.drawable.gift_icon_go_regular)
                binding.rightButton.setOnClickListener {
                    activity?.let { a ->
                        Router.build(a, "/web/full_screen")
                            .withString("extra_url", UrlConfig.treasureGiftRuleUrl)
                            .start()
                    }
                }
                showSelf()
            }

            RoomGiftHeaderType.Vip -> {
                showLeftIcon(R.drawable.gift_vip_custom_gift_ic)
                binding.tvContent.text = ResourceUtils.getString(R.string.gift_gift_vip_banner)
                binding.rightButton.visible()
                binding.rightButton.setImageResource(R.drawable.gift_icon_go_gold)
                binding.rightButton.setOnClickListener {
                    activity?.let { a ->
                        Router.build(a, "/web/full_screen")
                            .withString("extra_url", UrlConfig.vipUrl)
                            .start()
                    }
                }
                showSelf()
            }

            else -> { }
        }

    }

    private fun updateDecorBg(type: RoomGiftHeaderType) {
        when (type) {
            RoomGiftHeaderType.Vip -> binding.decorBg.setImageResource(R.drawable.gift_vip_header_deco_bg)
            else -> binding.decorBg.setImageResource(R.drawable.gift_common_header_deco_bg)
        }
    }

    /**
     * Swaps the left slot from the avatar container to a single image.
     */
    private fun showLeftIcon(@DrawableRes res: Int) {
        binding.ivLeft.visible()
        binding.flLeft.gone()
        binding.ivLeft.setImageResource(res)
    }

    private fun showSelf() {
        binding.root.visible()
    }

    private fun hideSelf() {
        binding.root.gone()
    }

    /**
     * The image is made invisible rather than gone, so it keeps its space while the container is
     * removed.
     */
    private fun hideLeftIcon() {
        binding.ivLeft.invisible()
        binding.flLeft.gone()
    }
}

/*
 * Fills a couple ranking header from the pair's user info and the viewer's own rank data.
 * bindRankings hides the background and divider, writes the rank and score text, and picks either
 * a static heart or an animated ring from the partner's ring URL. It binds each side's name,
 * avatar, frame and profile click only when that side's info is present, then styles the rank
 * badge. Ranks 1 to 3 show a badge image with a gradient on tvTopNumber; any other rank hides the
 * badge and moves the text to tvTopNumber2 with the key-4 gradient.
 */
package com.lanlatix.weparty.couple.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.aab.util.getCompatColor
import com.lanlatix.frame.aab.util.getCompatString
import com.lanlatix.frame.ext.isValidUrl
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.formatNumber
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.couple.data.SelfRankInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import databinding.CoupleRankingBinding
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVerticalGradient
import app.ui.utils.setVisible

class CoupleRankingComp(lifecycleOwner: LifecycleOwner, val binding: CoupleRankingBinding) : ViewComponent(lifecycleOwner) {
    private val userDecorViewModel by lazy {
        ProfileModule.observeUserInfoFlow(viewModelStoreOwner)
    }

    /**
     * Gradient stop positions shared by every setVerticalGradient call, one for each of the two
     * colors in a rankGradients entry.
     */
    private val vList by lazy {
        listOf(0.2f, 0.8f)
    }

    /**
     * Keys 1 to 3 hold white-to-accent pairs for the top ranks; key 4 holds the same color twice,
     * so ranks past 3 get a flat color through the same gradient call.
     */
    val rankGradients = mapOf(
        1 to listOf(getCompatColor(com.lanlatix.weparty.R.color.white), getCompatColor(com.lanlatix.weparty.R.color.color_FFFFD425)),
        2 to listOf(getCompatColor(com.lanlatix.weparty.R.color.white), getCompatColor(com.lanlatix.weparty.R.color.color_FF72DDFF)),
        3 to listOf(getCompatColor(com.lanlatix.weparty.R.color.white), getCompatColor(com.lanlatix.weparty.R.color.color_FFFFA381)),
        4 to listOf(getCompatColor(com.lanlatix.weparty.R.color.color_FFE2A9DD), getCompatColor(com.lanlatix.weparty.R.color.color_FFE2A9DD))
    )

    companion object {
        // Both helpers open the same profile route and differ only in whose uid they pass; the
        // clicked view supplies the context.
        private fun openMyUserProfile(myInfo: CoupleUserInfo, view: View) {
            Router.build(view.context, "/userProfile").putExtra("extra_uid", myInfo.uid)
                .start()
        }

        private fun openCpUserProfile(cpInfo: CoupleUserInfo, view: View) {
            Router.build(view.context, "/userProfile").putExtra("extra_uid", cpInfo.uid)
                .start()
        }
    }

    /**
     * A null cpInfo or myInfo leaves that side's name, avatar and click listener as they were, so
     * a rebound view keeps whatever was set earlier for that side.
     */
    fun bindRankings(cpInfo: CoupleUserInfo?, myInfo: CoupleUserInfo?, selfRankInfo: SelfRankInfo) {
        binding.ivBg.setInvisible()
        binding.ivLine.setInvisible()
        binding.tvTopNumber.text = getCompatString(R.string.couple_top, selfRankInfo.rank)
        binding.tvScore.text = selfRankInfo.rankScore.formatNumber()
        val usingRingUrl = cpInfo?.usingRingUrl
        // The ring shows only when the URL is non-empty and isValidUrl does not return false; a
        // null cpInfo gives a null URL and takes the heart branch.
        if (usingRingUrl.isNullOrEmpty() || (cpInfo != null && cpInfo.usingRingUrl?.isValidUrl() == false)) {
            //没有龙环
            binding.ivLove.setVisible()
            binding.svgaRing.setInvisible()
            // Stopping the animation here keeps the hidden ring from running on after a rebind
            // that drops the ring.
            binding.svgaRing.stopAnimation()
        } else {
            //有龙环
            binding.ivLove.setInvisible()
            binding.svgaRing.setVisible()
            binding.svgaRing.setUrl(cpInfo?.usingRingUrl)
            binding.svgaRing.startAnimation()
        }
        if (myInfo != null) {
            binding.tvName.text = myInfo.name
            binding.userLeft.ivAvatar.setImageUrl(myInfo.avatar)
            binding.userLeft.avatarFrame.showAvatarFrame(myInfo.uid)
            binding.userLeft.root.setOnClickListener {
                openMyUserProfile(myInfo, it)
            }
        }

        if (cpInfo != null) {
            binding.tvName2.text = cpInfo.name
            binding.userRight.ivAvatar.setImageUrl(cpInfo.avatar)
            binding.userRight.avatarFrame.showAvatarFrame(cpInfo.uid)
            binding.userRight.root.setOnClickListener {
                openCpUserProfile(cpInfo, it)
            }
        }

        // Visibility is reset before the when, so a view last bound with a rank past 3 gets
        // tvTopNumber and the badge back for ranks 1 to 3.
        binding.tvTopNumber.setVisible()
        binding.tvTopNumber2.setGone()
        binding.ivTopNumber.setVisible()
        // Rank 2 shows couple_weekly_item_top_2 and a white-to-FF72DDFF gradient on tvTopNumber;
        // rank 7 hides the badge and shows the same top text on tvTopNumber2 in the flat key-4
        // color.
        when (selfRankInfo.rank) {
            1 -> {
                binding.ivTopNumber.setImageResource(R.drawable.couple_weekly_item_top_1)
                rankGradients[1]?.let {
                    binding.tvTopNumber.setVerticalGradient(it, vList)
                }
            }

            2 -> {
                binding.ivTopNumber.setImageResource(R.drawable.couple_weekly_item_top_2)
                rankGradients[2]?.let {
                    binding.tvTopNumber.setVerticalGradient(it, vList)
                }
            }

            3 -> {
                binding.ivTopNumber.setImageResource(R.drawable.couple_weekly_item_top_3)
                rankGradients[3]?.let {
                    binding.tvTopNumber.setVerticalGradient(it, vList)
                }
            }

            else -> {
                // Invisible rather than gone, so tvTopNumber still takes up its space while
                // tvTopNumber2 shows the text.
                binding.tvTopNumber.setInvisible()
                binding.tvTopNumber2.setVisible()
                binding.tvTopNumber2.text = getCompatString(R.string.couple_top, selfRankInfo.rank)
                binding.ivTopNumber.setGone()
                rankGradients[4]?.let {
                    binding.tvTopNumber2.setVerticalGradient(it, vList)
                }
            }
        }
    }

}

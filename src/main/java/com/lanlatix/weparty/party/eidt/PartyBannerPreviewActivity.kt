package com.lanlatix.weparty.party.eidt

import android.app.Activity
import app.party.ui.BannerPreviewBinding
import com.lanlatix.weparty.commonui.BaseActivity

/**
 * "/party/banner_preview": the activity's banner ("extra_banner_url") as it will show; replacing it
 * hands RESULT_OK back to the cover screen, which picks another.
 */
class PartyBannerPreviewActivity : BaseActivity() {

    override fun onPreInit() {
        super.onPreInit()
        val binding = BannerPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bannerImage.setImageUrl(intent.getStringExtra(EXTRA_BANNER_URL))
        binding.replaceButton.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        const val EXTRA_BANNER_URL = "extra_banner_url"
    }
}

package com.lanlatix.weparty.party.data

import com.lanlatix.weparty.App
import com.lanlatix.frame.base.createLazy

/**
 * Resolved lazily, so the OSS service is only used the first time the header image is needed.
 */
private val PARTY_DIALOG_HEADER_IMAGE = createLazy {
    App.instance.ossService.getUrl("/big_img/party_activity/party_reward_header_ic.png")
}

/**
 * Every read returns the same cached URL instead of resolving it again.
 */
val partyDialogHeaderImage get() = PARTY_DIALOG_HEADER_IMAGE.value

/** The party dialogs' title background: the reward header image. */
fun dialogTitleBackground() = partyDialogHeaderImage

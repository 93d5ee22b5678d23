/*
 * Copies the inviter uid and reward list from a TorvaRelInviteRewardDialog's arguments into its
 * public fields.
 */
package com.lanlatix.weparty.operation.invite

import com.lanlatix.frame.router.TargetBinder

// Fills the dialog's fields from its arguments bundle.
class TorvaRelInviteRewardDialog_IBinder : TargetBinder {
    override fun bind(target: Any) {
        val dialog = target as TorvaRelInviteRewardDialog
        val args = dialog.arguments
        dialog.inviterUid = if (args != null) {
            val v = args.getString("extra_inviter_uid")
            // The uid is accepted as a Long or a String. getLong falls back to the default on a
            // type mismatch, so a stored "42" yields 42. A missing or unparsable value keeps the
            // current uid.
            args.getLong("extra_inviter_uid", v?.toLongOrNull() ?: dialog.inviterUid)
        } else {
            dialog.inviterUid
        }
        dialog.rewardsList = dialog.arguments?.getParcelableArrayList("extra_invite_reward")
    }
}

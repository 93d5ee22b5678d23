/*
 * Lists the user's established friends as tappable rows and sends the selected ones an invite
 * message through the activity's ShareViewModel. The rows appear when the friend list result
 * arrives; each tap toggles that uid in the selection set. The send button sends the selection and
 * closes the dialog.
 */
package com.lanlatix.weparty.share.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.share.databinding.ShareUserItemBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.friend.viewmodel.FriendViewModel
import com.lanlatix.weparty.friend.viewmodel.FriendViewModelFactory
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.share.R
import com.lanlatix.weparty.share.viewmodel.ShareViewModel
import com.lanlatix.weparty.share.viewmodel.ShareViewModelFactory
import platform.ApiResult

/**
 * "/share/share_to_friends", opened by the web page's showShareToFriendsDialog: the user's
 * friends to pick, and a share button that sends them the invite message of "extra_share_type".
 */
class ShareToFriendsDialog : BaseDialogFragment() {
    private val friendViewModel: FriendViewModel by viewModels { FriendViewModelFactory() }

    // The activity's: the invite goes on being sent after the dialog closes.
    private val shareViewModel by lazy {
        ViewModelProvider(requireActivity(), ShareViewModelFactory()).get(ShareViewModel::class.java)
    }

    /**
     * A LinkedHashSet holds each uid once and keeps the order the friends were picked in, which
     * becomes the order of the ids sent.
     */
    private val selected = LinkedHashSet<Long>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Rows are added only on a successful result. A failure leaves the list empty, and any
        // later success appends more rows.
        friendViewModel.getRelationshipList(RelationshipType.Friend, listOf(RelationshipStatus.Established))
            .observe(this) { result ->
                if (result !is ApiResult.Success) return@observe
                // Entries with no userInfo get no row.
                result.value.mapNotNull { it.userInfo }.forEach { user ->
                    ShareUserItemBinding.inflate(inflater, list, true).apply {
                        tvName.text = user.name
                        ivSelected.visibility = View.INVISIBLE
                        root.setOnClickListener {
                            // remove returns false when the uid was not selected, so the same tap
                            // adds it: one tap selects, the next unselects.
                            if (!selected.remove(user.uid)) selected.add(user.uid)
                            ivSelected.visibility = if (user.uid in selected) View.VISIBLE else View.INVISIBLE
                        }
                    }
                }
            }
        val share = AppCompatTextView(inflater.context).apply {
            setText(R.string.share_to_friends_send)
            setOnClickListener {
                // With nothing picked the tap is ignored and the dialog stays open.
                if (selected.isEmpty()) return@setOnClickListener
                // Uids go as strings. A missing argument bundle gives type 0, and so does a
                // missing key, since getInt defaults to 0.
                shareViewModel.sendInviteImMessage(selected.map { it.toString() }, arguments?.getInt("extra_share_type") ?: 0)
                dismissAllowingStateLoss()
            }
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list)
            addView(share)
        }
    }
}

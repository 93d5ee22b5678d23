/*
 * Binds search-result rows that show either a user or a room from one SearchResultItemData, with a
 * trailing button chosen by the adapter-wide rightBtnType. onCreateViewHolder inflates
 * SearchResultItemBinding, onBindViewHolder forwards each item to SearchResultViewHolder.bind, and
 * bind fills the icon, name and id views and wires the clicks. Tapping a row navigates straight
 * through Router to a profile or a room. A button tap is only reported to the listener l, which is
 * read at click time, so replacing the var also changes rows that are already bound.
 */
package app.search.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.SearchRoomInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.search.adapter.SearchItemRightBtnType
import com.facebook.drawee.generic.RoundingParams
import app.search.view.SearchResultItemBinding
import searchdata.SearchResultItemData
import app.ui.utils.getBaseActivity
import app.ui.utils.setGone
import app.ui.utils.setVisible

/**
 * 搜索结果列表
 */
class SearchResultAdapter(
    private val rightBtnType: SearchItemRightBtnType = SearchItemRightBtnType.None,
    var l: ItemActionListener
) : MultiTypeBinder<SearchResultItemData, SearchResultAdapter.SearchResultViewHolder>() {

    /**
     * Callbacks receive the whole SearchResultItemData rather than just the user or the room, so
     * the receiver can tell which kind of row was acted on.
     */
    interface ItemActionListener {
        fun onRemove(item: SearchResultItemData)

        fun onAdd(item: SearchResultItemData)

        fun onInvite(item: SearchResultItemData)
    }

    companion object {
        /**
         * Computed once, when the companion object is first used. It is 4 dp converted to pixels,
         * for example about 12 px on a 3x-density screen, and is used only for room icons.
         */
        private val CORNER_RADIUS = ScreenUtils.dpToPx(4f)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, item: SearchResultItemData) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchResultViewHolder {
        val itemBinding = SearchResultItemBinding.inflate(inflater, parent, false)
        return SearchResultViewHolder(itemBinding)
    }

    inner class SearchResultViewHolder(
        binding: SearchResultItemBinding
    ) : BaseViewHolder<SearchResultItemBinding>(binding) {

        /**
         * Returns without navigating when no base activity can be found from the clicked view.
         * Otherwise it opens the profile route keyed by the user's uid.
         */
        private fun openUserProfile(item: UserInfo, view: View) {
            Router.build(view.getBaseActivity() ?: return, "/userProfile")
                .withLong("extra_uid", item.uid)
                .navigate()
        }

        private fun onAddClicked(item: SearchResultItemData, view: View) {
            l.onAdd(item)
        }

        private fun onRemoveClicked(item: SearchResultItemData, view: View) {
            l.onRemove(item)
        }

        private fun openRoom(item: SearchRoomInfo, view: View) {
            // The room entry carries the search-list origin alongside the room id, so the room
            // screen knows where the join came from.
            Router.build(view.getBaseActivity() ?: return, "/room")
                .withParcelable("extra_enter_room_info", EnterRoomInfo(item.roomId, JoinRoomFrom.SEARCH_LIST.from))
                .navigate()
        }

        private fun onInviteClicked(item: SearchResultItemData, view: View) {
            l.onInvite(item)
        }

        private fun onInviteRoomClicked(item: SearchResultItemData, view: View) {
            l.onInvite(item)
        }

        fun bind(itemData: SearchResultItemData) {
            val result = itemData.item
            val userInfo = result.userInfo
            val roomInfo = result.roomInfo
            // A user takes precedence, so a result that carries both is shown as a user. A result
            // that carries neither leaves the views and listeners as the previous bind set them.
            if (userInfo != null) {
                binding.root.setOnClickListener { openUserProfile(userInfo, it) }
                binding.ivIcon.setIsAsCircle(true)
                binding.ivIcon.setImageUrl(userInfo.url)
                binding.nameText.text = userInfo.name
                // setFallbackLineSpacing exists only from API 28, so the guard avoids a
                // missing-method failure on older devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.nameText.setFallbackLineSpacing(false)
                }
                binding.shortId.setUserID(userInfo)
                // Each branch sets both buttons, so a reused holder never keeps a button from an
                // earlier row. Add and Invite share btnAdd and differ only in its label and
                // callback.
                when (rightBtnType) {
                    SearchItemRightBtnType.Add -> {
                        binding.btnAdd.setVisible()
                        binding.btnAdd.text = ResourceUtils.getString(R.string.common_add)
                        binding.btnRemove.setGone()
                        binding.btnAdd.setOnClickListener { onAddClicked(itemData, it) }
                    }
                    SearchItemRightBtnType.Remove -> {
                        binding.btnAdd.setGone()
                        binding.btnRemove.setVisible()
                        binding.btnRemove.setOnClickListener { onRemoveClicked(itemData, it) }
                    }
                    SearchItemRightBtnType.Invite -> {
                        binding.btnAdd.setVisible()
                        binding.btnAdd.text = ResourceUtils.getString(R.string.common_invite)
                        binding.btnRemove.setGone()
                        binding.btnAdd.setOnClickListener { onInviteClicked(itemData, it) }
                    }
                    else -> {
                        binding.btnAdd.setGone()
                        binding.btnRemove.setGone()
                    }
                }
            } else if (roomInfo != null) {
                binding.root.setOnClickListener { openRoom(roomInfo, it) }
                // Room icons are squares with rounded corners, so circle mode is turned off and
                // CORNER_RADIUS rounding is applied to the image hierarchy.
                binding.ivIcon.setIsAsCircle(false)
                val hierarchy = binding.ivIcon.hierarchy
                val params = RoundingParams()
                params.setCornersRadius(CORNER_RADIUS.toFloat())
                hierarchy.setRoundingParams(params)
                binding.ivIcon.setImageUrl(roomInfo.picUrl)
                binding.nameText.text = roomInfo.name
                binding.shortId.setUserID(0, roomInfo.roomId.toString())
                // Rooms support only the Invite button. The Add and Remove settings fall through
                // to hiding both buttons.
                when (rightBtnType) {
                    SearchItemRightBtnType.Invite -> {
                        binding.btnAdd.setVisible()
                        binding.btnAdd.text = ResourceUtils.getString(R.string.common_invite)
                        binding.btnRemove.setGone()
                        binding.btnAdd.setOnClickListener { onInviteRoomClicked(itemData, it) }
                    }
                    else -> {
                        binding.btnAdd.setGone()
                        binding.btnRemove.setGone()
                    }
                }
            }
        }
    }
}

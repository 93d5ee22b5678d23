/*
 * Binds a profile row that previews the owner's moments as a horizontal strip. Each holder builds
 * its strip adapter once, when the holder is created. Each bind turns the topic's detail entries
 * into photo or text items and submits them, or hides the strip and shows an empty message
 * instead. A tap anywhere on the row opens the personal moment page for the uid passed to the
 * binder's constructor.
 */
package com.lanlatix.weparty.profile.userprofile.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.profile.userprofile.view.photo.ContentTextViewBinder
import com.lanlatix.weparty.profile.userprofile.view.photo.PhotoItemViewBinder
import app.profile.binding.MomentsBinding
import app.ui.decor.EdgeSpacingDecoration
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.photo.DiffableItem
import app.photo.MomentItem
import app.photo.PhotoMomentItem
import app.photo.ProfilePhotoWallTextItemData
import app.photo.binder.PhotoItemBinder
import app.moment.data.MomentTopicInfo

/**
 * Every holder this binder creates reads targetUid, so one binder instance serves one profile
 * owner.
 */
class ProfileMomentViewBinder(
    private val targetUid: Long
) : MultiTypeBinder<MomentItem, ProfileMomentViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: MomentItem) {
        holder.bindContent(item.topicInfo)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = MomentsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Declared inner so that openMomentPage can read the outer binder's targetUid.
     */
    inner class ViewHolder(binding: MomentsBinding) : BaseViewHolder<MomentsBinding>(binding) {

        /**
         * Although lazy, this adapter is first touched by setupRecyclerView during init, so it is
         * created with the holder. PhotoItemBinder is passed here, and the other two item types
         * are registered after that.
         */
        private val photoListAdapter by lazy {
            MultiTypeListAdapter<DiffableItem>(
                PhotoItemBinder(),
            )
        }

        /**
         * Runs once per holder, so type registration and the spacing decoration are not repeated
         * on each bind, where extra addItemDecoration calls would stack up.
         */
        init {
            setupRecyclerView()
        }

        private fun openMomentPage(view: View) {
            Router.build(view.context, "/moment/moment_personal")
                .putExtra("extra_target_uid", targetUid)
                .go()
        }

        private fun setupRecyclerView() {
            photoListAdapter.register(
                PhotoMomentItem::class.java,
                PhotoItemViewBinder()
            )

            photoListAdapter.register(
                ProfilePhotoWallTextItemData::class.java,
                ContentTextViewBinder()
            )

            binding.rvMoment.apply {
                // Keeps the horizontal strip out of nested scrolling with the surrounding list.
                isNestedScrollingEnabled = false
                adapter = photoListAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(EdgeSpacingDecoration(5f, 0f, 0f))
            }
        }

        fun bindContent(topicInfo: MomentTopicInfo?) {
            val topicDetailInfos = topicInfo?.topicDetailInfo
            if (!topicDetailInfos.isNullOrEmpty()) {
                // Each entry maps to exactly one item, in order, and only the first picture of an
                // entry is used. For example, three entries where only the second has pictures
                // give text, photo, text. The lambda parameter shadows the outer topicInfo.
                val photoItemList = topicDetailInfos.map { topicInfo ->
                    val photo = topicInfo.content.content?.pics?.firstOrNull()
                    // A missing or empty first picture falls back to a text item built from the
                    // entry's content, which may itself be null.
                    if (!photo.isNullOrEmpty()) {
                        PhotoMomentItem(
                            photos = photo, momentCategory = 0L
                        )
                    } else {
                        ProfilePhotoWallTextItemData(
                            topicInfo.content.content, 0L
                        )
                    }
                }
                photoListAdapter.submitList(photoItemList)
                // A holder bound empty before shows the strip again and hides the empty message.
                binding.rvMoment.setVisible()
                binding.tvText.setGone()
            } else {
                // With a null or empty topic list, the strip is hidden and the text view shows the
                // empty message.
                binding.rvMoment.setGone()
                binding.tvText.setVisible()
                binding.tvText.text = ResourceUtils.getString(R.string.moment_empty)
            }
            // Set on every bind and in both branches, replacing the previous listener, so an empty
            // row also opens the moment page.
            binding.root.setOnClickListener { view ->
                openMomentPage(view)
            }
        }
    }
}

/*
 * Binds profile photo wall data into one outer-list row that holds a horizontal inner list and an
 * edit entry shown only to the profile owner. Each bind calls the holder's update, which submits
 * photo items, or one empty-state item when there are no photos, to the holder's own inner
 * adapter. That adapter is set up once, when the holder is created.
 */
package com.lanlatix.weparty.profile.userprofile.view.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.photo.DiffableItem
import app.photo.PhotoMomentItem
import app.photo.ProfileEmptyItem
import app.photo.ProfilePhotoWallData as RoomFlowStateInfo
import app.photo.binder.PhotoItemBinder
import app.profile.binding.PhotoWallBinding
import app.ui.decor.EdgeSpacingDecoration
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.clickWithTrigger
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.userprofile.data.ProfileEmptyType
import com.lanlatix.weparty.profile.userprofile.view.ProfileEmptyAdapter
import com.lanlatix.frame.base.LazyUtils

class ProfilePhotoWallViewBinder : MultiTypeBinder<RoomFlowStateInfo, ProfilePhotoWallViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = PhotoWallBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RoomFlowStateInfo) {
        holder.update(item)
    }

    inner class ViewHolder(binding: PhotoWallBinding) : BaseViewHolder<PhotoWallBinding>(binding) {
        /**
         * The adapter is built on first access, which happens in init, so its binders are
         * registered before update submits anything.
         */
        private val photoListAdapter by LazyUtils.createLazy { MultiTypeListAdapter<DiffableItem>(PhotoItemBinder()) }

        init {
            setupRecyclerView()
        }

        private fun setupRecyclerView() {
            // These registrations cover both item classes that update can produce.
            photoListAdapter.register(PhotoMomentItem::class.java, PhotoItemViewBinder())
            photoListAdapter.register(ProfileEmptyItem::class.java, ProfileEmptyAdapter())
            binding.photoList.apply {
                // Keeps this inner list out of nested scrolling with the outer list.
                isNestedScrollingEnabled = false
                adapter = photoListAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(EdgeSpacingDecoration(8f, 0f, 0f))
            }

        }

        fun update(item: RoomFlowStateInfo) {

            // 处理图片列表
            val itemList = mutableListOf<DiffableItem>()
            // For example, photos [a, b] give two PhotoMomentItems tagged with item.uid, while
            // null or empty photos give a single ProfileEmptyItem.
            if(!item.photos.isNullOrEmpty()) {
                 item.photos.forEach {
                     itemList.add(PhotoMomentItem(it, item.uid))
                 }
            }else {
                itemList.add(ProfileEmptyItem(ProfileEmptyType.PhotoWall))
            }

            photoListAdapter.submitList(itemList)

            //编辑入口
            binding.titleClickArea.setVisibleIf(item.uid == ProfileModule.getCurrentUid())

            // The listener is reset on every bind, and the owner check is repeated at tap time
            // against the current uid at that moment.
            binding.titleClickArea.clickWithTrigger {
                if(item.uid != ProfileModule.getCurrentUid())return@clickWithTrigger

                // Navigation needs the top activity to be a BaseActivity; otherwise the tap does
                // nothing.
                val activity = AppUtil.getTopActivity() as? BaseActivity ?: return@clickWithTrigger
                Router.build(activity, "/editProfile")
                    .navigate()
            }
        }
    }
}

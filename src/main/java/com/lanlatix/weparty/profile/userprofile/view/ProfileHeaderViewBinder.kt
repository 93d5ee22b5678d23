/*
 * Shows a profile header as a nested vertical RecyclerView whose rows are mixed section items,
 * each drawn by a registered sub-binder. On each bind, the ViewHolder keeps snapshots of the first
 * more-info and photo-wall items, then submits the header's list. It also watches current-user
 * info and patches the signature, more-info and photo-wall rows in place, notifying only the rows
 * that changed. As the self-checker, tag-edit and good-use listener for child binders, it sends
 * use or unuse requests and, on success, updates car or frame statuses locally.
 */
package com.lanlatix.weparty.profile.userprofile.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.data.json.getGson
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.StoreModule
import com.lanlatix.weparty.module.store.data.GoodUseStatus
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.UserGoodOpType
import com.lanlatix.weparty.profile.tags.UserTagsEditFragment
import com.lanlatix.weparty.profile.userprofile.UserProfileActivity
import com.lanlatix.weparty.profile.userprofile.data.UserDecorationData
import com.lanlatix.weparty.profile.userprofile.view.car.ProfileCarViewBinder
import com.lanlatix.weparty.profile.userprofile.view.frame.ProfileAvatarFrameViewBinder
import com.lanlatix.weparty.profile.userprofile.view.photo.ProfilePhotoWallViewBinder
import com.lanlatix.weparty.profile.userprofile.view.receive.ProfileReceiveGoodViewBinder
import com.google.gson.reflect.TypeToken
import app.profile.binding.ProfileHeaderBinding
import app.goods.UserGoodsInfo
import listener.GoodUseListener
import listener.TagsEditListener
import listener.UserSelfChecker
import app.photo.binder.PhotoItemBinder
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy as lazyInit
import app.profile.UserRepository
import app.photo.DiffableItem
import app.photo.MomentItem
import app.photo.ProfileAvatarFrameData
import app.photo.ProfileCarData
import app.photo.ProfileGiftWallTopData
import app.photo.ProfileHeaderData
import app.photo.ProfileMoreInfoItem
import app.photo.ProfilePhotoWallData
import app.photo.ProfileReceiveGoodData
import app.photo.ProfileSignatureData
import app.photo.ProfileTagsData
import app.store.goods.StoreRepository
import app.level.log.ToastHelper

/**
 * userId feeds the child binders and isUserSelf; fragmentManager may be null and is passed
 * unchanged to the car and frame binders.
 */
class ProfileHeaderViewBinder(
    private val userId: Long,
    private val attachFragment: BaseFragment,
    private val fragmentManager:FragmentManager?
) : MultiTypeBinder<ProfileHeaderData, ProfileHeaderViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = ProfileHeaderBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ProfileHeaderData) {
        // Every bind resubmits the whole section list and refreshes the comparison snapshots.
        holder.updateItems(item)
    }

    /**
     * Inner, so it reads the outer userId, attachFragment and fragmentManager; it implements the
     * listener interfaces so that child binders can call back into this holder.
     */
    inner class ViewHolder(binding: ProfileHeaderBinding) : BaseViewHolder<ProfileHeaderBinding>(binding),
        UserSelfChecker, TagsEditListener, GoodUseListener {

        /**
         * Baselines set in updateItems. While either is null, the observer never updates that row,
         * because null?.areContentsTheSame(...) == false evaluates to false.
         */
        private var profileInfo: ProfileMoreInfoItem? = null
        private var photoWall: ProfilePhotoWallData? = null

        /**
         * Created on first access, which is setupRecyclerView during init.
         */
        private val listAdapter: MultiTypeListAdapter<DiffableItem> by lazyInit {
            MultiTypeListAdapter<DiffableItem>(PhotoItemBinder())
        }

        /**
         * Nullable; when it is null, onUseBtnClick sends no request and nothing changes.
         */
        private val storeViewModel: StoreRepository? by lazyInit {
            StoreModule.observeStore(attachFragment)
        }

        /**
         * First accessed during init, so the fragment must already be attached, or requireActivity
         * throws.
         */
        private val profileViewModel: UserRepository? by lazyInit {
            ProfileModule.observeUserState(attachFragment.requireActivity())
        }


        /**
         * Registration runs before observing, so the adapter is ready if the LiveData delivers a
         * value right away; at that point itemList is still empty, so that first delivery changes
         * nothing.
         */
        init {
            setupRecyclerView()
            observeViewModel()
        }

        private fun setupRecyclerView() {
            listAdapter.register(ProfileMoreInfoItem::class.java, ProfileMoreInfoViewBinder())
            // This holder is passed as both listener arguments, so tag rows can ask isUserSelf and
            // trigger onEditTagsClick.
            listAdapter.register(ProfileTagsData::class.java, ProfileCardAdapter(this@ViewHolder, this@ViewHolder))
            listAdapter.register(ProfileSignatureData::class.java, ProfileSignatureViewBinder())
            listAdapter.register(MomentItem::class.java, ProfileMomentViewBinder(userId))
            listAdapter.register(UserDecorationData::class.java, ProfileDecorationSystemBinder(userId))
            listAdapter.register(ProfilePhotoWallData::class.java, ProfilePhotoWallViewBinder())
            listAdapter.register(ProfileCarData::class.java, ProfileCarViewBinder(userId,this@ViewHolder,fragmentManager))
            listAdapter.register(ProfileAvatarFrameData::class.java, ProfileAvatarFrameViewBinder(userId,this@ViewHolder,fragmentManager))
            listAdapter.register(ProfileReceiveGoodData::class.java,ProfileReceiveGoodViewBinder())
            listAdapter.register(ProfileGiftWallTopData::class.java,ProfileGiftWallViewBinder())
            // binding.root is the RecyclerView itself.
            binding.root.apply {
                // With no item animator, the partial notifyItemChanged calls below redraw rows
                // without change animations.
                itemAnimator = null
                // Nested scrolling is off, so scroll gestures are left to the enclosing list
                // rather than this inner one.
                isNestedScrollingEnabled = false
                adapter = listAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
        }

        private fun observeViewModel() {
            // Tied to viewLifecycleOwner, so the observer stops when the fragment view is
            // destroyed; each new holder adds its own observer.
            profileViewModel?.getCurrentUserInfo()?.observe(attachFragment.viewLifecycleOwner) { result ->
                if (result is ApiResult.Success) {
                    val info = result.data
                    // Indices are collected first and notified after the loop, so notifications
                    // never interleave with iteration.
                    val posList = mutableListOf<Int>()
                    listAdapter.itemList.forEachIndexed { index, item ->
                        if (item is DiffableItem) {
                            if (item is ProfileSignatureData) {
                                // Example: signature "hi" with info.profile "hello" means the item
                                // is mutated to "hello" and its index is recorded; equal strings
                                // are skipped.
                                if (item.signature != info.profile) {
                                    item.signature = info.profile
                                    posList.add(index)
                                }
                            } else if (item is ProfileMoreInfoItem) {
                                // A fresh item built from info is compared against the snapshot
                                // taken at bind time, not against the row object itself.
                                val profileItem = ProfileMoreInfoItem(info)
                                if (profileInfo?.areContentsTheSame(profileItem) == false) {
                                    item.update(info)
                                    posList.add(index)
                                }
                            } else if (item is ProfilePhotoWallData) {
                                // Photo wall is stored as JSON; a parse failure falls back to an empty list
                                val photoWallJson = info.photoWall
                                // Stays null when parsing throws, and can also be null when Gson
                                // returns null for the input; both cases become an empty list
                                // below.
                                var parsedPhotos: List<String>? = null
                                try {
                                    parsedPhotos = getGson().fromJson<List<String>?>(
                                        photoWallJson, object : TypeToken<List<String>>() {}.type
                                    )
                                } catch (e: Exception) {
                                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                                }
                                val photos = parsedPhotos ?: emptyList()
                                val newPhotoWallData = ProfilePhotoWallData(photos, userId)
                                // Uses the same null-snapshot rule as the more-info branch; only
                                // the photos field of the existing row is replaced.
                                if (photoWall?.areContentsTheSame(newPhotoWallData) == false) {
                                    item.photos = photos
                                    posList.add(index)
                                }
                            }
                        }
                    }
                    posList.forEach {
                        listAdapter.notifyItemChanged(it)
                    }
                }
            }
        }

        /**
         * True only when this profile belongs to the logged-in user.
         */
        override fun isUserSelf(): Boolean {
            return userId == ProfileModule.getCurrentUid()
        }

        override fun onEditTagsClick() {
            // Using the child manager ties the dialog to attachFragment.
            val fm = attachFragment.childFragmentManager
            val bundle = Bundle()
            bundle.putInt("extra_from", 0)
            // Instantiated reflectively; the cast throws if the class isn't a BaseDialogFragment.
            val dialog = UserTagsEditFragment::class.java.newInstance() as BaseDialogFragment
            dialog.arguments = bundle
            dialog.show(fm)
        }

        fun updateItems(item: ProfileHeaderData) {
            // Only the first item of each type becomes a baseline; the value is null when the list
            // has none.
            profileInfo = item.dataList.firstOrNull { it is ProfileMoreInfoItem } as? ProfileMoreInfoItem
            photoWall = item.dataList.firstOrNull { it is ProfilePhotoWallData } as? ProfilePhotoWallData
            listAdapter.submitList(item.dataList)
        }

        override fun onUseBtnClick(userGoodInfo: UserGoodsInfo) {
            // Status UN_UNS means not in use, so the click requests USE; any other status requests
            // NO_USE.
            val isUse = userGoodInfo.status == GoodUseStatus.UN_UNS.status
            // Each click adds a new observer on the returned LiveData.
            storeViewModel?.operateGood(userGoodInfo.goodsId, if (isUse) UserGoodOpType.USE else UserGoodOpType.NO_USE, userGoodInfo.goodsType)?.observe(attachFragment.viewLifecycleOwner) { result ->
                ToastHelper.showResult(result)
                if (result is ApiResult.Success) {
                    when (userGoodInfo.goodsType) {
                        StoreGoodType.ENTRY_EFFECTS.type -> {
                            val posList = mutableListOf<Int>()
                            listAdapter.itemList.forEachIndexed { index, item2 ->
                                if (item2 is ProfileCarData) {
                                    if (isUse) {
                                        // The old in-use car is cleared before the clicked one is
                                        // marked. In the reverse order, the first IN_USE match
                                        // could be the clicked car itself, and it would be unset
                                        // again.
                                        item2.carList?.firstOrNull { it.status == GoodUseStatus.IN_USE.status }?.status = GoodUseStatus.UN_UNS.status
                                        item2.carList?.firstOrNull { it.goodsId == userGoodInfo.goodsId }?.status = GoodUseStatus.IN_USE.status
                                    } else {
                                        item2.carList?.firstOrNull { it.goodsId == userGoodInfo.goodsId }?.status = GoodUseStatus.UN_UNS.status
                                    }
                                    // Every car row's index is recorded, even when carList is null
                                    // or no entry matched.
                                    posList.add(index)
                                }
                            }
                            posList.forEach {
                                listAdapter.notifyItemChanged(it)
                            }
                        }
                        StoreGoodType.FRAME.type -> {
                            val posList = mutableListOf<Int>()
                            listAdapter.itemList.forEachIndexed { index, item2 ->
                                if (item2 is ProfileAvatarFrameData) {
                                    if (isUse) {
                                        // This mirrors the car branch: clear the first in-use
                                        // frame, then mark the clicked frame, so only the clicked
                                        // one ends up in use.
                                        item2.frameList?.firstOrNull { it.status == GoodUseStatus.IN_USE.status }?.status = GoodUseStatus.UN_UNS.status
                                        item2.frameList?.firstOrNull { it.goodsId == userGoodInfo.goodsId }?.status = GoodUseStatus.IN_USE.status
                                    } else {
                                        item2.frameList?.firstOrNull { it.goodsId == userGoodInfo.goodsId }?.status = GoodUseStatus.UN_UNS.status
                                    }
                                    posList.add(index)
                                }
                            }
                            posList.forEach {
                                listAdapter.notifyItemChanged(it)
                            }
                            (attachFragment.activity as? UserProfileActivity)?.getAvatarFrame()
                        }
                    }
                }
            }

        }
    }
}

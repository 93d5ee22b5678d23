/*
 * Lets the user edit their own profile (avatar, name, birthday, constellation, bio and a photo
 * wall of up to nine pictures) on a copy of the self user info. initViews fills the views from
 * that copy through bindUserInfo. Edits then collect in fields such as avatarUrl,
 * selectedConstellation and photoList until the save button reaches saveProfile, which hands a
 * second copy to the view model. The save outcome arrives through the LiveData observed in
 * observeViewModel, and picked images return through ImageSelectListener into handleSelectedImage.
 * The local paths of accepted images are recorded so onDestroy can delete those files on a
 * background executor.
 */
package com.lanlatix.weparty.profile.userprofile

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import photo.PhotoItem as LazyFactory
import app.profile.binding.EditProfileBinding
import app.ui.decor.EdgeSpacingDecoration
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.getGson
import com.lanlatix.frame.ext.maskName
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.formatToDate
import com.lanlatix.frame.util.hideKeyboard
import com.lanlatix.frame.util.showKeyboard
import com.lanlatix.weparty.profile.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.wheel.WheelBirthdayPickerDialogFragment
import com.lanlatix.weparty.imageselect.ImageSelector
import com.lanlatix.weparty.imageselect.model.MediaInfo
import com.lanlatix.weparty.imageselect.model.MediaType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.GifFreeTimeType
import com.lanlatix.weparty.profile.data.Constellation
import com.lanlatix.weparty.profile.data.ProfileEditBirthdayLimitError
import com.lanlatix.weparty.profile.datasource.local.ProfileLocalService
import com.lanlatix.weparty.profile.userprofile.dialog.ConstellationSelectCallback
import com.lanlatix.weparty.profile.userprofile.dialog.SelectConstellationDialog
import com.lanlatix.weparty.profile.userprofile.view.PhotoWallAdapter
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModelFactory
import com.lanlatix.weparty.util.MediaPreviewHelper
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import platform.ApiResult as Result
import com.lanlatix.frame.base.createLazy
import drag.DragCallback

class EditProfileActivity : BaseActivity(), DragCallback.DragListener, PhotoWallAdapter.PhotoWallListener {

    /**
     * Created on first access with no locking, so it must only be touched from the main thread;
     * setContentView in initViews is normally that first access.
     */
    private val binding: EditProfileBinding by lazy(LazyThreadSafetyMode.NONE) {
        EditProfileBinding.inflate(layoutInflater)
    }

    private val profileViewModel by viewModels<ProfileViewModel> { ProfileViewModelFactory() }

    /**
     * A copy taken once, so birthday changes made on this screen land on the copy rather than on
     * the object getSelfUserInfo returned; when that returns null, bindUserInfo and saveProfile do
     * nothing.
     */
    private val userInfo by createLazy {
        ProfileModule.getSelfUserInfo()?.copy()
    }

    /**
     * Holds the local file path of a newly picked avatar, not a remote address; it stays null
     * while the avatar is unchanged and is passed as is to updateUserInfoWithPhotos.
     */
    private var avatarUrl: String? = null

    private val selectImageObserver by createLazy {
        ImageSelectListener(this, activityResultRegistry)
    }
    /**
     * Set only by the constellation dialog; a non-null value means a pick made in this session,
     * which saveProfile writes and which makes the save button ask for confirmation first.
     */
    private var selectedConstellation: Constellation? = null

    private var gifFreeTimeAvailable: Boolean = false

    /**
     * Stays -1 until a successful config result with data arrives in loadData.
     */
    private var gifFreeTimeCount: Int = -1

    /**
     * Only the copy is changed here; the value reaches the server when saveProfile copies
     * userInfo.
     */
    private fun onBirthdaySelected(timestamp: Long, birthdayYYHHDDStr: String) {
        binding.birthdayText.setText(birthdayYYHHDDStr)
        userInfo?.birthday = timestamp
    }

    private val selectedImagePath: MutableList<String> by createLazy { mutableListOf() }

    /**
     * The two requests are observed independently; only a Success carrying non-null data changes a
     * field, so any other result leaves the defaults in place.
     */
    override fun loadData() {
        super.loadData()
        profileViewModel.getGifFreeTimeConfig(GifFreeTimeType.Avatar).observe(this) { result ->
            if (result is Result.Success) {
                result.data?.let {
                    gifFreeTimeCount = it.count
                }
            }
        }
        profileViewModel.getGifFreeTime(GifFreeTimeType.Avatar).observe(this) { result ->
            if (result is Result.Success) {
                result.data?.let {
                    // Any existFlag of zero or below counts as not available.
                    gifFreeTimeAvailable = it.existFlag > 0
                }
            }
        }
    }

    /**
     * This result is treated as the outcome of a save: dismissLoading pairs with the showLoading
     * in saveProfile, success closes the screen and failure keeps it open.
     */
    override fun observeViewModel() {
        profileViewModel.getMyUserInfo().observe(this) { result ->
            dismissLoading()
            if (result is Result.Success) {
                ToastHelper.postToastRes(R.string.profile_save_success, 0)
                finish()
            } else if (result is Result.Failure) {
                // A birthday rejection clears the local permission flag and puts back the stored
                // birthday, so the rejected value is not sent again on the next save.
                if(result.error is ProfileEditBirthdayLimitError) {
                    ProfileLocalService.setBirthdayLimitFlag(false)
                    refreshBirthday()
                }
                ToastHelper.showFailureResult(result)
            } else {
                // Any result that is neither Success nor Failure also shows the generic save
                // failure toast.
                ToastHelper.postToastRes(R.string.profile_save_fail, 0)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        binding.topBar.setBackCallback {
            hideKeyboard()
            finish()
        }
        binding.nameLayout.setOnClickListener(::onNameEditClick)
        binding.birthdayLayout.setOnClickListener(::onBirthdayClick)
        // The save button goes through the constellation check, which may show a confirmation
        // before saveProfile runs.
        binding.saveText.setOnClickListener(::onConstellationLimitClick)
        binding.etName.addTextChangedListener(NameTextWatcher(this))
        binding.etAddBio.addTextChangedListener(BioTextWatcher(this))
        binding.photoTitle.setOnClickListener(::onAvatarClick)
        // The item binder has to be registered before bindUserInfo hands items to the adapter
        // further down.
        photoAdapter.register(LazyFactory::class.java, PhotoWallAdapter(this))
        binding.photoRecyclerView.apply {
            adapter = photoAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(EdgeSpacingDecoration(5f, 14f, 14f))
        }
        // The callback takes the adapter and this activity as DragListener, so completed drags
        // come back through onMoved.
        dragCallback = DragCallback(this, photoAdapter)
        itemTouchHelper = ItemTouchHelper(dragCallback)
        itemTouchHelper.attachToRecyclerView(binding.photoRecyclerView)
        binding.constellationLayout.setOnClickListener(::onConstellationClick)
        // Runs after the adapter and layout manager are attached so updatePhotoWall can publish
        // its items straight away.
        bindUserInfo()
        lifecycle.addObserver(selectImageObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletes the picked image files off the main thread; the paths were collected in
        // handleSelectedImage.
        Dispatcher.backgroundExecutor().execute {
            deleteSelectedImages()
        }
    }

    /**
     * Only afterTextChanged is written out; the other TextWatcher methods are delegated to a
     * dynamic proxy whose handler ignores them, and since both return void the handler's result is
     * ignored.
     */
    class BioTextWatcher(private val activity: EditProfileActivity) : TextWatcher by Proxy.newProxyInstance(
        TextWatcher::class.java.classLoader, arrayOf(TextWatcher::class.java),
        BioWatcherProxyHandler
    ) as TextWatcher {

        /**
         * Text over 280 characters is cut back; for example, pasting 300 characters calls setText
         * with the first 280, which fires this method again with 280, and the cursor is then moved
         * to the end. The counter only updates while the field is enabled.
         */
        override fun afterTextChanged(s: Editable) {
            if (activity.binding.etAddBio.isEnabled) {
                var inputLength = s.length
                if (inputLength > 280) {
                    activity.binding.etAddBio.setText(s.subSequence(0, 280))
                    Selection.setSelection(activity.binding.etAddBio.text, 280)
                    inputLength = 280
                }
                activity.binding.addBioNumText.text = ResourceUtils.getString(R.string.profile_bio_edit_num, inputLength)
            }
        }
    }

    class NameTextWatcher(private val activity: EditProfileActivity) : TextWatcher by Proxy.newProxyInstance(
        TextWatcher::class.java.classLoader, arrayOf(TextWatcher::class.java),
        NameWatcherProxyHandler
    ) as TextWatcher {

        /**
         * Same scheme as the bio watcher with a 28 character cap; the field is enabled by
         * enableNameEdit, which also sets the counter's starting value.
         */
        override fun afterTextChanged(s: Editable) {
            if (activity.binding.etName.isEnabled) {
                var inputLength = s.length
                val maxLength = 28
                if (inputLength > maxLength) {
                    activity.binding.etName.setText(s.subSequence(0, maxLength))
                    Selection.setSelection(activity.binding.etName.text, maxLength)
                    inputLength = maxLength
                }
                activity.binding.editNameNumText.text = ResourceUtils.getString(R.string.profile_name_edit_num, inputLength)
            }
        }
    }

    // No-op handler backing the text watcher callbacks that are not overridden
    object BioWatcherProxyHandler : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) {

        }
    }

    // No-op handler backing the text watcher callbacks that are not overridden
    object NameWatcherProxyHandler : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) {

        }
    }

    private lateinit var dragCallback: DragCallback
    lateinit var itemTouchHelper: ItemTouchHelper

    private var photoAdapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * When it holds fewer than nine photos, index 0 is an add placeholder (isAdd true) followed by
     * the photos, so the list never exceeds nine entries. It is replaced whole in updatePhotoWall
     * and changed in place everywhere else.
     */
    var photoList: MutableList<LazyFactory> = mutableListOf()

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition >= 0 && toPosition >= 0
            && fromPosition <= photoList.size && toPosition <= photoList.size) {
            // Remove then insert moves one entry; for example, [Add, p1, p2, p3] with 1 to 3
            // becomes [Add, p2, p3, p1].
            photoList.add(toPosition, photoList.removeAt(fromPosition))
            photoAdapter.notifyItemMoved(fromPosition, toPosition)
        }
    }

    override fun onPhotoWallEmpty() {
    }

    override fun onAddClick() {
        // Key "2" sends the result to the photo wall branch of handleSelectedImage.
        selectImageObserver.selectMedia("2")
    }

    override fun onPhotoClick(position: Int) {
        val previewList = mutableListOf<String>()
        // The preview list skips the placeholder and prefers the remote url, then the local
        // preview, then an empty string.
        photoList.forEach { item ->
            item.takeIf { !it.isAdd }?.let {
                val previewUrl = it.url ?: it.previewUrl ?: ""
                previewList.add(previewUrl)
            }

        }
        // Maps an adapter position to a preview index; with [Add, p1, p2], tapping position 2
        // opens index 1, which is p2.
        val offset = if (photoList.first().isAdd) -1 else 0
        MediaPreviewHelper.openImagePreview(this, previewList, position + offset, ProfileModule.getCurrentUid())
    }

    override fun onDeleteClick(position: Int) {
        if (position in photoList.indices) {
            // existAdd is true when index 0 is a photo rather than the placeholder, which only
            // happens with nine photos. After the removal a placeholder is put back at 0, so
            // deleting from nine photos leaves eight photos plus the add slot.
            val existAdd = photoList.getOrNull(0)?.isAdd == false
            photoList.removeAt(position)
            photoAdapter.notifyItemRemoved(position)
            if(existAdd) {
                photoList.add(0, LazyFactory(null, null, null, true))
                photoAdapter.notifyItemInserted(0)
            }
        }
    }

    private fun deleteSelectedImages() {
        selectedImagePath.forEach {
            FileUtils.deleteFile(it)
        }
    }

    private fun showBirthdayPicker() {
        // Falls back to the current time only when userInfo is null.
        val initialTimestamp = userInfo?.birthday ?: System.currentTimeMillis()
        val dialog = WheelBirthdayPickerDialogFragment.newInstance(initialTimestamp)
        dialog.setSelectBirthdayCallback { timestamp, dateStr ->
            onBirthdaySelected(timestamp, dateStr)
        }
        dialog.show(supportFragmentManager, "WheelBirthdayPicker")
    }

    private fun bindUserInfo() {
        userInfo?.let {
            binding.ivAvatar.setImageUrl(it.url)
            binding.etName.setText(it.name)
            binding.editNameIcon.visibility = View.VISIBLE
            if (it.birthday > 0) {
                binding.birthdayText.text = it.birthday.formatToDate()
            }
            // A constellation that is already stored locks its row (disabled and dimmed). This
            // local shadows the field, so the field stays null and saveProfile keeps the stored
            // id.
            val selectedConstellation = Constellation.fromId(it.constellation)
            if (selectedConstellation != null) {
                binding.constellationLayout.isEnabled = false
                binding.constellationLayout.alpha = 0.5f
                binding.constellationText.text = selectedConstellation.displayName
            } else {
                binding.constellationLayout.isEnabled = true
                binding.constellationLayout.alpha = 1f
                binding.constellationText.text = ""
            }
            binding.etAddBio.setText(it.profile)
            updatePhotoWall()
        }
    }

    private fun updatePhotoWall() {
        val photoWallJson: String? = userInfo?.photoWall
        // Null or invalid JSON gives an empty list, since Gson returns null for null input and
        // parse errors are caught.
        val photoWall = try {
            getGson().fromJson<List<String>>(photoWallJson, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        } ?: arrayListOf()
        val tempList = mutableListOf<LazyFactory>()
        // The placeholder is added only below nine photos, and any extra addresses are dropped.
        // For example, 5 addresses give 6 items, while 12 give the first 9 with no placeholder.
        if (photoWall.size < 9) {
            tempList.add(LazyFactory(null, null, null, true))
        }
        val endIndex = if (photoWall.size > 9) 9 else photoWall.size
        val actualList = photoWall.subList(0, endIndex)
        actualList.forEach {
            tempList.add(LazyFactory(url = it))
        }
        photoList = tempList
        photoAdapter.setItems(photoList)
        photoAdapter.notifyDataSetChanged()
    }


    private fun refreshBirthday() {
        // Reads the stored profile rather than the local copy, undoing a birthday picked on this
        // screen.
        val birthday = ProfileModule.getSelfUserInfo()?.birthday ?: 0L
        userInfo?.birthday = birthday
        if (birthday > 0) {
            binding.birthdayText.setText(birthday.formatToDate())
        } else {
            binding.birthdayText.setText(null)
        }
    }

    private fun pickBirthday() {
        // The local flag is checked first, and a refusal shows the same error toast as a server
        // rejection.
        if (!ProfileLocalService.canEditBirthday()) {
            ToastHelper.showFailureResult(Result.Failure(ProfileEditBirthdayLimitError()))
            return
        }
        showBirthdayPicker()
    }

    private fun hideKeyboard() {
        binding.etName.clearFocus()
        binding.etAddBio.clearFocus()
        binding.etName.hideKeyboard()
        binding.etAddBio.hideKeyboard()
    }

    private fun enableNameEdit() {
        val currentName = binding.etName.text
        binding.etName.isEnabled = true
        // Puts the cursor at the end; the counter below is seeded with the current length because
        // the watcher only reports on changes.
        binding.etName.setSelection(currentName.length)
        binding.etName.requestFocus()
        binding.etName.showKeyboard()
        binding.editNameIcon.visibility = View.INVISIBLE
        binding.editNameNumText.visibility = View.VISIBLE
        binding.editNameNumText.text = ResourceUtils.getString(R.string.profile_name_edit_num, currentName.length)
    }

    private fun saveProfile() {
        userInfo?.let {
            val copyInfo = it.copy()
            val name = binding.etName.text.toString()
            // Two checks: an empty name, and a name that maskName reduces to nothing, each stop
            // the save with their own toast.
            if (name.isEmpty()) {
                ToastHelper.postToastRes(R.string.profile_no_input_name, 0)
                return
            }
            val maskName = name.maskName()
            if (maskName.isEmpty()) {
                ToastHelper.postToastRes(R.string.profile_input_name_invalid, 0)
                return
            }
            // copyInfo already carries any birthday picked here, because userInfo was updated by
            // onBirthdaySelected.
            copyInfo.profile = binding.etAddBio.text.toString()
            copyInfo.name = binding.etName.text.toString()
            selectedConstellation?.let { cons ->
                copyInfo.constellation = cons.id
            }
            showLoading()
            // The placeholder is filtered out, so only real photos are sent, in their current
            // displayed order.
            profileViewModel.updateUserInfoWithPhotos(copyInfo,
                avatarUrl,
                photoList.filterNot { photo -> photo.isAdd })
        }
    }

    private fun onNameEditClick(v: View) {
        enableNameEdit()
    }

    private fun onBirthdayClick(v: View) {
        pickBirthday()
    }

    private fun onConstellationLimitClick(v: View) {
        hideKeyboard()
        // Because bindUserInfo locks a stored constellation, a pick made here is treated as final,
        // so the user confirms before it is saved.
        if (selectedConstellation != null) {
            val dialog = CommonDialog.CommonDialogBuilder().setMessage(ResourceUtils.getString(R.string.profile_constellation_set_limit))
                .setPositiveText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_save))
                .setPositiveListener { saveProfile() }.setCancelable(true).build()
            dialog.show(supportFragmentManager)
        } else {
            saveProfile()
        }
    }

    private fun onAvatarClick(v: View) {
        // Key "1" sends the result to the avatar branch; GIF picking is offered only when
        // gifUploadValid returns true.
        if (userInfo?.gifUploadValid() == true) {
            selectImageObserver.selectMedia("1",
                isGif = true)
        } else {
            selectImageObserver.selectMedia("1")
        }
    }

    private fun onConstellationClick(v: View) {
        showConstellationDialog()
    }


    private fun showConstellationDialog() {
        // Starts at the current pick, or at Aquarius when nothing has been picked; the choice is
        // kept in memory until saveProfile.
        val current = selectedConstellation ?: Constellation.Aquarius
        val dialog = SelectConstellationDialog.newInstance(current.id,
            object : ConstellationSelectCallback {
                override fun onConstellationSelected(constellation: Constellation) {
                    selectedConstellation = constellation
                    binding.constellationText.text = constellation.displayName

                }
            })
        dialog.show(supportFragmentManager, "SelectConstellationDialog")
    }

    // key "1" is the avatar, key "2" the photo wall
    private fun handleSelectedImage(key: String, localPath: String?, previewImageUrl: String?) {
        // A pick lacking either a local path or a preview is ignored and is not recorded for
        // deletion.
        if (localPath.isNullOrEmpty() || previewImageUrl.isNullOrEmpty())
            return
        // Every accepted path is kept, including ones later replaced, so onDestroy can remove all
        // of them.
        selectedImagePath.add(localPath)
        if (key == "1") {
            avatarUrl = localPath
            binding.ivAvatar.setImageUrl(previewImageUrl)
        } else if (key == "2") {
            val photoWallListSize = photoList.size
            if (photoWallListSize < 9) {
                // New photos go right after the placeholder, so the newest shows first; for
                // example, [Add, p1, p2] becomes [Add, new, p1, p2]. With only the placeholder,
                // the photo is appended.
                if (photoList.size == 1) {
                    photoList.add(LazyFactory(
                        url = null,
                        previewUrl = previewImageUrl,
                        filePath = localPath))
                } else {
                    photoList.add(1, LazyFactory(
                        url = null,
                        previewUrl = previewImageUrl,
                        filePath = localPath))
                }
                photoAdapter.notifyDataSetChanged()
            } else if (photoWallListSize == 9) {
                // At 9 entries the placeholder, or the last photo when there is none, is dropped
                // before the new photo is added, so the size stays at 9.
                if (photoList.first().isAdd) photoList.removeAt(0) else photoList.removeLast()
                // For example, [Add, p1..p8] becomes [new, p1..p8], and [p1..p9] becomes [new,
                // p1..p8].
                photoList.add(0, LazyFactory(
                    url = null,
                    previewUrl = previewImageUrl,
                    filePath = localPath))

                photoAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Forwards only the key, local path and preview of each pick to handleSelectedImage; the
     * count, media type and selection list are not used.
     */
    class ImageSelectListener(private val activity: EditProfileActivity, registry: ActivityResultRegistry) : ImageSelector(registry) {
        override fun onMediaSelected(key: String,
            maxCount: Int,
            localPath: String?,
            previewUrl: String?,
            mediaType: MediaType,
            selectedList: List<MediaInfo>?) {
            activity.handleSelectedImage(key, localPath, previewUrl)
        }
    }

}

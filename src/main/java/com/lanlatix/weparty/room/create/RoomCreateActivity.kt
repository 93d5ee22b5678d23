/*
 * Drives a room-creation screen where the user picks a cover image and types a room name, with the
 * create button enabled only when both are present. Each image pick and each name edit calls
 * updateCreateButton. Pressing create checks both inputs again, shows loading and passes the cover
 * path and trimmed name to RoomCreateViewModel. observeViewModel handles createRoomResult: it
 * dismisses loading, opens "/room" on success or when the error is RoomAlreadyCreate with a room
 * id, and reports one statistics event. Picked files are kept in selectedImagePath and deleted on
 * an IO executor when the activity is finally destroyed.
 */
package com.lanlatix.weparty.room.create

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.imageselect.ImageSelector
import com.lanlatix.weparty.imageselect.model.MediaInfo
import com.lanlatix.weparty.imageselect.model.MediaType
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.constant.RoomAlreadyCreate
import com.lanlatix.weparty.room.create.stat.RoomCreateStatEvent
import com.lanlatix.weparty.room.create.viewmodel.RoomCreateViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.stat.CreateRoomEvent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.level.log.ToastHelper
import app.room.binding.RoomCreateBinding
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy as lazyValue

class RoomCreateActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) { RoomCreateBinding.inflate(layoutInflater) }

    val roomCreateViewModel: RoomCreateViewModel by viewModels { RoomAttrViewModelFactory() }

    // Local image files picked as cover; deleted when the screen is destroyed for good.
    private val selectedImagePath by lazy { mutableListOf<String>() }
    /**
     * Created on first use, which is at the latest when onPreInit adds it as a lifecycle observer;
     * results arrive through onMediaSelected.
     */
    private val selectImageObserver by lazy {
        object : ImageSelector(activityResultRegistry) {
            override fun onMediaSelected(
                source: String,
                actionId: Int,
                path: String?,
                url: String?,
                mediaType: MediaType,
                images: List<MediaInfo>?
            ) {
                // The activity's own, not the selector's onImageSelected of the same signature.
                this@RoomCreateActivity.onImageSelected(path, url)
                updateCreateButton()
            }
        }
    }
    /**
     * Set only by onImageSelected; null or empty means no cover, which blocks both the button and
     * createRoom.
     */
    var coverPath: String? = null
    /**
     * Not assigned in this class; only read when routing to the room after a successful create.
     */
    var openGame: String? = null

    /**
     * One event shared across the whole flow: createRoom fills roomNameKey, and the result
     * observer fills the remaining keys before reporting it.
     */
    val createBtnClickStat by lazyValue { RoomCreateStatEvent(CommonEventValue.Action.BTN_CLICK).apply { btnKey.setValue(RoomCreateStatEvent.Btn.CREATE_ROOM) } }

    /**
     * A pick counts only when both a non-empty path and a non-empty url are present: the path is
     * sent on create and later deleted, while the url is only displayed. Every accepted pick is
     * appended, but coverPath keeps the latest one, so picking a then b gives the list [a, b] and
     * the cover b.
     */
    private fun onImageSelected(path: String?, url: String?) {
        val imagePath = path ?: return
        if (imagePath.isNotEmpty() && !url.isNullOrEmpty()) {
            selectedImagePath.add(imagePath)
            coverPath = imagePath
            binding.cameraIcon.setImageResource(com.lanlatix.weparty.R.drawable.common_gray_camera_ic)
            binding.roomCover.setImageUrl(url)
        }
    }

    /**
     * The cover is checked before the name, so when both are missing only the cover toast shows. A
     * name of "  " trims to empty and is rejected.
     */
    fun createRoom() {
        val coverPath = coverPath
        if (coverPath.isNullOrEmpty()) {
            ToastHelper.showToastText(ResourceUtils.getString(R.string.room_create_cover_empty))
            return
        }
        val name = binding.roomNameEdit.text.toString().trim()
        if (name.isEmpty()) {
            ToastHelper.showToastText(ResourceUtils.getString(R.string.room_create_name_empty))
            return
        }
        // Loading is dismissed only when createRoomResult emits.
        showLoading()
        createBtnClickStat.roomNameKey.setValue(name)
        roomCreateViewModel.createRoom(coverPath, name)
    }

    /**
     * Uses the same checks as createRoom, so a disabled button matches what createRoom would
     * reject.
     */
    fun updateCreateButton() {
        val coverPath = coverPath
        binding.roomCreateBtn.isEnabled = !coverPath.isNullOrEmpty() && binding.roomNameEdit.text.toString().trim().isNotEmpty()
    }

    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setNavigationBarColorRes(com.lanlatix.weparty.R.color.black)
        setContentView(binding.root)

        binding.titleBackBtn.setOnClickListener {
            RoomCreateStatEvent(CommonEventValue.Action.BTN_CLICK).apply { btnKey.setValue(RoomCreateStatEvent.Btn.RETURN) }.reportNow()
            finish()
        }
        binding.roomCover.setOnClickListener {
            selectImageObserver.selectImage()
        }
        binding.roomNameEdit.addTextChangedListener(RoomNameWatcher())
        binding.roomCreateBtn.setOnClickListener {
            createRoom()
        }
        // Delivers lifecycle events to the selector.
        lifecycle.addObserver(selectImageObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change keeps the ViewModel, which may still read the picked files.
        if (isChangingConfigurations) return
        // Runs off the main thread and deletes every file picked during this screen's life, not
        // just the current cover.
        Dispatcher.ioExecutor().execute {
            selectedImagePath.forEach {
                FileUtils.deleteFile(it)
            }
        }
    }

    override fun observeViewModel() {
        roomCreateViewModel.createRoomResult.observe(this) {
            AppLogger.logPayloadTrace("tag_room_create", "observeViewModel", it)
            dismissLoading()
            // These defaults cover a result that is neither Success nor Failure: it is reported as
            // failed with code 200, room id 0 and an empty picture and error.
            var success = false
            var imagePath = ""
            var roomId = 0L
            var statError = ""
            var statCode = 200
            if (it is ApiResult.Success) {
                success = true
                // The success data pairs the new room id (first) with an image path (second), and
                // the image path goes into the statistics.
                val pair = it.data
                roomId = pair.first
                imagePath = pair.second
                ToastHelper.showToastText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_success))
                Router.build(this, "/room")
                    .withParcelable(
                        "extra_enter_room_info",
                        EnterRoomInfo(pair.first, JoinRoomFrom.ROOM_CREATE.from)
                    )
                    .withBoolean(
                        "extra_success_finish_activity",
                        true
                    )
                    .withString("extra_open_game", openGame)
                    .start()
                CreateRoomEvent().reportNow()
            } else if (it is ApiResult.Failure) {
                // A failure may carry an image path as String data, and only that case fills the
                // picture key.
                it.error.data.let { data ->
                    if (data is String) {
                        imagePath = data
                    }
                }
                statCode = it.error.serverCode
                statError = it.error.statError
                // For an already-created room, the screen opens that room when its id is known and
                // shows no toast. When the id is null, nothing is shown. Every other failure gets
                // a failure toast.
                if (it.error is RoomAlreadyCreate) {
                    val roomId = (it.error as RoomAlreadyCreate).roomId
                    if (roomId != null) {
                        Router.build(this, "/room")
                            .withParcelable(
                                "extra_enter_room_info",
                                EnterRoomInfo(roomId.toLong(), JoinRoomFrom.ROOM_CREATE.from)
                            )
                            .withBoolean("extra_success_finish_activity", true)
                            .start()
                    }
                } else ToastHelper.showFailureResult(it)
            }
            // Reached on every emission, so one click statistic is reported per result, whatever
            // the outcome.
            createBtnClickStat.picKey.setValue(imagePath)
            createBtnClickStat.resultKey.setValue(if (success) CommonEventValue.Result.SUCCESS else CommonEventValue.Result.FAILED)
            createBtnClickStat.roomIdKey.setValue(roomId)
            createBtnClickStat.codeKey.setValue(statCode)
            createBtnClickStat.errorKey.setValue(statError)
            createBtnClickStat.reportNow()
        }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // Runs before the activity's own creation continues, so injected fields are in place
        // before onPreInit and initExtras read them.
        Router.inject(this)
    }

    // Only afterTextChanged is handled; the other callbacks go to a no-op proxy.
    private inner class RoomNameWatcher : TextWatcher by (Proxy.newProxyInstance(
        TextWatcher::class.java.classLoader,
        arrayOf(TextWatcher::class.java),
        InvocationHandler { _, _, _ -> }
    ) as TextWatcher) {
        // Hides the counter for an empty name and otherwise formats the raw length, before
        // trimming, into the counter text. It then rechecks the button, which uses the trimmed
        // name.
        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                binding.roomNameEditNum.visibility = View.INVISIBLE
            } else {
                binding.roomNameEditNum.visibility = View.VISIBLE
                binding.roomNameEditNum.text =
                    ResourceUtils.getString(R.string.room_name_edit_num, s.length)
            }
            updateCreateButton()
        }
    }

    override fun initExtras() {
        super.initExtras()
        // Reports a page-show event each time extras are initialised.
        RoomCreateStatEvent(CommonEventValue.Action.SHOW)
            .apply { pageKey.setValue(RoomCreateStatEvent.Page.CREATE_ROOM) }
            .reportNow()
    }
}

package com.lanlatix.weparty.imageselect

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.weparty.imageselect.clip.ClipParamData
import com.lanlatix.weparty.imageselect.model.MediaInfo
import com.lanlatix.weparty.imageselect.model.MediaType

/**
 * Opens the image picker through the owner's activity result registry and hands what was picked to
 * [onMediaSelected]. It registers when the owner is created, so add it to the owner's lifecycle first.
 */
abstract class ImageSelector(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {

    private var launcher: ActivityResultLauncher<ImageSelectRequest>? = null
    private var request = ImageSelectRequest()

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register("image_selector_" + javaClass.name, owner, ImagePickContract()) {
            // Nothing picked (back pressed) gives no call.
            if (it.path != null || it.uri != null) {
                onMediaSelected(request.source, request.maxNum, it.path, it.uri, it.mediaType ?: request.mediaType, null)
            }
        }
    }

    /** Opens the picker for up to [maxNum] items of [mediaType], clipped by [cropOption] when given. */
    fun select(source: String = "", cropOption: ClipParamData? = null, mediaType: MediaType = MediaType.IMAGE, maxNum: Int = 1) {
        request = ImageSelectRequest(maxNum, source, cropOption, mediaType)
        launcher?.launch(request)
    }

    /** Opens the picker for one image under [source]; [isGif] allows a GIF, which the picker offers like any image. */
    fun selectMedia(source: String, isGif: Boolean = false) = select(source, mediaType = MediaType.IMAGE)

    /** The picked file's [path] and [uri]; [mediaList] holds the items of a multiple choice. */
    abstract fun onMediaSelected(
        source: String,
        maxNum: Int,
        path: String?,
        uri: String?,
        mediaType: MediaType,
        mediaList: List<MediaInfo>?
    )
}

package com.lanlatix.weparty.imageselect

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.weparty.imageselect.clip.ClipParamData
import com.lanlatix.weparty.imageselect.clip.MesTipData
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

    /** Opens the picker for one image under [source]; [isGif] lets a GIF be picked as it is. */
    fun selectMedia(source: String, isGif: Boolean = false) {
        request = ImageSelectRequest(source = source, mediaType = MediaType.IMAGE, gifOption = isGif)
        launcher?.launch(request)
    }

    /**
     * Opens the picker for one image; [allowGif] lets a GIF be picked as it is, [mesTips] names the
     * tip it shows and [previewExpireTime] when the room cover's GIF right ends.
     */
    fun selectImage(allowGif: Boolean = false, mesTips: MesTipData? = null, previewExpireTime: Long = 0L) {
        request = ImageSelectRequest(mediaType = MediaType.IMAGE, gifOption = allowGif, mesTip = mesTips, coverExpireTime = previewExpireTime)
        launcher?.launch(request)
    }

    /** The picked file's [path] and [uri]; [mediaList] holds the items of a multiple choice. */
    open fun onMediaSelected(
        source: String,
        maxNum: Int,
        path: String?,
        uri: String?,
        mediaType: MediaType,
        mediaList: List<MediaInfo>?
    ) {
        onImageSelected(uri, path)
    }

    /** The picked image's [url] (its uri) and local [path], for callers that need no more. */
    open fun onImageSelected(url: String?, path: String?) {}
}
